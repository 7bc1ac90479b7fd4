/*
 * Runnable that fetches the vehicle by reference number once ProcessRequest.refNo has been set,
 * for example by ResultCallback. While refNo is null it only logs.
 */
package com.alvivex.rtoindia.fetch_details;

import android.util.Log;

class RefNoRunnable implements Runnable {
    final ProcessRequest processRequest;

    RefNoRunnable(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void run() {
        if (processRequest.refNo != null) {
            processRequest.fetchVehicleByRefNo();
        } else {
            Log.d("LOGGER refno", "NULL");
        }
    }
}
