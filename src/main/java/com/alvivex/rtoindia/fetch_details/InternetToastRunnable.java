/*
 * Runnable that shows a long toast asking the user to check the internet connection. It uses the
 * application context of the ProcessRequest that owns the given CarDetailsTask.
 */
package com.alvivex.rtoindia.fetch_details;

import android.widget.Toast;

class InternetToastRunnable implements Runnable {
    final ProcessRequest.CarDetailsTask carDetailsTask;

    InternetToastRunnable(ProcessRequest.CarDetailsTask carDetailsTask) {
        this.carDetailsTask = carDetailsTask;
    }

    @Override
    public void run() {
        Toast.makeText(carDetailsTask.processRequest.getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
    }
}
