/*
 * Handles the office dialog's "Share" button. It holds the entry shown in that dialog and passes
 * it to OfficeAdapter.share, which builds and sends the text.
 */
package com.alvivex.rtoindia.rtooffice;

import android.content.DialogInterface;

import app.rto.data.model.OfficeEntry;

class ShareClickListener implements DialogInterface.OnClickListener {

    final OfficeAdapter adapter;
    final OfficeEntry item;

    ShareClickListener(final OfficeAdapter officeAdapter, final OfficeEntry officeEntry) {
        this.adapter = officeAdapter;
        this.item = officeEntry;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.adapter.share(this.item);
    }
}
