/*
 * Receives the status after ViewStateFetcher has loaded the page state. On 200 it starts
 * KarnatakaFetchTask with the trimmed regNo, and that task's reference number goes to
 * ResultCallback. Any other status opens the error screen. If starting the task throws, canRetry
 * is set before the error screen opens.
 */
package com.alvivex.rtoindia.fetch_details;

import android.graphics.Bitmap;
import android.util.Log;

import app.rto.data.common.BitmapCallback;

class ViewStateCallback implements BitmapCallback {
    final ProcessRequest processRequest;

    ViewStateCallback(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void onResult(Bitmap bitmap, int status) {
        System.out.println("Status Captcha " + status);
        Log.d("LOGGER", "START" + status);
        // Any status other than 200 opens the error screen, with no retry.
        if (status == 200) {
            try {
                new KarnatakaFetchTask(new ResultCallback(this), processRequest.regNo.trim()).execute();
            } catch (Exception e) {
                processRequest.canRetry = true;
                Log.d("LOGGER KA err", e.toString());
                processRequest.openErrorScreen();
            }
        } else {
            processRequest.openErrorScreen();
        }
    }
}
