/*
 * Shows a full-screen support page. parva is public and takes a View, the shape used for layout
 * click handlers. It opens an email chooser addressed to the support inbox and shows a toast when
 * no app can take it.
 */
package com.example.sara.just_for_fun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class SupportActivity extends AppCompatActivity {

    public static final String DEVELOPER_ID = "YOUR_DEVELOPER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize view
        setContentView(R.layout.activity_support);

        //full screen activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public void parva(View view) {
        //email
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
        try {
            startActivity(Intent.createChooser(emailIntent, "ارسال ایمیل (: ..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "برنامه مدیریت ایمیل نصب نشده است!", Toast.LENGTH_SHORT).show();
        }
    }

}
