package com.alvivex.rtoindia.app;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.o;

import app.rto.data.AppConfig;
import b.b.a.b.g_2;

import com.google.android.gms.ads.j;
import com.google.firebase.FirebaseApp;
import com.parivahan.ownerinfo.R;

import java.io.File;

public class MyApplication extends Application {


    private static MyApplication instance;

    AppConfig prefs;

    /**
     * Sets up the global image loader. It has to run before any image is requested.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = b.b.a.c.g.a(context);

        g_2.a_2 config = new g_2.a_2(context);
        config.b();
        config.a(1100, 600); // width, height
        config.a(1100, 600, null);
        config.a(new b.b.a.a.a.a.b_2(cacheDir));
        config.a(3);
        config.a(new b.b.a.a.a.b.b_2());
        config.b(3);
        // The memory cache holds 2 * 1024 * 1024 = 2,097,152 bytes. LIFO below runs the most
        // recently queued task first.
        config.a(new b.b.a.a.b.a.b_2(2 * 1024 * 1024));
        config.a(new b.b.a.a.a.b.b_2());
        config.a(b.b.a.b.a.g.LIFO);

        g_2 configuration = config.a();

        b.b.a.b.e_2.a().a(configuration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every context the app creates is based on this "en" locale.
        super.attachBaseContext(LocaleHelper.setLocale(base, "en"));

        a.b.f.a_2.a(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        prefs = new AppConfig(getApplicationContext());

        FirebaseApp.a(this);
        // If the stored ad app id is 5 characters or shorter, the bundled R.string.Appid is used
        // instead.
        j.a(this,
                prefs.getAdAppId().length()>5? prefs.getAdAppId(): getResources().getString(R.string.Appid));

        initImageLoader(getApplicationContext());
        SslUtils.installTrustAllSsl();

        o.a(true);
        instance = this;

        d.a.a.a.f.a(this, new com.crashlytics.android.a_2());

    }
}
