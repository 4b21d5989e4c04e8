/*
 * Checks ad wiring from outside. The native banner must be inflated into
 * native_banner_ad_container on both the home screen and the saved list, with a clickable title
 * and call to action. A card tap must show the interstitial only while the "admob" flag is on, and
 * must go straight to the detail screen otherwise.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrovik.Colorcallscreem.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bothScreensBindTheBannerWhoseTitleAndCallToActionTakeClicks() {
        Colorhome_activitys home = Screens.home();
        // Opening the saved list gives the second screen checked in the loop.
        home.findViewById(R.id.funloaded_view).performClick();
        for (Activity screen : new Activity[]{home, Screens.next(home, ColorCallLoad_activitys.class)}) {
            ViewGroup container = screen.findViewById(R.id.native_banner_ad_container);
            assertEquals(1, container.getChildCount());
            assertEquals("Stand-in ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
            // The AdOptionsView is the single child of ad_choices_container.
            assertEquals(1, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());
            assertTrue(container.findViewById(R.id.native_ad_title).hasOnClickListeners());
            assertTrue(container.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
            // Only views passed to registerViewForInteraction get listeners, so the social-context
            // line must have been left out of that list.
            assertFalse(container.findViewById(R.id.native_ad_social_context).hasOnClickListeners());
        }
    }

    @Test
    public void aTapShowsTheLoadedInterstitialOnlyWhileTheAdmobFlagIsOn() {
        Colorhome_activitys home = Screens.home();
        // An array lets the anonymous listener change a count that the test reads back.
        final int[] shown = {0};
        home.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                shown[0]++;
            }
        });
        Screens.card(home, 0).performClick();
        assertEquals(1, shown[0]);

        // commit writes synchronously, so the flags are stored before the next home screen starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("admob", false).putBoolean("facebook", false).commit();
        Colorhome_activitys off = Screens.home();
        // The flags take effect on a new start: no interstitial is built and no banner is added.
        assertNull(off.interstitialAd);
        assertEquals(0, ((ViewGroup) off.findViewById(R.id.native_banner_ad_container)).getChildCount());
        Screens.card(off, 0).performClick();
        assertEquals(ColorCallVid_activitys.class.getName(),
                shadowOf(off).getNextStartedActivity().getComponent().getClassName());
    }
}
