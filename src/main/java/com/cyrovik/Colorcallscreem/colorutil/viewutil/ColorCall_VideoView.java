/*
 * Adds nothing to VideoView; the layouts inflate it through the two-argument constructor, and
 * tests read it as a plain VideoView.
 */
package com.cyrovik.Colorcallscreem.colorutil.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The VideoView that the call-screen layouts use.
 */
public class ColorCall_VideoView extends VideoView {

    public ColorCall_VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
