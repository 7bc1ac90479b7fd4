// Stand-in for the ads SDK's AdListener: every callback does nothing unless the app overrides it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    /**
     * Every load answers "no fill" (error code 3) later on the main thread, to the listener set by
     * then: the screens set it after loading.
     */
    static void answerNoFill(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener.get();
            if (l != null) l.onAdFailedToLoad(3);
        });
    }
}
