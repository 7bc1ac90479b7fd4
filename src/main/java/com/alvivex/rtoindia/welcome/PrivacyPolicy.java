/*
 * Shows the privacy policy page in a WebView under a localized action-bar title, and closes on the
 * up arrow.
 */
package com.alvivex.rtoindia.welcome;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;

public class PrivacyPolicy extends AppCompatActivity {

    WebView webView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context through LocaleHelper before attaching lets
        // getString(R.string.privacy_policy) resolve in the stored language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.privacy_policy));
        webView = findViewById(R.id.web_view);
        webView.loadUrl("https://www.app-vendor.example/parivahan-policy.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                // Unlike the settings and feedback screens, this returns true so the up press
                // counts as handled.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
