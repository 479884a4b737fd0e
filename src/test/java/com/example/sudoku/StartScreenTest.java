/*
 * Drives the start activity under Robolectric as a user would. launch resolves the launcher
 * activity from the manifest, and click taps a view and returns the intent it started. The tests
 * check the GRADE and num extras that the buttons put on that intent, the toasts for refused
 * input, and the about dialog. SudokuTest and TwentyTest reuse launch and click, so their game
 * screens get the same intents as in the app.
 */
package com.example.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import com.example.namespace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** Opens the activity that the manifest names for MAIN/LAUNCHER, as a launcher would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving through the package manager, instead of naming a class, makes the test follow
        // whatever the manifest declares; a null result fails with the message below.
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity in the manifest", info);
        main.setClassName(context, info.activityInfo.name);
        // The class name arrives as a string, so it is loaded reflectively and narrowed to
        // Activity before Robolectric builds it and runs setup.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup().get();
    }

    static Intent click(Activity start, int id) {
        start.findViewById(id).performClick();
        // Returns null when the click started no activity, which the refusal cases below rely on;
        // each call takes the intent off the shadow's queue, so repeated clicks in one test each
        // see their own.
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void launcherOpensStartScreen() throws Exception {
        Activity start = launch();
        assertEquals(MainActivity_start.class, start.getClass());
        int[] buttons = {R.id.suduku_diff_1, R.id.suduku_diff_2, R.id.suduku_diff_3, R.id.suduku_diff_4,
                R.id.twenty_diff_1, R.id.twenty_diff_2, R.id.twenty_diff_3};
        StringBuilder labels = new StringBuilder();
        for (int id : buttons) {
            // The button labels are only printed, not asserted; the number field's hint is the one
            // value checked against a resource.
            labels.append(" [").append(((Button) start.findViewById(id)).getText()).append(']');
        }
        EditText numbers = start.findViewById(R.id.twenty_edit_number);
        assertEquals(start.getString(R.string.hint_twenty), numbers.getHint().toString());
        System.out.println("Opened " + start.getClass().getName() + " from the launcher intent:" + labels
                + " and the field \"" + numbers.getHint() + "\"");
    }

    @Test
    public void sudokuButtonsStartBoardWithTheirGrade() throws Exception {
        Activity start = launch();
        int[] buttons = {R.id.suduku_diff_1, R.id.suduku_diff_2, R.id.suduku_diff_3, R.id.suduku_diff_4};
        int[] grades = {20, 17, 15, 13};
        // The four Sudoku buttons map in order to GRADE 20, 17, 15 and 13, and each opens
        // MainActivity.
        for (int i = 0; i < 4; i++) {
            Intent started = click(start, buttons[i]);
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(grades[i], started.getIntExtra("GRADE", 0));
        }
    }

    @Test
    public void twentyButtonsStartGameWithTheirGrade() throws Exception {
        Activity start = launch();
        Intent started = click(start, R.id.twenty_diff_1);
        assertEquals(TwentyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getIntExtra("GRADE", 0));
        assertEquals(13, click(start, R.id.twenty_diff_2).getIntExtra("GRADE", 0));
    }

    @Test
    public void typedNumbersGoToTheGameOrAreRefused() throws Exception {
        Activity start = launch();
        EditText numbers = start.findViewById(R.id.twenty_edit_number);

        numbers.setText("7");
        // A single typed number becomes num1 alone, with no num2 extra, and twenty_diff_3 carries
        // GRADE 15.
        Intent started = click(start, R.id.twenty_diff_3);
        assertEquals(15, started.getIntExtra("GRADE", 0));
        assertEquals(7, started.getIntExtra("num1", 0));
        assertEquals(false, started.hasExtra("num2"));

        // Spaces and an empty item between commas are skipped, so both strings give num1 to num3
        // as 3, 4 and 5 and nothing after.
        for (String list : new String[]{"3,4,5", "3, 4,,5"}) {
            numbers.setText(list);
            started = click(start, R.id.twenty_diff_3);
            assertEquals(3, started.getIntExtra("num1", 0));
            assertEquals(4, started.getIntExtra("num2", 0));
            assertEquals(5, started.getIntExtra("num3", 0));
            assertEquals(false, started.hasExtra("num4"));
        }

        numbers.setText("20");
        // 20 is refused with an out-of-range toast, and no activity is started.
        assertNull(click(start, R.id.twenty_diff_3));
        assertEquals("The numbers you input is out of range!", ShadowToast.getTextOfLatestToast());

        numbers.setText("");
        // An empty field is refused too, with a toast asking for four numbers.
        assertNull(click(start, R.id.twenty_diff_3));
        assertEquals("You need input 4 numbers if you want name it!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensAboutDialog() throws Exception {
        Activity start = launch();
        // The about item is clicked through the shadow menu; the dialog's title, message and
        // positive button must match the about, version and confirm strings.
        shadowOf(start).clickMenuItem(R.id.about);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(start.getString(R.string.about), shadowOf(dialog).getTitle().toString());
        assertEquals(start.getString(R.string.version), shadowOf(dialog).getMessage().toString());
        assertEquals(start.getString(R.string.confirm),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
