/*
 * Opens the reading screen through the table of contents, then checks its title, text, size,
 * keep-screen-on flag and colours, and the three dialogs of its menu. Settings go through the same
 * preferences file the screens read. A test can therefore store values before opening a screen and
 * read back what a choice stored. openEntry feeds the intent that the main screen started into a
 * new reading screen. open taps a menu item by index (0 size, 1 keep screen on, 2 night) and
 * returns the latest dialog, and choose then taps one row of that dialog.
 */
package com.example.sara.just_for_fun;

import static com.example.sara.just_for_fun.MainActivityTest.color;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.util.TypedValue;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J5 to J8: the reading screen and the three dialogs of its menu. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = app.getSharedPreferences("justforfun", Context.MODE_PRIVATE);

    /** Opens the reading screen the way the table of contents does, from the "wealth" button. */
    private ContentActivity openEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_wealth).performClick();
        // Building from the started intent passes along its extras, so the screen shows the
        // strings of the wealth entry.
        ContentActivity content = Robolectric
                .buildActivity(ContentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs work that the screen posted to the main looper during setup, before the caller
        // checks anything.
        ShadowLooper.idleMainLooper();
        return content;
    }

    /** Taps the menu's item and returns the dialog it shows. */
    private AlertDialog open(ContentActivity content, int item) {
        // The toolbar menu is cast to MenuBuilder so an item can be triggered by position rather
        // than by id.
        MenuBuilder menu = (MenuBuilder) content.Atoolbar.getMenu();
        menu.performItemAction(menu.getItem(item), 0);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the menu's item, then the dialog's choice, and returns the dialog. */
    private AlertDialog choose(ContentActivity content, int item, int choice) {
        AlertDialog dialog = open(content, item);
        // Position and id are both the choice index; the view argument is null here.
        dialog.getListView().performItemClick(null, choice, choice);
        return dialog;
    }

    private static boolean keptOn(ContentActivity content) {
        return (content.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * getTextSize returns pixels, so sizes in sp are converted with the same display metrics. At a
     * scaled density of 2, sp(20) gives 40.
     */
    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }

    @Test
    public void showsItsEntryWithStoredSettingsAndUpCloses() {
        // Stored before opening: size 20, screen kept on and night mode on. The assertions below
        // expect the screen to apply all three.
        pref.edit().putInt("fontSize", 20).putBoolean("initCheck", true).putBoolean("checkNightOnOff", true).commit();
        ContentActivity content = openEntry();
        assertEquals(app.getString(R.string.txt_wealth_title), content.getSupportActionBar().getTitle());
        assertEquals(app.getString(R.string.txt_wealth_header), content.txtHeader.getText().toString());
        assertEquals(app.getString(R.string.txt_wealth_content), content.txtContainer.getText().toString());
        assertEquals(sp(20), content.txtContainer.getTextSize(), 0.01);
        assertTrue(keptOn(content));
        assertEquals(color(R.color.night_back_content), color(content.scrollView));
        assertFalse(content.isFinishing());
        shadowOf(content).clickMenuItem(android.R.id.home);
        assertTrue(content.isFinishing());
    }

    @Test
    public void sizeDialogIndexGivesFourteenPlusTwiceItAndIsPreselected() {
        ContentActivity content = openEntry();
        // Index i gives 14 + 2i sp, so 0 gives 14 and 5 gives 24. Each choice must close the
        // dialog and store both the index and the size.
        for (int i = 0; i < 6; i++) {
            assertFalse(choose(content, 0, i).isShowing());
            assertEquals(sp(14 + 2 * i), content.txtContainer.getTextSize(), 0.01);
            assertEquals(i, pref.getInt("numOfValue", -1));
            assertEquals(14 + 2 * i, pref.getInt("fontSize", -1));
        }
        // Reopening must preselect the last stored index, 5.
        assertEquals(5, open(content, 0).getListView().getCheckedItemPosition());
    }

    @Test
    public void keepScreenOnDialogSetsAndClearsTheFlag() {
        ContentActivity content = openEntry();
        // The same row toggles the setting. With nothing stored, the first tap sets the flag and
        // the on label, and the second tap clears both.
        choose(content, 1, 0);
        assertTrue(keptOn(content));
        assertTrue(pref.getBoolean("initCheck", false));
        assertEquals("روشن", pref.getString("initStay", null));
        choose(content, 1, 0);
        assertFalse(keptOn(content));
        assertFalse(pref.getBoolean("initCheck", true));
        assertEquals("خاموش", pref.getString("initStay", null));
    }

    @Test
    public void nightDialogRecoloursAndMainFollows() {
        ContentActivity content = openEntry();
        choose(content, 2, 0);
        assertEquals(color(R.color.night_back_header), color(content.Atoolbar));
        assertEquals(color(R.color.night_back_text_headerContent), content.txtContainer.getCurrentTextColor());
        assertEquals(color(R.color.night_back_content), color(content.scrollView));
        assertEquals("روشن", pref.getString("nightModTitle", null));
        // A main screen built now reads the stored night setting and starts with its toggle
        // checked.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().toggleNightMod.isChecked());

        choose(content, 2, 0);
        assertEquals(color(R.color.colorPrimary), color(content.Atoolbar));
        assertEquals(color(R.color.defaultColorInText), content.txtContainer.getCurrentTextColor());
        assertEquals(color(R.color.contentBackground), color(content.scrollView));
        assertFalse(pref.getBoolean("checkNightOnOff", true));
        assertEquals("خاموش", pref.getString("nightModTitle", null));
    }
}
