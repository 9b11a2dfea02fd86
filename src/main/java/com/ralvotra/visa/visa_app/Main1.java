/*
 * Routes to an unlock screen based on fingerprint hardware and the stored enblefingerprint flag.
 * Without fingerprint hardware it always opens Mainwithoutfingerprint1. With hardware, flag "1"
 * opens the fingerprint screen MainActivity, and any other value opens Mainwithoutfingerprint1,
 * whether or not fingerprints are enrolled. Every path clears the activities above the target and
 * finishes this one.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

public class Main1 extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(Main1.this);
        // Hardware is checked first, so the stored flag is ignored on devices without a sensor.
        if (!fingerprintManagerCompat.isHardwareDetected()) {
            Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else if (!fingerprintManagerCompat.hasEnrolledFingerprints()){
            // The flag is compared case-insensitively against "1", "2" and "0". Loginpage writes
            // "0" after each login, so a fresh login lands on the PIN screen.
            if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("1")||SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("2")||SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("0")){
                if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("1")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("2")) {
                    Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else  if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("0")) {
                    Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
            else {
                // Any value other than "0", "1" or "2", including one never set, falls back to the
                // PIN screen.
                Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        }
        else {
            // Same three-way mapping as the branch above: only "1" leads to MainActivity.
            if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("1")||SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("2")||SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("0")){
                if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("1")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("2")) {
                    Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else  if(SharedPref.getInstance(Main1.this).getStringPref(SharedPref.enblefingerprint).equalsIgnoreCase("0")) {
                    Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
            else {
                // Unrecognised flag values go to the PIN screen here too.
                Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
}
