/*
 * Handles the office dialog's negative button and only dismisses the dialog; onClick never uses
 * the stored adapter.
 */
package com.alvivex.rtoindia.rtooffice;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final OfficeAdapter adapter;

    DismissClickListener(final OfficeAdapter officeAdapter) {
        this.adapter = officeAdapter;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
