/*
 * Unlocks the app with a fingerprint and greets the user with the stored name. The helper listens
 * only while the screen is in the foreground: it starts in onResume and stops in onPause. A
 * successful scan opens Mainpage_withslidermenu. Missing hardware, a platform below Marshmallow,
 * or error code 566 send the user to the PIN screen Mainwithoutfingerprint1, as does the "Login
 * Using Login Pin" link.
 */
package com.ralvotra.visa.visa_app;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;

public class MainActivity extends AppCompatActivity implements FingerPrintAuthCallback {
    private FingerPrintAuthHelper mFingerPrintAuthHelper;
    private TextView mAuthMsgTv;
    private Button mGoToSettingsBtn;
    TextView tv_username,tv_h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The name saved by Loginpage at login is shown in the shared header.
        final String fName = SharedPref.getInstance(MainActivity.this).getStringPref(SharedPref.fname_s);
        SharedPref.getInstance(MainActivity.this).getStringPref(SharedPref.Pincode);
        View view = findViewById(R.id.test1);
        tv_username = view.findViewById(R.id.tv_user11);
        tv_username.setText(fName);
        tv_h = findViewById(R.id.tv_h);
        tv_h.setText(Html.fromHtml("<u>Login Using Login Pin</u>"));
        tv_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
                startActivity(intent);
                finish();
            }
        });
        // This activity is passed as both context and callback, so the helper's results arrive in
        // the overrides below.
        mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning restarts on each resume and is stopped in onPause, so the sensor is not held
        // while another screen is in front.
        mFingerPrintAuthHelper.startAuth();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFingerPrintAuthHelper.stopAuth();
    }

    @Override
    public void onNoFingerPrintHardwareFound() {
        Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * No navigation happens here; the user stays on this screen and can still tap the PIN link.
     */
    @Override
    public void onNoFingerPrintRegistered() {

    }

    @Override
    public void onBelowMarshmallow() {
        Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void onAuthFailed(int errorCode, String errorMessage) {
        // Only error code 566 switches to the PIN screen; any other failure leaves the screen
        // showing and listening.
        if(errorCode==566) {
            Intent intent = new Intent(getApplicationContext(), Mainwithoutfingerprint1.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
