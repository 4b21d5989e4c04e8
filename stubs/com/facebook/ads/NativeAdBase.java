/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: a plain
 * replacement with only what the app calls, serving no real ads. See README.
 */
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase {

    public enum NativeComponentTag {
        AD_TITLE, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }
}
