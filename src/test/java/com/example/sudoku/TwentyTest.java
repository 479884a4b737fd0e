/*
 * Plays the 24 game screen through the start screen's intents. start types the numbers into the
 * start field and clicks a level button, and enter presses the keys for a space-separated
 * expression. input, numbers and answers read back the input line, the four numbers and the answer
 * count from a tap's toast. The tests check which keys the input judge accepts, the verdict once
 * all four numbers are used, reset and new game, the long-press answer list against Array24Rows,
 * and that the timer thread stops.
 */
package com.example.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.namespace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The 24 game, started as the start screen starts it, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class TwentyTest {

    /**
     * The four number keys, whose labels are the puzzle's numbers.
     */
    static final int[] NUMBER_KEYS = {R.id.button_num_1, R.id.button_num_2, R.id.button_num_3, R.id.button_num_4};
    /**
     * Every key that adds to the input line; all must be disabled after a complete answer and
     * enabled after reset.
     */
    static final int[] ENTRY_KEYS = {R.id.button_num_1, R.id.button_num_2, R.id.button_num_3, R.id.button_num_4,
            R.id.button_left_bracket, R.id.button_right_bracket, R.id.button_plus, R.id.button_minus,
            R.id.button_multiple, R.id.button_div};

    static ActivityController<TwentyActivity> start(int button, String numbers) throws Exception {
        Activity start = StartScreenTest.launch();
        ((EditText) start.findViewById(R.id.twenty_edit_number)).setText(numbers);
        // The field is filled before the click, so the intent carries the typed numbers as num
        // extras.
        return Robolectric.buildActivity(TwentyActivity.class, StartScreenTest.click(start, button)).setup();
    }

    static TwentyActivity open(int button, String numbers) throws Exception {
        return start(button, numbers).get();
    }

    static TwentyActivity open(String numbers) throws Exception {
        return open(R.id.twenty_diff_3, numbers);
    }

    /** Presses one key per space-separated token: a number, ( ) + - x or ÷. */
    static void enter(TwentyActivity game, String tokens) {
        for (String token : tokens.split(" ")) {
            // Operator and bracket tokens map straight to their keys; any other token leaves id at
            // 0 and is taken as a number.
            int id = "(".equals(token) ? R.id.button_left_bracket : ")".equals(token) ? R.id.button_right_bracket
                    : "+".equals(token) ? R.id.button_plus : "-".equals(token) ? R.id.button_minus
                    : "x".equals(token) ? R.id.button_multiple : "÷".equals(token) ? R.id.button_div : 0;
            // A number token goes to the first enabled key showing that text, passing over
            // disabled keys, so a repeated number such as the second 8 in 8,3,8,3 can reach its
            // other key.
            for (int k = 0; id == 0 && k < 4; k++) {
                Button key = game.findViewById(NUMBER_KEYS[k]);
                if (key.isEnabled() && key.getText().toString().equals(token)) id = NUMBER_KEYS[k];
            }
            game.findViewById(id).performClick();
        }
    }

    static String input(TwentyActivity game) {
        return ((TextView) game.findViewById(R.id.edittext_input)).getText().toString();
    }

    static String numbers(TwentyActivity game) {
        // Each shown number must equal its key's label, so the text views and the keys are checked
        // to agree.
        int[] views = {R.id.textView_1, R.id.textView_2, R.id.textView_3, R.id.textView_4};
        StringBuilder shown = new StringBuilder();
        for (int k = 0; k < 4; k++) {
            String number = ((TextView) game.findViewById(views[k])).getText().toString();
            assertEquals(number, ((Button) game.findViewById(NUMBER_KEYS[k])).getText().toString());
            shown.append(k == 0 ? "" : ",").append(number);
        }
        return shown.toString();
    }

    /** The answer count that a tap on the input line shows. */
    static int answers(TwentyActivity game) {
        // A tap on the input line toasts the total count and the count without x or /; only the
        // total is returned.
        game.findViewById(R.id.edittext_input).performClick();
        Matcher m = Pattern.compile("total (\\d+) answers! (\\d+) answers no X or /\\.").matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), m.matches());
        return Integer.parseInt(m.group(1));
    }

    static void assertLocked(TwentyActivity game) {
        for (int id : ENTRY_KEYS) {
            assertFalse(game.findViewById(id).isEnabled());
        }
    }

    @Test
    public void newPuzzleFollowsItsLevel() throws Exception {
        TwentyActivity easy = open(R.id.twenty_diff_1, "");
        // Level one numbers each lie in 1 to 13, and the puzzle has at least 20 answers.
        for (String number : numbers(easy).split(",")) {
            int value = Integer.parseInt(number);
            assertTrue(value >= 1 && value <= 13);
        }
        assertTrue(answers(easy) >= 20);
        int few = answers(open(R.id.twenty_diff_2, ""));
        // The second level gives between 1 and 20 answers.
        assertTrue(few >= 1 && few <= 20);
        // Numbers typed on the start screen are dealt as given, in order.
        assertEquals("3,3,8,8", numbers(open("3,3,8,8")));
    }

    @Test
    public void judgeLetsOnlyWellFormedInputIn() throws Exception {
        TwentyActivity game = open("1,2,3,4");
        // At the start, an operator or a closing bracket is refused.
        enter(game, "+ ) x");
        assertEquals("", input(game));
        enter(game, "( 1");
        // A number right after a number, and an opening bracket right after a number, are both
        // refused, leaving (1.
        game.findViewById(R.id.button_num_2).performClick();
        game.findViewById(R.id.button_left_bracket).performClick();
        assertEquals("(1", input(game));
        // Of these tokens, the second ) finds no open bracket and - cannot follow ÷, so both are
        // dropped; the unused 4 key stays enabled.
        enter(game, "+ 2 ) ) ÷ - 3");
        assertEquals("(1+2)÷3", input(game));
        assertTrue(game.findViewById(R.id.button_num_4).isEnabled());
    }

    @Test
    public void completeInputIsCheckedAgainst24() throws Exception {
        TwentyActivity game = open("1,2,3,4");
        enter(game, "( 1 + 2 + 3 ) x 4");
        assertEquals("(1+2+3)x4", input(game));
        // Using all four numbers ends the input: (1+2+3)x4 is 24 and is judged right, isPlaying
        // turns false and the entry keys lock.
        assertEquals(" Your answer is Right!", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isPlaying);
        assertLocked(game);

        game = open("1,2,3,4");
        enter(game, "1 + 2 + 3 + 4");
        // 1+2+3+4 is 10, so it is judged wrong; isPlaying stays true, but the keys still lock
        // until reset.
        assertEquals(" Your answer is Wrong!", ShadowToast.getTextOfLatestToast());
        assertTrue(game.isPlaying);
        assertLocked(game);
    }

    @Test
    public void resetClearsInputAndEnablesKeys() throws Exception {
        TwentyActivity game = open("1,2,3,4");
        enter(game, "1 + 2 + 3 + 4");
        // Reset clears the line and unlocks every entry key, after which the same puzzle can still
        // be solved.
        game.findViewById(R.id.button_reset).performClick();
        assertEquals("", input(game));
        for (int id : ENTRY_KEYS) {
            assertTrue(game.findViewById(id).isEnabled());
        }
        enter(game, "( 1 + 2 + 3 ) x 4");
        assertEquals(" Your answer is Right!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newGameKeepsTheLevelAndNamedNumbersBecomeLevelNine() throws Exception {
        TwentyActivity game = open("1,1,1,1");
        // 1,1,1,1 has no answer; after the new-game button the line is empty and the new puzzle
        // has at least 20 answers, as level one does.
        assertEquals(0, answers(game));
        enter(game, "1 +");
        game.findViewById(R.id.btn_new).performClick();
        assertEquals("", input(game));
        assertTrue(game.findViewById(R.id.button_num_1).isEnabled());
        assertTrue(answers(game) >= 20);

        game = open(R.id.twenty_diff_2, "");
        // A new game from the second level stays within its range of 1 to 20 answers.
        game.findViewById(R.id.btn_new).performClick();
        int few = answers(game);
        assertTrue(few >= 1 && few <= 20);
    }

    @Test
    public void longPressShowsTheAnswersOnceAllNumbersAreUsed() throws Exception {
        TwentyActivity game = open("1,2,3,4");
        enter(game, "1 + 2 + 3");
        // The toast record is cleared so that assertNull proves a long press with 4 still unused
        // shows nothing.
        ShadowToast.reset();
        game.findViewById(R.id.edittext_input).performLongClick();
        assertNull(ShadowToast.getLatestToast());
        enter(game, "+ 4");
        game.findViewById(R.id.edittext_input).performLongClick();
        StringBuilder all = new StringBuilder();
        // The expected toast lists every answer Array24Rows gives for 1,2,3,4, in its order, each
        // followed by a newline.
        for (String answer : new Array24Rows(1, 2, 3, 4).getListAnswer()) {
            all.append(answer).append('\n');
        }
        assertEquals(all.toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(all.indexOf("((1+2)+3)*4\n") >= 0);

        // The only answer for 3,3,8,8 nests to the right.
        game = open("3,3,8,8");
        enter(game, "8 ÷ ( 3 - 8 ÷ 3 )");
        game.findViewById(R.id.edittext_input).performLongClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("8/(3-(8/3))\n"));
    }

    @Test
    public void tapCountsAnswersAndThoseWithoutTimesOrDivide() throws Exception {
        int total = new Array24Rows(6, 6, 6, 6).getListAnswer().size();
        // The tap toast's total must equal the count that Array24Rows itself gives for 6,6,6,6.
        open("6,6,6,6").findViewById(R.id.edittext_input).performClick();
        // Each of the 24 orders gives 6+6+6+6 in each of the five bracket shapes.
        assertEquals("total " + total + " answers! 120 answers no X or /.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerTicksWhilePlayingAndStopsOnceSolved() throws Exception {
        Set<Thread> others = SudokuTest.threadsOf(TwentyActivity.class);
        ActivityController<TwentyActivity> screen = start(R.id.twenty_diff_3, "1,2,3,4");
        TwentyActivity game = screen.get();
        TextView timer = game.findViewById(R.id.textView_timer);
        assertEquals(" 0: 0", SudokuTest.nextTick(timer));
        assertEquals(" 0: 1", SudokuTest.nextTick(timer));
        enter(game, "( 1 + 2 + 3 ) x 4");
        // Solving stops the timer: the text after at most one more tick is kept, and it must be
        // unchanged after a further 2.2 s of sleep and looper idling.
        String stopped = SudokuTest.nextTick(timer);
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, timer.getText().toString());
        // Destroying the screen must then end its single timer thread.
        SudokuTest.assertClockEndsWith(screen, others);
    }

    @Test
    public void precedenceLeftToRightAndNestedBrackets() throws Exception {
        // Each case runs another branch of calculate3, calculate4 or the bracket pass.
        String[][] cases = {
                {"10,2,3,4", "10 + 2 + 3 x 4"},
                {"2,3,6,4", "2 + 3 x 6 + 4"},
                {"12,3,8,2", "12 + 3 x 8 ÷ 2"},
                {"8,1,1,4", "( 8 - 1 - 1 ) x 4"},
                {"1,2,3,4", "( ( 1 + 2 ) + 3 ) x 4"},
                // A bracket keeps its fraction, and one worth 32 stays a number.
                {"8,3,8,3", "8 ÷ ( 3 - 8 ÷ 3 )"},
                {"3,11,1,8", "( 3 x 11 - 1 ) - ( 8 )"},
        };
        for (String[] c : cases) {
            // Each expression is 24 with x and ÷ before + and -, and left to right otherwise: 12 +
            // 3 x 8 ÷ 2 is 12 + 12, and ( 8 - 1 - 1 ) x 4 is 6 x 4.
            enter(open(c[0]), c[1]);
            assertEquals(c[1], " Your answer is Right!", ShadowToast.getTextOfLatestToast());
        }
    }
}
