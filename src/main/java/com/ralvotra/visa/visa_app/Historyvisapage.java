/*
 * Shows the visa applications of the signed-in user that match one status, chosen on the previous
 * screen and passed in as the "status" extra. onCreate checks connectivity and then either posts a
 * form request or offers a dialog that opens the device settings. The request's success callback
 * parses the JSON with Gson into historyvisapageResponseParser and hands it to
 * HistoryvisapageAdapter for the list. An empty or rejected result is shown in a modal dialog
 * instead. Both the back arrow and the system back button return to the status menu,
 * Historyvisapage1.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.historyvisapageResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class Historyvisapage extends Activity {
    TextView tv_ref1;
    ImageView img_back_h;
    ProgressBar progressBar1;
    HistoryvisapageAdapter mHistoryvisapageAdapter;
    private historyvisapageResponseParser mhistoryvisapageResponseParser;
    boolean check = false;
    String Ref_no = "0";
    /**
     * Sent as the "status" form field; stays "0" when the launching intent carries no "status"
     * extra.
     */
    String status_id = "0";
    ListView li_visadetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historyvisapage);
        final Bundle bundle = getIntent().getExtras();
        // Only a non-null extra replaces the default, so a missing key keeps "0".
        if (bundle.getString("status") != null) {
            status_id = bundle.getString("status");
        }


        // Checked once, at creation; the screen does not react if connectivity changes later.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        // Both views are looked up before the request starts because Historyvisapage shows
        // progressBar1 at once and the success callback fills li_visadetails.
        progressBar1 = (ProgressBar) this.findViewById(R.id.progressBar1);
        li_visadetails = (ListView) findViewById(R.id.lv_visadetails);

        final Activity loginActivity = this;
        if (check) {
            Historyvisapage(status_id);
        } else {
            showNetDisabledAlertToUser(loginActivity);
        }

        View test1 = findViewById(R.id.test1);
        img_back_h = (ImageView) test1.findViewById(R.id.imageback);

        ImageView imagelogo = (ImageView) test1.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });

        // Back goes to the status menu rather than the previous activity, and finish() removes
        // this list from the stack.
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Historyvisapage1.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Enable opens the general settings screen, not a specific network page; Cancel only closes
     * the dialog, so the list stays empty until the screen is reopened.
     */
    private void showNetDisabledAlertToUser(final Activity loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                final Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginActivity.startActivity(callGPSSettingIntent);
            }
        });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Shows the spinner, builds a form with the stored email, the status and an encoded app key,
     * and posts it asynchronously. The callbacks run later and are the only places that hide the
     * spinner and fill the list.
     */
    private void Historyvisapage(final String status_id) {
        progressBar1.setVisibility(View.VISIBLE);

        final String authenticationstring = "YOUR_APP_KEY";
        String encodedString = null;

        try {
            // Flag 0 is Base64.DEFAULT, so the output carries line breaks including a trailing
            // newline. UTF-8 is always supported, so the catch is a formality; if it ran, appkey
            // would be sent as null.
            final byte[] bytes = authenticationstring.getBytes("UTF-8");
            encodedString = Base64.encodeToString(bytes, 0);
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Email saved in shared preferences, presumably at sign-in; the server filters records by
        // it.
        final String emailid = SharedPref.getInstance(this).getStringPref(SharedPref.Emailid);


        final String url = "https://www.passportly.example/androidapi/visaStatus";
        Log.e("", "URL IS NOW " + url);

        try {

            // Field names emailId, status and appkey are what the endpoint reads from the form
            // body.
            final RequestParams params = new RequestParams();
            params.put("emailId", emailid);
            params.put("status", status_id);
            params.put("appkey", encodedString);

            final AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    Log.d("robin1234", String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    final String responseText = String.valueOf(response);
                    Log.d("loginapi", responseText);

                    progressBar1.setVisibility(View.GONE);
                    final Gson gson = new Gson();

                    // The parser field is assigned only here and this method runs once per
                    // activity, so a JSON syntax error leaves it null and falls to the
                    // server-error toast below.
                    try {
                        mhistoryvisapageResponseParser = gson.fromJson(responseText, historyvisapageResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mhistoryvisapageResponseParser != null) {
                        // "200" fills the list, "204" hides it and reports no records, and every
                        // other code shows the generic invalid-data dialog.
                        if (mhistoryvisapageResponseParser.responseCode.equals("200")) {

                            Log.d("visaStatussize=", String.valueOf(mhistoryvisapageResponseParser.data.size()));

                            mHistoryvisapageAdapter = new HistoryvisapageAdapter(getApplicationContext(), mhistoryvisapageResponseParser);
                            li_visadetails.setAdapter(mHistoryvisapageAdapter);
                            li_visadetails.setVisibility(View.VISIBLE);

                        } else if (mhistoryvisapageResponseParser.responseCode.equals("204")) {
                            li_visadetails.setVisibility(View.GONE);
                            Registeralready("No Record Found");
                        } else {
                            Registeralready("Your data not valid");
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

    /**
     * Builds a title-less, non-cancellable dialog from alertview2, so only its button can dismiss
     * it. The heading text is fixed and the body shows the given message.
     */
    private void Registeralready(String notification) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        final TextView text_dialog1 = (TextView) dialog.findViewById(R.id.text_dialog1);
        text_dialog1.setText("Passportly");
        final TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        text_dialog.setText(notification);
        final Button declineButton = (Button) dialog.findViewById(R.id.btn_dialog);
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The response may arrive after the user has left; showing a dialog on a finishing
        // activity would fail, so it is skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Historyvisapage1.class);
        startActivity(intent);
        finish();
    }
}
