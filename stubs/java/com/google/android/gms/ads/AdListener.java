// Stand-in for the ads SDK's AdListener. Meanings read from the callers: a() closed, d() loaded,
// c() opened, j() clicked; onAdFailedToLoad(int) failed, whose short (obfuscated) name is a(int):
// the long form hands on to the short one, so an override of either gets the failure.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdListener {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    public void c() {
    }

    public void d() {
    }

    public void j() {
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
