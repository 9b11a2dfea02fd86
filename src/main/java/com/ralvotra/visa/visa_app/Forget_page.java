/*
 * Lets a user request a forgotten login PIN by e-mail address and reports the server's answer. The
 * button checks that the trimmed address is not blank, then ForgetItemSync posts it and maps the
 * JSON reply onto a response parser. The reply code chooses one of three outcomes: a fixed
 * confirmation dialog that returns to login, a dialog with the server's own text that keeps this
 * page open, or a generic error toast. The back icon, the back key and the confirmation dialog all
 * end on Loginpage with this page finished.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Respone_prame.FirebaseResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

/**
 * Forgotten login PIN: the server mails it to the registered e-mail.
 */
public class Forget_page extends Activity {

    EditText et_email;
    Button reg;
    ProgressBar progressBar1;
    private FirebaseResponseParser mForgetResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_page);
        View view = findViewById(R.id.test1);
        ((TextView) view.findViewById(R.id.tv_user11)).setText("Forgot Login Pin");
        // The icon goes through onBackPressed, so it and the back key share one exit to Loginpage.
        view.findViewById(R.id.imageback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_email = findViewById(R.id.et_email);
        reg = findViewById(R.id.reg);
        progressBar1 = findViewById(R.id.progressBar1);
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blankness is checked. "   " trims to length 0 and warns; any other text is
                // sent after trimming.
                if (et_email.getText().toString().trim().length() < 1) {
                    Toasty.warning(getApplicationContext(), "Enter the Email ID.", Toast.LENGTH_SHORT, true).show();
                } else {
                    ForgetItemSync();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts a new Loginpage and finishes this page instead of returning to whatever started
        // it.
        startActivity(new Intent(getApplicationContext(), Loginpage.class));
        finish();
    }

    private void ForgetItemSync() {
        // The bar is hidden first thing in both callbacks.
        progressBar1.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("email", et_email.getText().toString().trim());
        // Sends the trimmed address as the form field email. This handler is built without a
        // context, unlike the other requests here.
        new AsyncHttpClient().post("https://www.visa-portal.example/androidapi/forgotPin", params, new JsonReplyHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                progressBar1.setVisibility(View.GONE);
                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                progressBar1.setVisibility(View.GONE);
                try {
                    mForgetResponseParser = new Gson().fromJson(String.valueOf(response), FirebaseResponseParser.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // "200" shows a fixed message and leaves for login when its button is tapped.
                // "204" shows the server's responseMessage and stays here with the address still
                // filled in.
                if (mForgetResponseParser == null) {
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                } else if (mForgetResponseParser.responseCode.equals("200")) {
                    showMessage("Your Login Pin has been sent to your Email ID.", true);
                } else if (mForgetResponseParser.responseCode.equals("204")) {
                    showMessage(mForgetResponseParser.responseMessage, false);
                } else {
                    // Any other code, for example "500", is treated like an unreadable body.
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    private void showMessage(String message, final boolean backToLogin) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog cannot be cancelled, so the back key or an outside tap cannot close it; only
        // its button can. That button also leaves for Loginpage, but only when backToLogin is
        // true.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        ((TextView) dialog.findViewById(R.id.text_dialog1)).setText("ralvoTra");
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(message);
        dialog.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (backToLogin) {
                    onBackPressed();
                }
            }
        });
        dialog.show();
    }
}
