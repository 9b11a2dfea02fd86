/*
 * Home screen that shows the stored first name, six menu buttons that each open one screen, and a
 * list of the user's incomplete applications. The list is fetched in onResume rather than
 * onCreate, so it is fetched again each time this screen comes back to the front, e.g. after the
 * user returns from one of the opened screens. A parsed 200 reply fills the list through
 * IncompletevisadetailsAdapter, and any other parsed reply empties it.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.incompletevisaResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Home screen: a menu that opens each part of the app, and the user's applications whose documents
 * are not uploaded yet.
 */
public class Mainpage_withslidermenu extends Activity {

    TextView tv_username;
    ListView lv_incomplete;
    /**
     * Last parsed list reply, set in the reply callback and read there.
     */
    private incompletevisaResponseParser mincompletevisaResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpage_withslidermenu);
        View view = findViewById(R.id.test1);
        // The header is a shared layout: its title shows the stored name, which is empty when none
        // is stored, and its back arrow is hidden.
        tv_username = view.findViewById(R.id.tv_user11);
        tv_username.setText(SharedPref.getInstance(this).getStringPref(SharedPref.fname_s));
        view.findViewById(R.id.imageback).setVisibility(View.GONE);
        lv_incomplete = (ListView) findViewById(R.id.lv_incomplete);
        open(R.id.bt_apply_visa, Applyvisawithdestination.class);
        open(R.id.bt_insurance, Insurancefrompage.class);
        open(R.id.bt_history, Historyvisapage1.class);
        open(R.id.bt_contact, Feedbackactivty.class);
        open(R.id.bt_about, Aboutusactivty.class);
        open(R.id.bt_fingerprint, AuthSuccessScreen.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Incompleteapplications();
    }

    private void Incompleteapplications() {
        String URL = "https://www.visaportal.example/androidapi/incompleteApplications";
        Log.e("", "URL IS NOW " + URL);
        try {
            RequestParams params = new RequestParams();
            // The user id is stored as an int; when it is unset it reads 0, and that is what gets
            // sent.
            params.put("appUserId", SharedPref.getInstance(this).getIntPref(SharedPref.customer_id));
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The plain library handler is used here, so a failure whose body is not JSON goes to
            // the library's string onFailure and not to the override below.
            client.post(URL, params, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("responseLog", String.valueOf(errorResponse));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    Gson gson = new Gson();
                    try {
                        mincompletevisaResponseParser = gson.fromJson(result, incompletevisaResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Only a parsed 200 reply fills the list; any other code, or a null parse,
                    // clears it so old rows disappear.
                    if (mincompletevisaResponseParser != null && mincompletevisaResponseParser.responseCode.equals("200")) {
                        lv_incomplete.setAdapter(new IncompletevisadetailsAdapter(Mainpage_withslidermenu.this, mincompletevisaResponseParser));
                    } else {
                        lv_incomplete.setAdapter(null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires one button to start one screen. The home screen is not finished, so back returns here
     * and onResume reloads the list.
     */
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
