/*
 * Shows the details of one vehicle from a string list passed in the ARRAY extra, and offers share,
 * search, rate, refresh and feedback actions along with banner and interstitial ads. onCreate
 * binds the views and reads the back and AS extras. It creates AppConfig before any ad or back
 * handling uses it, pads the list to 19 entries, and uses entries 14 to 18 to decide whether the
 * car-info header is shown. It then stores the list in HistoryDatabase and copies entries 0 to 12
 * into the text views, with each button click going to a listener class that receives this
 * activity. Leaving goes through goBack, which may show the exit interstitial instead of
 * finishing.
 */
package com.alvivex.rtoindia.fetch_details;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;
import com.alvivex.rtoindia.new_app.NewFill;
import com.alvivex.rtoindia.recent.HistoryDatabase;
import com.alvivex.rtoindia.recent.RecentHistory;

import app.rto.data.ApiConfig;
import app.rto.data.AppConfig;
import app.rto.data.ImageLoader;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;

public class VehicleDetails extends AppCompatActivity {
    ArrayList<String> detailList;
    TextView regNoText, carNameText, rccNumberText, priceText, ownerNameText, makerText, regDateText,
            fuelTypeText, vehicleTypeText, regAuthText, engineNumberText, chassisNumberText,
            fitUptoText, roadTaxText, viewsText, insuranceUptoText, fuelNormsText, ownerText, vehicleAgeText,
            detailsText;
    Button shareButton, searchAnotherButton;
    FloatingActionButton fabButton;
    ImageView carImage, rateUsButton, shareWpButton, refreshRcButton, reportButton;
    CardView roadTaxCard,popularityCard, vehicleAgeCard;
    HistoryDatabase recentStore;
    LinearLayout carInfoLayout, carInfoLayout1;
    /**
     * The default "0" means leaving just finishes; any other value from the back extra makes
     * leaving open NewFill first.
     */
    String backTarget = "0";
    InterstitialAd interstitialAd, exitAd;
    Handler handler;
    Runnable rateDialogTask = new RateDialogRunnable(this);
    AppConfig preferences;
    ImageLoader imageLoader;
    AppBarLayout appBarLayout;

