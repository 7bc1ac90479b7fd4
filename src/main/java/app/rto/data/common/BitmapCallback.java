package app.rto.data.common;

import android.graphics.Bitmap;

/**
 * Result of a page or picture load: the picture (may be null) and the HTTP status.
 */
public interface BitmapCallback {
    void onResult(Bitmap bitmap, int status);
}
