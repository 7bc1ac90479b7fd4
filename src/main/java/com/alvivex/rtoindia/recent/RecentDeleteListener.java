/*
 * Handles a click on a history row's delete button. It deletes the row from the database by its
 * regno at index 1. Only when exactly one row was removed does it drop the entry from the
 * adapter's list and refresh the list; otherwise it shows a toast.
 */
package com.alvivex.rtoindia.recent;

import android.view.View;
import android.widget.Toast;

class RecentDeleteListener implements View.OnClickListener {

    final RecentHistoryAdapter adapter;
    final int position;

    RecentDeleteListener(final RecentHistoryAdapter recentHistoryAdapter, final int position) {
        this.adapter = recentHistoryAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (this.adapter.historyDb.deleteByRegNo(this.adapter.items.get(this.position).get(1)) == 1) {
            this.adapter.items.remove(this.position);
            this.adapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(this.adapter.activity, "Can't delete Data", Toast.LENGTH_SHORT).show();
    }
}
