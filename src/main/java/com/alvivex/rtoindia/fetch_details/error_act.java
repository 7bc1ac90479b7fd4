/*
 * Error screen shown when a lookup fails. onCreate inflates the layout, hides the action bar and
 * loads a banner ad unless the ad flag is "0". It then reads the MODE extra. In RC mode it
 * replaces the text lines with a message about an invalid vehicle number and starts ReportTask
 * with the searched number. ReportTask sends the number together with device and app details
 * through networkClient and always returns null. The OK button gets a NewFillClickListener built
 * with the mode.
 */
package com.alvivex.rtoindia.fetch_details;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rto.data.ImageLoader;
import app.rto.data.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class error_act extends AppCompatActivity {

    /**
     * Network client that ReportTask uses to send the report.
     */
    ImageLoader networkClient;
    /**
     * Device ANDROID_ID, read in onCreate and sent with the report.
     */
    String androidId;
    TextView firstLine, secondLine, thirdLine, fourthLine;
    Button okButton;
    /**
     * App settings that supply the ad flag, banner unit id and city. loadAd and ReportTask read
     * it, so onCreate sets it before either runs.
     */
    AppConfig preferences;
    /**
     * Registration number taken from the "s3" extra in RC mode.
     */
    String regNumber;
    String pendingValue;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the one LocaleHelper returns, so resources resolve through
        // it.
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }




    /**
     * Finds the button and the four text lines. It must run after setContentView, because
     * findViewById searches the current layout.
     */
    public void bindViews() {
        okButton = findViewById(R.id.buttonOk);
        firstLine = findViewById(R.id.txt1);
        secondLine = findViewById(R.id.txt2);
        thirdLine = findViewById(R.id.txt3);
        fourthLine = findViewById(R.id.txt4);
    }


    /**
     * Creates a banner AdView in code, adds it to rel_lay2 and loads it with the demo phone
     * registered as a test device. The listener is attached only after loadAd is called.
     */
    public void loadAd() {
        RelativeLayout relativeLayout = findViewById(R.id.rel_lay2);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferences.getBannerAdUnitId());
        relativeLayout.addView(adView);
        AdRequest.Builder request = new AdRequest.Builder();
        request.addTestDevice(getResources().getString(R.string.demo_phone));
        adView.loadAd(request.build());
        adView.setAdListener(new ErrorAdListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_page);
        // The up button is enabled here, but the action bar is hidden a few lines later, so the
        // button is not shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkClient = new ImageLoader(this);
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        bindViews();
        getSupportActionBar().hide();
        preferences = new AppConfig(getApplicationContext());
        // Ads load for any flag value other than "0", compared ignoring case.
        if (!preferences.getAdFlag().equalsIgnoreCase("0")) {
            loadAd();
        }
        // Callers must pass MODE; if the extra is missing, intentMode is null and the next two
        // lines throw.
        String intentMode = getIntent().getStringExtra("MODE");
        Log.d("TAG", intentMode);
        // Only RC mode changes the text. Other modes keep the layout's text and leave all four
        // lines visible.
        if (intentMode.equalsIgnoreCase("RC")) {
            firstLine.setText("Sorry, We could not find details of your RC. it looks like you might have entered an invalid vehicle number.");
            secondLine.setText("Vehicles in india usually end with a 4 Digit Number.");
            thirdLine.setText("For exp. A vehicle registered in DELHI RTO will be DL4C 8990. Please review the vehicle you are searching for and try again!.");
            fourthLine.setVisibility(View.GONE);
            try {
                regNumber = getIntent().getStringExtra("s3");
                // This starts the inner ReportTask below. Errors while starting it are swallowed,
                // so the screen still shows.
                new ReportTask().execute(regNumber);
            } catch (Exception e) {
            }
        }
        // The mode is handed to the OK listener together with this activity.
        okButton.setOnClickListener(new NewFillClickListener(this, intentMode));
    }

    /**
     * Builds the report query from device details, with values appended as they are. For example,
     * reg "DL4C8990 " gives "...task=report&regno=DL4C8990&model=<manufacturer>
     * <model>&androidversion=23&appversion=4...".
     */
    class ReportTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * doInBackground always returns null, so there is nothing to handle here.
         */
        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String regNo = params[0];
                String manufacturer = Build.MANUFACTURER;
                // getToken may return null before a token exists, and string concatenation then
                // appends the text "null".
                String token = FirebaseInstanceId.getInstance().getToken();
                String model = Build.MODEL;
                int androidVersion = Build.VERSION.SDK_INT;
                String url = "/api/vahan4.cshtml?task=report&regno=" + regNo.trim();
                url += "&model=" + manufacturer + " " + model;
                url += "&androidversion=" + androidVersion;
                url += "&appversion=4";
                url += "&gcm=" + token;
                url += "&package=" + getPackageName();
                url += "&city=" + preferences.getCity();
                url += "&android_id=" + androidId;
                String response = networkClient.fetch(url, false);
                JSONObject obj = null;
                try {
                    // A JSON parse failure only prints a stack trace, and the task still ends with
                    // null.
                    obj = new JSONObject(response);
                    try {
                        Boolean status = Boolean.parseBoolean(obj.getString("status"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException mu) {
                mu.printStackTrace();
                return null;
            } catch (IOException mu) {
                mu.printStackTrace();
                return null;
            }
            return null;
        }
    }
}
