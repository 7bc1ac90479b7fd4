package com.alvivex.rtoindia.recent;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.rto.data.AppConfig;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i;
import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;

public class RecentHistory extends AppCompatActivity {
    ListView listView;
    HistoryDatabase historyDb;
    LinearLayout noHistoryView;
    i adView;
    AppConfig appConfig;

    /**
     * Shows the interstitial only when the config flag is "1", the field is set and b() returns
     * true. In every other case it does nothing.
     */
    final void showInterstitial() {
        if (this.appConfig.getInterstitialFlag().equalsIgnoreCase("1") && this.adView != null && this.adView.b()) {
            this.adView.c();
        }
    }
    /**
     * Wraps the incoming context with LocaleHelper.setLocale. This runs before onCreate, so every
     * resource lookup in this activity goes through the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    /**
     * The banner is built in code and added to R.id.rel_lay, so the layout must contain that
     * RelativeLayout.
     */
    public void loadBannerAd() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rel_lay);
        f_2 adView = new f_2(this);
        adView.setAdSize(e_2.g);
        adView.setAdUnitId(this.appConfig.getBannerAdUnitId());
        relativeLayout.addView(adView);
        adView.a(new d_2.a_2().a());
        adView.setAdListener(new AdsenseAdListener(this));
    }

    /**
     * Assigns this.adView, which showInterstitial checks. Until this runs the field is null and
     * showInterstitial does nothing.
     */
    public void loadInterstitialAd() {
        this.adView = new i(this);
        this.adView.a(this.appConfig.getInterstitialAdUnitId());
        d_2 adRequest = new d_2.a_2().a();
        this.adView.a(adRequest);
        this.adView.a(new FallbackAdListener(this));
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);
        this.listView = (ListView) findViewById(R.id.listView);
        this.noHistoryView = (LinearLayout) findViewById(R.id.no_history);
        this.historyDb = new HistoryDatabase(getApplicationContext());
        // 8 and 0 are View.GONE and View.VISIBLE, so the empty-state view shows only when the
        // table has no rows.
        if (this.historyDb.getAllEntries().size() > 0) {
            this.noHistoryView.setVisibility(8);
        } else {
            this.noHistoryView.setVisibility(0);
        }
        this.listView.setAdapter(new RecentHistoryAdapter(this, this.historyDb.getAllEntries()));

        // showInterstitial reads appConfig, so nothing may call it before this assignment.
        this.appConfig = new AppConfig(getApplicationContext());

        // The banner loads unless the flag is "0" in any case, so any other value enables it. The
        // interstitial needs exactly "1".
        if (!this.appConfig.getBannerFlag().equalsIgnoreCase("0")) {
            loadBannerAd();
        }
        if(this.appConfig.getInterstitialFlag().equalsIgnoreCase("1")){
            loadInterstitialAd();
        }

        getSupportActionBar().setTitle(getString(R.string.recent_history));
     }

    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
