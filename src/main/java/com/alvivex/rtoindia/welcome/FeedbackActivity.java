/*
 * Shows a feedback form with name and message fields. FeedbackClickListener reads those fields,
 * calls buildFeedbackUrl and passes the path to api.fetch, wrapping the call in showProgress and
 * dismissProgress. onCreate must assign the views and api before attaching the click listener,
 * because the listener reads these package-visible fields directly.
 */
package com.alvivex.rtoindia.welcome;

import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.rto.data.AppConfig;
import app.rto.data.ImageLoader;

import com.google.firebase.iid.FirebaseInstanceId;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.ProgressDialog;

public class FeedbackActivity extends AppCompatActivity {
    EditText nameEdit, feedbackEdit;
    Button sendButton;
    ProgressDialog progressDialog;
    AppConfig prefs;
    ImageLoader api;

    /**
     * Each call replaces progressDialog, so dismissProgress closes only the dialog stored last.
     */
    void showProgress(String message) {
        progressDialog = ProgressDialog.show(this, message);
    }

    /**
     * Skips a missing or already hidden dialog and swallows any error from dismiss. This lets the
     * success, failure and exception paths in the click listener all call it without checks.
     */
    final void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Builds the relative feedback request path from the trimmed, encoded name and message, the
     * device ANDROID_ID and the value of FirebaseInstanceId.getInstance().getToken(). The gcmkey
     * parameter stays empty when that value is null.
     */
    public String buildFeedbackUrl() {
        String gcmKey = "";
        if (FirebaseInstanceId.getInstance().getToken() != null) {
            gcmKey = FirebaseInstanceId.getInstance().getToken();
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Only the name and message go through Uri.encode; for example, "Ravi K" becomes
        // "Ravi%20K". The result starts with "/" and carries no host.
        return "/api/vahan4.cshtml?task=feedback&package_name=" + getPackageName() + "&version_code=4&name=" + Uri.encode(nameEdit.getText().toString().trim()) + "&msg=" + Uri.encode(feedbackEdit.getText().toString().trim()) + "&androidid=" + androidId + "&gcmkey=" + gcmKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Built from the application context. FeedbackClickListener reads it to send the request.
        api = new ImageLoader(this.getApplicationContext());
        getSupportActionBar().setTitle("Feedback");
        getSupportActionBar().setElevation(0.0F);
        prefs = new AppConfig(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        feedbackEdit = findViewById(R.id.feed_edit);
        nameEdit = findViewById(R.id.name_edit);
        sendButton = findViewById(R.id.send_feed);
        sendButton.setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // After finish, control reaches the super call, which returns its own result rather
            // than true.
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
