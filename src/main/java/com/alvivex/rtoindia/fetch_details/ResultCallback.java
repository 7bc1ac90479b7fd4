/*
 * Handles the reference number returned by KarnatakaFetchTask. A non-null value is stored on
 * ProcessRequest, where RefNoRunnable picks it up. A null value marks the request as retryable and
 * opens the error screen. The status code is only logged.
 */
package com.alvivex.rtoindia.fetch_details;

import android.util.Log;

import app.rto.data.KarnatakaResultCallback;

class ResultCallback implements KarnatakaResultCallback {
    final ViewStateCallback captchaFetcher;

    ResultCallback(ViewStateCallback captchaFetcher) {
        this.captchaFetcher = captchaFetcher;
    }

    @Override
    public void onResult(String refNo, int status_code) {
        if (refNo != null) {
            Log.d("LOGGER", "START yes >>" + refNo);
            Log.d("LOGGER", "START CODE >>" + status_code);
            captchaFetcher.processRequest.refNo = refNo;
        } else {
            captchaFetcher.processRequest.canRetry = true;
            Log.d("LOGGER", "START no" + status_code);
            captchaFetcher.processRequest.openErrorScreen();
        }
    }
}
