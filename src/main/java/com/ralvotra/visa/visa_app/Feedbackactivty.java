/*
 * Contact form that sends the user's name, mobile number, email, query text and the device's Wi-Fi
 * IP to the portal's contact endpoint. The submit button checks the fields in order and shows a
 * warning only for the first one that fails. It then checks the email pattern and the network
 * state, and calls Contectquery1 only when both pass. Contectquery1 shows the progress bar and
 * disables the button until a reply arrives. It parses the reply with Gson, and the responseCode
 * decides between a success dialog that also clears the form, an invalid-data dialog, and a
 * server-error toast. With no network, a dialog offers to open the system settings instead.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Respone_prame.ContectqueryResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class Feedbackactivty extends Activity {

    /**
     * Holds the last parsed reply and is replaced on each success callback.
     */
    private ContectqueryResponseParser mContectqueryResponseParser;
    ProgressBar progressBar1;

    EditText  et_mobile,et_query, et_username,et_email;
    Button reg;
    /**
     * Network state as last checked, first in onCreate and again on every submit.
     */
    boolean check = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feedback);
        // Connectivity is first read here. The submit button reads it again, so a connection made
        // later, for example through the settings dialog, is seen there.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_username = (EditText)findViewById(R.id.et_name);
        et_mobile = (EditText)findViewById(R.id.et_mobile);
        et_email = (EditText)findViewById(R.id.et_email);
        et_query= (EditText)findViewById(R.id.et_query);
        reg = (Button)findViewById(R.id.reg);

        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);


        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String usernamea = et_username.getText().toString();
                String mobile = et_mobile.getText().toString();
                String email= et_email.getText().toString();
                String query= et_query.getText().toString();
                // The name, email and query each need at least one character, and the mobile
                // number needs at least five. For example, "1234" is rejected.
                if ((usernamea.length()<1)||(mobile.length()<5)||(email.length()<1)||
                        (query.length()<1)) {
                    // The branches follow the order of the fields, so when several fields are
                    // empty only the name warning appears.
                    if (usernamea.length() < 1) {

                        Toasty.warning(getApplicationContext(), "Enter the Full Name .", Toast.LENGTH_SHORT, true).show();

                    }else if(mobile.length()<5){
                        Toasty.warning(getApplicationContext(), "Enter the Mobile No", Toast.LENGTH_SHORT, true).show();
                    }else if (email.length()<1) {
                        Toasty.warning(getApplicationContext(), "Enter the Email ID.", Toast.LENGTH_SHORT, true).show();

                    }else if (query.length()<1) {
                        Toasty.warning(getApplicationContext(), "Enter The Your Query.", Toast.LENGTH_SHORT, true).show();

                    }

                }else {
                    boolean isCorrect = email.matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+");

                    if(isCorrect) {


                        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                        if (check) {

                            Contectquery1();

                        } else {

                            showNetDisabledAlertToUser(Feedbackactivty.this);
                        }

                    } else {
                        Toasty.warning(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });


    }




    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * Reads the fields again, trimming only the email, and posts them as form parameters. The UI
     * is restored in both callbacks.
     */
    private void Contectquery1() {
        // Disabling the button blocks a second tap from sending a duplicate request while one is
        // pending.
        progressBar1.setVisibility(View.VISIBLE);
        reg.setEnabled(false);
        final String name = et_username.getText().toString();
        final String phone = et_mobile.getText().toString();
        final String email1 = et_email.getText().toString().trim();
        final String enquiry = et_query.getText().toString();
        // The IP comes from the current Wi-Fi connection info, and Formatter turns its int value
        // into a dotted IPv4 string.
        final String ipAddress = Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE))
                .getConnectionInfo().getIpAddress());

        String url = null;
        url = "https://www.travel-portal.example/androidapi/contact";
        Log.e("", new StringBuilder().append("URL IS NOW ").append(url).toString());
        // An exception while building or starting the request re-enables the button so the user
        // can send again.
        try {
            RequestParams params = new RequestParams();
            params.put("email", email1);
            params.put("name",name );
            params.put("phone",  phone);
            params.put("enquiry",  enquiry);
            params.put("ip_address",  ipAddress);



            Log.d("paramslogin", params.toString());


            AsyncHttpClient client = new AsyncHttpClient();
            // The header matches the url-encoded body that RequestParams produces for the post.
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    reg.setEnabled(true);
                    Toasty.error(Feedbackactivty.this, "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String logindetail = String.valueOf(response);
                    Log.d("loginapi", logindetail);

                    progressBar1.setVisibility(View.GONE);
                    reg.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        // The body is read again through its string form. A syntax error logs
                        // and clears the field, so an earlier result is not reused.
                        mContectqueryResponseParser = gson.fromJson(logindetail, ContectqueryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        mContectqueryResponseParser = null;
                    }
                    if (mContectqueryResponseParser != null) {
                        // Codes are compared as strings. "200" means the query was stored, so the
                        // fields are cleared before the confirmation is shown.
                        if (mContectqueryResponseParser.responseCode.equals("200")) {
                            et_email.setText("");
                            et_mobile.setText("");
                            et_username.setText("");
                            et_query.setText("");
                            Registeralready("Your Query successfully insert");

                        } else if(mContectqueryResponseParser.responseCode.equals("204")){
                            Registeralready("Your data not valid");


                        }else {


                            // Any other code is treated as a server failure.
                            Toasty.error(Feedbackactivty.this, "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(Feedbackactivty.this, "Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        } catch (Exception e2) {
            e2.printStackTrace();
            reg.setEnabled(true);
        }
    }
    /**
     * Non-cancelable dialog, so only OK closes it. text_dialog1 gets a fixed heading, and
     * text_dialog gets the given message. A reply that arrives after the user left the screen
     * shows none.
     */
    private void Registeralready(String str_already) {
        final Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView, or the dialog keeps a title
        // bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the alertview2 layout draw its own shape.
        dialog.getWindow().setBackgroundDrawableResource
                (android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView msgContent = ((TextView) dialog
                .findViewById(R.id.text_dialog1));
        msgContent.setText("Travel Portal");
        TextView  titleValue = ((TextView) dialog.findViewById(R.id.text_dialog));
        titleValue.setText(str_already);

        Button okBtn = ((Button) dialog
                .findViewById(R.id.btn_dialog));
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }

    }
    /**
     * Offers to open the system settings screen so the user can turn on a connection, then return
     * and submit again.
     */
    private void showNetDisabledAlertToUser(final Feedbackactivty loginActivity) {
        // an activity context is needed to show a dialog window
        AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity,AlertDialog.THEME_TRADITIONAL);
        builder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection");
        //set positive button
        final String positiveButtonTitle = " Enable Internet ";
        builder.setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                final Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // NEW_TASK starts Settings in its own task, so this form stays in place when the
                // user comes back.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginActivity.startActivity(intent);
            }
        });
        //set Negative button
        builder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel only closes the dialog. The form keeps its input and nothing is sent.
                dialog.cancel();

            }
        });

        // create alert dialog
        AlertDialog alertDialog = builder.create();
        // show it

        alertDialog.show();
    }

}
