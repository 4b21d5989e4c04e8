/*
 * Each start runs Robolectric's full lifecycle and idles the main looper, so posted work such as
 * ad loads has run before the test looks. next replays the Intent the last screen started, so
 * screens chain as they do in the app.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrovik.Colorcallscreem.R;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the screens as the app joins them.
 */
public final class Screens {

    static Colorhome_activitys home() {
        return start(Colorhome_activitys.class, null);
    }

    /**
     * Starts the activity that from started last, as Android would.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the Intent off Robolectric's queue, so each started screen is followed once; it is
        // null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    private static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View card(Colorhome_activitys home, int position) {
        RecyclerView list = home.findViewById(R.id.call_main_list);
        // RecyclerView binds only the rows it lays out, so the list scrolls and idles first;
        // otherwise the holder can be null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the main looper until done holds, for ten seconds at most.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. The sleep lets other threads progress between
        // idles. Running out returns quietly, so callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
