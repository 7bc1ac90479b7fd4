package app.rto.data;

/**
 * Result of a Karnataka PUC lookup: the reference number (null if none) and the status.
 */
public interface KarnatakaResultCallback {
    void onResult(String refNo, int status);
}
