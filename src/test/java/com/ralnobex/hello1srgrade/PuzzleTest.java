/*
 * Plays the matching puzzle with real touch events. drag() sends down, move and up events to a sum
 * block and checks that the block follows the finger. Other helpers check that each sum's addends
 * add up to its value block, and record where the sum blocks stand. The test shows that a wrong
 * target or a drop outside the target leaves both blocks in play, while dropping each sum on its
 * own value hides the pair. The ninth match shows retry with a toast. Retry then deals new pairs
 * into the same places and restarts the match count.
 */
package com.ralnobex.hello1srgrade;

import static org.junit.Assert.assertEquals;
import static com.ralnobex.hello1srgrade.ExerciseScreensTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The lower sum blocks (ids 2001..2009) are dragged onto their values (3001..3009). */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * One touch event at screen position x, y with no meta state. It is recycled after dispatch
     * because obtain takes it from a pool.
     */
    private static void touch(View block, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        block.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Drags the block with a finger to (dx, dy) inside the target, in screen coordinates as a
     * device gives them, and lets go there. The block follows the finger on its way.
     */
    private static void drag(View block, View target, int dx, int dy) {
        int[] screen = new int[2];
        target.getLocationOnScreen(screen);
        // The finger lands 10 px inside the target's corner; the checks depend only on where the
        // move and the release happen.
        touch(block, MotionEvent.ACTION_DOWN, screen[0] + 10, screen[1] + 10);
        touch(block, MotionEvent.ACTION_MOVE, screen[0] + dx, screen[1] + dy);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) block.getLayoutParams();
        // The block's margin is the finger's layout position less 25. A target at left 100 with dx
        // 30 gives a margin of 105.
        assertEquals(target.getLeft() + dx - 25, params.leftMargin);
        assertEquals(target.getTop() + dy - 25, params.topMargin);
        touch(block, MotionEvent.ACTION_UP, screen[0] + dx, screen[1] + dy);
        // Lets work posted by the drop run before the caller checks visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every sum block's text adds up to the value on the upper block of the same index. */
    private static void assertPairsMatch(Activity activity) {
        for (int i = 1; i <= 9; i++) {
            // Sum labels read like "3+4". The plus is escaped because split takes a regular
            // expression.
            String[] addends = text(activity, 2000 + i).split("\\+");
            assertEquals(Integer.parseInt(text(activity, 3000 + i)),
                    Integer.parseInt(addends[0]) + Integer.parseInt(addends[1]));
        }
    }

    /** Where the nine sum blocks stand, as left,top pairs. */
    private static Set<String> places(Activity activity) {
        Set<String> places = new HashSet<String>();
        for (int i = 1; i <= 9; i++) {
            View sum = activity.findViewById(2000 + i);
            // Stored as a string, so the set compares positions by value.
            places.add(sum.getLeft() + "," + sum.getTop());
        }
        // Nine distinct places: no two sum blocks share a position.
        assertEquals(9, places.size());
        return places;
    }

    @Test
    public void droppingEachSumOnItsValueSolvesThePuzzleAndRetryBuildsANewOne() {
        Activity activity = ExerciseScreensTest.open(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertPairsMatch(activity);
        Set<String> lowerGrid = places(activity);
        View retry = activity.findViewById(9000);
        assertEquals(View.INVISIBLE, retry.getVisibility());

        View firstSum = activity.findViewById(2001);
        View secondValue = activity.findViewById(3002);
        // Sum 1 dropped on value 2 is a mismatch, so both stay visible.
        drag(firstSum, secondValue, 30, 30);
        assertEquals(View.VISIBLE, firstSum.getVisibility());
        assertEquals(View.VISIBLE, secondValue.getVisibility());
        View firstValue = activity.findViewById(3001);
        // Then onto its own value, but 10 px past its right edge, which also counts as a miss.
        drag(firstSum, firstValue, firstValue.getWidth() + 10, 30);
        assertEquals(View.VISIBLE, firstSum.getVisibility());
        assertEquals(View.VISIBLE, firstValue.getVisibility());

        for (int i = 1; i <= 9; i++) {
            View sum = activity.findViewById(2000 + i);
            View value = activity.findViewById(3000 + i);
            // Retry stays hidden until the last pair is matched.
            assertEquals(View.INVISIBLE, retry.getVisibility());
            // Releases 5 px inside the bottom-right corner, so a drop near the target's edge still
            // counts.
            drag(sum, value, value.getWidth() - 5, value.getHeight() - 5);
            assertEquals(View.INVISIBLE, sum.getVisibility());
            assertEquals(View.INVISIBLE, value.getVisibility());
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("Well done", ShadowToast.getTextOfLatestToast());

        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, retry.getVisibility());
        assertPairsMatch(activity);
        for (int i = 1; i <= 9; i++) {
            assertEquals(View.VISIBLE, activity.findViewById(2000 + i).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(3000 + i).getVisibility());
        }
        // The numbers are new but the nine starting places are the same, so retry moves the blocks
        // back.
        assertEquals(lowerGrid, places(activity));
        View sum = activity.findViewById(2001);
        View value = activity.findViewById(3001);
        drag(sum, value, 30, 30);
        // count_answer restarts after retry, so one match reads 1.
        assertEquals(1, ((Puzzle) activity).count_answer);
    }
}
