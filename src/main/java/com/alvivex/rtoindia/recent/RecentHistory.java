/*
 * Shows saved vehicle lookups from HistoryDatabase, with an empty-state view when the table has no
 * rows. onCreate reads the table, sets up RecentHistoryAdapter and then builds AppConfig. It loads
 * a banner unless the banner flag is "0" and loads an interstitial only when its flag is "1". Both
 * ad listeners call showInterstitial on every successful load, so the interstitial can appear once
 * it has finished loading. The locale is applied in attachBaseContext before any resources are
 * loaded.
 */
package com.alvivex.rtoindia.recent;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.rto.data.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;

public class RecentHistory extends AppCompatActivity {
    ListView listView;
    HistoryDatabase historyDb;
    LinearLayout noHistoryView;
    InterstitialAd interstitialAd;
    AppConfig appConfig;

    /**
     * Shows the interstitial only when the config flag is "1", the field is set and isLoaded()
     * returns true. In every other case it does nothing.
     */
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
        // The listener is attached after loadAd is called; each onAdLoaded it receives triggers
        // showInterstitial.
        adView.setAdListener(new AdsenseAdListener(this));
    }

    /**
     * Assigns this.interstitialAd, which showInterstitial checks. Until this runs the field is null
     * and showInterstitial does nothing.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.appConfig.getInterstitialAdUnitId());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new FallbackAdListener(this));
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);
        this.listView = findViewById(R.id.listView);
        this.noHistoryView = findViewById(R.id.no_history);
        this.historyDb = new HistoryDatabase(getApplicationContext());
        // The empty-state view shows only when the table has no rows.
        if (this.historyDb.getAllEntries().size() > 0) {
            this.noHistoryView.setVisibility(View.GONE);
        } else {
            this.noHistoryView.setVisibility(View.VISIBLE);
        }
        // A second getAllEntries call reads the table again. The adapter keeps this list, and the
        // empty-state visibility is decided only here, in onCreate.
        this.listView.setAdapter(new RecentHistoryAdapter(this, this.historyDb.getAllEntries()));

        // appConfig must be set before loadBannerAd and loadInterstitialAd, which read the ad unit
        // ids from it, and before any listener calls showInterstitial.
        this.appConfig = new AppConfig(getApplicationContext());

        // The banner check is negative: any value other than "0", ignoring case, loads the banner.
        // The interstitial needs exactly "1", ignoring case.
        if (!this.appConfig.getBannerFlag().equalsIgnoreCase("0")) {
            loadBannerAd();
        }
        if(this.appConfig.getInterstitialFlag().equalsIgnoreCase("1")){
            loadInterstitialAd();
        }

        getSupportActionBar().setTitle(getString(R.string.recent_history));
     }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity and returns to the previous screen.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
