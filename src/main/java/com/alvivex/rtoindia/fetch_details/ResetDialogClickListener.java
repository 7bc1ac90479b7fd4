/*
 * Dialog button listener that dismisses the progress display and then finishes ProcessRequest,
 * whichever button was pressed.
 */
package com.alvivex.rtoindia.fetch_details;

import android.content.DialogInterface;

class ResetDialogClickListener implements DialogInterface.OnClickListener {
    final ProcessRequest processRequest;

    ResetDialogClickListener(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing before finish keeps the dialog from staying attached to an activity that is
        // being torn down.
        processRequest.dismissProgress();
        processRequest.finish();
    }
}
