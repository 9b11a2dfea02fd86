/*
 * Receives the result of a payment through six Intent extras, shows four of them, and reports the
 * payment to the paymentSuccess endpoint as soon as the screen is built. The POST carries ref_no,
 * payment_id, amount and payment_mode. The reply is parsed into FirebaseResponseParser, and only a
 * non-200 code or an unparseable body is surfaced, as a toast. Both the header logo and bt_home go
 * to Mainpage_withslidermenu and finish this activity.
 */
package com.ralvotra.visa.visa_app.Paymentdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Mainpage_withslidermenu;
import com.ralvotra.visa.visa_app.R;
import com.ralvotra.visa.visa_app.Respone_prame.FirebaseResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

/**
 * Shows a completed payment (payment id, amount, message, reference) and records it on the server.
 */
public class ConfirmationActivity_Insurance extends Activity {

    TextView tv_payment_id, tv_amount, tv_message, tv_ref_no;
    Button bt_home;
    ProgressBar progressBar1;
    /**
     * Filled from the launching Intent's extras; any key the sender left out reads as null and is
     * shown or posted as such.
     */
    String st_payment_id, st_amount, st_message, Ref_no, st_orderid, st_payment_mode;
    private FirebaseResponseParser mFirebaseResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_activity_insurance);
        // getExtras() returns null for an Intent with no extras, so this screen must be started
        // with its extras attached or the first getString throws.
        Bundle extras = getIntent().getExtras();
        st_payment_id = extras.getString("PaymentDetailsbypaytab");
        st_amount = extras.getString("PaymentAmountbypaytab");
        st_message = extras.getString("transactionmessagebypaytab");
        Ref_no = extras.getString("Ref_no");
        st_orderid = extras.getString("orderid");
        st_payment_mode = extras.getString("Typeofpaymentmode");
        View view = findViewById(R.id.test1);
        TextView tv_username = (TextView) view.findViewById(R.id.tv_user11);
        tv_username.setText("Payment");
        // The header's back arrow is hidden, leaving the logo and bt_home as the in-screen ways
        // out, both to the home page.
        view.findViewById(R.id.imageback).setVisibility(View.GONE);
        ImageView imagelogo = (ImageView) view.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_home_now = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i_home_now);
                finish();
            }
        });
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        tv_payment_id = (TextView) findViewById(R.id.tv_payment_id);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_ref_no = (TextView) findViewById(R.id.tv_ref_no);
        bt_home = (Button) findViewById(R.id.bt_home);
        tv_payment_id.setText(st_payment_id);
        tv_amount.setText(st_amount);
        tv_message.setText(st_message);
        tv_ref_no.setText(Ref_no);
        bt_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_home_now = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i_home_now);
                finish();
            }
        });
        // Called last in onCreate, after progressBar1 is bound, because the request toggles it.
        // Each creation of the activity sends one request.
        paymentSuccess();
    }

    private void paymentSuccess() {
        // Shown here and hidden again in both the failure and the success callback.
        progressBar1.setVisibility(View.VISIBLE);
        String URL = "https://www.visaportal.example/androidapi/paymentSuccess";
        Log.e("", "URL IS NOW " + URL);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("payment_id", st_payment_id);
            params.put("amount", st_amount);
            params.put("payment_mode", st_payment_mode);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            // Form encoding matches RequestParams, which sends the four values as key=value pairs
            // in the request body.
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // Each override calls super first, so JsonReplyHandler's own handling runs before the
            // progress bar is hidden.
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("responseLog", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // A JsonSyntaxException leaves mFirebaseResponseParser unassigned. It is
                        // null on the first reply, so the else branch below shows the server-error
                        // toast.
                        mFirebaseResponseParser = gson.fromJson(result, FirebaseResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mFirebaseResponseParser != null) {
                        // A parsed reply with code "200" shows nothing, while any other code, for
                        // example "500", shows the error toast. responseCode must be present,
                        // since equals is called on it.
                        if (!mFirebaseResponseParser.responseCode.equals("200")) {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
