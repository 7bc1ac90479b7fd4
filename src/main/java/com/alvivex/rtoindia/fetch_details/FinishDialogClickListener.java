/*
 * Dialog button listener that finishes the ProcessRequest activity. It does this for every button,
 * because the button index is ignored.
 */
package com.alvivex.rtoindia.fetch_details;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final ProcessRequest processRequest;

    FinishDialogClickListener(ProcessRequest processRequest) {
        this.processRequest = processRequest;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        processRequest.finish();
    }
}
