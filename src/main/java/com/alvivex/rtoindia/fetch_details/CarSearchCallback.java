/*
 * Reacts to the result of a car search request and picks the next step. Status 200 resets the
 * shared retry counter on ProcessRequest and starts RcFetchTask with the trimmed first part and
 * the second part as given. RcFetchTask's result goes to RefNoCallback. Status 408 goes straight
 * to the fallback, and any other status restarts the search once and falls back on the second
 * failure. The fallback calls startDataFetch when regNo contains "KA" and otherwise opens the
 * error screen.
 */
package com.alvivex.rtoindia.fetch_details;

import android.graphics.Bitmap;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.crash.FirebaseCrash;

import app.rto.data.common.BitmapCallback;

class CarSearchCallback implements BitmapCallback {
    final ProcessRequest processRequest;
    final String regNumberPart1;
    final String regNumberPart2;

    CarSearchCallback(ProcessRequest processRequest, String regNumberPart1, String regNumberPart2) {
        this.processRequest = processRequest;
        this.regNumberPart1 = regNumberPart1;
        this.regNumberPart2 = regNumberPart2;
    }

    @Override
    public void onResult(Bitmap bitmap, int status) {
        System.out.println("Status Captcha " + status);
        if (status == 200) {
            try {
                // Resetting the counter on success gives a later search failure its one retry
                // again.
                processRequest.counter = 0;
                new RcFetchTask(new RefNoCallback(this), regNumberPart1.trim(), regNumberPart2).execute();
            } catch (Exception e) {
                FirebaseCrash.log(e.toString());
                Crashlytics.log(Log.DEBUG, "ERROR", e.toString());
                if (processRequest.regNo.trim().indexOf("KA") != -1) {
                    processRequest.startDataFetch();
                } else {
                    processRequest.openErrorScreen();
                }
            }
        } else if (status != 408) {
            // The first non-timeout failure restarts the car search once and sets counter to 1.
            // The second one sets it to 2 and reaches the fallback.
            if(processRequest.counter==0){
                processRequest.startCarSearch(regNumberPart1, regNumberPart2);

            }
            processRequest.counter++;
            if(processRequest.counter!=2)
                return;
            if (processRequest.regNo.trim().indexOf("KA") != -1) {
                processRequest.startDataFetch();
            } else {
                processRequest.openErrorScreen();
            }

        } else if (processRequest.regNo.trim().indexOf("KA") != -1) {
            processRequest.startDataFetch();
        } else {
            processRequest.openErrorScreen();
        }
    }
}
