/*
 * Handles a click on a history row by putting that row's full string list under the "ARRAY" key
 * and starting VehicleDetails with it. If building or starting the intent throws, the exception is
 * not rethrown. Instead a select_content event with the fixed values ERROR, ONCLIKE and OPENERROR
 * is logged to Firebase Analytics.
 */
package com.alvivex.rtoindia.recent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvivex.rtoindia.fetch_details.VehicleDetails;

class RecentItemClickListener implements View.OnClickListener {

    final RecentHistoryAdapter adapter;
    final int position;

    RecentItemClickListener(final RecentHistoryAdapter recentHistoryAdapter, final int position) {
        this.adapter = recentHistoryAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        try {
            Intent intent = new Intent(this.adapter.activity, VehicleDetails.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ARRAY", this.adapter.items.get(this.position));
            intent.putExtras(bundle);
            this.adapter.activity.startActivity(intent);
        } catch (Exception e) {
            Bundle localBundle = new Bundle();
            localBundle.putString("item_id", "ERROR");
            localBundle.putString("item_name", "ONCLIKE");
            localBundle.putString("content_type", "OPENERROR");
            this.adapter.analytics.logEvent("select_content", localBundle);
        }
    }
}
