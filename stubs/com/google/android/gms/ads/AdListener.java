/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain replacement with
 * only what the app calls, serving no real ads. See README.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
