/*
 * Opens the Sudoku board through the start screen's real intents and checks it through its fields
 * text_Rect, btn_num, tWrong and second. Hidden cells show empty text but keep their answer in the
 * view tag, so digits rebuilds the whole solution and fillHiddenCells can answer every blank right
 * or wrong on purpose. The clock tests idle the main looper between real sleeps, find the clock
 * thread by its stack frames and require it to end once the activity is destroyed; TwentyTest
 * reuses threadsOf, nextTick and assertClockEndsWith.
 */
package com.example.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.example.namespace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The Sudoku board, opened from the start screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SudokuTest {

    static ActivityController<MainActivity> start(int button) throws Exception {
        // The intent comes from clicking the given start-screen button, so the board gets the same
        // GRADE extra as in the app.
        return Robolectric.buildActivity(MainActivity.class,
                StartScreenTest.click(StartScreenTest.launch(), button)).setup();
    }

    static MainActivity open(int button) throws Exception {
        return start(button).get();
    }

    /** The digit of each cell: its text, or the answer in a hidden cell's tag. */
    static int[][] digits(MainActivity board) {
        int[][] d = new int[9][9];
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                String text = board.text_Rect[i][j].getText().toString();
                // Each empty cell's tag must hold an Integer, or the cast fails here.
                d[i][j] = text.isEmpty() ? (int) board.text_Rect[i][j].getTag() : Integer.parseInt(text);
            }
        }
        return d;
    }

    static boolean shown(MainActivity board, int i, int j) {
        return board.text_Rect[i][j].getText().length() > 0;
    }

    static int background(TextView cell) {
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    static void press(MainActivity board, int digit) {
        board.btn_num[digit - 1].performClick();
    }

    /** Taps each hidden cell and presses its answer plus shift (mod 9): 0 is right, 1 is wrong. */
    static void fillHiddenCells(MainActivity board, int shift) {
        int[][] d = digits(board);
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // Shown cells are givens and are skipped; a hidden cell is tapped first so that
                // the key press goes to it.
                if (shown(board, i, j)) continue;
                board.text_Rect[i][j].performClick();
                // Wraps within 1 to 9: with shift 1, an answer of 9 gives (9 - 1 + 1) % 9 + 1 = 1,
                // and any other answer d gives d + 1.
                press(board, (d[i][j] - 1 + shift) % 9 + 1);
            }
        }
    }

    @Test
    public void newBoardIsAValidSolutionShownPointSymmetrically() throws Exception {
        int[] buttons = {R.id.suduku_diff_1, R.id.suduku_diff_2, R.id.suduku_diff_3, R.id.suduku_diff_4};
        int[] grades = {20, 17, 15, 13};
        for (int g = 0; g < 4; g++) {
            MainActivity board = open(buttons[g]);
            int[][] d = digits(board);
            for (int k = 0; k < 9; k++) {
                // Index 0 of each array stays unused; k picks row k, column k and box k together.
                boolean[] row = new boolean[10], col = new boolean[10], box = new boolean[10];
                for (int m = 0; m < 9; m++) {
                    row[d[k][m]] = true;
                    col[d[m][k]] = true;
                    // Box k starts at row k / 3 * 3 and column k % 3 * 3, and m walks its nine
                    // cells, so k = 4, m = 5 reads cell 4,5 in the centre box.
                    box[d[k / 3 * 3 + m / 3][k % 3 * 3 + m % 3]] = true;
                }
                for (int digit = 1; digit <= 9; digit++) {
                    assertTrue("row, column or box " + k + " lacks " + digit, row[digit] && col[digit] && box[digit]);
                }
            }
            int count = 0;
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    // Each shown cell's mirror through the centre cell is shown too, and each
                    // hidden cell's mirror is hidden.
                    assertEquals(shown(board, i, j), shown(board, 8 - i, 8 - j));
                    if (shown(board, i, j)) count++;
                }
            }
            // Mirrored pairs keep the count even except for the centre cell, which is its own
            // mirror, so twice the grade or one more are the only totals allowed.
            assertTrue(count + " cells shown for GRADE " + grades[g],
                    count == 2 * grades[g] || count == 2 * grades[g] + 1);
        }
        // The sounds that both game screens load are in the resource table.
        MainActivity board = open(R.id.suduku_diff_1);
        for (int sound : new int[]{R.raw.chimes, R.raw.dfer, R.raw.slipping, R.raw.type}) {
            // Opening each raw resource's descriptor fails if that sound is absent; the descriptor
            // is closed at once.
            board.getResources().openRawResourceFd(sound).close();
        }
    }

    @Test
    public void tappingACellMarksItAndItsDigit() throws Exception {
        MainActivity board = open(R.id.suduku_diff_1);
        int[][] d = digits(board);
        int ci = 0, cj = 0;
        // Scans in row order to the first shown cell; the loop needs the board to show at least
        // one.
        while (!shown(board, ci, cj)) {
            cj = (cj + 1) % 9;
            if (cj == 0) ci++;
        }
        board.text_Rect[ci][cj].performClick();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // Shown cells holding the tapped cell's digit, the tapped cell included, use
                // rectbackground; the rest keep the box pattern, where a box in the middle band of
                // rows or of columns but not both uses but_background, so cell 4,0 gets
                // but_background and cell 4,4 gets but_background2.
                int expected = shown(board, i, j) && d[i][j] == d[ci][cj] ? R.drawable.rectbackground
                        : ((i > 2 && i < 6) != (j > 2 && j < 6)) ? R.drawable.but_background
                        : R.drawable.but_background2;
                assertEquals("cell " + i + "," + j, expected, background(board.text_Rect[i][j]));
            }
        }
    }

    @Test
    public void rightDigitStaysAndWrongOneIsCounted() throws Exception {
        // The GRADE 13 board shows the fewest cells, and the loop needs two hidden ones: the first
        // for a right entry and the next for a wrong one.
        MainActivity board = open(R.id.suduku_diff_4);
        int[][] d = digits(board);
        TextView hidden = null, other = null;
        int answer = 0, otherAnswer = 0;
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (shown(board, i, j)) continue;
                if (hidden == null) { hidden = board.text_Rect[i][j]; answer = d[i][j]; }
                else if (other == null) { other = board.text_Rect[i][j]; otherAnswer = d[i][j]; }
            }
        }
        hidden.performClick();
        press(board, answer);
        assertEquals(String.valueOf(answer), hidden.getText().toString());
        int[] colors = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5,
                R.color.color_6, R.color.color_7, R.color.color_8, R.color.color_9};
        assertEquals(board.getColor(colors[answer - 1]), hidden.getCurrentTextColor());
        assertEquals("", board.tWrong.getText().toString());

        other.performClick();
        // otherAnswer % 9 + 1 always differs from the answer, with 9 going to 1; the wrong digit
        // is not kept, the miss shows as x, and the cell keeps its highlight.
        press(board, otherAnswer % 9 + 1);
        assertEquals("", other.getText().toString());
        assertEquals("x", ((TextView) board.findViewById(R.id.textView_wrong2)).getText().toString());
        assertEquals(R.drawable.rectbackground, background(other));
    }

    @Test
    public void lastRightDigitFinishesTheBoard() throws Exception {
        MainActivity board = open(R.id.suduku_diff_1);
        fillHiddenCells(board, 0);
        // Once the last hidden cell gets its answer, the board toasts that all inputs are done and
        // disables every number key.
        assertEquals("You have finish all the inputs!", ShadowToast.getTextOfLatestToast());
        for (Button key : board.btn_num) {
            assertFalse(key.isEnabled());
        }
        assertEquals("", board.tWrong.getText().toString());
    }

    /** Runs the main looper until the clock's text changes, for up to three seconds. */
    static String nextTick(TextView clock) throws InterruptedException {
        String before = clock.getText().toString();
        // At most 60 rounds of a 50 ms sleep plus looper idling, about three seconds; the loop
        // stops at the first change of text.
        for (int wait = 0; wait < 60 && before.equals(clock.getText().toString()); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return clock.getText().toString();
    }

    /** The live threads running code of the screen's class, such as its clock. */
    static Set<Thread> threadsOf(Class<?> screen) {
        Set<Thread> found = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // Only frames of nested or anonymous classes match, since their names carry a $
                // after the screen's name; a thread with several such frames is kept once because
                // found is a set.
                if (frame.getClassName().startsWith(screen.getName() + "$")) found.add(thread.getKey());
            }
        }
        return found;
    }

    /** Destroys the screen; the one clock thread it started, beside the others, must end. */
    static void assertClockEndsWith(ActivityController<?> screen, Set<Thread> others) throws Exception {
        Set<Thread> clocks = threadsOf(screen.get().getClass());
        // Threads already present from earlier screens are removed, so exactly one new clock
        // thread must remain.
        clocks.removeAll(others);
        assertEquals(1, clocks.size());
        screen.pause().stop().destroy();
        for (Thread clock : clocks) {
            // Waits up to three seconds for each thread before requiring it to be dead.
            clock.join(3000);
            assertFalse(clock.isAlive());
        }
    }

    @Test
    public void clockShowsMinutesAndSecondsEachSecond() throws Exception {
        Set<Thread> others = threadsOf(MainActivity.class);
        ActivityController<MainActivity> board = start(R.id.suduku_diff_1);
        TextView clock = board.get().findViewById(R.id.textView_time2);
        // The first tick shows zero minutes and zero seconds, and the next one adds a second.
        assertEquals(" 0: 0", nextTick(clock));
        assertEquals(" 0: 1", nextTick(clock));
        assertClockEndsWith(board, others);
    }

    @Test
    public void newBoardButtonStartsOver() throws Exception {
        MainActivity board = open(R.id.suduku_diff_2);
        int[][] before = digits(board);
        // Shift 1 makes every hidden entry wrong, so tWrong is no longer empty before the
        // new-board button is pressed.
        fillHiddenCells(board, 1);
        assertTrue(board.tWrong.getText().length() > 0);
        board.findViewById(R.id.button19).performClick();
        assertEquals("", board.tWrong.getText().toString());
        // button19 clears the misses, resets the second counter to 0, enables all keys again and
        // deals a new board, compared here by its full digit grid.
        assertEquals(0, board.second);
        for (Button key : board.btn_num) {
            assertTrue(key.isEnabled());
        }
        assertNotEquals(java.util.Arrays.deepToString(before), java.util.Arrays.deepToString(digits(board)));
    }
}
