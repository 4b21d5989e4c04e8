/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: a plain
 * replacement with only what the app calls, serving no real ads. See README.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    /**
     * Ignores ad and layout; the SDK view shows the ad's own AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
    }
}
