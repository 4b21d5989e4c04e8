/*
 * Checks CallStore's lists by key. getSavedCalls is null before anything is written. loadCalls
 * always begins with the two built-ins, followed by the saved entries in order. seedDefaults
 * stores the 24-entry home list.
 */
package com.cyrovik.Colorcallscreem.colorutil.download;

import android.content.Context;

import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedCallsComeBackWholeAfterTheTwoBuiltIns() {
        assertNull(CallStore.getSavedCalls(context, "loadcall_file"));
        // A null entity leaves the loaded list at the two built-ins.
        CallStore.saveCall(context, "loadcall_file", null);
        assertEquals(2, CallStore.loadCalls(context, "loadcall_file").size());

        CallStore.saveCall(context, "loadcall_file", new ColorCall_entiy("a.jpg", "a.mp4", true));
        CallStore.saveCall(context, "loadcall_file", new ColorCall_entiy("b.jpg", "b.mp4", false));
        List<ColorCall_entiy> calls = CallStore.loadCalls(context, "loadcall_file");
        // Two built-ins plus two saved, in saving order, so "a" is at 2 and "b" at 3.
        assertEquals(4, calls.size());
        assertEquals("a.jpg", calls.get(2).imageName);
        assertEquals("a.mp4", calls.get(2).videoName);
        assertTrue(calls.get(2).isVoice);
        assertFalse(calls.get(3).isVoice);
    }

    @Test
    public void theSeededListFlagsEveryFifthDownloadableEntry() {
        List<ColorCall_entiy> seeded = CallStore.seedDefaults(context, "first_file");
        List<ColorCall_entiy> stored = CallStore.getSavedCalls(context, "first_file");
        assertEquals(24, stored.size());
        // Entry i holds videoNames[i - 2] and has sound when i - 2 is a multiple of 5, which gives
        // entries 2, 7, 12, 17 and 22.
        for (int i = 2; i < 24; i++) {
            assertEquals(CallStore.videoNames[i - 2], stored.get(i).videoName);
            assertEquals((i - 2) % 5 == 0, stored.get(i).isVoice);
        }
        // The list returned matches the stored one, checked at a built-in.
        assertEquals(seeded.get(1).videoName, stored.get(1).videoName);
    }
}
