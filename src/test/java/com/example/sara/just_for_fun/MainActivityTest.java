/*
 * Checks the splash screen, the table of contents, the main screen's night toggle and its
 * navigation drawer. It drives each activity in Robolectric and reads the intents it starts, its
 * colours, and the preferences file the screens share. Colours are compared through two static
 * color helpers: one reads a view's plain-colour background, the other resolves a colour resource,
 * and the reading-screen tests reuse both. The splash delay and the drawer's slide are moved
 * forward by idling the main looper.
 */
package com.example.sara.just_for_fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1 to J4: the splash, the table of contents, night mode on the main screen and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = app.getSharedPreferences("justforfun", Context.MODE_PRIVATE);

    /**
     * Works only for views whose background is a ColorDrawable; any other background throws
     * ClassCastException.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int color(int res) {
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    @Test
    public void splashTakesStoredModeThenOpensMainAndFinishes() {
        // Runs once with day mode stored and once with night, building a new splash each time so
        // it sets itself up from that stored value.
        for (boolean night : new boolean[] {false, true}) {
            pref.edit().putBoolean("checkNightOnOff", night).commit();
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertEquals(color(night ? R.color.night_back_content : R.color.colorPrimaryDark),
                    color(splash.findViewById(R.id.layout_splash)));
            assertEquals(color(night ? R.color.night_back_text_headerContent : R.color.menuTitleColor),
                    splash.txtStory.getCurrentTextColor());
            // Nothing may start before the delay. Idling 1200 ms runs the delayed start, after
            // which the main screen has been started and the splash is finishing.
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void everyEntryOpensItsOwnStringsAndSectionHeadersOpenNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entries are the children of the scroll view's first child, 41 in all, section
        // headers included.
        ViewGroup list = (ViewGroup) main.scrollView.getChildAt(0);
        assertEquals(41, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i);
            String id = app.getResources().getResourceEntryName(button.getId());
            // performClick returns true only when a click listener ran, so every entry, headers
            // too, must have one. The id serves as the failure message.
            assertTrue(id, button.performClick());
            Intent sent = shadowOf(main).getNextStartedActivity();
            if (id.equals("btn_proud") || id.equals("btn_proud_os") || id.equals("btn_red_rug")) {
                assertNull(id, sent);
                continue;
            }
            // The button's resource name gives the entry's name. btn_wealth maps to txt_wealth,
            // while btn_preface maps to preface and btn_red_rug_1 to txt_red_reg_1.
            String entry = id.equals("btn_preface") ? "preface"
                    : id.equals("btn_red_rug_1") ? "txt_red_reg_1" : id.replace("btn_", "txt_");
            assertEquals(ContentActivity.class.getName(), sent.getComponent().getClassName());
            for (String part : new String[] {"title", "header", "content"}) {
                // Each extra holds a resource id, so btn_wealth must send ids named
                // txt_wealth_title, txt_wealth_header and txt_wealth_content. A missing extra
                // reads as 0, which has no entry name and fails the lookup.
                assertEquals(entry + "_" + part, app.getResources().getResourceEntryName(sent.getIntExtra(part, 0)));
            }
        }
    }

    @Test
    public void nightToggleRecoloursStoresAndComesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toggleNightMod.performClick();
        assertEquals(color(R.color.night_back_header), color(main.Ctoolbar));
        assertEquals(color(R.color.night_back_content), color(main.scrollView));
        assertEquals(color(R.color.night_back_content), main.getWindow().getStatusBarColor());
        // The toggle's background is compared by the resource it was created from: the day icon
        // while night mode is on.
        assertEquals(R.drawable.ic_daymod, shadowOf(main.toggleNightMod.getBackground()).getCreatedFromResId());
        assertTrue(pref.getBoolean("checkNightOnOff", false));
        assertEquals("روشن", pref.getString("nightModTitle", null));

        // A second main screen must read the stored setting and start in night mode.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.toggleNightMod.isChecked());
        assertEquals(color(R.color.night_back_header), color(again.Ctoolbar));

        again.toggleNightMod.performClick();
        assertEquals(color(R.color.colorPrimary), color(again.Ctoolbar));
        assertEquals(color(R.color.contentBackground), color(again.scrollView));
        assertEquals(color(R.color.colorPrimaryDark), again.getWindow().getNavigationBarColor());
        assertEquals(R.drawable.ic_nightmod, shadowOf(again.toggleNightMod.getBackground()).getCreatedFromResId());
        assertFalse(pref.getBoolean("checkNightOnOff", true));
        assertEquals("خاموش", pref.getString("nightModTitle", null));
    }

    @Test
    public void drawerOpensFromHomeAndEachItemDoesItsJob() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer's slide is stepped by hand: 60 steps of 16 ms, about 960 ms in all, each
        // followed by computeScroll to move the drawer.
        for (int frame = 0; frame < 60; frame++) { // the host's frames: settle the drawer's slide
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction invokes the item by id as a selection would, and each item's
        // started intent is checked right after.
        nav.getMenu().performIdentifierAction(R.id.bookInSite, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://books.example/", web.getDataString());
        // items and screens are parallel arrays, and the support screen is opened by the item with
        // id parva.
        int[] items = {R.id.parva, R.id.designer, R.id.translator};
        Class<?>[] screens = {SupportActivity.class, DesignerActivity.class, TranslatorActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(main.isFinishing());
        // The exit item must finish the main screen.
        nav.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(main.isFinishing());
    }
}
