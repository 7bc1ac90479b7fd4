/*
 * Shows a fading logo and then decides where the app opens. onCreate loads the layout, animation,
 * AppConfig and analytics, then calls scheduleStart. scheduleStart marks the launch, starts a
 * ConfigFetchTask and posts a SplashRunnable after 100 ms. routeFromIntent reads the launching
 * intent: a VIEW link with "rc/" or "dl/" opens ProcessRequest in RC or DL mode with values
 * decoded through AppConfig, and any other launch opens NewFill. When ads are enabled,
 * loadInterstitialAd and showAdOrContinue can place an interstitial before routing.
 */
package com.alvivex.rtoindia.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.rto.data.AppConfig;
import app.rto.data.ConfigFetchTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.fetch_details.ProcessRequest;
import com.alvivex.rtoindia.new_app.NewFill;

public class SplashActivity extends AppCompatActivity {

    ImageView logoView;
    /**
     * Captured in onCreate. routeFromIntent reads it, so routing must not happen before onCreate.
     */
    private Intent launchIntent;
    Animation fadeAnimation;
    /**
     * Stays null when ads are disabled; showAdOrContinue checks for that.
     */
    InterstitialAd interstitialAd;

    AppConfig prefs;
    FirebaseAnalytics analytics;

    /**
     * Shows a toast instead of failing when no app can handle the market URI.
     */
    void openPlayStore(String pName){
        Uri uri = Uri.parse("market://details?id=" + pName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Unable To FInd Google Playstore App", Toast.LENGTH_LONG).show();
        }

    }

    final void showAdOrContinue() {
        // The ad is shown only when ads are enabled and the interstitial reports it is loaded.
        // Otherwise routing happens right away.
        if(prefs.getAdsEnabled().equalsIgnoreCase("1") && interstitialAd!=null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }else{
            routeFromIntent();
        }
    }



    /**
     * Same split as in the messaging service: returns "trailingDigits,prefix". For example,
     * "KA01X5" reversed is "5X10AK", the scan stops at X, and the result is "5,KA01X".
     */
    public String splitVehicleNumber(String vehicleNumber){
        // Reverse the string
        String reverse = new StringBuilder(vehicleNumber).reverse().toString();
        char[] charReverse = reverse.toCharArray();
        // Check for digits
        StringBuilder digits = new StringBuilder();
        for (int x=0; x<charReverse.length; x++){
            if (Character.isDigit(charReverse[x])){
                digits.insert(x, charReverse[x]);
            } else{
                break;
            }
        }
        String trim =  digits.reverse().toString().trim() + "," + vehicleNumber.substring(0, vehicleNumber.length() - digits.reverse().toString().trim().length());
        System.out.println("Jane Doe "+trim);
        return  trim;
    }




    public void scheduleStart(){

        // The launch flag is set first, so it is recorded even if the fetch cannot start.
        prefs.setLaunchFlag("1");

        // Failures while starting the fetch are ignored, so the delayed start is still posted.
        try {
            new ConfigFetchTask(getApplicationContext()).execute();
        } catch (Exception e) {

        }

        // A handler on the main looper runs the runnable on the UI thread after 100 ms.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SplashRunnable(this),100);

    }

    public void routeFromIntent(){

        String appLinkAction = launchIntent.getAction();
        String appLinkData = launchIntent.getDataString();
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null){

            // Matches "rc/" anywhere in the link. The encoded number is whatever follows the first
            // "rc/".
            if(appLinkData.contains("rc/")){

                String encodedNumber = appLinkData.split("rc/", -1)[1];
                String newVehicleNo = this.prefs.decode(encodedNumber);
                newVehicleNo = newVehicleNo.trim();
                newVehicleNo =newVehicleNo.replace(" ", "");
                // Removing commas here keeps the "," split on splitVehicleNumber's result
                // unambiguous.
                newVehicleNo = newVehicleNo.replaceAll("[\\-\\+\\.\\^:,]","");
                System.out.println("Viry "+splitVehicleNumber(newVehicleNo).split(",", -1)[0]);

                // The -1 limit keeps empty parts. A number with no trailing digits therefore
                // yields an empty first part and a toast, and the activity stays open.
                if (!splitVehicleNumber(newVehicleNo).split(",", -1)[0].equalsIgnoreCase("")) {
                    Intent intent =new Intent(getApplicationContext(), ProcessRequest.class);
                    intent.putExtra("MODE", "RC");
                    // s1 is the prefix before the trailing digits, s2 is the trailing digits, and
                    // s3 is the full cleaned number.
                    intent.putExtra("s1", splitVehicleNumber(newVehicleNo).split(",", -1)[1]);
                    intent.putExtra("s2", splitVehicleNumber(newVehicleNo).split(",")[0]);
                    intent.putExtra("s3", newVehicleNo);
                    intent.putExtra("back", "1");
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Vehicle Number is Invalid", Toast.LENGTH_SHORT).show();
                }

            }
            // This check is independent of the rc branch, so a link containing both runs both. A
            // decoded text without a comma opens nothing. Unlike the rc branch, this one does not
            // call finish().
            if(appLinkData.contains("dl/") && this.prefs.decode(appLinkData.split("dl/", -1)[1]).contains(",")){
                // The decoded text is split on commas: the part before the first comma becomes s1,
                // and the next part becomes s2.
                String dlText = this.prefs.decode(appLinkData.split("dl/", -1)[1]);
                Log.d("LOGGER_encoded", dlText);
                String dlPart1 = dlText.split(",")[0];
                String dlPart2 = dlText.split(",")[1];

                Intent processIntent = new Intent(SplashActivity.this, ProcessRequest.class);
                processIntent.putExtra("MODE", "DL");
                processIntent.putExtra("s1", dlPart1);
                processIntent.putExtra("s2", dlPart2);
                processIntent.putExtra("back", "1");
                startActivity(processIntent);


            }
        } else {
            Intent intent = null;
            // Both branches open NewFill, so the start mode does not change the destination.
            if (this.prefs.getStartMode().equalsIgnoreCase("0"))
                intent = new Intent(this, NewFill.class);
            else
                intent = new Intent(this, NewFill.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * When ads are enabled, creates an interstitial with the configured unit id, marks the device
     * named by the demo_phone resource as a test device, starts loading, and then attaches a
     * SplashAdListener. When ads are disabled, it routes at once.
     */
    public void loadInterstitialAd(){

        if (prefs.getAdsEnabled().equalsIgnoreCase("1")) {

            interstitialAd = new InterstitialAd(SplashActivity.this);
            interstitialAd.setAdUnitId(prefs.getInterstitialAdUnitId());


            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(getResources().getString(R.string.demo_phone)); // for main phone

            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new SplashAdListener(this));

        }else {
            routeFromIntent();
        }

    }


    /**
     * scheduleStart runs last, so prefs and launchIntent are already set before anything it posts
     * can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        logoView = findViewById(R.id.imageView);
        launchIntent = getIntent();
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        logoView.setAnimation(fadeAnimation);


        prefs = new AppConfig(getApplicationContext());
        analytics = FirebaseAnalytics.getInstance(this);
        scheduleStart();





    }

}
