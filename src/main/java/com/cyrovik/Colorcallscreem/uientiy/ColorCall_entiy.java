/*
 * Public mutable fields with no checks. Nothing here rejects a null or dot-less videoName, which
 * ColorCallVid_activitys splits at its first dot for downloadable entries.
 */
package com.cyrovik.Colorcallscreem.uientiy;

import java.io.Serializable;

/**
 * One call screen: its image and video names (android.resource URIs for the built-ins, file names
 * on the server for the others) and whether it plays with its sound. Travels as an Intent extra and
 * is stored as JSON by CallStore.
 */
public class ColorCall_entiy implements Serializable {
    public String imageName;
    public String videoName;
    public boolean isVoice;

    /**
     * Used by fastjson when it reads a stored list back.
     */
    public ColorCall_entiy() {
    }

    /**
     * isVoice false makes the call screen play muted.
     */
    public ColorCall_entiy(String imageName, String videoName, boolean isVoice) {
        this.imageName = imageName;
        this.videoName = videoName;
        this.isVoice = isVoice;
    }
}
