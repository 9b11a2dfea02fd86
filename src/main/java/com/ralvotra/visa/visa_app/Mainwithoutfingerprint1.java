/*
 * Gates entry to Mainpage_withslidermenu behind a PIN. onCreate first sends the user to Loginpage
 * when no e-mail is stored; otherwise it shows the stored first name and wires two clicks. The reg
 * button compares the typed PIN with the stored Pincode preference, and the tv_h text leaves PIN
 * entry for Loginpage. Each navigation here is followed by finish(), so Back does not return to
 * this screen.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

import es.dmoral.toasty.Toasty;

/**
 * PIN login of the stored user: the PIN is checked against the one stored at sign-in. With no
 * stored user it opens Loginpage.
 */
public class Mainwithoutfingerprint1 extends Activity {

    EditText et_pin;
    Button reg;
    TextView tv_username, tv_h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This redirect runs before setContentView, so the return matters: without it the view
        // lookups below would search a layout that was never set.
        if (SharedPref.getInstance(this).getStringPref(SharedPref.Emailid).length() < 1) {
            Intent intent = new Intent(getApplicationContext(), Loginpage.class);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.mainwithoutfingerprint1);
        View view = findViewById(R.id.test1);
        tv_username = view.findViewById(R.id.tv_user11);
        tv_username.setText(SharedPref.getInstance(this).getStringPref(SharedPref.fname_s));
        et_pin = findViewById(R.id.et_pin);
        reg = findViewById(R.id.reg);
        tv_h = findViewById(R.id.tv_h);
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = et_pin.getText().toString();
                // PINs shorter than three characters are rejected before any comparison, and the
                // length counts the raw, untrimmed text. For example "12" shows the warning, while
                // "123" goes on to the check against the stored Pincode.
                if (pin.length() < 3) {
                    Toasty.warning(getApplicationContext(), "Enter The Pin code.", Toast.LENGTH_SHORT, true).show();
                } else if (pin.equals(SharedPref.getInstance(Mainwithoutfingerprint1.this).getStringPref(SharedPref.Pincode))) {
                    Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                    // CLEAR_TOP removes any activities stacked above an existing
                    // Mainpage_withslidermenu in this task before the page is shown.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toasty.error(getApplicationContext(), "Invalid Login Pin", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
        tv_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to e-mail login. This listener does not clear the stored preferences.
                Intent intent = new Intent(getApplicationContext(), Loginpage.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
