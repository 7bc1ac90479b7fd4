/*
 * Click handler for the rate dialog's "yes" option: it dismisses the dialog, then calls rateApp on
 * the VehicleDetails held by the runnable that built it.
 */
package com.alvivex.rtoindia.fetch_details;

import android.app.Dialog;
import android.view.View;

class YesClickListener implements View.OnClickListener {
    final Dialog dialog;
    final RateDialogRunnable rateDialog;

    YesClickListener(RateDialogRunnable rateDialog, Dialog dialog)
    {
        this.rateDialog = rateDialog;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.rateDialog.details.rateApp();

    }
}