    /**
     * Returns the width in pixels that getSize reports for the default display of the given
     * activity's window manager.
     */
    public static int getDisplayWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Opens the store listing for this package through a market: URI; when no app can handle it, a
     * toast is shown instead.
     */
    final void openPlayStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Unable To FInd Google Playstore App", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When the interstitial flag is "1" and exitAd is loaded, the ad is shown and the method
     * returns without finishing, so the activity stays open behind it. In every other case NewFill
     * is opened first when backTarget is not "0", and then the activity finishes.
     */
    private void goBack() {

        boolean showAd = preferences.getInterstitialFlag().equalsIgnoreCase("1");

        if (showAd && exitAd != null) {
            if (exitAd.isLoaded()) {
                exitAd.show();
                return;

            } else if (!backTarget.equalsIgnoreCase("0")) {
                Intent intent = new Intent(this, NewFill.class);
                startActivity(intent);
            }
        } else if (!backTarget.equalsIgnoreCase("0")) {
            Intent intent = new Intent(this, NewFill.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Sends the given text, followed by a promotion line and this app's store link, through a
     * chooser; any exception is dropped.
     */
    public void shareDetails(String details) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String downloadText = "\nTo Get details of any vehicle or any RTO please download - " + getString(R.string.app_name) + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, details + "\n" + downloadText + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Choose one"));
        } catch (Exception e) {

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for the one LocaleHelper.setLocale returns before the
        // activity reads resources, so strings follow that locale.
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    /**
     * Splits a number into its trailing digit run and the rest, returned as "digits,prefix". For
     * example, "MH12AB1234" gives "1234,MH12AB" and "MH12AB" gives ",MH12AB". A comma inside the
     * number would shift the split in callers, so searchVehicle strips commas first.
     */
    public static String splitRegNumber(String number) {
        String reversed = new StringBuilder(number).reverse().toString();
        StringBuilder digits = new StringBuilder();
        int i = 0;
        while (i < reversed.length() && Character.isDigit(reversed.charAt(i))) {
            digits.insert(i, reversed.charAt(i));
            i++;
        }
        // digits is reversed in place twice. The first call gives the digits in reading order for
        // the first part, and the second only supplies a length, which is the same either way, to
        // cut the prefix.
        String result = digits.reverse().toString().trim() + "," + number.substring(0, number.length() - digits.reverse().toString().trim().length());
        System.out.println("Rohan Desai " + result);
        return result;
    }

    public void searchVehicle(String vehicleNumber) {
        // Strips - + . ^ : and commas, so "MH-12-AB-1234" becomes "MH12AB1234".
        String regNumber = vehicleNumber.replaceAll("[\\-\\+\\.\\^:,]", "");
        System.out.println("Viry " + splitRegNumber(regNumber).split(",")[0]);
        // split drops trailing empty strings but keeps leading ones. For "MH12AB", which yields
        // ",MH12AB", part 0 is empty and the toast is shown, so a number with no trailing digits
        // is rejected.
        if (!splitRegNumber(regNumber).split(",")[0].equalsIgnoreCase("")) {
            Intent intent = new Intent(getApplicationContext(), ProcessRequest.class);
            intent.putExtra("MODE", "RC");
            // The -1 limit keeps a trailing empty string, so an all-digit number such as "1234",
            // which yields "1234,", gives an empty s1 instead of an index error. s1 is the prefix,
            // s2 the trailing digits and s3 the whole cleaned number.
            intent.putExtra("s1", splitRegNumber(regNumber).split(",", -1)[1]);
            intent.putExtra("s2", splitRegNumber(regNumber).split(",")[0]);
            intent.putExtra("s3", regNumber);
            intent.putExtra("AS", "1");
            startActivity(intent);
            finish();
        }else {
            Toast.makeText(getApplicationContext(),"Vehicle Number is Invalid",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Targets one messaging app by package name and builds a link from ApiConfig.vahanBaseUrl,
     * "/rc/" and the encoded number. The owner name is read from ownerNameText, so this must run
     * after onCreate has filled that view. If the app is absent, startActivity throws
     * ActivityNotFoundException and a toast is shown.
     */
    void shareToWhatsapp(String regNo) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Checkout details of vehicle number " + regNo + " owned by " + ownerNameText.getText().toString() + ", using India's #1 RTO Information App by Rtotools (Free, 3.0 MB). \n" + ApiConfig.vahanBaseUrl + "/rc/" + preferences.encodeRegNumber(regNo));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void showExitAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Binds the detail fields used by onCreate and shareToWhatsapp; it must run after
     * setContentView, since findViewById searches the content view.
     */
    public void bindViews() {
        viewsText = findViewById(R.id.poplar);
        regNoText = findViewById(R.id.reg_no);
        vehicleAgeText = findViewById(R.id.vage);
        roadTaxText = findViewById(R.id.roadtax);
        ownerNameText = findViewById(R.id.name);
        makerText = findViewById(R.id.maker);
        regDateText = findViewById(R.id.reg_date);
        shareButton = findViewById(R.id.share_details);
        searchAnotherButton = findViewById(R.id.search_another);
        fuelTypeText = findViewById(R.id.fuel_type);
        vehicleTypeText = findViewById(R.id.vehicle_type);
        regAuthText = findViewById(R.id.reg_auth);
        engineNumberText = findViewById(R.id.engine_number);
        chassisNumberText = findViewById(R.id.chasis_number);
        fuelNormsText = findViewById(R.id.fuel_norms);
        fitUptoText = findViewById(R.id.fit_upto);
        insuranceUptoText = findViewById(R.id.ins_upto);
        fabButton = findViewById(R.id.fab);

    }

    public void rateApp() {
        Toast.makeText(getApplicationContext(), "Rate App with 5 stars", Toast.LENGTH_SHORT).show();
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store in a separate document task that is not kept in history, so
        // returning leads back to this app. Without a store app, the listing opens as a web URL
        // instead.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Creates the banner in code and adds it to rel_lay using the ad unit id from preferences, so
     * preferences must be set first. The device named by the demo_phone string is registered as a
     * test device.
     */
    public void loadBannerAd() {
        RelativeLayout relativeLayout = findViewById(R.id.rel_lay);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferences.getBannerAdUnitId());
        relativeLayout.addView(adView);
        AdRequest.Builder request = new AdRequest.Builder();
        request.addTestDevice(getResources().getString(R.string.demo_phone));
        adView.loadAd(request.build());
        adView.setAdListener(new VehicleDetailsAdListener(this));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_details);
        Toolbar toolbar = findViewById(R.id.toolbars);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageLoader = new ImageLoader(this);
        rateUsButton = findViewById(R.id.rateus);
        shareWpButton = findViewById(R.id.share_wp);
        refreshRcButton = findViewById(R.id.refreshrc);
        reportButton = findViewById(R.id.report);
        carInfoLayout = findViewById(R.id.carinfo);
        carImage = findViewById(R.id.carimg);
        rccNumberText = findViewById(R.id.rcc_n);
        priceText = findViewById(R.id.price);
        ownerText = findViewById(R.id.owner_name);
        carNameText = findViewById(R.id.carname);
        detailsText = findViewById(R.id.details);
        carInfoLayout1 = findViewById(R.id.car_info_1);
        appBarLayout = findViewById(R.id.appbar);
        popularityCard = findViewById(R.id.popularty_card);
        roadTaxCard = findViewById(R.id.roadtax_card);
        vehicleAgeCard = findViewById(R.id.vehicle_agecard);
        popularityCard.setVisibility(View.GONE);

        bindViews();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.get("back") != null) {
            backTarget = (String) bundle.get("back");
        }
        if (bundle.get("AS") != null && bundle.get("AS").toString().equalsIgnoreCase("1")) {
            Toast.makeText(getApplicationContext(), "Data has been updated as per RTO record", Toast.LENGTH_SHORT).show();
        }

        // This must be created before the banner, interstitial and goBack code reads its flags.
        preferences = new AppConfig(getApplicationContext());

        // The banner is skipped only when its flag is "0", ignoring case, while the interstitial
        // loads only when its flag is "1".
        boolean bannerOff = preferences.getBannerFlag().equalsIgnoreCase("0");

        if (!bannerOff) {
            loadBannerAd();
        }

        {
            boolean showInterstitial = preferences.getInterstitialFlag().equalsIgnoreCase("1");
            if (showInterstitial) {
                loadInterstitialAd();
            }
        }

        detailList = getIntent().getExtras().getStringArrayList("ARRAY");
        getSupportActionBar().setTitle(detailList.get(1).trim());
        // A list shorter than 19 gets 19 minus its size empty strings, bringing it to exactly 19
        // so that indexes 0 to 18 below exist; for example, 13 entries gives length 5 and 6
        // additions. Index 1 is read above before padding, so the list needs at least two entries.
        if (detailList.size() < 19) {
            int length = 18 - detailList.size();
            for (int i = 0; i < length + 1; i++) {
                detailList.add("");
            }
        }
        // Each check below overwrites isData, so before the later index 16 recheck its value comes
        // from index 17. That recheck clears isData when index 16 is "0", and index 18 only
        // toggles the popularity card.
        boolean isData = false;
        if (detailList.size() > 17) {
            if (detailList.get(16).trim() != null && !detailList.get(16).trim().equalsIgnoreCase("0")) {
                // The image key is "big" plus entry 16, with sedancar as the fallback drawable.
                imageLoader.loadImage("big" + detailList.get(16).trim(), carImage, false, R.drawable.sedancar);
                isData = true;
            } else {
                isData = false;
            }
            if (detailList.get(14).trim() != null) {
                if (detailList.get(14).trim().equalsIgnoreCase("0")) {
                    isData = false;
                } else {
                    carNameText.setText(detailList.get(14).trim());
                    isData = true;
                }
            }
            if (detailList.get(15).trim() != null) {
                if (detailList.get(15).trim().equalsIgnoreCase("0")) {
                    isData = false;
                } else {
                    priceText.setText(detailList.get(15).trim());
                    isData = true;
                }
            }
            if (detailList.get(17).trim() != null) {
                if (detailList.get(17).trim().equalsIgnoreCase("0")) {
                    isData = false;
                } else {
                    vehicleAgeText.setText(detailList.get(17).trim());
                    isData = true;
                }
            } else {
                vehicleAgeCard.setVisibility(View.GONE);
            }
            if (detailList.get(18).trim() != null) {
                if (detailList.get(18).trim().equalsIgnoreCase("0")) {
                    popularityCard.setVisibility(View.GONE);
                } else {
                    viewsText.setText(detailList.get(18).trim() + " Views");
                    popularityCard.setVisibility(View.VISIBLE);
                }
            }
            if (detailList.get(16) != null && detailList.get(16).trim().equalsIgnoreCase("0")) {
                isData = false;
            }
        } else {
            String carImageStr = "big" + detailList.get(12);
            imageLoader.loadImage(carImageStr, carImage, false, R.drawable.sedancar);
            isData = true;
        }
        // When there is no car data, the app bar collapses without animation, and both info
        // layouts and the age card are hidden.
        if (!isData) {
            appBarLayout.setExpanded(false, false);
            appBarLayout.setActivated(false);
            carInfoLayout1.setVisibility(View.GONE);
            carInfoLayout.setVisibility(View.GONE);
            vehicleAgeCard.setVisibility(View.GONE);
        }

        recentStore = new HistoryDatabase(getApplicationContext());
        // The padded 19-entry list is stored here, empty fillers included.
        recentStore.insertEntry(detailList);

        // The index layout used here is 0 authority, 1 registration number, 2 registration date, 3
        // chassis, 4 engine, 5 owner, 6 vehicle type, 7 fuel, 8 maker, 9 fitness, 10 insurance, 11
        // fuel norms and 12 road tax. Entries 14 to 18 feed the header above, and entry 13 is not
        // read.
        regNoText.setText(detailList.get(1).trim());
        rccNumberText.setText(detailList.get(1).trim());
        regDateText.setText(detailList.get(2).trim());
        ownerNameText.setText(detailList.get(5).trim());
        ownerText.setText(detailList.get(5).trim());
        makerText.setText(detailList.get(8).trim());
        fuelTypeText.setText(detailList.get(7).trim());
        vehicleTypeText.setText(detailList.get(6).trim());
        regAuthText.setText(detailList.get(0).trim());
        engineNumberText.setText(detailList.get(4).trim());
        chassisNumberText.setText(detailList.get(3).trim());
        insuranceUptoText.setText(detailList.get(10).trim());
        fitUptoText.setText(detailList.get(9).trim());
        fuelNormsText.setText(detailList.get(11).trim());
        // If reading entry 12 fails, the road tax and age cards are hidden instead of the activity
        // crashing.
        try {
            roadTaxText.setText(detailList.get(12).trim());
        } catch (Exception e) {
            roadTaxCard.setVisibility(View.GONE);
            vehicleAgeCard.setVisibility(View.GONE);
        }
        searchAnotherButton.setOnClickListener(new CloseClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        fabButton.setOnClickListener(new WhatsappShareClickListener(this));
        shareWpButton.setOnClickListener(new WhatsappShareClickListener(this));


        handler = new Handler();
        rateUsButton.setOnClickListener(new PostRunnableClickListener(this));
        // On API 21 and up, the share and search icons get fixed 60x60 pixel bounds, which
        // setCompoundDrawables needs, and are placed left of the button text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable shareIcon = getApplication().getResources().getDrawable(R.drawable.ic_share);
            shareIcon.setBounds(0, 0, 60, 60);
            shareButton.setCompoundDrawables(shareIcon, null, null, null);
            Drawable searchIcon = getApplication().getResources().getDrawable(R.drawable.ic_search);
            searchIcon.setBounds(0, 0, 60, 60);
            searchAnotherButton.setCompoundDrawables(searchIcon, null, null, null);
        }

        refreshRcButton.setOnClickListener(new RefreshClickListener(this));


        reportButton.setOnClickListener(new FeedbackClickListener(this));

        // The rating dialog is shown once the app has been installed for 2 days and launched 10
        // times, with a 2-day reminder interval. monitor records the launch before the condition
        // check.
        AppRate appRate = AppRate.with(this);
        appRate.setInstallDays(2);
        appRate.setLaunchTimes(10);
        appRate.setRemindInterval(2);
        appRate.setShowLaterButton(true);
        appRate.setDebug(false);
        appRate.setOnClickButtonListener(new ConfirmCallback(this));
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);

        showExitAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dash_board, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.recent) {
            Intent intent = new Intent(getApplicationContext(), RecentHistory.class);
            startActivity(intent);
            return true;
        }
        if (id == android.R.id.home) {
            // Pressing Up with backTarget "0" goes through goBack and may show the exit ad;
            // otherwise NewFill opens and the activity finishes with no ad.
            if (backTarget.equalsIgnoreCase("0")) {
                goBack();
            } else {
                Intent intent = new Intent(this, NewFill.class);
                startActivity(intent);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates exitAd, the ad that goBack checks, with the unit id from preferences. It then
     * registers the demo_phone test device and starts loading, and FullScreenAdListener receives
     * this activity.
     */
    public void loadInterstitialAd() {
        {
            exitAd = new InterstitialAd(this);
            exitAd.setAdUnitId(preferences.getInterstitialAdUnitId());

            // Create ad request.
            AdRequest.Builder request = new AdRequest.Builder();
            request.addTestDevice(getResources().getString(R.string.demo_phone));
            AdRequest adRequest = request.build();

            // Begin loading your interstitial.
            exitAd.loadAd(adRequest);

            exitAd.setAdListener(new FullScreenAdListener(this));
        }

    }

}
