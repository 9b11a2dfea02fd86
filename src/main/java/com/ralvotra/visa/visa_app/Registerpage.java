/*
 * Collects sign-up details and posts them to the userRegistration endpoint. onCreate binds the
 * views, wires validation on reg, and starts the ISD-code download that fills Sp_mobile_code.
 * Picking a row copies its visa_required text into mobile_code_id, which blocks submission while
 * it is still "0". A 200 reply returns to Loginpage through onBackPressed, 204 shows the server's
 * message in a dialog, and any other reply shows a toast. The progress bar and the disabled button
 * cover the registration request until it returns.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Registersave1ResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

/**
 * Sign-up: name, e-mail, mobile with its ISD code and a login PIN. On success the user logs in on
 * Loginpage.
 */
public class Registerpage extends Activity {

    EditText et_name, et_email, et_mobile, et_pin;
    Spinner Sp_mobile_code;
    Button reg;
    ProgressBar progressBar1;
    /**
     * The "0" sentinel stands for no code picked. Validation refuses to submit while it holds this
     * value, until onItemSelected overwrites it.
     */
    String mobile_code_id = "0";
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private Registersave1ResponseParser mRegistersave1ResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registerpage);
        View view = findViewById(R.id.test1);
        ((TextView) view.findViewById(R.id.tv_user11)).setText("Register");
        view.findViewById(R.id.imageback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_mobile = findViewById(R.id.et_mobile);
        et_pin = findViewById(R.id.et_pin);
        Sp_mobile_code = findViewById(R.id.Sp_mobile_code);
        reg = findViewById(R.id.reg);
        progressBar1 = findViewById(R.id.progressBar1);
        Sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the visa_required view of the selected row, so each CountryisdcodeAdapter
                // row must contain that id. Its text is later posted as usermobilecode.
                mobile_code_id = ((TextView) view.findViewById(R.id.visa_required)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is reported. For example, a
                // blank name with a bad e-mail shows only the name warning.
                String email = et_email.getText().toString().trim();
                if (et_name.getText().toString().trim().length() < 1) {
                    Toasty.warning(getApplicationContext(), "Enter the Full Name .", Toast.LENGTH_SHORT, true).show();
                } else if (!email.matches(emailPattern)) {
                    Toasty.warning(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                } else if (mobile_code_id.equals("0")) {
                    Toasty.warning(getApplicationContext(), "Select the Mobile Code", Toast.LENGTH_SHORT, true).show();
                } else if (et_mobile.getText().toString().length() < 5) {
                    Toasty.warning(getApplicationContext(), "Enter the Mobile No", Toast.LENGTH_SHORT, true).show();
                } else if (et_pin.getText().toString().length() < 3) {
                    Toasty.warning(getApplicationContext(), "Enter The Pin code.", Toast.LENGTH_SHORT, true).show();
                } else {
                    Registersave1ItemSync();
                }
            }
        });
        // Started after the listeners exist. The spinner stays empty until this reply arrives, and
        // no onFailure is overridden, so a failed download shows no toast.
        Country_ISDcodeItemSync();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to Loginpage and closes this screen, whatever opened it. A successful
        // registration reuses this path.
        startActivity(new Intent(getApplicationContext(), Loginpage.class));
        finish();
    }

    private void Country_ISDcodeItemSync() {
        RequestParams params = new RequestParams();
        params.put("pin", "");
        params.put("countryCodeId", "");
        new AsyncHttpClient().post("https://www.visaportal.example/androidapi/countryIsdCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    mCountry_ISDcodeResponseParser = new Gson().fromJson(String.valueOf(response), Country_ISDcodeResponseParser.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Putting the constant first keeps a missing code from throwing. Only "200"
                // installs the adapter.
                if (mCountry_ISDcodeResponseParser != null && "200".equals(mCountry_ISDcodeResponseParser.responseCode)) {
                    // Setting a non-empty adapter makes the spinner select its first row. That
                    // fires onItemSelected and replaces the "0" sentinel.
                    Sp_mobile_code.setAdapter(new CountryisdcodeAdapter(Registerpage.this, mCountry_ISDcodeResponseParser));
                } else {
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    private void Registersave1ItemSync() {
        progressBar1.setVisibility(View.VISIBLE);
        // Disabling reg stops a second tap from posting a duplicate registration while this one is
        // pending. Both callbacks enable it again.
        reg.setEnabled(false);
        RequestParams params = new RequestParams();
        params.put("username", et_name.getText().toString().trim());
        params.put("useremail", et_email.getText().toString().trim());
        // Mobile and PIN are sent untrimmed while name and e-mail are trimmed, matching how the
        // click listener validated each of them.
        params.put("usermobile", et_mobile.getText().toString());
        params.put("usermobilecode", mobile_code_id);
        params.put("userpin", et_pin.getText().toString());
        new AsyncHttpClient().post("https://www.visa-portal.example/androidapi/userRegistration", params, new JsonReplyHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                progressBar1.setVisibility(View.GONE);
                reg.setEnabled(true);
                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                progressBar1.setVisibility(View.GONE);
                reg.setEnabled(true);
                try {
                    // On the first attempt a parse failure leaves the field null, which lands in
                    // the first branch below.
                    mRegistersave1ResponseParser = new Gson().fromJson(String.valueOf(response), Registersave1ResponseParser.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (mRegistersave1ResponseParser == null) {
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                } else if (mRegistersave1ResponseParser.responseCode.equals("200")) {
                    Toasty.warning(getApplicationContext(), "Registered. Log in with your Email ID and Login Pin.", Toast.LENGTH_SHORT, true).show();
                    onBackPressed();
                } else if (mRegistersave1ResponseParser.responseCode.equals("204")) {
                    Registeralready(mRegistersave1ResponseParser.responseMessage);
                } else {
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog from alertview2 with a transparent window background, so the
     * layout's own background shows. Only btn_dialog closes it.
     */
    private void Registeralready(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        ((TextView) dialog.findViewById(R.id.text_dialog1)).setText("ralvoTra");
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(message);
        dialog.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The reply can arrive after the user has left. Showing a dialog on a finishing activity
        // can throw a BadTokenException, so the dialog is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
