/*
 * Click handler for the rate dialog's "later" option: a click just dismisses the dialog it was
 * built with and does not call rateApp.
 */
package com.alvivex.rtoindia.fetch_details;

import android.app.Dialog;
import android.view.View;

class LaterClickListener implements View.OnClickListener {
    final Dialog dialog;
    final RateDialogRunnable rateDialog;

    LaterClickListener(RateDialogRunnable rateDialog, Dialog dialog)
    {
        this.rateDialog = rateDialog;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
