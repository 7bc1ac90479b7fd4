/*
 * Runs on the handler after each countdown step and drives the waiting screen from
 * ProcessRequest.progress. It updates the wave loader on every run. At progress 70 it shows the
 * search message, and in RC mode it also starts CarDetailsTask if the data is not loaded yet. At
 * 39 it shows the download message. At zero it removes pending callbacks for this updater and
 * shows the interstitial ad.
 */
package com.alvivex.rtoindia.fetch_details;

import android.util.Log;

class ProgressUpdater implements Runnable {
    final CountdownLoop countdownLoop;

    ProgressUpdater(CountdownLoop countdownLoop) {
        this.countdownLoop = countdownLoop;
    }

    @Override
    public void run() {
        countdownLoop.processRequest.waveLoader.setProgressValue(countdownLoop.processRequest.progress);
        if (countdownLoop.processRequest.progress == 70) {
            countdownLoop.processRequest.waitText.setText(countdownLoop.processRequest.searchMessage);
            Log.d("LOGGER", "START TO DEYAILS 1");
            if (countdownLoop.processRequest.mode.equalsIgnoreCase("RC")) {
                Log.d("LOGGER", "START TO DEYAILS 2");

                if (!countdownLoop.processRequest.dataLoaded && countdownLoop.processRequest.vehicleData.get(8).trim() != null) {
                    // Item 8 of vehicleData is trimmed and each "%20" is turned into a space; for
                    // example, "SWIFT%20VXI" becomes "SWIFT VXI".
                    countdownLoop.processRequest.new CarDetailsTask().execute(countdownLoop.processRequest.vehicleData.get(8).trim().replace("%20", " "));
                }
            }
        }
        if (countdownLoop.processRequest.progress == 39) {
            countdownLoop.processRequest.waitText.setText(countdownLoop.processRequest.downloadMessage);
        }
        if (countdownLoop.processRequest.progress == 0) {
            Log.d("LOGGER", "START TO DEYAILS 3");
            // removeCallbacks matches only this ProgressUpdater instance, because CountdownLoop
            // posts a new instance for each step.
            countdownLoop.processRequest.handler.removeCallbacks(this);
            countdownLoop.processRequest.showInterstitialAd();
        }
    }
}
