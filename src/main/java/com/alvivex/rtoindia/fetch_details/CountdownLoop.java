/*
 * Runnable for a background thread that counts ProcessRequest.progress down to zero, one step
 * every 100 ms. After each step it posts a new ProgressUpdater to the handler, so the UI thread
 * reads the new value.
 */
package com.alvivex.rtoindia.fetch_details;

import android.util.Log;

class CountdownLoop implements Runnable {
    final ProcessRequest processRequest;

    CountdownLoop(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void run() {
        while (processRequest.progress > 0) {
            processRequest.progress--;
            Log.d("LOGGER", "START TO DEYAILS 2");
            processRequest.handler.post(new ProgressUpdater(this));
            try {
                // At 100 ms a step, a progress that starts at 100 reaches zero after about 10
                // seconds.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
