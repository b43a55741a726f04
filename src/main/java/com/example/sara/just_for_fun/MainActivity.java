/*
 * Builds the main screen: a toolbar, a navigation drawer, a day/night toggle and many section
 * buttons, each of which opens one shared reader activity. The View-taking handlers proudANerd,
 * proudOS, redRug, moreMatters and preface turn a button id into a title, header and content
 * string-resource trio. They pass that trio to sendToContent, which packs it as int extras for
 * ContentActivity. The theme flag lives in the private "justforfun" preferences under
 * checkNightOnOff: the toggle listener writes it, and manageNightMod reads it on every onStart and
 * onResume, both repainting through initNightMod. initNightMod dereferences every button field, so
 * it may only run after onCreate has looked them all up.
 */
package com.example.sara.just_for_fun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.ToggleButton;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before initToolbar runs; initToolbar and initNightMod both dereference
     * it, so that order must hold.
     */
    Toolbar Ctoolbar;
    /**
     * Each of these must be assigned in onCreate before initNightMod runs, which sets a background
     * on every one without null checks. Unnumbered ones (btnPreface, btnProud, btnProudOS,
     * btnRedRug and the six standalone topics) get the header drawable; numbered ones get the
     * sub-header drawable.
     */
    Button btnPreface, btnProud, btnProud1, btnProud2, btnProud3, btnProud4, btnProud5, btnProud6, btnProud7, btnProudOS, btnProudOS1,
        btnProudOS2, btnProudOS3, btnProudOS4, btnProudOS5, btnProudOS6, btnProudOS7, btnProudOS8, btnProudOS9, btnProudOS10, btnProudOS11,
        btnProudOS12,btnRedRug, btnRedRug1, btnRedRug2, btnRedRug3, btnRedRug4, btnRedRug5, btnRedRug6, btnRedRug7, btnRedRug8, btnRedRug9, btnRedRug10,
        btnRedRug11, btnRedRug12,btnIntelectualProperty, btnEndOfControl, btnRoadAhead, btnWhyOpensourceIsImportant, btnWealth,
        btnMeaningOfLife2;

    /**
     * Used by the navigation listener and onOptionsItemSelected; onCreate assigns it only after
     * initToolbar returns, and initToolbar uses its own local lookup.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Checked means night theme; manageNightMod restores its state from checkNightOnOff and the
     * listener set in onCreate writes changes back.
     */
    ToggleButton toggleNightMod;
    ScrollView scrollView;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Opened before any listener exists because the toggle listener, manageNightMod and the
        // lifecycle callbacks all read and write through this field.
        pref = getSharedPreferences("justforfun", Context.MODE_PRIVATE);
        Ctoolbar = findViewById(R.id.toolbar_main_activity);
        // initToolbar needs Ctoolbar already assigned, so the lookup above must stay before this
        // call.
        initToolbar();

        mDrawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Item ids are tested in separate if blocks; an item has a single id, so at most one
        // branch runs, and the drawer is closed and true returned for every item, including ids
        // not listed.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.bookInSite){
                    // Implicit view intent for a web URI; startActivity throws
                    // ActivityNotFoundException if no installed app handles it.
                    Intent iWebsite = new Intent(Intent.ACTION_VIEW);
                    iWebsite.setData(Uri.parse("http://books.example/"));
                    startActivity(iWebsite);
                }
                if (menuItem.getItemId() == R.id.exit){
                    // finish() does not end this method: closeDrawers and the return below still
                    // run before the activity is torn down.
                    finish();
                }

                if (menuItem.getItemId() == R.id.parva){
                    startActivity(initIntent(MainActivity.this, SupportActivity.class));
                }

                if (menuItem.getItemId() == R.id.designer){
                    startActivity(initIntent(MainActivity.this, DesignerActivity.class));
                }

                if (menuItem.getItemId() == R.id.translator){
                    startActivity(initIntent(MainActivity.this, TranslatorActivity.class));
                }
                mDrawerLayout.closeDrawers();
                return true;
            }
        });

        // Looked up only so initNightMod can restyle it.
        btnPreface = findViewById(R.id.btn_preface);

        toggleNightMod = findViewById(R.id.toggle_nightMod);
        // Runs whenever the toggle's checked state changes, including when manageNightMod calls
        // setChecked with a value different from the current one. It reads isChecked from the
        // button; the b argument holds the same new state.
        toggleNightMod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences.Editor editor = pref.edit();
                if (compoundButton.isChecked()){
                    // Night path: the scroll background and the system bars both get
                    // night_back_content, while the day path below uses colorPrimaryDark for the
                    // bars.
                    initNightMod(R.color.night_back_header, R.color.night_back_content, R.drawable.menu_round_shape_night,
                            R.drawable.sub_menu_round_shape_night, R.color.night_back_content);
                    editor.putBoolean("checkNightOnOff", true);
                    // nightModTitle gets a fixed label string for the night state; this class only
                    // writes it and never reads it back.
                    editor.putString("nightModTitle", "روشن");
                    // apply() updates the in-memory preferences at once and persists
                    // asynchronously, so the getBoolean below already returns true and
                    // setChecked(true) on an already checked button does not re-enter this
                    // listener.
                    editor.apply();
                    toggleNightMod.setChecked(pref.getBoolean("checkNightOnOff", true));
                    // While night is on the toggle shows the ic_daymod icon, and ic_nightmod while
                    // it is off.
                    toggleNightMod.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_daymod));
                }else {
                    initNightMod(R.color.colorPrimary, R.color.contentBackground, R.drawable.menu_round_shape,
                            R.drawable.sub_menu_round_shape, R.color.colorPrimaryDark);
                    editor.putBoolean("checkNightOnOff", false);
                    editor.putString("nightModTitle", "خاموش");
                    editor.apply();
                    toggleNightMod.setChecked(pref.getBoolean("checkNightOnOff", false));
                    toggleNightMod.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_nightmod));
                }
            }
        });
        // All of these lookups must stay in onCreate; onStart, which the lifecycle runs right
        // after onCreate, reaches initNightMod and dereferences each one.
        btnProud = findViewById(R.id.btn_proud);
        btnProud1 = findViewById(R.id.btn_proud_1);
        btnProud2 = findViewById(R.id.btn_proud_2);
        btnProud3 = findViewById(R.id.btn_proud_3);
        btnProud4 = findViewById(R.id.btn_proud_4);
        btnProud5 = findViewById(R.id.btn_proud_5);
        btnProud6 = findViewById(R.id.btn_proud_6);
        btnProud7 = findViewById(R.id.btn_proud_7);

        btnProudOS = findViewById(R.id.btn_proud_os);
        btnProudOS1 = findViewById(R.id.btn_proud_os_1);
        btnProudOS2 = findViewById(R.id.btn_proud_os_2);
        btnProudOS3 = findViewById(R.id.btn_proud_os_3);
        btnProudOS4 = findViewById(R.id.btn_proud_os_4);
        btnProudOS5 = findViewById(R.id.btn_proud_os_5);
        btnProudOS6 = findViewById(R.id.btn_proud_os_6);
        btnProudOS7 = findViewById(R.id.btn_proud_os_7);
        btnProudOS8 = findViewById(R.id.btn_proud_os_8);
        btnProudOS9 = findViewById(R.id.btn_proud_os_9);
        btnProudOS10 = findViewById(R.id.btn_proud_os_10);
        btnProudOS11 = findViewById(R.id.btn_proud_os_11);
        btnProudOS12 = findViewById(R.id.btn_proud_os_12);

        btnRedRug = findViewById(R.id.btn_red_rug);
        btnRedRug1 = findViewById(R.id.btn_red_rug_1);
        btnRedRug2 = findViewById(R.id.btn_red_rug_2);
        btnRedRug3 = findViewById(R.id.btn_red_rug_3);
        btnRedRug4 = findViewById(R.id.btn_red_rug_4);
        btnRedRug5 = findViewById(R.id.btn_red_rug_5);
        btnRedRug6 = findViewById(R.id.btn_red_rug_6);
        btnRedRug7 = findViewById(R.id.btn_red_rug_7);
        btnRedRug8 = findViewById(R.id.btn_red_rug_8);
        btnRedRug9 = findViewById(R.id.btn_red_rug_9);
        btnRedRug10 = findViewById(R.id.btn_red_rug_10);
        btnRedRug11 = findViewById(R.id.btn_red_rug_11);
        btnRedRug12 = findViewById(R.id.btn_red_rug_12);

        btnIntelectualProperty = findViewById(R.id.btn_intelectual_property);
        btnEndOfControl = findViewById(R.id.btn_end_of_control);
        btnRoadAhead = findViewById(R.id.btn_road_ahead);
        btnWhyOpensourceIsImportant = findViewById(R.id.btn_why_opensource_is_important);
        btnWealth = findViewById(R.id.btn_wealth);
        btnMeaningOfLife2 = findViewById(R.id.btn_meaning_of_life2);

        // Assigned last; initNightMod paints its background, and nothing before onStart needs it.
        scrollView = findViewById(R.id.scrollMain);

    }

    /**
     * Installs Ctoolbar as the support action bar, titles it with app_name in white and enables
     * the home button that onOptionsItemSelected turns into opening the drawer.
     * getSupportActionBar() is non-null here because setSupportActionBar has just run. The
     * ActionBarDrawerToggle gets 0 for both accessibility string ids and is synced once so the
     * toolbar draws the drawer indicator; it is held only in a local variable.
     */
    private void initToolbar(){
        setSupportActionBar(Ctoolbar);
        setTitle(R.string.app_name);
        Ctoolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Local lookup that shadows the mDrawerLayout field, which onCreate assigns only after
        // this method returns.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                Ctoolbar,
                0,
                0);
        mDrawerToggle.syncState();
    }
    /**
     * android.R.id.home is the id the action bar reports for the home button enabled in
     * initToolbar; that tap opens the drawer from the start edge (left in left-to-right layouts,
     * right in right-to-left ones) and is consumed with true, while every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            mDrawerLayout.openDrawer(Gravity.START);
        }else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Accepts a View so it fits the click-handler signature, but ignores it and always opens the
     * preface trio.
     */
    public void preface(View view){
        sendToContent(R.string.preface_title, R.string.preface_header, R.string.preface_content);
    }
    /**
     * Maps ids btn_proud_1 to btn_proud_7 to their trios; for example a view with id btn_proud_4
     * sends txt_proud_4_title, txt_proud_4_header and txt_proud_4_content. The section header id
     * btn_proud and any other id match no case, so nothing starts.
     */
    public void proudANerd(View view){
        switch (view.getId()){
            case R.id.btn_proud_1:
                sendToContent(R.string.txt_proud_1_title, R.string.txt_proud_1_header, R.string.txt_proud_1_content);
                break;
            case R.id.btn_proud_2:
                sendToContent(R.string.txt_proud_2_title, R.string.txt_proud_2_header, R.string.txt_proud_2_content);
                break;
            case R.id.btn_proud_3:
                sendToContent(R.string.txt_proud_3_title, R.string.txt_proud_3_header, R.string.txt_proud_3_content);
                break;
            case R.id.btn_proud_4:
                sendToContent(R.string.txt_proud_4_title, R.string.txt_proud_4_header, R.string.txt_proud_4_content);
                break;
            case R.id.btn_proud_5:
                sendToContent(R.string.txt_proud_5_title, R.string.txt_proud_5_header, R.string.txt_proud_5_content);
                break;
            case R.id.btn_proud_6:
                sendToContent(R.string.txt_proud_6_title, R.string.txt_proud_6_header, R.string.txt_proud_6_content);
                break;
            case R.id.btn_proud_7:
                sendToContent(R.string.txt_proud_7_title, R.string.txt_proud_7_header, R.string.txt_proud_7_content);
                break;

        }
    }

    /**
     * Same mapping for btn_proud_os_1 through btn_proud_os_12; the header id btn_proud_os and
     * unknown ids start nothing.
     */
    public void proudOS(View view){
        switch (view.getId()){
            case R.id.btn_proud_os_1:
                sendToContent(R.string.txt_proud_os_1_title, R.string.txt_proud_os_1_header, R.string.txt_proud_os_1_content);
                break;
            case R.id.btn_proud_os_2:
                sendToContent(R.string.txt_proud_os_2_title, R.string.txt_proud_os_2_header, R.string.txt_proud_os_2_content);
                break;
            case R.id.btn_proud_os_3:
                sendToContent(R.string.txt_proud_os_3_title, R.string.txt_proud_os_3_header, R.string.txt_proud_os_3_content);
                break;
            case R.id.btn_proud_os_4:
                sendToContent(R.string.txt_proud_os_4_title, R.string.txt_proud_os_4_header, R.string.txt_proud_os_4_content);
                break;
            case R.id.btn_proud_os_5:
                sendToContent(R.string.txt_proud_os_5_title, R.string.txt_proud_os_5_header, R.string.txt_proud_os_5_content);
                break;
            case R.id.btn_proud_os_6:
                sendToContent(R.string.txt_proud_os_6_title, R.string.txt_proud_os_6_header, R.string.txt_proud_os_6_content);
                break;
            case R.id.btn_proud_os_7:
                sendToContent(R.string.txt_proud_os_7_title, R.string.txt_proud_os_7_header, R.string.txt_proud_os_7_content);
                break;
            case R.id.btn_proud_os_8:
                sendToContent(R.string.txt_proud_os_8_title, R.string.txt_proud_os_8_header, R.string.txt_proud_os_8_content);
                break;
            case R.id.btn_proud_os_9:
                sendToContent(R.string.txt_proud_os_9_title, R.string.txt_proud_os_9_header, R.string.txt_proud_os_9_content);
                break;
            case R.id.btn_proud_os_10:
                sendToContent(R.string.txt_proud_os_10_title, R.string.txt_proud_os_10_header, R.string.txt_proud_os_10_content);
                break;
            case R.id.btn_proud_os_11:
                sendToContent(R.string.txt_proud_os_11_title, R.string.txt_proud_os_11_header, R.string.txt_proud_os_11_content);
                break;
            case R.id.btn_proud_os_12:
                sendToContent(R.string.txt_proud_os_12_title, R.string.txt_proud_os_12_header, R.string.txt_proud_os_12_content);
                break;
        }
    }
    /**
     * Maps btn_red_rug_1 through btn_red_rug_12 the same way; btn_red_rug itself starts nothing.
     */
    public void redRug(View view){
        switch (view.getId()){
            case R.id.btn_red_rug_1:
                // This case reads resources named txt_red_reg_1_*, while the other cases read
                // txt_red_rug_*; keep the names as they stand in the string resources when
                // renaming.
                sendToContent(R.string.txt_red_reg_1_title, R.string.txt_red_reg_1_header, R.string.txt_red_reg_1_content);
                break;
            case R.id.btn_red_rug_2:
                sendToContent(R.string.txt_red_rug_2_title, R.string.txt_red_rug_2_header, R.string.txt_red_rug_2_content);
                break;
            case R.id.btn_red_rug_3:
                sendToContent(R.string.txt_red_rug_3_title, R.string.txt_red_rug_3_header, R.string.txt_red_rug_3_content);
                break;
            case R.id.btn_red_rug_4:
                sendToContent(R.string.txt_red_rug_4_title, R.string.txt_red_rug_4_header, R.string.txt_red_rug_4_content);
                break;
            case R.id.btn_red_rug_5:
                sendToContent(R.string.txt_red_rug_5_title, R.string.txt_red_rug_5_header, R.string.txt_red_rug_5_content);
                break;
            case R.id.btn_red_rug_6:
                sendToContent(R.string.txt_red_rug_6_title, R.string.txt_red_rug_6_header, R.string.txt_red_rug_6_content);
                break;
            case R.id.btn_red_rug_7:
                sendToContent(R.string.txt_red_rug_7_title, R.string.txt_red_rug_7_header, R.string.txt_red_rug_7_content);
                break;
            case R.id.btn_red_rug_8:
                sendToContent(R.string.txt_red_rug_8_title, R.string.txt_red_rug_8_header, R.string.txt_red_rug_8_content);
                break;
            case R.id.btn_red_rug_9:
                sendToContent(R.string.txt_red_rug_9_title, R.string.txt_red_rug_9_header, R.string.txt_red_rug_9_content);
                break;
            case R.id.btn_red_rug_10:
                sendToContent(R.string.txt_red_rug_10_title, R.string.txt_red_rug_10_header, R.string.txt_red_rug_10_content);
                break;
            case R.id.btn_red_rug_11:
                sendToContent(R.string.txt_red_rug_11_title, R.string.txt_red_rug_11_header, R.string.txt_red_rug_11_content);
                break;
            case R.id.btn_red_rug_12:
                sendToContent(R.string.txt_red_rug_12_title, R.string.txt_red_rug_12_header, R.string.txt_red_rug_12_content);
                break;
        }
    }

    /**
     * Handles the six standalone topic buttons, each id mapping to its own trio; unlisted ids do
     * nothing.
     */
    public void moreMatters(View view){
        switch (view.getId()){
            case R.id.btn_intelectual_property:
                sendToContent(R.string.txt_intelectual_property_title, R.string.txt_intelectual_property_header, R.string.txt_intelectual_property_content);
                break;
            case R.id.btn_end_of_control:
                sendToContent(R.string.txt_end_of_control_title, R.string.txt_end_of_control_header, R.string.txt_end_of_control_content);
                break;
            case R.id.btn_road_ahead:
                sendToContent(R.string.txt_road_ahead_title, R.string.txt_road_ahead_header, R.string.txt_road_ahead_content);
                break;
            case R.id.btn_why_opensource_is_important:
                sendToContent(R.string.txt_why_opensource_is_important_title, R.string.txt_why_opensource_is_important_header,
                        R.string.txt_why_opensource_is_important_content);
                break;
            case R.id.btn_wealth:
                sendToContent(R.string.txt_wealth_title, R.string.txt_wealth_header, R.string.txt_wealth_content);
                break;
            case R.id.btn_meaning_of_life2:
                sendToContent(R.string.txt_meaning_of_life2_title, R.string.txt_meaning_of_life2_header, R.string.txt_meaning_of_life2_content);
                break;
        }
    }

    /**
     * Builds an explicit intent for the given activity class; the drawer uses it for the support,
     * designer and translator screens.
     */
    private Intent initIntent(Context context, Class<?> cls){
        return new Intent(context, cls);
    }
    /**
     * Passes resource ids, not text: "title", "header" and "content" are stored as int extras, so
     * the receiver has to read them as ints and resolve the strings itself. For example, preface
     * puts R.string.preface_title under "title".
     */
    private void sendToContent(int title, int header, int content){
        Intent sendContent = new Intent(MainActivity.this, ContentActivity.class);
        sendContent.putExtra("title", title);
        sendContent.putExtra("header", header);
        sendContent.putExtra("content", content);
        startActivity(sendContent);
    }
    /**
     * Repaints the screen from five resource ids: toolbar colour, scroll background colour,
     * drawable for header buttons, drawable for numbered sub-buttons, and one colour used for both
     * the status bar and the navigation bar. Callers pass either the full night set or the full
     * day set, so the arguments must stay matched as pairs.
     */
    private void initNightMod(int toolbar, int scroll, int btnHeader, int btnSubHeader, int statusBar){
        Ctoolbar.setBackgroundColor(getResources().getColor(toolbar));
        scrollView.setBackgroundColor(getResources().getColor(scroll));
        btnPreface.setBackground(getResources().getDrawable(btnHeader));
        btnProud.setBackground(getResources().getDrawable(btnHeader));
        btnProud1.setBackground(getResources().getDrawable(btnSubHeader));
        btnProud2.setBackground(getResources().getDrawable(btnSubHeader));
        btnProud3.setBackground(getResources().getDrawable(btnSubHeader));
        btnProud4.setBackground(getResources().getDrawable(btnSubHeader));
        btnProud5.setBackground(getResources().getDrawable(btnSubHeader));
        btnProud6.setBackground(getResources().getDrawable(btnSubHeader));
        btnProud7.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS.setBackground(getResources().getDrawable(btnHeader));
        btnProudOS1.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS2.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS3.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS4.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS5.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS6.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS7.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS8.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS9.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS10.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS11.setBackground(getResources().getDrawable(btnSubHeader));
        btnProudOS12.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug.setBackground(getResources().getDrawable(btnHeader));
        btnRedRug1.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug2.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug3.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug4.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug5.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug6.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug7.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug8.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug9.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug10.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug11.setBackground(getResources().getDrawable(btnSubHeader));
        btnRedRug12.setBackground(getResources().getDrawable(btnSubHeader));
        btnIntelectualProperty.setBackground(getResources().getDrawable(btnHeader));
        btnEndOfControl.setBackground(getResources().getDrawable(btnHeader));
        btnRoadAhead.setBackground(getResources().getDrawable(btnHeader));
        btnWhyOpensourceIsImportant.setBackground(getResources().getDrawable(btnHeader));
        btnWealth.setBackground(getResources().getDrawable(btnHeader));
        btnMeaningOfLife2.setBackground(getResources().getDrawable(btnHeader));

        // Window.setNavigationBarColor and setStatusBarColor exist only from API 21 (Lollipop), so
        // older devices keep their bar colours while the rest of the repaint still applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(ContextCompat.getColor(MainActivity.this, statusBar));
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, statusBar));
        }
    }
    /**
     * Restores the theme from storage: the saved flag sets the toggle, then the matching branch
     * repaints and writes the same values back. If the flag differs from the toggle's current
     * state, setChecked also fires the listener from onCreate, so the repaint runs twice with
     * identical arguments; if it matches, only this method's branch runs.
     */
    private void manageNightMod(){
        SharedPreferences.Editor editor = pref.edit();

        // Default false: with no stored flag, as on a first launch, the screen starts in the day
        // theme.
        toggleNightMod.setChecked(pref.getBoolean("checkNightOnOff", false));
        if (toggleNightMod.isChecked()){
            initNightMod(R.color.night_back_header, R.color.night_back_content, R.drawable.menu_round_shape_night,
                    R.drawable.sub_menu_round_shape_night, R.color.night_back_content);
            editor.putBoolean("checkNightOnOff", true);
            editor.putString("nightModTitle", "روشن");
            editor.apply();
            // The flag was just stored as true, so this reads true and setChecked changes nothing.
            toggleNightMod.setChecked(pref.getBoolean("checkNightOnOff", true));
            toggleNightMod.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_daymod));
        }else {
            initNightMod(R.color.colorPrimary, R.color.contentBackground, R.drawable.menu_round_shape,
                    R.drawable.sub_menu_round_shape, R.color.colorPrimaryDark);
            editor.putBoolean("checkNightOnOff", false);
            editor.putString("nightModTitle", "خاموش");
            editor.apply();
            // Likewise reads the false just stored, leaving the toggle unchanged.
            toggleNightMod.setChecked(pref.getBoolean("checkNightOnOff", false));
            toggleNightMod.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_nightmod));
        }
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart; onStart is the first callback after onCreate, so every view
        // field is already assigned here.
        manageNightMod();
        super.onStart();
    }

    @Override
    protected void onResume() {
        // A fresh start calls onStart then onResume, so both repaints run back to back; returning
        // from a pause without a stop runs only this one.
        manageNightMod();
        super.onResume();
    }
}
