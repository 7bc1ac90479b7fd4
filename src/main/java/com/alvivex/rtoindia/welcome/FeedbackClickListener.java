/*
 * Validates the feedback form, sends it through the activity's api and reports the outcome with
 * toasts. The activity closes only when the server answers "1".
 */
package com.alvivex.rtoindia.welcome;

import android.view.View;
import android.widget.Toast;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Lengths are checked after trimming: " Al " becomes "Al" (length 2) and is rejected. The
        // message needs at least 5 characters.
        if (activity.nameEdit.getText().toString().trim().length() < 3) {
            Toast.makeText(activity.getApplicationContext(), "Enter Valid Name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.feedbackEdit.getText().toString().trim().length() < 5) {
            Toast.makeText(activity.getApplicationContext(), "Enter Valid Feedback", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            activity.showProgress("Please wait...");
            String response = activity.api.fetch(activity.buildFeedbackUrl(), false);
            // Surrounding whitespace in the response is ignored, so "1\n" counts as success. Any
            // other body, including an empty one, keeps the form open.
            if (response.trim().equalsIgnoreCase("1")) {
                Toast.makeText(activity.getApplicationContext(), "Your Feedback has been Submitted", Toast.LENGTH_SHORT).show();
                activity.dismissProgress();
                activity.finish();
            } else {
                activity.dismissProgress();
                Toast.makeText(activity.getApplicationContext(), "Your Feedback couldn't submitted", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception from building the path or fetching still closes the progress dialog
            // before the toast is shown.
            activity.dismissProgress();
            Toast.makeText(activity.getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
