/*
 * Builds and shows the rate dialog over VehicleDetails. The dialog has no title and a transparent
 * background, uses the rate5_dialog layout, and is sized to 95% of the display width. Its "later"
 * layout is wired to LaterClickListener, which only dismisses it, and its "yes" layout to
 * YesClickListener, which also calls rateApp. Any exception while building or showing is logged
 * under "ERR" and not rethrown, so a failure leaves no dialog on screen.
 */
package com.alvivex.rtoindia.fetch_details;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.parivahan.ownerinfo.R;

class RateDialogRunnable implements Runnable{
    final VehicleDetails details;

    RateDialogRunnable(VehicleDetails details)
    {
        this.details = details;
    }


    @Override
    public void run()
    {
        try {
            Dialog dialog = new Dialog(this.details, android.R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate5_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside dismisses the dialog, just like "later".
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // For example, a 1080 px wide display gives a 1026 px wide dialog; the height wraps the
            // content.
            int displayWidth = VehicleDetails.getDisplayWidth(this.details);
            try {

                // Dialog takes 95% of the screen width
                window.setLayout((int)(0.95D * displayWidth), WindowManager.LayoutParams.WRAP_CONTENT);

                LinearLayout laterLayout = dialog.findViewById(R.id.later);

                LinearLayout yesLayout = dialog.findViewById(R.id.yes);

                laterLayout.setOnClickListener(new LaterClickListener(this,dialog));
                yesLayout.setOnClickListener(new YesClickListener(this,dialog));
                dialog.show();

            }
            catch (Exception e) {
                Log.e("ERR", e.toString());
            }
        }
        catch (Exception e) {
            Log.e("ERR", e.toString());
        }
    }
}
