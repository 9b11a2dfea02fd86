/*
 * Collects the three choices that open a visa application and passes them on. When the network is
 * up, onCreate fetches the destination list into the first spinner. Picking a destination posts
 * its id for a citizen-of list, and that one reply fills both the citizen-of and living-in
 * spinners. The three selection listeners keep the chosen ids in fields where "0" means no choice,
 * and Continue checks them in that order. The logo, the back icon and the back key all start
 * Mainpage_withslidermenu and close this page.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.Citizen_ofResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Traveling_toResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

/**
 * First step of a visa application: destination, citizen of and living in. Continue stores the
 * three ids in SharedPref and opens Applyvisaactivty.
 */
public class Applyvisawithdestination extends Activity {

    Spinner sp_Traveling_to, sp_Citizen_of, sp_Living_in;
    Button bt_continue;
    ImageView img_back_h;
    ProgressBar progressBar1;
    /**
     * Network state is read once, in onCreate, and only decides between loading destinations and
     * showing the settings dialog. Nothing reads it again.
     */
    boolean check = false;
    /**
     * "0" means no choice. Continue refuses while any id is "0", and a new destination sets the
     * last two back to "0".
     */
    String Traveling_to_id = "0", Citizen_of_id = "0", Living_in_id = "0";
    /**
     * Each holds the last parsed reply of its request. Each success callback replaces its field
     * before building adapters from it.
     */
    private Traveling_toResponseParser mTraveling_toResponseParser;
    private Citizen_ofResponseParser mCitizen_ofResponseParser;
    Traveling_toAdapter mTraveling_toAdapter;
    /**
     * Both are instances of one adapter class built from the same citizen-of reply, so living-in
     * offers exactly the countries that citizen-of offers.
     */
    Citizen_ofAdapter mCitizen_ofAdapter, mLiving_inAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applyvisawithdestination);
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        View view = findViewById(R.id.test1);
        TextView tv_username = (TextView) view.findViewById(R.id.tv_user11);
        tv_username.setText("Apply for Visa");
        ImageView imagelogo = (ImageView) view.findViewById(R.id.imagelogo);
        img_back_h = (ImageView) view.findViewById(R.id.imageback);
        // The logo and the back icon behave the same: each starts the main page and finishes this
        // one, so any picks made here are dropped.
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_home_now = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i_home_now);
                finish();
            }
        });
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_home_now = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i_home_now);
                finish();
            }
        });
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        sp_Traveling_to = (Spinner) findViewById(R.id.Sp_Traveling_to);
        sp_Citizen_of = (Spinner) findViewById(R.id.Sp_Citizen_of);
        sp_Living_in = (Spinner) findViewById(R.id.Sp_Living_in);
        bt_continue = (Button) findViewById(R.id.bt_continue);
        sp_Traveling_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view == null) {
                    // A list just replaced reports before its rows are laid out; the row comes next.
                    return;
                }
                // The id comes from the row's id view, not from position. Comparing it with the
                // stored id means a destination reported twice, as when the spinner lays out its
                // current row again, sends no second request.
                TextView id1 = (TextView) view.findViewById(R.id.id);
                String st_id = id1.getText().toString();
                // A new destination gives a new citizen-of list, so both picks below start over.
                if (!st_id.equalsIgnoreCase(Traveling_to_id)) {
                    Traveling_to_id = st_id;
                    Citizen_of_id = "0";
                    Living_in_id = "0";
                    // A row whose id is "0" still resets the other two picks, but no citizen-of
                    // request is sent for it.
                    if (!Traveling_to_id.equalsIgnoreCase("0")) {
                        citizenOf(Traveling_to_id);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_Citizen_of.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view == null) {
                    // A list just replaced reports before its rows are laid out; the row comes next.
                    return;
                }
                TextView id1 = (TextView) view.findViewById(R.id.id);
                // A spinner that gets a new adapter reports its first row once laid out. After a
                // destination change, this sets the id from "0" to that first row's id.
                Citizen_of_id = id1.getText().toString();
                TextView visa_required = (TextView) view.findViewById(R.id.visa_required);
                TextView name1 = (TextView) view.findViewById(R.id.name);
                // The flag is compared ignoring case, so "N" or "n" shows the warning. The id
                // above is still kept, so Continue accepts this citizenship.
                if (visa_required.getText().toString().equalsIgnoreCase("N")) {
                    Toasty.warning(getApplicationContext(), "Visa not required for citizens of " + name1.getText().toString(), Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_Living_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view == null) {
                    // A list just replaced reports before its rows are laid out; the row comes next.
                    return;
                }
                TextView id1 = (TextView) view.findViewById(R.id.id);
                // The same list as citizen-of, but no visa flag is checked here; only the id is
                // stored.
                Living_in_id = id1.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first missing pick. With a destination chosen and both
                // other ids still "0", only "Select Citizen of" is shown.
                if (Traveling_to_id.equalsIgnoreCase("0")) {
                    Toasty.warning(getApplicationContext(), "Select Destination", Toast.LENGTH_SHORT, true).show();
                } else if (Citizen_of_id.equalsIgnoreCase("0")) {
                    Toasty.warning(getApplicationContext(), "Select Citizen of", Toast.LENGTH_SHORT, true).show();
                } else if (Living_in_id.equalsIgnoreCase("0")) {
                    Toasty.warning(getApplicationContext(), "Select Living in", Toast.LENGTH_SHORT, true).show();
                } else {
                    // The intent below carries no extras. The three ids reach the next page only
                    // through these SharedPref keys, which are written before it starts.
                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Traveling_to_id, Traveling_to_id);
                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Citizen_of_id, Citizen_of_id);
                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Living_in_id, Living_in_id);
                    Intent intent = new Intent(getApplicationContext(), Applyvisaactivty.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Without network no request is made, every id stays "0", and Continue can only warn about
        // the destination.
        if (check) {
            Traveling_to();
        } else {
            showNetDisabledAlertToUser(Applyvisawithdestination.this);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does what the back icon does, rather than returning to whatever started
        // this page.
        Intent i_home_now = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
        startActivity(i_home_now);
        finish();
    }

    private void showNetDisabledAlertToUser(final Applyvisawithdestination loginActivity) {
        // Enable opens the system settings screen through the generic settings action. Cancel only
        // closes the dialog, and the list is not requested afterwards.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent myIntent = new Intent("android.settings.SETTINGS");
                        // NEW_TASK lets the settings screen start as its own task.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(myIntent);
                    }
                });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }

    private void Traveling_to() {
        // The bar is hidden again in both the success and the failure callback.
        progressBar1.setVisibility(View.VISIBLE);
        String URL = "https://www.visaportal.example/androidapi/destination";
        Log.e("", "URL IS NOW " + URL);
        // This try covers only building and sending the request. The callbacks run later, so
        // exceptions thrown inside them are not caught here.
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // A GET with no parameters. The JSON reply is turned back into a string so Gson can
            // map it onto the parser class.
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // Gson fills only the fields that the parser class declares and ignores
                        // the others.
                        mTraveling_toResponseParser = gson.fromJson(result, Traveling_toResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mTraveling_toResponseParser != null) {
                        // responseCode is compared as a string. Any other value, such as "500",
                        // gets the same toast as a missing parser.
                        if (mTraveling_toResponseParser.responseCode.equals("200")) {
                            // Setting the adapter makes the spinner report its first row once laid
                            // out. If that row's id is not "0", the citizen-of request starts for
                            // it.
                            mTraveling_toAdapter = new Traveling_toAdapter(getApplicationContext(), mTraveling_toResponseParser);
                            sp_Traveling_to.setAdapter(mTraveling_toAdapter);
                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the destination id as the form field destinationId and, on a "200" reply, refills both
     * the citizen-of and living-in spinners from one parsed list.
     */
    private void citizenOf(String destinationId) {
        progressBar1.setVisibility(View.VISIBLE);
        String URL = "https://www.visaportal.example/androidapi/citizenOf";
        Log.e("", "URL IS NOW " + URL);
        try {
            RequestParams params = new RequestParams();
            params.put("destinationId", destinationId);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mCitizen_ofResponseParser = gson.fromJson(result, Citizen_ofResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Cleared so that an unreadable body falls into the error toast below
                        // instead of reusing the previous destination's list.
                        mCitizen_ofResponseParser = null;
                    }
                    if (mCitizen_ofResponseParser != null) {
                        if (mCitizen_ofResponseParser.responseCode.equals("200")) {
                            mCitizen_ofAdapter = new Citizen_ofAdapter(getApplicationContext(), mCitizen_ofResponseParser);
                            sp_Citizen_of.setAdapter(mCitizen_ofAdapter);
                            // Each spinner that gets a new adapter reports its first row. This
                            // refills Citizen_of_id and Living_in_id, which the destination change
                            // had reset to "0".
                            mLiving_inAdapter = new Citizen_ofAdapter(getApplicationContext(), mCitizen_ofResponseParser);
                            sp_Living_in.setAdapter(mLiving_inAdapter);
                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // As with destinations, a failure leaves both spinners on their previous lists
                    // and their ids at "0".
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
