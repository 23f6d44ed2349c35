/*
 * Checks the home screen under Robolectric. The launcher intent must resolve to MainActivity,
 * which shows ten picture tiles, a link button, an ad banner and a closable web page. Each tile
 * must start its exercise with its own number as the EXTRA_MESSAGE extra. The interstitial ad must
 * be shown on a set pattern across restarts. child() finds views that are checked by type instead
 * of id, and interstitial shows are counted from the log lines that InterstitialAd.show() writes
 * under its tag.
 */
package com.ralnobex.hello1srgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first direct child of my_relative_layout of the given type, or null. Nested
     * views are not searched.
     */
    private static <T extends View> T child(MainActivity activity, Class<T> type) {
        ViewGroup layout = activity.findViewById(R.id.my_relative_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (type.isInstance(layout.getChildAt(i))) {
                return type.cast(layout.getChildAt(i));
            }
        }
        return null;
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsFromTheLauncherIntoTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs queued main-thread work, such as the posted ad load, before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();

        for (int tile = 1; tile <= 10; tile++) {
            ImageView view = activity.findViewById(tile);
            assertNotNull(view.getDrawable());
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertNotNull(child(activity, Button.class).getBackground());
        assertNotNull(child(activity, AdView.class));
        // 5000 is the close image; 5001 must also be visible at start.
        assertEquals(View.VISIBLE, activity.findViewById(5001).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(5000)).getDrawable());
        // onCreateOptionsMenu must return true, so the menu is shown.
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void eachTileOpensItsScreenWithItsId() {
        // Indexed by tile - 1: tile 1 opens Countpage1 and tile 10 opens Puzzle.
        Class<?>[] screens = {Countpage1.class, Countpage2.class, Compare.class, Addition1.class,
                Addition2.class, Redios.class, Series1.class, Series2.class, Sidra.class, Puzzle.class};
        MainActivity activity = home();
        for (int tile = 1; tile <= 10; tile++) {
            // One home screen serves all ten taps; each getNextStartedActivity takes the intent
            // the tap just fired.
            activity.findViewById(tile).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[tile - 1].getName(), started.getComponent().getClassName());
            // The extra is the tile id as a string, such as "3" for Compare.
            assertEquals("" + tile, started.getStringExtra(MainActivity.EXTRA_MESSAGE));
        }
    }

    @Test
    public void closeImageHidesTheWebPage() {
        MainActivity activity = home();
        activity.findViewById(5000).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(5000).getVisibility());
        assertEquals(View.INVISIBLE, child(activity, WebView.class).getVisibility());
        // Closing the page leaves the tiles showing.
        assertEquals(View.VISIBLE, activity.findViewById(1).getVisibility());
    }

    @Test
    public void linkButtonViewsTheStorePage() {
        MainActivity activity = home();
        child(activity, Button.class).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.fullapp",
                started.getData().toString());
    }

    private static int interstitialsShown() {
        // Idling first lets the posted load finish, since its listener may call show().
        shadowOf(Looper.getMainLooper()).idle();
        // Log lines build up over the whole test, so this is a running total.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void interstitialIsShownOnTheFirstAndEveryThirdStartAfter() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, interstitialsShown());
        // Running totals after each of three restarts: the first two add nothing and the third
        // adds one. The first start shows one, then every third restart shows another.
        int[] expected = {1, 1, 2};
        for (int shown : expected) {
            // A full stop and restart, as when the user leaves the app and comes back.
            controller.pause().stop().restart().resume();
            assertEquals(shown, interstitialsShown());
        }
    }
}
