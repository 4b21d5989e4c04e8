/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain replacement with
 * only what the app calls, serving no real ads. See README.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * loadAd fills at once; show() counts as shown and at once closed, and the ad is no longer loaded.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        // Calls onAdLoaded at once inside loadAd, where the SDK loads over the network and reports
        // later.
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdImpression();
        listener.onAdClosed();
    }
}
