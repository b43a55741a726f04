/*
 * Shows a full-screen contact page for the translator. callMe takes the tapped view and chooses by
 * its id. It either opens a web or social profile link with a view intent, or opens an email
 * chooser. The image fields are bound in onCreate, but callMe reads only the view passed to it.
 */
package com.example.sara.just_for_fun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

public class TranslatorActivity extends AppCompatActivity {

    ImageView imgGmail;
    ImageView imgFacebook;
    ImageView imgInstagram;
    ImageView imgTelegram;
    ImageView imgWebsite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize view
        setContentView(R.layout.activity_translator);

        //full screen activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imgWebsite = findViewById(R.id.img_website);
        imgTelegram = findViewById(R.id.img_telegram);
        imgFacebook = findViewById(R.id.img_facebook);
        imgInstagram = findViewById(R.id.img_instagram);
        imgGmail = findViewById(R.id.img_gmail);

    }//end create function



    ////////////////////callMe function//////////////////
    public void callMe(View v) {

        //social media links
        Intent i = new Intent(Intent.ACTION_VIEW);

        // One view intent serves all four link cases, and only its data URI differs per branch. A
        // view id outside these five cases matches no case, so nothing is started.
        switch (v.getId()) {
            case R.id.img_website:
                i.setData(Uri.parse("https://www.translator.example/"));
                startActivity(i);
                break;
            case R.id.img_telegram:
                i.setData(Uri.parse("https://telegram.me/sample_translator"));
                startActivity(i);
                break;
            case R.id.img_facebook:
                i.setData(Uri.parse("https://facebook.com/sample_translator"));
                startActivity(i);
                break;
            case R.id.img_instagram:
                i.setData(Uri.parse("https://instagram.com/sample_translator/"));
                startActivity(i);
                break;
            case R.id.img_gmail:
                //email
                Intent emailgmail = new Intent(android.content.Intent.ACTION_SEND);
                emailgmail.setType("message/rfc822");
                emailgmail.putExtra(Intent.EXTRA_EMAIL, new String[] {"translator@mail.example"});
                try {
                    startActivity(Intent.createChooser(emailgmail, "ارسال ایمیل..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, "برنامه مدیریت ایمیل نصب نشده است!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
