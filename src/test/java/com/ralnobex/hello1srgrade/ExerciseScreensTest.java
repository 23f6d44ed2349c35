/*
 * Drives each exercise screen as a child would, then checks it against answers worked out only
 * from what the screen shows. open() taps a home tile and starts whatever activity the tile's
 * intent names. The other helpers read picture counts, button labels and background marks.
 * answer() and retry() check the round every screen shares: a wrong tap gets bck1 and no sound;
 * the right tap claps once, toasts "Well done", gets bck2 and shows button 9000; tapping 9000 sets
 * every answer back to bck3. Some tests cast to the screen class to set or read its fields
 * directly.
 */
package com.ralnobex.hello1srgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The nine answer screens, each opened from its home tile. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {
    /**
     * Counts media lookups as claps. JUnit makes a new instance for each test, so this starts at
     * 0, and answer() expects it to go from 0 to exactly 1.
     */
    private int claps;

    /**
     * Runs before every test, so every screen that plays its sound finds media info.
     */
    @Before
    public void deviceHasMedia() {
        // The host is told that the clap sound can be played, as a device with a codec would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Each data source set on a media player passes through this provider, so every clap
            // loaded adds one.
            claps++;
            // A 300 ms clip with no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    /** Taps the home tile and starts the screen that it asks for. */
    static Activity open(int tile) {
        // Builds a new home screen on each call, so no intent from an earlier tap is still queued.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile ids 1..10 are the home ImageViews. Under Robolectric the click only records the
        // intent; nothing starts.
        home.findViewById(tile).performClick();
        // This is null if the tile started nothing, and the next line then throws.
        Intent intent = shadowOf(home).getNextStartedActivity();
        try {
            // The screen class is read from the intent's component, so this helper does not fix
            // which tile maps to which screen.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The tile's own intent is passed on, so the screen receives its extra.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component class missing from the classpath fails the test instead of forcing
            // callers to handle a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Counts VISIBLE views among the ids firstId..lastId inclusive; INVISIBLE and GONE both count
     * as hidden. Every id must exist, or the null view throws. For example, four shown pictures
     * among 1001..1010 give 4.
     */
    static int visible(Activity activity, int firstId, int lastId) {
        int count = 0;
        for (int id = firstId; id <= lastId; id++) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    static String text(Activity activity, int id) {
        // The cast means every id read here, cells and answers alike, must be a Button.
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    static int number(Activity activity, int id) {
        // Throws NumberFormatException on labels such as "?" or a sign, so callers skip those
        // first.
        return Integer.parseInt(text(activity, id));
    }

    static int mark(Activity activity, int id) {
        // Returns the drawable resource the background was inflated from, as recorded by
        // Robolectric: bck1 marks wrong, bck2 right, bck3 cleared.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The answer button, among ids 1..last, whose label is the given value. */
    static int button(Activity activity, int last, int value) {
        // A number is matched as its decimal label, so 7 looks for the label "7".
        return button(activity, last, "" + value);
    }

    static int button(Activity activity, int last, String label) {
        // Answer buttons use ids 1..last. The first label that matches wins.
        for (int id = 1; id <= last; id++) {
            if (text(activity, id).equals(label)) {
                return id;
            }
        }
        throw new AssertionError("no button labelled " + label);
    }

    /** A wrong tap marks bck1 and shows no retry; the right tap claps, praises, marks bck2. */
    private void answer(Activity activity, int right) {
        // Any answer other than the right one is wrong, so button 2 is tapped when 1 is right, and
        // button 1 otherwise.
        int wrong = right == 1 ? 2 : 1;
        activity.findViewById(wrong).performClick();
        assertEquals(R.drawable.bck1, mark(activity, wrong));
        assertEquals(View.INVISIBLE, activity.findViewById(9000).getVisibility());
        assertEquals(0, claps);

        activity.findViewById(right).performClick();
        // Exactly one clap for the right tap.
        assertEquals(1, claps);
        assertEquals("Well done", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bck2, mark(activity, right));
        assertEquals(View.VISIBLE, activity.findViewById(9000).getVisibility());
    }

    /** Retry builds a new round: it hides itself and clears every answer's mark. */
    private static void retry(Activity activity, int answers) {
        // 9000 is the retry button that appears after a right answer.
        activity.findViewById(9000).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(9000).getVisibility());
        for (int id = 1; id <= answers; id++) {
            // Any bck1 or bck2 left over from the last round fails here.
            assertEquals(R.drawable.bck3, mark(activity, id));
        }
    }

    /**
     * One full round: a wrong tap, the right tap, then retry. answers is how many buttons retry
     * must have cleared.
     */
    private void playRound(Activity activity, int answers, int right) {
        answer(activity, right);
        retry(activity, answers);
    }

    @Test
    public void countpage1CountsTheVisiblePictures() {
        Activity activity = open(1);
        int count = visible(activity, 1001, 1010);
        assertTrue(count >= 1 && count <= 9);
        playRound(activity, 10, button(activity, 10, count));
    }

    @Test
    public void countpage2CountsElevenToNineteenPictures() {
        Activity activity = open(2);
        // Twenty picture slots, of which 11..19 are shown.
        int count = visible(activity, 1001, 1020);
        assertTrue(count >= 11 && count <= 19);
        int right = button(activity, 10, count);
        // There are only ten buttons, so the label for count sits at id count - 10. For example,
        // 14 pictures give button 4.
        assertEquals(count - 10, right);
        playRound(activity, 10, right);
    }

    @Test
    public void compareJudgesTheTwoGroups() {
        Activity activity = open(3);
        int left = visible(activity, 1001, 1010);
        int right = visible(activity, 2001, 2010);
        // 3 and 5 give "<", 4 and 4 give "=", 6 and 2 give ">". Buttons 1..3 carry the signs in
        // some order, so the right one is found by its label.
        String sign = left < right ? "<" : left == right ? "=" : ">";
        playRound(activity, 3, button(activity, 3, sign));
    }

    @Test
    public void compareHasOneRightSignForEachOutcome() {
        // The cast gives direct access to number_1 and number_2, so each outcome is set up without
        // waiting for a random round to produce it.
        Compare activity = (Compare) open(3);
        int[][] counts = {{2, 5}, {4, 4}, {7, 3}};
        String[] signs = {"<", "=", ">"};
        for (int i = 0; i < 3; i++) {
            // Overwrites the round's numbers; the checks below rely on clickme judging by these
            // fields.
            activity.number_1 = counts[i][0];
            activity.number_2 = counts[i][1];
            for (int id = 1; id <= 3; id++) {
                activity.clickme(id);
                boolean right = text(activity, id).equals(signs[i]);
                // For each outcome all three buttons are tapped, and only the one labelled with
                // the expected sign may get bck2. For example, with 2 and 5 only "<" does.
                assertEquals(right ? R.drawable.bck2 : R.drawable.bck1, mark(activity, id));
            }
        }
    }

    @Test
    public void addition1SumsTheTwoNumbers() {
        Activity activity = open(4);
        // Cells 101 and 102 hold the two addends, so 3 and 4 select the button labelled 7.
        playRound(activity, 10, button(activity, 10, number(activity, 101) + number(activity, 102)));
    }

    @Test
    public void addition2SumsOverTen() {
        Activity activity = open(5);
        // These sums go above ten, so the label search finds a button showing a value such as 13.
        playRound(activity, 10, button(activity, 10, number(activity, 101) + number(activity, 102)));
    }

    @Test
    public void rediosSubtractsTheSecondNumberFromTheTotal() {
        Activity activity = open(6);
        // Cell 101 is the total and 102 the part taken away, so 9 and 4 select the button labelled
        // 5.
        playRound(activity, 10, button(activity, 10, number(activity, 101) - number(activity, 102)));
    }

    /** Addition1, Addition2 and Redios: the grids show the two numbers and the answer has a button. */
    @Test
    public void twoNumberScreensShowTheirNumbersWithTheAnswerOnAButtonEveryRound() {
        for (int tile = 4; tile <= 6; tile++) {
            Activity activity = open(tile);
            // Thirty rounds per screen sample enough random pairs to catch one that breaks the
            // screen's rules.
            for (int round = 0; round < 30; round++) {
                int a = number(activity, 101);
                int b = number(activity, 102);
                if (tile == 6) {
                    // Redios draws its total across twenty slots, so a may be above ten.
                    assertEquals(a, visible(activity, 1001, 1020));
                    // Only checks that some button shows the difference; the call throws if none
                    // does.
                    button(activity, 10, a - b);
                } else {
                    assertEquals(a, visible(activity, 1001, 1010));
                    // Addition1 must keep sums at ten or below and Addition2 above ten, and this
                    // equality checks both.
                    assertEquals(tile == 4, a + b <= 10);
                    // Labels follow the button ids: button n shows n on Addition1 and n + 10 on
                    // Addition2. For example, 6 + 7 = 13 is button 3.
                    assertEquals(a + b - (tile == 4 ? 0 : 10), button(activity, 10, a + b));
                }
                assertEquals(b, visible(activity, 2001, 2010));
                // Taps retry without answering. performClick fires even on an invisible view, so
                // this moves on to a new round.
                activity.findViewById(9000).performClick();
            }
        }
    }

    /** The hidden cell of five in arithmetic progression, worked out from two shown cells. */
    private static int hiddenCell(Activity activity, int[] position) {
        // Cells 1..5 sit at ids 101..105, and one of them shows "?". first and second become the
        // two lowest shown cells; 0 means not yet found.
        int hidden = 0;
        int first = 0;
        int second = 0;
        for (int cell = 1; cell <= 5; cell++) {
            if (text(activity, 100 + cell).equals("?")) {
                hidden = cell;
            } else if (first == 0) {
                first = cell;
            } else if (second == 0) {
                second = cell;
            }
        }
        // The common difference: shown cells 1 = 4 and 3 = 8 give (8 - 4) / (3 - 1) = 2. The
        // integer division is exact only for a true progression.
        int step = (number(activity, 100 + second) - number(activity, 100 + first)) / (second - first);
        // The hidden position goes back through position[0], since the method returns the value.
        position[0] = hidden;
        // Continues from the first shown cell: with cell 5 hidden in that example, 4 + (5 - 1) * 2
        // = 12.
        return number(activity, 100 + first) + (hidden - first) * step;
    }

    @Test
    public void series1FillsTheHiddenValue() {
        Activity activity = open(7);
        int[] hidden = new int[1];
        int value = hiddenCell(activity, hidden);
        // On Series1 the blank cell starts marked bck1.
        assertEquals(R.drawable.bck1, mark(activity, 100 + hidden[0]));
        answer(activity, button(activity, 10, value));
        // A right answer writes the value into the blank cell.
        assertEquals("" + value, text(activity, 100 + hidden[0]));
        retry(activity, 10);
    }

    @Test
    public void series2FillsTheHiddenMultiple() {
        Activity activity = open(8);
        int[] hidden = new int[1];
        int value = hiddenCell(activity, hidden);
        // Series2 offers twenty answer buttons.
        answer(activity, button(activity, 20, value));
        assertEquals("" + value, text(activity, 100 + hidden[0]));
        retry(activity, 20);
    }

    @Test
    public void seriesCellsAreMultiplesWithinTheButtons() {
        Series2 activity = (Series2) open(8);
        for (int round = 0; round < 30; round++) {
            for (int cell = 1; cell <= 5; cell++) {
                String shown = text(activity, 100 + cell);
                if (!shown.equals("?")) {
                    // Every shown cell must be a multiple of the activity's number_3.
                    assertEquals(0, Integer.parseInt(shown) % activity.number_3);
                }
            }
            int value = hiddenCell(activity, new int[1]);
            // The hidden value must match one of the labels 1..20.
            assertTrue(value >= 1 && value <= 20);
            activity.findViewById(9000).performClick();
        }
    }

    /** Sidra's cell 1..3 that shows "?"; its value is the sum less the two shown addends. */
    private static int hiddenAddend(Activity activity, int[] value) {
        // Starts from the sum in cell 104 and subtracts each shown cell among 101..103, so 9 - 2 -
        // 4 leaves 3 in value[0].
        int hidden = 0;
        value[0] = number(activity, 104);
        for (int cell = 1; cell <= 3; cell++) {
            if (text(activity, 100 + cell).equals("?")) {
                hidden = cell;
            } else {
                value[0] -= number(activity, 100 + cell);
            }
        }
        // Returns 0 if no cell showed "?".
        return hidden;
    }

    @Test
    public void sidraFillsTheHiddenAddend() {
        Activity activity = open(9);
        int[] value = new int[1];
        int hidden = hiddenAddend(activity, value);
        answer(activity, button(activity, 10, value[0]));
        assertEquals("" + value[0], text(activity, 100 + hidden));
        retry(activity, 10);
    }

    @Test
    public void sidraHidesAnAddendAndItsSumFitsTheButtons() {
        Sidra activity = (Sidra) open(9);
        int[] value = new int[1];
        for (int round = 0; round < 50; round++) {
            assertTrue(hiddenAddend(activity, value) > 0);
            // The worked value must equal the answer the screen holds.
            assertEquals(activity.number_answer, value[0]);
            // An answer of at least 1 and a sum of at most 10 keep the answer among the ten
            // buttons.
            assertTrue(value[0] >= 1 && number(activity, 104) <= 10);
            activity.findViewById(9000).performClick();
        }
    }

    @Test
    public void upReturnsHomeFromEachScreen() {
        // Screens 1..9 only; tile 10 is left out.
        for (int tile = 1; tile <= 9; tile++) {
            Activity activity = open(tile);
            // Simulates the action bar's Up item; true means the screen handled it.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            Intent up = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
            // CLEAR_TOP returns to the existing home screen instead of stacking a new one.
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
    }
}
