/*
 * Adds nothing to ImageView; its two-argument constructor is the one layout inflation calls, so
 * XML can name it.
 */
package com.cyrovik.Colorcallscreem.colorutil.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that the call-screen layouts use.
 */
public class ColorCall_ImageView extends ImageView {

    public ColorCall_ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
