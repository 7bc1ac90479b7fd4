/*
 * Click handler on the error screen that acts only when its mode is "RC", ignoring case. It opens
 * the NewFill screen with the screen's pendingValue as the MODE extra, then finishes the error
 * screen; any other mode makes a click do nothing.
 */
package com.alvivex.rtoindia.fetch_details;

import android.content.Intent;
import android.view.View;

import com.alvivex.rtoindia.new_app.NewFill;

class NewFillClickListener implements View.OnClickListener {
    final error_act errorActivity;
    final String mode;

    NewFillClickListener(error_act errorActivity, String mode)
    {
        this.errorActivity = errorActivity;
        this.mode = mode;
    }


    @Override
    public void onClick(View view) {
        if (this.mode.equalsIgnoreCase("RC")) {
            Intent intent = new Intent(this.errorActivity.getApplicationContext(), NewFill.class);

            intent.putExtra("MODE", this.errorActivity.pendingValue);
            this.errorActivity.startActivity(intent);
            this.errorActivity.finish();
        }
    }
}
