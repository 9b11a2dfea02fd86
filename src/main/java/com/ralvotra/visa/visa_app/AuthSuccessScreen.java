/*
 * Shows the signed-in user's first name from the shared preferences and offers a button that turns
 * on fingerprint login. onCreate hides the button when no fingerprint hardware is found, or when
 * the stored enblefingerprint value is already "1" (accepted) or "2" (declined), so the offer
 * stays only until the user has chosen. Tapping the button opens a dialog. Enable stores "1" and
 * moves to Main1, and declining stores "2" and hides the button on this screen.
 */
package com.ralvotra.visa.visa_app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

public class AuthSuccessScreen extends AppCompatActivity {
    Button bt_enable;
    TextView tv_user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_success_screen);
       // The compat manager reports hardware and enrolment status in the same way on every API
       // level the app runs on.
       final FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(this);
        bt_enable = findViewById(R.id.bt_enble);
       if (!fingerprintManagerCompat.isHardwareDetected()) {
           bt_enable.setVisibility(View.GONE);
       } else {
           if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
               // "1" is written by the Enable button and "2" by the decline button below, so
               // either stored answer keeps the offer hidden.
               if(SharedPref.getInstance(this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("1")||
                       SharedPref.getInstance(this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("2")){

                   bt_enable.setVisibility(View.GONE);
               }else {
                   bt_enable.setVisibility(View.VISIBLE);
               }


           } else {
               if(SharedPref.getInstance(this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("1")||
                       SharedPref.getInstance(this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("2")){
                   bt_enable.setVisibility(View.GONE);
               }else {
                   bt_enable.setVisibility(View.VISIBLE);
               }

           }
       }


        bt_enable = findViewById(R.id.bt_enble);
        String fname=SharedPref.getInstance(this).getStringPref(SharedPref.fname_s);
        tv_user=(TextView)findViewById(R.id.tv_user);
        tv_user.setText(fname);
        bt_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog needs this activity, not the application context, to attach its
                // window.
                enabletofingerprint(AuthSuccessScreen.this);
            }
        });



    }

    private void enabletofingerprint(final AuthSuccessScreen loginActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity,AlertDialog.THEME_TRADITIONAL);
        builder.setMessage("Would you like to enable it?")
                .setTitle("Fingerprint sencer ");
        //set positive button
        builder.setPositiveButton(" Enable Fingerprint ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Storing "1" before leaving means the next onCreate finds the choice and hides
                // the button.
                SharedPref.getInstance(AuthSuccessScreen.this).setStringPref(SharedPref.enblefingerprint,"1");
                Intent intent = new Intent(getApplicationContext(),Main1.class);
                // With CLEAR_TOP, if Main1 is already in the back stack, the activities above it
                // are removed and that instance is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing keeps Back from returning to this screen after the user has enabled
                // the fingerprint option.
                finish();

            }
        });
        //set Negative button
        builder.setNegativeButton(" Not Thanks ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {



                // "2" records the refusal, so the button also stays hidden on later visits.
                SharedPref.getInstance(AuthSuccessScreen.this).setStringPref(SharedPref.enblefingerprint,"2");
                bt_enable.setVisibility(View.GONE);
                dialog.cancel();
            }
        });


        // create alert dialog
        AlertDialog alertDialog = builder.create();
        // show it

        alertDialog.show();
    }

}
