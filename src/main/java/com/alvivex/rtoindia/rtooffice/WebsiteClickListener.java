/*
 * Opens the office's website with an ACTION_VIEW intent when the dialog's websites row is clicked.
 * The stored string is parsed as a URI unchanged. Any exception, such as ActivityNotFoundException
 * when no app can handle the URI, is caught and ignored.
 */
package com.alvivex.rtoindia.rtooffice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.rto.data.model.OfficeEntry;

class WebsiteClickListener implements View.OnClickListener {

    final OfficeAdapter adapter;
    final OfficeEntry item;

    WebsiteClickListener(final OfficeAdapter officeAdapter, final OfficeEntry officeEntry) {
        this.adapter = officeAdapter;
        this.item = officeEntry;
    }

    public void onClick(View v) {
        try {
            this.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.getWebsite())));
        } catch (Exception e) {
        }
    }
}
