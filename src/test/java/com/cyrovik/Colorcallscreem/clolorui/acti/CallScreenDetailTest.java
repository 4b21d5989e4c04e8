/*
 * Covers both paths of the detail screen's set button. A built-in plays at once and is set
 * directly. A downloadable entry's download fails, and that must leave the saved list and the
 * current call screen as they were.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.download.CallStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallScreenDetailTest {
    /**
     * Robolectric resets the application between tests, so these preferences start empty in each.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final String resourceBase = "android.resource://com.cyrovik.Colorcallscreem/";

    @Test
    public void aBuiltInCardOpensPlayingItsVideoAndTheButtonSetsIt() {
        Colorhome_activitys home = Screens.home();
        Screens.card(home, 1).performClick();
        ColorCallVid_activitys detail = Screens.next(home, ColorCallVid_activitys.class);
        VideoView video = detail.findViewById(R.id.vid_preview);
        assertEquals(resourceBase + "2131427333", shadowOf(video).getVideoURIString());
        detail.findViewById(R.id.set_call).performClick();
        assertTrue(prefs.getBoolean("tye", false));
        assertEquals(resourceBase + "2131427333", prefs.getString("flname", null));
        // Starting home again must not replace the call screen just chosen.
        Screens.home();
        assertEquals(resourceBase + "2131427333", prefs.getString("flname", null));
    }

    @Test
    public void aFailedDownloadRecordsNothingAndSaysSo() throws InterruptedException {
        Colorhome_activitys home = Screens.home();
        Screens.card(home, 2).performClick();
        final ColorCallVid_activitys detail = Screens.next(home, ColorCallVid_activitys.class);
        // Card 2's file is not on the device, so this click starts a download, which this test
        // expects to fail.
        detail.findViewById(R.id.set_call).performClick();
        final TextView state = detail.findViewById(R.id.down_state);
        // The result arrives later, so the looper is idled until the failure text appears.
        Screens.idleUntil(() -> state.getText().toString().equals(detail.getString(R.string.download_failed)));
        assertEquals(detail.getString(R.string.download_failed), state.getText().toString());
        // Still only the two built-ins: nothing was added.
        assertEquals(2, CallStore.loadCalls(detail, "loadcall_file").size());
        // flname keeps the value home set on its first start.
        assertEquals(resourceBase + "2131427332", prefs.getString("flname", null));
    }
}
