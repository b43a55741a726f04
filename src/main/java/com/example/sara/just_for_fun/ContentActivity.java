/*
 * Shows one text item whose toolbar title, header and body arrive as string resource ids in the
 * launching intent, and lets the reader change three display settings from the options menu.
 * onCreate reads the "justforfun" preferences to restore the keep-screen-on flag, the day or night
 * colours and the body font size before it fills the views. Each menu item opens a dialog. The
 * dialog's listener applies the change to the live window or views and writes it back to the same
 * preferences, so the next opening of this screen starts with it. initNightMod is where both
 * colour schemes are applied.
 */
package com.example.sara.just_for_fun;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

public class ContentActivity extends AppCompatActivity {
    /**
     * Installed as the support action bar in initToolbar, and its background is recoloured by
     * initNightMod.
     */
    Toolbar Atoolbar;
    TextView txtHeader, txtContainer;
    ScrollView scrollView;
    /**
     * Extras of the launching intent; onCreate reads the int keys "title", "header" and "content"
     * from it as string resource ids.
     */
    Bundle extras;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Atoolbar = findViewById(R.id.toolbar_content_activity);
        txtHeader = findViewById(R.id.txt_header);
        txtContainer = findViewById(R.id.txt_container);
        scrollView = findViewById(R.id.contentBackground);
        extras = getIntent().getExtras();
        // Every setting on this screen is read from and written to this one file.
        pref = getSharedPreferences("justforfun", MODE_PRIVATE);

