/*
 * Static helpers with no state. Each call goes straight to Umeng or to the default
 * SharedPreferences, so a flag written elsewhere, as AdsTest does, counts on the next check.
 */
package com.cyrovik.Colorcallscreem.colorutil.download;

import android.content.Context;
import android.preference.PreferenceManager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events, through Umeng, and the two ad flags, kept in the default SharedPreferences and
 * on unless set off.
 */
public final class AdTracker {

    /**
     * Records event with action mapped to label, e.g. "1_inter_adx" {"show": "call_screen"}.
     */
    public static void trackEvent(Context context, String event, String action, String label) {
        Map<String, String> map = new HashMap<>();
        map.put(action, label);
        MobclickAgent.onEvent(context, event, map);
    }

    public static boolean canShowAdmob(Context context) {
        // Read anew on each call, so a caller that keeps the result will not see later changes.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("admob", true);
    }

    public static boolean canShowFacebook(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("facebook", true);
    }
}
