/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain replacement with
 * only what the app calls, serving no real ads. See README.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
