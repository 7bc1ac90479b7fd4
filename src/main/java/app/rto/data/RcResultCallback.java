package app.rto.data;

import java.util.ArrayList;

/**
 * Result of an RC lookup: the values read and the status.
 */
public interface RcResultCallback {
    void onResult(ArrayList<String> body, int status);
}
