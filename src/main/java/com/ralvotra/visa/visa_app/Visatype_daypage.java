/*
 * Lists the visa types for the destination, nationality and residence ids saved in SharedPref.
 * onCreate sets a heading from the destination id. It then requests the list when a mobile or
 * Wi-Fi network is connected, or else shows a dialog that points to the system settings.
 * Visatypeday posts the three ids and an encoded app key as a form, and its success callback
 * parses the JSON with Gson into VisatypedayResponseParser and hands it to VisatypedayAdapter for
 * the list. The logo and back images in the header leave for the main page or the destination page
 * and finish this screen.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.VisatypedayResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class Visatype_daypage extends Activity {
    ProgressBar progressBar1;
    ImageView img_back_h;
    /**
     * Network state, read once in onCreate; it decides between loading the list and showing the
     * settings dialog.
     */
    boolean check=false;
    int  Flag1=-1;

    /**
     * Holds the parsed response; it is null until a success callback parses one.
     */
    private VisatypedayResponseParser mVisatypedayResponseParser;
    VisatypedayAdapter mVisatypedayAdapter;
    ListView li_visatype;

    TextView tv_heading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.visatype_day);

        //is net connected or not
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        li_visatype = (ListView) findViewById(R.id.lv_visatype_page);
        tv_heading = (TextView) findViewById(R.id.tv_heading);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The destination id picks the heading, so "14" gives the Egypt heading; an id not listed
        // here leaves the heading from the layout.
        String traveling_to= SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);

        if (traveling_to.equalsIgnoreCase("1")){
            tv_heading.setText("Select UAE Visa Type");
        }else   if (traveling_to.equalsIgnoreCase("4")){
            tv_heading.setText("Select Oman Visa Type");
        }else   if (traveling_to.equalsIgnoreCase("14")){
            tv_heading.setText("Select Egypt Visa Type");
        }else   if (traveling_to.equalsIgnoreCase("10")){
            tv_heading.setText("Select Kenya Visa Type");
        }else   if (traveling_to.equalsIgnoreCase("5")){
            tv_heading.setText("Select Vietnam Visa Type");
        }else   if (traveling_to.equalsIgnoreCase("3")){
            tv_heading.setText("Select sri lanka Visa Type");
        }

        // This is the only place that starts loading, so without a connection the list stays empty
        // and the dialog is shown instead.
        if (check==true) {
            loaddata();
        }
        else if (check==false){
            //show Dailogbox when net not avable
            showNetDisabledAlertToUser(this);}

        // The logo and back images sit inside the header view with id test1, so they are looked up
        // through that view.
        View iii = findViewById(R.id.test1);
        ImageView bottom = (ImageView) iii.findViewById(R.id.imagelogo);
        bottom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i);
                // finish takes this screen off the back stack, so pressing back on the main page
                // does not return here.
                finish();
            }
        });


        img_back_h = (ImageView) iii.findViewById(R.id.imageback);

        img_back_h.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Applyvisawithdestination.class);
                startActivity(i);
                finish();

            }
        });

    }

    private void loaddata( ) {

        Visatypeday();
    }
    private void Visatypeday() {

        // Stays visible until one of the two callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);

        String base64 = null;

        try {

            // The fixed key string is UTF-8 encoded and then Base64 encoded, and the result is
            // sent as the appkey field.
            byte[] data = "YOUR_APP_KEY".getBytes("UTF-8");

            base64 = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        }


        String traveling_to= SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
        String Citizen_of_id= SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
        String Living_in_id= SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);

        String url = "https://www.travelportal.example/androidapi/getVisaTypes";
        Log.e("", "URL IS NOW " + url);
        try {
            // Sent as form fields destination, nationality_id, appkey and livingin_id, which
            // matches the form Content-Type header set on the client.
            final com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();

            params.put("destination", traveling_to);
            params.put("nationality_id", Citizen_of_id);
            params.put("appkey", base64);
            params.put("livingin_id", Living_in_id);


            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");

            // The request runs asynchronously, so this method returns at once and the results
            // arrive in the handler callbacks below.
            client.post(url, params,
                    new JsonReplyHandler(getApplicationContext()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            Log.d("visatype1234", String.valueOf(errorResponse));

                            // On failure the progress bar is hidden and the error body is logged,
                            // but no message is shown to the user.
                            progressBar1.setVisibility(View.GONE);

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);

                            // The JSONObject is turned back into text so that Gson can map it onto
                            // the parser class.
                            String responsedata = String.valueOf(response);
                            Log.d("loginapi", responsedata);
                            progressBar1.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            try {
                                mVisatypedayResponseParser = gson.fromJson(responsedata,
                                        VisatypedayResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                // A malformed body leaves the field unchanged, which is null on
                                // the first load, and that leads to the server error toast below.
                                e.printStackTrace();
                            }
                            if (mVisatypedayResponseParser != null) {
                                // responseCode is compared as text, so only the exact string "200"
                                // fills the list and any other code shows the error toast.
                                if (mVisatypedayResponseParser.responseCode.equals("200")) {
                                    // A new adapter is built for each successful response and
                                    // replaces the one on the list.
                                    mVisatypedayAdapter=new VisatypedayAdapter(getApplicationContext(),mVisatypedayResponseParser);
                                    li_visatype.setAdapter(mVisatypedayAdapter);
                                }
                                else {

                                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                                }}
                            else {

                                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                            }



                        }
                    });

        } catch (Exception e) {
            // Catches only errors raised while the request is built and sent; later errors arrive
            // through the callbacks.
            e.printStackTrace();
        }




    }

    //check net connection
    private void showNetDisabledAlertToUser(final Visatype_daypage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                loginActivity, 1);
        String message = "Would you like to enable it?";
        alertDialogBuilder
                .setMessage(message)
                .setTitle("No Internet Connection")
                .setPositiveButton(
                        " Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                Intent intent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                // NEW_TASK starts the settings screen as its own task; the list is
                                // requested only from onCreate.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(intent);
                            }
                        });

        alertDialogBuilder.setNegativeButton(
                " Cancel ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog, and the screen stays open with an empty
                        // list.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


}
