/*
 * Keeps lists of ColorCall_entiy as a JSON string in the default SharedPreferences under a key the
 * caller chooses. seedDefaults writes the first list, getSavedCalls parses it back, and saveCall
 * appends one entry by reading, adding and writing the whole list again. loadCalls reads the same
 * stored list but puts two built-in entries in front of it without storing them.
 */
package com.cyrovik.Colorcallscreem.colorutil.download;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;

import java.util.ArrayList;
import java.util.List;

public final class CallStore {

    /**
     * Returns two fixed entries followed by whatever list is saved under key. If nothing usable
     * comes back, only the two fixed entries are returned.
     */
    public static List<ColorCall_entiy> loadCalls(Context context, String key) {
        String resourceBase = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getPackageName() + "/";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The two built-in entries are rebuilt on each call and are never part of the stored JSON.
        List<ColorCall_entiy> colorCallEntities = new ArrayList<>();
        /*
            内建
         */
        colorCallEntities.add(new ColorCall_entiy(resourceBase+R.raw.builtin_image3,resourceBase+R.raw.builtin_video3,true));
        colorCallEntities.add(new ColorCall_entiy(resourceBase+R.raw.builtin_image2,resourceBase+R.raw.builtin_video2,true));


        /*
            下载列表(本地)
         */
        // An absent key is read as the empty string.
        String response = prefs.getString(key, "");
        // The stored JSON is parsed straight into entity objects; a null result is skipped below.
        List<ColorCall_entiy> colorCallEntityList = JSON.parseArray(response, ColorCall_entiy.class);

        if (null != colorCallEntityList) {
            colorCallEntities.addAll(colorCallEntityList);
        }

        return colorCallEntities;
    }

    /**
     * Read-modify-write: the saved list is read, call is appended, and the whole list is written
     * back under key. A null call leaves storage unchanged.
     */
    public static void saveCall(Context context, String key, ColorCall_entiy call) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // The stored list is parsed fresh each time, so every save rewrites the full JSON of all
        // saved entries.
        List<ColorCall_entiy> calls = getSavedCalls(context, key);

        if (calls == null) {
            calls = new ArrayList<>();
        }
        // Without an entry nothing is written, even when the read list was replaced by an empty
        // one.
        if (call != null) {
            calls.add(call);
            prefsEditor.putString(key, JSON.toJSONString(calls));
            prefsEditor.apply();
        }
    }

    /**
     * Returns whatever JSON.parseArray yields for the string stored under key.
     */
    public static List<ColorCall_entiy> getSavedCalls(Context context,  String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String response = prefs.getString(key, "");
        return JSON.parseArray(response,
                ColorCall_entiy.class);
    }

    /**
     * Builds the first-launch list, stores it under key, replacing any earlier value, and returns
     * it. It holds two fixed entries plus one entry per imageNames index: 2 + 22 = 24.
     */
    public static List<ColorCall_entiy> seedDefaults(Context context,  String key) {
        String resourceBase = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getPackageName() + "/";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();

                   /*
            内建
         */
        List<ColorCall_entiy> colorCallEntities = new ArrayList<>();
        // Unlike loadCalls, these built-ins are stored as part of the list.
        colorCallEntities.add(new ColorCall_entiy(resourceBase+R.raw.builtin_image1,resourceBase+R.raw.builtin_video1,true));
        colorCallEntities.add(new ColorCall_entiy(resourceBase+R.raw.builtin_image2,resourceBase+R.raw.builtin_video2,true));

        /*
            下载列表(本地)
         */
        List<ColorCall_entiy> colorCallEntities2 = new ArrayList<>();

        // videoNames is indexed with the same i, so both arrays must keep the same length and
        // order; each pair forms one entry.
        for (int i = 0; i < imageNames.length; i++) {
            ColorCall_entiy entiy = null;
            // Only indices 0, 5, 10, 15 and 20 get true, so 5 of the 22 entries are flagged and
            // the other 17 are not.
            if (i < 21 && (i % 5 == 0)) {
                entiy = new ColorCall_entiy(imageNames[i], videoNames[i], true);
            } else {
                entiy = new ColorCall_entiy(imageNames[i], videoNames[i], false);
            }
            colorCallEntities2.add(entiy);
        }
        colorCallEntities.addAll(colorCallEntities2);

        // Overwrites whatever was under key with the full 24-entry list.
        prefsEditor.putString(key, JSON.toJSONString(colorCallEntities));
        prefsEditor.apply();
        return colorCallEntities;
    }



    /**
     * Bare file names with no directory or URL; entry i pairs imageNames[i] with videoNames[i].
     */
    public static String[] imageNames = new String[]{
            "5c9384146a3d7.jpg",
            "5c6a5a88ac6ca.jpg",
            "5beac099e3471.jpg",
            "5c3d503874143.jpg",
            "5c3d52e1dacbb.jpg",
            "5c87aad88ff60.jpg",
            "5c4afdb54fb49.jpg",
            "5c401d9272c2e.jpg",
            "5c3d5527217fd.jpg",
            "5b6c3a027210e.png",
            "5c3d4f990e0f9.jpg",
            "5bbeff348c548.png",
            "5bbf053a396ab.png",
            "5bbee842e9ba0.png",
            "5bbf04ad72b31.png",
            "5c7ce16843e26.jpg",
            "5bbf03196f981.png",
            "5b7cc6aceac73.png",
            "5b84e688e90d2.png",
            "5b84abf422a2e.png",
            "5beabfe77b461.jpg",
            "5b84baa4bb40e.png"
    };

    /**
     * Paired by index with imageNames; the seeding loop relies on both arrays holding 22 names.
     */
    public static String[] videoNames = new String[]{
            "5c9384146a43c.mp4",
            "5c6a5a88ac72d.mp4",
            "5beac099e34d4.mp4",
            "5c3d5038741a7.mp4",
            "5c3d52e1dad1e.mp4",
            "5c87aad88ffc8.mp4",
            "5c4afdb54fbae.mp4",
            "5c401d9272caa.mp4",
            "5c3d552721870.mp4",
            "5b6c3a02721bb.mp4",
            "5c3d4f990e15c.mp4",
            "5bbeff348c5ab.mp4",
            "5bbf053a3970f.mp4",
            "5bbee842e9c14.mp4",
            "5bbf04b389727.mp4",
            "5c7ce16843e8a.mp4",
            "5bbf03196f9e9.mp4",
            "5b7cc6aceace5.mp4",
            "5b83e9438c6a0.mp4",
            "5b84abf422a9e.mp4",
            "5ca47b5a06462.mp4",
            "5b84baa4bb480.mp4"
    };


}
