/*
 * Lets the user pick a visa category for the destination chosen on an earlier screen. onCreate
 * checks connectivity once. With a connection, it starts a background request that posts the
 * destination, nationality and living-in ids stored in SharedPref to the getVisaTypes endpoint;
 * without one, it shows a dialog offering the device settings. When the reply parses with
 * responseCode "200", only the tourist, business and medical sections whose type appears in the
 * reply are made visible. Tapping a category image stores its name under Type_of_visa_apply in
 * SharedPref and opens Visatype_daypage.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.ServiceCall;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.VisatypedayResponseParser;

import es.dmoral.toasty.Toasty;

import org.apache.http.entity.StringEntity;

public class Applyvisaactivty extends Activity {
    ImageView img_back_h;
    ImageView img_business;
    ImageView img_medical;
    ImageView img_tourist;
    LinearLayout l1_tourist;
    LinearLayout l2_business;
    LinearLayout l3_medical;
    /**
     * Holds the running request task; it is created only when a connection was found.
     */
    VisatypedayItemSync mVisatypedayItemAsync;
    /**
     * Parsed reply. It stays null until a reply parses, and onPostExecute treats null as a server
     * error.
     */
    private VisatypedayResponseParser mVisatypedayResponseParser;
    /**
     * Connectivity result taken once in onCreate; nothing here refreshes it.
     */
    boolean check = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applyvisa_activty);
        this.check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        this.img_tourist = (ImageView) findViewById(R.id.Image1_Tourist);
        this.img_business = (ImageView) findViewById(R.id.Image1_Business);
        this.img_medical = (ImageView) findViewById(R.id.Image1_Medical);
        this.l1_tourist = (LinearLayout) findViewById(R.id.R1);
        this.l2_business = (LinearLayout) findViewById(R.id.R2);
        this.l3_medical = (LinearLayout) findViewById(R.id.R3);
        Lodeing();
        View vi1 = findViewById(R.id.test1);
        this.img_back_h = (ImageView) vi1.findViewById(R.id.imageback);
        // The header back image returns to Applyvisawithdestination and finishes this screen.
        this.img_back_h.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i_home_now = new Intent(Applyvisaactivty.this.getApplicationContext(), Applyvisawithdestination.class);
                Applyvisaactivty.this.startActivity(i_home_now);
                Applyvisaactivty.this.finish();
            }
        });
        this.img_tourist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The stored string is the category name in lower case. The same three literals
                // are matched case-insensitively against the server's visaType values when
                // deciding which sections to show.
                SharedPref.getInstance(Applyvisaactivty.this.getApplicationContext()).setStringPref(SharedPref.Type_of_visa_apply, "tourist");
                Intent i = new Intent(Applyvisaactivty.this.getApplicationContext(), Visatype_daypage.class);
                Applyvisaactivty.this.startActivity(i);
                Applyvisaactivty.this.finish();
            }
        });
        this.img_business.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPref.getInstance(Applyvisaactivty.this.getApplicationContext()).setStringPref(SharedPref.Type_of_visa_apply, "business");
                Intent i = new Intent(Applyvisaactivty.this.getApplicationContext(), Visatype_daypage.class);
                Applyvisaactivty.this.startActivity(i);
                Applyvisaactivty.this.finish();
            }
        });
        this.img_medical.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPref.getInstance(Applyvisaactivty.this.getApplicationContext()).setStringPref(SharedPref.Type_of_visa_apply, "medical");
                Intent i = new Intent(Applyvisaactivty.this.getApplicationContext(), Visatype_daypage.class);
                Applyvisaactivty.this.startActivity(i);
            }
        });
    }

    /**
     * Starts the request only when check is true. The single empty-string argument is ignored,
     * because doInBackground reads its inputs from SharedPref.
     */
    private void Lodeing() {
        if (this.check) {
            this.mVisatypedayItemAsync = new VisatypedayItemSync();
            this.mVisatypedayItemAsync.execute(new String[]{""});
            return;
        }
        showNetDisabledAlertToUser(this);
    }

    /**
     * Fetches the visa types off the main thread, then applies them to the layout on the main
     * thread, with a modal progress dialog covering the wait.
     */
    private class VisatypedayItemSync extends AsyncTask<String, Void, String> {
        private ProgressDialog mDialog;
        private String response;

        public VisatypedayItemSync() {
            // Starts as an empty string so a failed call returns "" rather than null.
            this.response = "";
        }

        public void onPreExecute() {
            super.onPreExecute();
            // Failures creating or showing the dialog are only logged. mDialog then stays null,
            // which onPostExecute checks before dismissing.
            try {
                this.mDialog = new ProgressDialog(Applyvisaactivty.this, R.style.StyledDialog);
                this.mDialog.setMessage("loading");
                this.mDialog.show();
                this.mDialog.setCancelable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String doInBackground(String... params) {
            this.response = CallLoginService();
            return this.response;
        }

        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (this.mDialog != null) {
                this.mDialog.dismiss();
            }
            Gson gson = new Gson();
            try {
                // Gson returns null for an empty reply. A JsonSyntaxException leaves the field at
                // its earlier value, which is null on the first run. Both paths end in the Server
                // error toast below.
                Applyvisaactivty.this.mVisatypedayResponseParser = gson.fromJson(this.response, VisatypedayResponseParser.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (Applyvisaactivty.this.mVisatypedayResponseParser != null) {
                // Any code other than "200" is reported as a server error, and no section is
                // revealed.
                if (Applyvisaactivty.this.mVisatypedayResponseParser.responseCode.equals("200")) {
                    int customSize = Applyvisaactivty.this.mVisatypedayResponseParser.data.size();
                    // Each record names one visa type. Matches ignore case, unknown names are
                    // skipped, and repeats just set VISIBLE again. Sections are only ever made
                    // visible here, never hidden.
                    for (int cl_i = 0; cl_i < customSize; cl_i++) {
                        String str_vt = Applyvisaactivty.this.mVisatypedayResponseParser.data.get(cl_i).visaType;
                        if (str_vt.equalsIgnoreCase("tourist")) {
                            Applyvisaactivty.this.l1_tourist.setVisibility(View.VISIBLE);
                        } else if (str_vt.equalsIgnoreCase("business")) {
                            Applyvisaactivty.this.l2_business.setVisibility(View.VISIBLE);
                        } else if (str_vt.equalsIgnoreCase("medical")) {
                            Applyvisaactivty.this.l3_medical.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                Toasty.error(Applyvisaactivty.this.getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                return;
            }
            Toasty.error(Applyvisaactivty.this.getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
        }

        private String CallLoginService() {
            // All three ids come from SharedPref, so the earlier screens must have stored them
            // before this task runs.
            String dest_id = SharedPref.getInstance(Applyvisaactivty.this).getStringPref(SharedPref.Traveling_to_id);
            String citizen_of_id = SharedPref.getInstance(Applyvisaactivty.this).getStringPref(SharedPref.Citizen_of_id);
            String living_to_id = SharedPref.getInstance(Applyvisaactivty.this).getStringPref(SharedPref.Living_in_id);
            String URL = "https://www.ralvotra.com/androidapi/getVisaTypes";
            Log.e("", "URL IS NOW " + URL);
            try {
                new Gson();
                // Form-style body built by plain concatenation; for example, ids 5, 12 and 3 give
                // destination=5&nationality_id=12&livingin_id=3.
                String body = "destination=" + dest_id + "&nationality_id=" + citizen_of_id + "&livingin_id=" + living_to_id;
                System.out.println(body);
                StringEntity dataEntity = new StringEntity(body);
                // Any exception is caught below, leaving response as it was, which is the empty
                // string on first use.
                this.response = new ServiceCall(Applyvisaactivty.this.getApplicationContext(), URL, dataEntity).getServiceResponse();
                System.out.println("################### Response:" + this.response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this.response;
        }
    }

    private void showNetDisabledAlertToUser(final Applyvisaactivty loginActivity) {
        // A dialog needs an activity window token; the application context has none.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        // The positive button opens the general settings screen; the negative button only closes
        // the dialog.
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent callGPSSettingIntent = new Intent("android.settings.SETTINGS");
                callGPSSettingIntent.addFlags(268435456);
                loginActivity.startActivity(callGPSSettingIntent);
            }
        });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }
}
