/*
 * Contact screen in which each icon's click runs callMe, which branches on the clicked view's id.
 * The phone and web branches open a view intent on a URI, and the mail branch sends through a
 * chooser and shows a toast when no app can handle it.
 */
package com.example.sara.just_for_fun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

public class DesignerActivity extends AppCompatActivity {
    /**
     * callMe uses only the clicked view's id, not these fields.
     */
    ImageView imgWebsite, imgCall, imgFacebook, imgTelegram, imgGmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imgWebsite = findViewById(R.id.img_website);
        imgCall = findViewById(R.id.img_call);
        imgFacebook = findViewById(R.id.img_facebook);
        imgTelegram = findViewById(R.id.img_telegram);
        imgGmail = findViewById(R.id.img_gmail);
    }

    /**
     * An id outside the five cases leaves the prepared intent unused and does nothing.
     */
    public void callMe(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (view.getId()) {
            case R.id.img_call:
                // A view intent on a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                intent.setData(Uri.parse("tel:" + "0000000000"));
                startActivity(intent);
                break;
            case R.id.img_facebook:
                intent.setData(Uri.parse("https://facebook.com/designer.profile"));
                startActivity(intent);
                break;
            case R.id.img_telegram:
                intent.setData(Uri.parse("https://telegram.me/designer_channel"));
                startActivity(intent);
                break;
            case R.id.img_gmail:
                // This branch uses ACTION_SEND with the rfc822 type so the chooser lists mail
                // apps, and it is the only one that catches ActivityNotFoundException.
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("message/rfc822");
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"designer@mail.example"});
                try {
                    startActivity(Intent.createChooser(Email, "ارسال ایمیل..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(DesignerActivity.this, "برنامه مدیریت ایمیل نصب نشده است!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_website:
                intent.setData(Uri.parse("https://designer.example/"));
                startActivity(intent);
                break;
        }
    }
}
