/*
 * Opens the office details dialog for the clicked row unless its code is empty. Header rows are
 * built with an empty code, so clicking a header does nothing.
 */
package com.alvivex.rtoindia.rtooffice;

import android.view.View;

import app.rto.data.model.OfficeEntry;

class OfficeItemClickListener implements View.OnClickListener {

    final OfficeAdapter adapter;
    final int position;

    OfficeItemClickListener(final OfficeAdapter officeAdapter, final int position) {
        this.adapter = officeAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (!this.adapter.items.get(this.position).getCode().equalsIgnoreCase("")) {
            this.adapter.showDialog(this.adapter.items.get(this.position));
        }
    }
}
