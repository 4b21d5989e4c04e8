/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: a plain
 * replacement with only what the app calls, serving no real ads. See README.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
