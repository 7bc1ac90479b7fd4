/*
 * Looks up a vehicle's registration details from the app's server and hands them to
 * VehicleDetails. In RC mode, onCreate starts AppServerRcTask with the number from extra "s3". The
 * results fill the shared vehicleData list through addVehicleData, and the task's onPostExecute
 * then either starts the loader countdown or falls back to startCarSearch with the two number
 * parts. Failed lookups go through openErrorScreen, which canRetry lets open the error screen
 * once. Interstitial and banner ads load alongside. showInterstitialAd, when the ad is off or not
 * ready, goes straight to proceedIfRc, which opens the details screen with the list.
 */
package com.alvivex.rtoindia.fetch_details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;

import app.rto.data.AppConfig;
import app.rto.data.ImageLoader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessRequest extends AppCompatActivity {

    /**
     * openErrorScreen acts only while this is true and clears it, so repeated failures launch the
     * error screen once unless a caller sets it true again first.
     */
    boolean canRetry = true;
    boolean dataLoaded = false;
    InterstitialAd interstitialAd;
    String mode;
    String regNumberPart1, regNumberPart2;
    String regNo;
    Handler handler = new Handler();
    /**
     * Flat list shared by the tasks: addVehicleData appends 19 values per record in a fixed order,
     * so for the first record index 1 holds the registration number and index 2 the registration
     * date, which CarDetailsTask and openVehicleDetails read. Created only in RC mode, and set to
     * null once handed to VehicleDetails.
     */
    ArrayList<String> vehicleData;
    LinearLayout loaderLayout;
    ImageLoader api;
    int counter = 0;
    TextView waitText;
    WaveLoadingView waveLoader;
    AppConfig config;
    int progress;
    /**
     * Defaults to "0" and is replaced by the launching intent's "back" extra when present; passed
     * unchanged to VehicleDetails.
     */
    String backValue = "0";
    String searchTitle, searchMessage, downloadMessage, refNo;

    /**
     * Created empty by initViews; startCarSearch fills in a title, a message and one button before
     * showing it.
     */
    AlertDialog progressDialog;


    /**
     * Closes the dialog only if it exists and is on screen, so calling it before initViews or
     * twice in a row has no effect.
     */
    final void dismissProgress() {
        if (this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }


    /**
     * Reports a connection when any network entry whose type name is "WIFI" or "MOBILE", ignoring
     * case, is connected; entries of other types never count, so a device connected only through
     * them gets false.
     */
    private boolean isNetworkAvailable(){
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }

        if(haveConnectedWifi || haveConnectedMobile){
            return true;
        }
        return false;
    }


    /**
     * Shows the interstitial only when the config flag is "1" and the ad has finished loading; a
     * disabled flag, a null ad or an unloaded ad each go straight to proceedIfRc. When the ad is
     * shown, this method does not call proceedIfRc itself.
     */
    final void showInterstitialAd() {

        if (!this.config.getInterstitialFlag().equalsIgnoreCase("1")) {
            System.out.println("ADS NO ENABLE");
            proceedIfRc();
        }
        else if (this.interstitialAd != null) {
            if (this.interstitialAd.isLoaded()) {
                System.out.println("ADS SHOWING FULL");
                this.interstitialAd.show();
            } else {
                System.out.println("ADS NOTLODED");
                proceedIfRc();
            }
        } else {
            System.out.println("ADS NULL");
            proceedIfRc();
        }
    }

    /**
     * The two arguments are only passed on to CarSearchCallback.
     */
    public void startCarSearch(String regNumberPart1, String regNumberPart2) {
        waveLoader.setProgressValue(80);


        Log.d("LOGGER","VAHANSERACH");

        try {

            // With a connection, CarSearchTask runs with a callback holding this activity and both
            // number parts, and the method returns before any dialog shows. Without one, the
            // dialog gets a no-internet message and an ok button handled by
            // ResetDialogClickListener, and is shown below.
            if (isNetworkAvailable()) {
                Log.d("LOGGER","VAHANSERACH_con ok");
                new CarSearchTask(new CarSearchCallback(this, regNumberPart1, regNumberPart2)).execute();
                return;
            }
            else{
                progressDialog.setTitle("Internet Is Not Available");
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Check your Internet Connection");
                progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok",new ResetDialogClickListener(this));

            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception while starting the search turns the dialog into a "Try Again" prompt
            // whose button goes to FinishDialogClickListener; the return skips the later show.
            Crashlytics.log(Log.DEBUG, "GETDETAILS", e.toString());
            progressDialog.setTitle("Try Again");
            progressDialog.setCancelable(false);
            progressDialog.setMessage("App Not Connected to Server");
            progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Reset Search",new FinishDialogClickListener(this));
            if (progressDialog !=null && !progressDialog.isShowing()) progressDialog.show();
            return;
        }

        try{if (progressDialog !=null && !progressDialog.isShowing()) progressDialog.show();}catch (Exception e){
        }


    }


    /**
     * Appends 19 fields per record of jArray to vehicleData in a fixed order; a null array adds
     * nothing, and an element that is not a JSON object is skipped. For example, two complete
     * records give 38 entries, the second starting at index 19; if the second lacked "vage", only
     * the first 19 would remain.
     */
    void addVehicleData(JSONArray jArray) {

        if (jArray != null) {
            Log.d("LOGGER", "DAA PASS1");

            JSONObject json = null;
            for (int i = 0; i < jArray.length(); i++) {

                try {
                    json = jArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                // Size before this record, so a failure can cut the list back to exactly where the
                // record began.
                int recordStart = vehicleData.size();
                try {


                    vehicleData.add(json.getString("Authority"));
                    vehicleData.add(json.getString("RegistrationNo"));
                    vehicleData.add(json.getString("RegistrationDate"));
                    vehicleData.add(json.getString("ChassisNo"));
                    vehicleData.add(json.getString("EngineNo"));
                    vehicleData.add(json.getString("OwnerName"));
                    vehicleData.add(json.getString("VehicleClass"));
                    vehicleData.add(json.getString("FuelType"));
                    vehicleData.add(json.getString("MakerModel"));
                    vehicleData.add(json.getString("FitnessUpto"));
                    vehicleData.add(json.getString("InsuranceUpto"));
                    vehicleData.add(json.getString("FuelNorms"));
                    vehicleData.add(json.getString("RoadTaxPaidUpto"));
                    vehicleData.add(json.getString("id"));
                    vehicleData.add(json.getString("name"));
                    vehicleData.add(json.getString("pricestart"));
                    vehicleData.add(json.getString("carimg"));
                    vehicleData.add(json.getString("vage"));
                    vehicleData.add(json.getString("searchcount"));
                    dataLoaded = true;
                    Log.d("LOGGER", "DAA DONE");

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A record missing a field is dropped whole, so later records keep their
                    // indexes.
                    vehicleData.subList(recordStart, vehicleData.size()).clear();
                    Log.d("LOGGER", "DAA FAIL");
                }
            }
        }
    }


    public void proceedIfRc() {
        if (this.mode.equalsIgnoreCase("RC")) {
            openVehicleDetails();
        }
    }


    /**
     * Asks the server for records by refNo with the getKA task and loads them the same way as the
     * RC lookup. An I/O failure or a body that is not JSON opens the error screen. On a true
     * status the records are appended and the loader starts, even when none of them parsed.
     */
    void fetchVehicleByRefNo() {

        JSONObject jResponse = null;
        String result = null;
        try {
            result = api.fetch("/api/vahan4.cshtml?task=getKA&refno=" + refNo, false);
        } catch (IOException e) {
            e.printStackTrace();
            canRetry = true;
            openErrorScreen();
            return;
        }

        Log.d("LOGGER", "DAA no" + result);

        try {
            jResponse = new JSONObject(result);

            // Cleared once the body parses; each failure path below sets it true again just before
            // openErrorScreen, so that call goes through.
            canRetry = false;

            boolean status = false;
            try {
                status = Boolean.parseBoolean(jResponse.getString("status"));
            } catch (JSONException e) {
                e.printStackTrace();
                canRetry = true;
                openErrorScreen();

            }

            // When status is false, nothing is loaded and the error screen opens, unless the
            // missing status already opened it.
            if (status) {
                Log.d("LOGGER", "DAA PASS");
                JSONArray jArray = jResponse.getJSONArray("data");
                addVehicleData(jArray);

                Log.d("LOGGER", "DAA PASS SIZE" + vehicleData.size());
                startDetailsLoading();
            } else if (!isFinishing()) {
                canRetry = true;
                openErrorScreen();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            canRetry = true;
            openErrorScreen();
        }


        Log.d("LOGGER refno", refNo);


    }


    /**
     * Starts ViewStateFetcher and, separately, posts RefNoRunnable to the main thread 5000 ms
     * later; the delayed runnable does not wait for the fetcher to finish.
     */
    void startDataFetch() {

        ViewStateFetcher fetchViewState = new ViewStateFetcher(new ViewStateCallback(this));
        fetchViewState.execute();

        new Handler(Looper.getMainLooper()).postDelayed(new RefNoRunnable(this), 5000);

    }


    /**
     * Looks up views in the content layout, so it must run after setContentView; onCreate calls it
     * before any ad or lookup code touches waveLoader or the dialog.
     */
    public void initViews() {
        this.progressDialog = new AlertDialog.Builder(this).create();
        this.waitText = findViewById(R.id.txt_wait);
        this.loaderLayout = findViewById(R.id.loader_show);
        this.waveLoader = findViewById(R.id.waveLoadingView);
        this.waveLoader.setAnimDuration(800);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_process);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        getSupportActionBar().hide();
        // Lifts all StrictMode thread checks, so network or disk work done on the main thread is
        // not flagged.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        this.mode = getIntent().getStringExtra("MODE");
        this.regNumberPart1 = getIntent().getStringExtra("s1");
        this.regNumberPart2 = getIntent().getStringExtra("s2");
        this.config = new AppConfig(getApplicationContext());
        loadInterstitialAd();

        // The interstitial always starts loading; the banner loads unless the details flag is "0".
        if (!this.config.getDetailsFlag().equalsIgnoreCase("0")) {
            loadBannerAd();
        }
        this.api = new ImageLoader(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && ((String) extras.get("back")) != null) {
            this.backValue = ((String) extras.get("back"));
        }

        Log.d("LOGGER", "" + this.regNumberPart1 + this.regNumberPart2);
        // Only RC mode sets the messages, creates vehicleData and starts the server lookup; any
        // other mode leaves the screen idle with vehicleData null.
        if (this.mode.equalsIgnoreCase("RC")) {
            this.searchTitle = "Searching RTOs";
            this.searchMessage = "Searching RTOs Please Wait..";
            this.downloadMessage = "Downloading Vehicle Data Securely";
            this.waitText.setText(this.searchTitle);
            this.vehicleData = new ArrayList<>();
            this.regNo = getIntent().getStringExtra("s3");
            new AppServerRcTask().execute(this.regNo);
        }
    }


    /**
     * Opens VehicleDetails only when vehicleData holds at least two entries, since index 1 is
     * read. The list goes in the bundle under "ARRAY", together with the back value, and "AS" is
     * set to "1" when the incoming intent carried an "AS" string. This activity then finishes and
     * drops its list, so a second call does nothing.
     */
    void openVehicleDetails() {
        dismissProgress();
        if ((this.vehicleData != null) && (this.vehicleData.size() > 1)) {

            // Replace an over-long registration number with the one that was searched for
            if(vehicleData.get(1).trim().length()>10) {

                // A value of ten characters after trimming, such as "MH12AB1234", is kept;
                // anything longer is removed and the "s3" extra is put in at index 1.
                String regNo = vehicleData.get(1);
                vehicleData.remove(regNo);
                vehicleData.add(1,getIntent().getStringExtra("s3"));

            }

            Intent it = new Intent(getApplicationContext(), VehicleDetails.class);


            Bundle b = new Bundle();

            b.putStringArrayList("ARRAY", vehicleData);


            it.putExtra("back", backValue);

            if (this.getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("AS") != null) it.putExtra("AS", "1");
            }
            it.putExtras(b);

            startActivity(it);
            finish();

            vehicleData = null;
        }
    }


    /**
     * Clears the flag, starts error_act with the mode and the "s3" number, and finishes this
     * activity.
     */
    void openErrorScreen() {


        if (canRetry) {
            canRetry = false;
            Log.d("PROGRESS", "NOT");

            Intent intent = new Intent(getApplicationContext(), error_act.class);

            intent.putExtra("MODE", mode);
            regNo = getIntent().getStringExtra("s3");
            intent.putExtra("s3", regNo);
            startActivity(intent);

            finish();
        }


    }


    /**
     * Shows the loader at 80 and starts CountdownLoop on a new thread with this activity; progress
     * is set to the same 80 the wave shows.
     */
    void startDetailsLoading() {
        Log.d("LOGGER", "START TO DEYAILS");

        loaderLayout.setVisibility(View.VISIBLE);
        waveLoader.setProgressValue(80);
        progress = 80;
        new Thread(new CountdownLoop(this)).start();


    }


    /**
     * Looks up cars by the name in strings[0] and appends what the server returns to vehicleData.
     * It needs at least three entries there, since indexes 1 and 2 are read. Nothing is returned
     * and onPostExecute does nothing, so results reach other code only through the list.
     */
    class CarDetailsTask extends AsyncTask<String, String, String> {
        final ProcessRequest processRequest = ProcessRequest.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {


            String carName = strings[0];

            String dataToPass = "";

            // Joins every entry with a leading "~", turning spaces into "%20" and "&" into "and";
            // for example, ["KA 01", "A&B"] gives "~KA%2001~AandB".
            for (String s : vehicleData) {

                dataToPass = dataToPass + "~" + s.replace(" ", "%20").replace("&", "and");

            }
            JSONObject jResponse = null;
            String result = null;
            try {
                result = api.fetch("/api/vahan4.cshtml?task=car_byname&carname=" + carName.replace(" ", "%20").replace("&", "and") + "&regdate=" + vehicleData.get(2).trim() + "&cardata=" + dataToPass + "&vnumber=" + vehicleData.get(1).trim(), false);

                try {
                    jResponse = new JSONObject(result);

                    boolean status = false;
                    try {
                        status = Boolean.parseBoolean(jResponse.getString("status"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (status) {
                        JSONArray jArray = jResponse.getJSONArray("data");

                        if (jArray != null) {
                            int recordStart = vehicleData.size();
                            try {
                                for (int i = 0; i < jArray.length(); i++) {

                                    // Each car adds six fields, and recordStart moves to each
                                    // car's start; the loop stops at the first failing car, so the
                                    // cars read before it stay.
                                    recordStart = vehicleData.size();
                                    JSONObject json = jArray.getJSONObject(i);
                                    vehicleData.add(json.getString("id"));
                                    vehicleData.add(json.getString("name"));
                                    vehicleData.add(json.getString("pricestart"));
                                    vehicleData.add(json.getString("carimg"));
                                    vehicleData.add(json.getString("vage"));
                                    vehicleData.add(json.getString("searchcount"));

                                }
                            } catch (Exception e) {
                                // A car record missing a field is dropped whole.
                                vehicleData.subList(recordStart, vehicleData.size()).clear();
                            }

                        }
                    } else {
                       // A false or missing status posts InternetToastRunnable to the UI thread
                       // and leaves the list unchanged.
                       runOnUiThread(new InternetToastRunnable(this));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is replaced by the one LocaleHelper.setLocale returns.
        super.attachBaseContext(LocaleHelper.setLocale(context));
    }


    /**
     * Runs the first lookup for the full number. Any failure, including a false or missing status,
     * leaves vehicleData unchanged. onPostExecute then picks the next step from the list size on
     * the UI thread: an empty list falls back to startCarSearch with the two parts, and otherwise
     * the loader starts.
     */
    class AppServerRcTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try{
                waveLoader.setProgressValue(80);
            }catch (Exception e){

            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String regno = strings[0];
            JSONObject jResponse = null;
            String result = null;
            try {
                result = api.fetch("/api/vahan4.cshtml?task=getrc&regno=" + regno.trim(), false);

                try {
                    jResponse = new JSONObject(result);

                    boolean status = false;
                    try {
                        status = Boolean.parseBoolean(jResponse.getString("status"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (status) {
                        JSONArray jArray = jResponse.getJSONArray("data");
                        addVehicleData(jArray);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Log.d("LOGGER", "" + vehicleData.size());
            if (vehicleData.size() == 0) {
                startCarSearch(regNumberPart1, regNumberPart2);
            } else {
                startDetailsLoading();
            }
        }
    }


    /**
     * Adds a BANNER-sized AdView to rel_lay2 with the unit id from the config, requests an ad with
     * the demo_phone resource as a test device, and sets AdSenseListener on it.
     */
    public void loadBannerAd() {
        RelativeLayout adContainer = findViewById(R.id.rel_lay2);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(this.config.getBannerAdUnitId());
        adContainer.addView(mAdView);
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice(getResources().getString(R.string.demo_phone));
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdSenseListener(this));
    }

    /**
     * Loads the interstitial with the unit id from the config and the same test device, then sets
     * ProcessRequestAdListener to receive its events.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.config.getInterstitialAdUnitId());
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice(getResources().getString(R.string.demo_phone));
        AdRequest adRequest = builder.build();

        this.interstitialAd.loadAd(adRequest);

        this.interstitialAd.setAdListener(new ProcessRequestAdListener(this));
    }
}
