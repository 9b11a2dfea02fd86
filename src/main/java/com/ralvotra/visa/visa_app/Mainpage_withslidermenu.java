package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

/**
 * Home screen: a menu that opens each part of the app.
 */
public class Mainpage_withslidermenu extends Activity {

    TextView tv_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpage_withslidermenu);
        View view = findViewById(R.id.test1);
        tv_username = view.findViewById(R.id.tv_user11);
        tv_username.setText(SharedPref.getInstance(this).getStringPref(SharedPref.fname_s));
        view.findViewById(R.id.imageback).setVisibility(View.GONE);
        open(R.id.bt_apply_visa, Applyvisawithdestination.class);
        open(R.id.bt_contact, Feedbackactivty.class);
        open(R.id.bt_about, Aboutusactivty.class);
        open(R.id.bt_fingerprint, AuthSuccessScreen.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
