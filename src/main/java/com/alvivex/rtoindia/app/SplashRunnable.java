package com.alvivex.rtoindia.app;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        // A saved URL of six or more characters that contains a dot is a package whose store page
        // opens. Any other one loads the ad.
        if (this.activity.prefs.getSavedUrl().length() > 5 && this.activity.prefs.getSavedUrl().contains(".")) {
            this.activity.openPlayStore(this.activity.prefs.getSavedUrl());
        } else {
            this.activity.loadInterstitialAd();
        }

    }
}
