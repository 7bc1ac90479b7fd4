/*
 * Lists RTO offices from the bundled office table, grouped under state headers, with banner and
 * interstitial ads controlled by AppConfig flags. onCreate walks the cursor from RtoDatabase once.
 * For each row it adds a header when the state differs from the previous row's, then adds the
 * office itself. It then attaches the adapter and closes the cursor and the database. The menu's
 * recent item opens RecentHistory, and home finishes the activity.
 */
package com.alvivex.rtoindia.rtooffice;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.rto.data.AppConfig;

import app.rto.data.model.OfficeEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;
import com.alvivex.rtoindia.recent.RecentHistory;

public class RTOOffice extends AppCompatActivity {
    private OfficeAdapter adapter;
    Cursor cursor;
    RtoDatabase officeDb;
    /**
     * Starts empty, so the first row always gets a header unless its own state is empty.
     */
    String lastState = "";
    ListView listView;
    AppConfig appConfig;
    InterstitialAd interstitialAd;

    final void showInterstitial() {
        if (this.appConfig.getInterstitialFlag().equalsIgnoreCase("1") && this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    public void loadBannerAd() {
        RelativeLayout relativeLayout = findViewById(R.id.rel_lay);

        AdView adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(this.appConfig.getBannerAdUnitId());
        relativeLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new OfficeAdListener(this));

    }

    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.appConfig.getInterstitialAdUnitId());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new OfficeFallbackAdListener(this));
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtooffice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);
        this.adapter = new OfficeAdapter(this);
        this.listView = findViewById(R.id.listView);
        this.officeDb = new RtoDatabase(getApplicationContext());
        // queryOffices returns the cursor already on its first row, so the loop reads a row before
        // it moves.
        this.cursor = this.officeDb.queryOffices();
        getSupportActionBar().setTitle(getString(R.string.rtos));

        this.appConfig = new AppConfig(getApplicationContext());

        // Same rule as the history screen: the banner loads unless its flag is "0", and the
        // interstitial loads only when its flag is "1".
        if (!this.appConfig.getBannerFlag().equalsIgnoreCase("0")) {
            loadBannerAd();
        }
        if(this.appConfig.getInterstitialFlag().equalsIgnoreCase("1")){
            loadInterstitialAd();
        }

        // a header row is added whenever the state changes
        for (int i = 0; i < this.cursor.getCount(); i++) {

            // The comparison ignores case. States A, A, B give header A, office, office, header B,
            // office, and "delhi" right after "Delhi" gets no new header.
            if (!this.lastState.equalsIgnoreCase(this.cursor.getString(2))) {
                // A header entry carries only the state; its empty code is what makes
                // OfficeItemClickListener skip the dialog.
                this.adapter.addHeader(new OfficeEntry(this.cursor.getString(2), "", "", "", "", ""));
            }
            this.lastState = this.cursor.getString(2);
            // Cursor indexes follow the projection in queryOffices: 0 code, 1 district, 2 state, 3
            // address, 4 phone, 5 website. They are passed here in the order state, code,
            // district, address, phone, website.
            this.adapter.addItem(new OfficeEntry(this.cursor.getString(2), this.cursor.getString(0), this.cursor.getString(1), this.cursor.getString(3), this.cursor.getString(4), this.cursor.getString(5)));

            // The cursor moves only between rows, so on the last pass it stays on the final row;
            // with zero rows the loop never runs.
            if (i < this.cursor.getCount() - 1) {
                this.cursor.moveToNext();
            }
        }
        this.listView.setAdapter(this.adapter);
        // The cursor and database are closed after every value has been copied into OfficeEntry
        // objects; the adapter holds no reference to either.
        this.cursor.close();
        this.officeDb.close();

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dash_board, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.recent) {
            startActivity(new Intent(getApplicationContext(), RecentHistory.class));
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
