/*
 * Receives the list produced by RcFetchTask. A non-empty list is stored as
 * ProcessRequest.vehicleData and starts the details loading. An empty list falls back to
 * startDataFetch when regNo contains "KA", and otherwise opens the error screen.
 */
package com.alvivex.rtoindia.fetch_details;

import android.util.Log;

import java.util.ArrayList;

import app.rto.data.RcResultCallback;

class RefNoCallback implements RcResultCallback {
    final CarSearchCallback captchaCallback;

    RefNoCallback(CarSearchCallback captchaCallback) {
        this.captchaCallback = captchaCallback;
    }

    @Override
    public void onResult(ArrayList<String> body, int status) {
        // Only the list size decides the branch; the status code is not read.
        if (body.size() > 0) {
            captchaCallback.processRequest.vehicleData = body;
            captchaCallback.processRequest.startDetailsLoading();
        } else {
            Log.d("LOGGER", "KA START 1");
            Log.d("LOGGER", captchaCallback.processRequest.regNo.trim());
            if (captchaCallback.processRequest.regNo.trim().indexOf("KA") != -1) {
                captchaCallback.processRequest.startDataFetch();
            } else {
                captchaCallback.processRequest.openErrorScreen();
            }
        }
    }
}
