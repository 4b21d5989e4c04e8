/*
 * Follows the current call screen into ColorbefCall_activitys twice. First comes the built-in that
 * home sets on a fresh start, played as a URI. Then comes a downloadable entry set on the detail
 * screen, played as its file path.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.widget.VideoView;

import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.download.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallPreviewTest {

    @Test
    public void privacyImgPlaysTheCurrentCallScreenWhichHangUpCloses() throws IOException {
        Colorhome_activitys home = Screens.home();
        home.findViewById(R.id.privacy_img).performClick();
        ColorbefCall_activitys call = Screens.next(home, ColorbefCall_activitys.class);
        VideoView video = call.findViewById(R.id.bef_vidview);
        assertEquals("android.resource://com.cyrovik.Colorcallscreem/2131427332", shadowOf(video).getVideoURIString());
        call.findViewById(R.id.hang_up).performClick();
        assertTrue(call.isFinishing());

        // A downloaded call screen, set on the detail screen, plays from its file.
        String file = FileDownloader.getDownloadDir("5c9384146a43c") + "5c9384146a43c.mp4";
        // createNewFile makes no folders, so the download folder is created first. An empty file
        // is enough, since the detail screen only checks that the file exists.
        new File(file).getParentFile().mkdirs();
        assertTrue(new File(file).createNewFile());
        // Card 2 is the first downloadable entry, the one whose file was just made, so set_call
        // sets it without downloading.
        Screens.card(home, 2).performClick();
        Screens.next(home, ColorCallVid_activitys.class).findViewById(R.id.set_call).performClick();
        home.findViewById(R.id.funloaded_view).performClick();
        ColorCallLoad_activitys saved = Screens.next(home, ColorCallLoad_activitys.class);
        // privacy_img on the saved list also opens the current call screen.
        saved.findViewById(R.id.privacy_img).performClick();
        VideoView played = Screens.next(saved, ColorbefCall_activitys.class).findViewById(R.id.bef_vidview);
        assertEquals(file, shadowOf(played).getVideoPath());
    }
}
