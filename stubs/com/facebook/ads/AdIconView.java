/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: a plain
 * replacement with only what the app calls, serving no real ads. See README.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
