/*
 * Sets up process-wide services when the app starts. attachBaseContext runs first: it wraps the
 * base context in an English locale and installs multidex. onCreate then loads stored
 * configuration, initializes Firebase and the Mobile Ads SDK, configures the shared image loader
 * and stores itself in the static instance field.
 */
package com.alvivex.rtoindia.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import app.rto.data.AppConfig;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.parivahan.ownerinfo.R;

import java.io.File;

public class MyApplication extends Application {


    /**
     * Assigned near the end of onCreate, so it stays null until then.
     */
    private static MyApplication instance;

    AppConfig prefs;

    /**
     * Configures the ImageLoader singleton for the process. Image loads through ImageLoader rely
     * on this init having run first.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context);

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCacheExtraOptions(1100, 600); // width, height
        config.diskCacheExtraOptions(1100, 600, null);
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        config.threadPoolSize(3);
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.threadPriority(3);
        // The memory cache is an LRU bounded at 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache
        // in the app cache directory is unbounded and uses MD5-hashed file names.
        config.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO makes the most recently queued image load first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);

        ImageLoader.getInstance().init(config.build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale wrapper is applied before calling super so the application's resources
        // resolve in English.
        super.attachBaseContext(LocaleHelper.setLocale(base, "en"));

        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        prefs = new AppConfig(getApplicationContext());

        FirebaseApp.initializeApp(this);
        // The stored ad app id is used only when it is longer than five characters. For example, a
        // stored id of three characters falls back to the Appid string resource.
        MobileAds.initialize(this,
                prefs.getAdAppId().length()>5? prefs.getAdAppId(): getResources().getString(R.string.Appid));

        initImageLoader(getApplicationContext());
        SslUtils.installTrustAllSsl();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        instance = this;

        d.a.a.a.f.a(this, new Crashlytics());

    }
}