        // Both branches set the window flag to match the stored boolean, so it is off when the key
        // has never been saved.
        if (pref.getBoolean("initCheck", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // These arguments match the night and day branches of the night mode dialog, so the screen
        // looks the same whether the scheme was just chosen or restored at start.
        if (pref.getBoolean("checkNightOnOff", false)) {
            initNightMod(R.color.night_back_header, R.color.night_back_text_headerContent, R.color.night_back_text_headerContent,
                    R.color.defaultColorInText, R.drawable.menu_round_shape_night, R.color.night_back_content, true);
        } else {
            initNightMod(R.color.colorPrimary, R.color.menuTitleColor, R.color.night_back_text_headerContent,
                    R.color.defaultColorInText, R.drawable.menu_round_shape, R.color.contentBackground, false);
        }

        // The intent must carry all three keys as valid string resource ids, because Bundle.getInt
        // returns 0 for a missing key.
        initToolbar(extras.getInt("title"));
        txtHeader.setText(extras.getInt("header"));
        txtContainer.setText(extras.getInt("content"));
        // 14 sp is used until the font dialog has saved a size; sp units follow the system font
        // scale.
        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 14));
    }

    /**
     * setSupportActionBar must run first, since getSupportActionBar only returns this toolbar
     * after it has been installed.
     */
    private void initToolbar(int title) {
        setSupportActionBar(Atoolbar);
        getSupportActionBar().setTitle(title);
        Atoolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to whichever activity started it; the call
        // still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //  change the text size of the content
        menu.add("تغییر اندازۀ متن")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each click builds a new dialog, so it always reads the current
                        // preferences.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ContentActivity.this);
                        builder.setTitle("تغییر اندازۀ متن");
                        builder.setIcon(R.drawable.ic_dialog_font_change_size);
                        // Labels are in the same order as the switch cases (14 to 24 sp in steps
                        // of 2), and "numOfValue" is an index into this array, so the two must
                        // stay aligned.
                        String[] stepSize = {"14 sp", "16 sp", "18 sp", "20 sp", "22 sp", "24 sp"};
                        // The preselected entry is the saved index, defaulting to 0, which is the
                        // 14 sp entry.
                        builder.setSingleChoiceItems(stepSize, pref.getInt("numOfValue", 0), new DialogInterface.OnClickListener() {
                            // One editor is created per dialog listener and reused for whichever
                            // entry is clicked.
                            SharedPreferences.Editor editor = pref.edit();

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each case stores both the index and its size, e.g. which 3
                                // stores 3 and 20, so the next dialog shows the 20 sp entry
                                // checked and onCreate restores 20 sp. apply() updates the
                                // in-memory preferences at once, so the size read back right after
                                // is the new one before the dialog closes.
                                switch (which) {
                                    case 0:
                                        editor.putInt("numOfValue", 0);
                                        editor.putInt("fontSize", 14);
                                        editor.apply();
                                        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 14));
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        editor.putInt("numOfValue", 1);
                                        editor.putInt("fontSize", 16);
                                        editor.apply();
                                        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 16));
                                        dialog.dismiss();
                                        break;
                                    case 2:
                                        editor.putInt("numOfValue", 2);
                                        editor.putInt("fontSize", 18);
                                        editor.apply();
                                        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 18));
                                        dialog.dismiss();
                                        break;
                                    case 3:
                                        editor.putInt("numOfValue", 3);
                                        editor.putInt("fontSize", 20);
                                        editor.apply();
                                        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 20));
                                        dialog.dismiss();
                                        break;
                                    case 4:
                                        editor.putInt("numOfValue", 4);
                                        editor.putInt("fontSize", 22);
                                        editor.apply();
                                        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 22));
                                        dialog.dismiss();
                                        break;
                                    case 5:
                                        editor.putInt("numOfValue", 5);
                                        editor.putInt("fontSize", 24);
                                        editor.apply();
                                        txtContainer.setTextSize(TypedValue.COMPLEX_UNIT_SP, pref.getInt("fontSize", 24));
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });

                        // The returned false does not consume the click, so it also reaches
                        // onOptionsItemSelected, which acts only on the home id.
                        builder.show();
                        return false;
                    }
                });

        //  keep the screen on
        menu.add("بیدارماندن صفحه نمایش")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Uses a single checkbox whose label is the stored "initStay" text and
                        // whose checked state is "initCheck"; until first saved both hold the off
                        // values.
                        new AlertDialog.Builder(ContentActivity.this)
                                .setCancelable(true)
                                .setTitle("تنظیم بیدارماندن")
                                .setIcon(R.drawable.ic_on_screen)
                                .setMultiChoiceItems(new String[]{pref.getString("initStay", "خاموش")}, new boolean[]{pref.getBoolean("initCheck", false)}, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        SharedPreferences.Editor editor = pref.edit();
                                        // With one item, which is always 0. Checking adds the flag
                                        // at once and stores true with the on label, and
                                        // unchecking clears it and stores false with the off
                                        // label, so the label always names the current state.
                                        if (which == 0 && isChecked) {
                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            editor.putBoolean("initCheck", true);
                                            editor.putString("initStay", "روشن");
                                            editor.apply();
                                            dialog.dismiss();
                                        }
                                        if (which == 0 && !isChecked) {
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            editor.putBoolean("initCheck", false);
                                            editor.putString("initStay", "خاموش");
                                            editor.apply();
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                        // Returning false passes the click on to onOptionsItemSelected as in the
                        // font size item.
                        return false;
                    }
                });

        //  night mode
        menu.add("حالت شب")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Uses the same single-checkbox pattern as the keep-screen-on dialog,
                        // backed by "checkNightOnOff" and "nightModTitle".
                        new AlertDialog.Builder(ContentActivity.this)
                                .setTitle("حالت شب")
                                .setIcon(R.drawable.ic_nightmod_black)
                                .setMultiChoiceItems(new String[]{pref.getString("nightModTitle", "خاموش")}, new boolean[]{pref.getBoolean("checkNightOnOff", false)}, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        SharedPreferences.Editor editor = pref.edit();
                                        if (which == 0 && isChecked) {
                                            // These are the same night arguments onCreate uses, so
                                            // the live recolouring and the restored state match.
                                            initNightMod(R.color.night_back_header, R.color.night_back_text_headerContent, R.color.night_back_text_headerContent,
                                                    R.color.defaultColorInText, R.drawable.menu_round_shape_night, R.color.night_back_content, true);
                                            editor.putBoolean("checkNightOnOff", true);
                                            editor.putString("nightModTitle", "روشن");
                                            editor.apply();
                                            dialog.dismiss();
                                        }
                                        if (which == 0 && !isChecked) {
                                            // These are the same day arguments onCreate uses when
                                            // night mode is off.
                                            initNightMod(R.color.colorPrimary, R.color.menuTitleColor, R.color.night_back_text_headerContent,
                                                    R.color.defaultColorInText, R.drawable.menu_round_shape, R.color.contentBackground, false);
                                            editor.putBoolean("checkNightOnOff", false);
                                            editor.putString("nightModTitle", "خاموش");
                                            editor.apply();
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                        return false;
                    }
                });

        // The superclass result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * toolbarColor is the toolbar background and headerTextColor the header text. The body text
     * takes nightTextColor when nightMode is true, otherwise dayTextColor. menuRoundShape is the
     * header background. backgroundColor fills both the body text view and the scroll view.
     */
    private void initNightMod(int toolbarColor, int headerTextColor, int nightTextColor, int dayTextColor, int menuRoundShape, int backgroundColor, boolean nightMode) {
        // Every argument is resolved through getResources on each call, so callers must pass
        // R.color or R.drawable ids rather than ready colour values.
        Atoolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        txtHeader.setTextColor(getResources().getColor(headerTextColor));
        // Both callers pass the same pair of text colour ids, so only the nightMode flag picks the
        // body text colour.
        txtContainer.setTextColor(nightMode ? getResources().getColor(nightTextColor) : getResources().getColor(dayTextColor));
        txtHeader.setBackground(getResources().getDrawable(menuRoundShape));
        txtContainer.setBackgroundColor(getResources().getColor(backgroundColor));
        // The scroll view gets the same colour as the body, so space below short text matches it.
        scrollView.setBackgroundColor(getResources().getColor(backgroundColor));
    }
}
