/*
 * Shows a full-screen splash view whose text colors, logo and background follow a night-mode flag
 * kept in the app's private preferences. After a short delay it opens MainActivity and closes
 * itself. onCreate must bind every view before initNightMod runs, because that method writes
 * straight into the fields it uses.
 */
package com.example.sara.just_for_fun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {
    SharedPreferences pref;
    LinearLayoutCompat linearLayoutCompat;
    TextView txtSplashTitle;
    TextView txtAuthors;
    TextView txtStory;
    ImageView imgLogoSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize views and linear layout
        setContentView(R.layout.activity_splash_screen);
        txtSplashTitle = findViewById(R.id.txt_splashTitle);
        txtAuthors = findViewById(R.id.txt_authors);
        txtStory = findViewById(R.id.txt_story);
        imgLogoSplash = findViewById(R.id.img_logoSplash);

        //initialize shared pref
        pref = getSharedPreferences("justforfun", MODE_PRIVATE);
        linearLayoutCompat = findViewById(R.id.layout_splash);

        //change night mode or not
        Boolean nightMode = pref.getBoolean("checkNightOnOff",false);
        if (nightMode) {
            // The arguments map by position to initNightMod's parameters. In night mode all three
            // text views share one color, and the logo swaps to its night drawable.
            initNightMod(R.color.night_back_text_headerContent, R.color.night_back_text_headerContent,
                    R.color.night_back_text_headerContent, R.drawable.logo_linux_nightmod, R.color.night_back_content);
        } else {
            initNightMod(R.color.menuTitleColor, R.color.menuTitleColor,
                    R.color.menuTitleColor, R.drawable.logo_linux, R.color.colorPrimaryDark);
        }

        //full screen activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //delay time splash screen
        int SPLASH_TIME_OUT = 1200;
        // After 1200 ms the runnable starts MainActivity and calls finish, so pressing back from
        // MainActivity does not return to this splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    //////////////////////apply night mode or day mode colors///////////////////////
    private void initNightMod(int splashTitle, int authors, int stories, int logoSplash, int linearSplashScreen) {
        // Each color argument is a resource id that is resolved through getResources here, so
        // callers pass R.color ids rather than color values. The logo argument is a drawable id
        // instead.
        txtSplashTitle.setTextColor(getResources().getColor(splashTitle));
        txtAuthors.setTextColor(getResources().getColor(authors));
        txtStory.setTextColor(getResources().getColor(stories));
        imgLogoSplash.setImageResource(logoSplash);
        linearLayoutCompat.setBackgroundColor(getResources().getColor(linearSplashScreen));
    }
}
