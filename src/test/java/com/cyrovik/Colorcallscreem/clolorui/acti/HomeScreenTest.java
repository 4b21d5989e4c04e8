/*
 * Checks the home list. A first start seeds and shows 24 cards: built-ins as videos, and
 * downloadable entries as colored images with a star count. A later start shows whatever is stored
 * under "first_file". The second test checks the saved list, which starts with only the two
 * built-ins, and its close button.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.download.CallStore;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String resourceBase = "android.resource://com.cyrovik.Colorcallscreem/";

    @Test
    public void firstLaunchStoresAndShowsTheCardsAndALaterLaunchShowsTheStoredList() {
        Colorhome_activitys home = Screens.home();
        RecyclerView list = home.findViewById(R.id.call_main_list);
        // 24 is the two built-ins plus the 22 downloadable entries, as CallStoreTest counts them.
        assertEquals(24, list.getAdapter().getItemCount());
        VideoView video = Screens.card(home, 1).findViewById(R.id.bg_vidview);
        assertEquals(resourceBase + "2131427333", shadowOf(video).getVideoURIString());
        // Card 2, the first downloadable entry, shows a star count and a solid color drawable
        // rather than a video.
        View image = Screens.card(home, 2);
        assertEquals("796k", ((TextView) image.findViewById(R.id.star_nums)).getText().toString());
        ImageView imageView = image.findViewById(R.id.bg_imgview);
        assertEquals(Color.parseColor("#F55A4C"), ((ColorDrawable) imageView.getDrawable()).getColor());

        // Adding to "first_file" changes what the next home start lists: 24 plus one gives 25.
        CallStore.saveCall(context, "first_file", new ColorCall_entiy("a.jpg", "a.mp4", false));
        RecyclerView later = Screens.home().findViewById(R.id.call_main_list);
        assertEquals(25, later.getAdapter().getItemCount());
    }

    @Test
    public void funloadedViewOpensTheSavedListOfTheBuiltInsWhichItsCloseButtonCloses() {
        Colorhome_activitys home = Screens.home();
        home.findViewById(R.id.funloaded_view).performClick();
        ColorCallLoad_activitys saved = Screens.next(home, ColorCallLoad_activitys.class);
        RecyclerView list = saved.findViewById(R.id.load_list_view);
        // Only the two built-ins, since nothing was downloaded.
        assertEquals(2, list.getAdapter().getItemCount());
        VideoView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bg_vidview);
        // The saved list puts a built-in first, with a URI on the same resource base.
        assertEquals(resourceBase + "2131427334", shadowOf(first).getVideoURIString());
        saved.findViewById(R.id.ic_close_act).performClick();
        // isFinishing shows the close button called finish.
        assertTrue(saved.isFinishing());
    }
}
