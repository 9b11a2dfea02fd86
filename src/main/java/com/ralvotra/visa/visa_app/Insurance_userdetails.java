/*
 * Collects one set of details per traveller for an insurance quote, posts them with the quote's
 * reference number, then opens the payment page. onCreate builds one row per traveller from
 * InsuranceuserlistAdapter into a plain layout. Each row is kept in rows beside an empty
 * Insuranceusertlist at the same index in replacementlist. On save, rows are validated in order
 * and copied into their list entries, and only when every row passes and the network is up does
 * saveTravellers send the list as JSON. The reply's responseCode then chooses between the payment
 * page, the server's message and a generic error.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Traveller details of an insurance quote: one row per traveller from InsuranceuserlistAdapter, saved
 * with the quote's reference, then the payment summary.
 */
public class Insurance_userdetails extends Activity {
    LinearLayout li_travellers;
    Button bt_save;
    ProgressBar progressBar1;
    /**
     * Network state as last checked; it is read again on save, so the value taken in onCreate does
     * not decide the upload.
     */
    boolean check = false;
    /**
     * Both come from the launching intent's extras; NoofTrvellers is a number in text form that
     * sets how many rows are built.
     */
    String Ref_no, NoofTrvellers;
    /**
     * One entry per traveller, filled from the matching row on save; this whole list is what gets
     * serialised and sent.
     */
    ArrayList<Insuranceusertlist> replacementlist = new ArrayList<Insuranceusertlist>();
    /**
     * The inflated row views in the same order as replacementlist, so index i in both lists is
     * traveller i + 1.
     */
    ArrayList<View> rows = new ArrayList<View>();
    InsuranceuserlistAdapter mInsuranceuserlistAdapter;
    /**
     * Parallel lists: the spinner shows gendertype_ar and the code taken is gendertype_id_ar at
     * the same position, e.g. position 2 shows Female and gives F, while the prompt at position 0
     * gives 0.
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    /**
     * Parsed reply of the last save, kept as a field so the reply callback can set it and then
     * read it.
     */
    private omansave1ResponseParser momansave1ResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_userdetails);
        // The launching intent must carry Ref_no and NoofTrvellers, and NoofTrvellers must be an
        // integer string because it is parsed below.
        Bundle extras = getIntent().getExtras();
        Ref_no = extras.getString("Ref_no");
        NoofTrvellers = extras.getString("NoofTrvellers");
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        View view = findViewById(R.id.test1);
        TextView tv_username = (TextView) view.findViewById(R.id.tv_user11);
        tv_username.setText("Travellers");
        // The header's back arrow is hidden; the logo instead goes to the home screen and finishes
        // this one.
        view.findViewById(R.id.imageback).setVisibility(View.GONE);
        ImageView imagelogo = (ImageView) view.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        li_travellers = (LinearLayout) findViewById(R.id.li_travellers);
        bt_save = (Button) findViewById(R.id.bt_save);
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("M");
        gendertype_id_ar.add("F");
        // A non-numeric value throws NumberFormatException here; zero or a negative count builds
        // no rows, so a save would send an empty list.
        int travellers = Integer.parseInt(NoofTrvellers);
        for (int i = 0; i < travellers; i++) {
            replacementlist.add(new Insuranceusertlist());
        }
        // The rows are kept in a plain layout, not a ListView, so that what is typed stays in its row.
        mInsuranceuserlistAdapter = new InsuranceuserlistAdapter(this, replacementlist);
        for (int i = 0; i < mInsuranceuserlistAdapter.getCount(); i++) {
            // Each row is requested once with no view to recycle, so every traveller has its own
            // view and the wiring below applies to that row alone.
            View row = mInsuranceuserlistAdapter.getView(i, null, li_travellers);
            ((TextView) row.findViewById(R.id.tv_traveller)).setText("Traveller " + (i + 1));
            Spinner sp_gender = (Spinner) row.findViewById(R.id.Sp_gender);
            sp_gender.setAdapter(new gendertypeAdapter(this, gendertype_ar, gendertype_id_ar));
            // Final so that this row's click listener writes the chosen date into this row's field
            // and no other.
            final TextView et_DOB = (TextView) row.findViewById(R.id.et_DOB);
            View.OnClickListener pickDate = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateOfBirth(et_DOB);
                }
            };
            // The date area and its button open the same picker.
            row.findViewById(R.id.Rl_DOB1).setOnClickListener(pickDate);
            row.findViewById(R.id.bt_DOB).setOnClickListener(pickDate);
            li_travellers.addView(row);
            rows.add(row);
        }
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are checked in order, and the first empty field stops the save with a
                // message naming that traveller; rows before it keep what was copied, and the next
                // save overwrites them.
                for (int i = 0; i < rows.size(); i++) {
                    View row = rows.get(i);
                    String name = ((EditText) row.findViewById(R.id.et_User_Name)).getText().toString().trim();
                    String nationality = ((EditText) row.findViewById(R.id.et_User_Nationality)).getText().toString().trim();
                    // The date is read untrimmed; the picker writes it as yyyy-MM-dd.
                    String dob = ((TextView) row.findViewById(R.id.et_DOB)).getText().toString();
                    String passport = ((EditText) row.findViewById(R.id.et_User_PassportNo)).getText().toString().trim();
                    // The selected position maps into the code list; the prompt at position 0
                    // yields 0, which the check below rejects.
                    String gender = gendertype_id_ar.get(((Spinner) row.findViewById(R.id.Sp_gender)).getSelectedItemPosition());
                    String traveller = "Traveller " + (i + 1) + ": ";
                    if (name.length() < 1) {
                        Toasty.error(getApplicationContext(), traveller + "Enter The Name.", Toast.LENGTH_SHORT, true).show();
                        return;
                    } else if (nationality.length() < 1) {
                        Toasty.error(getApplicationContext(), traveller + "Enter The Nationality.", Toast.LENGTH_SHORT, true).show();
                        return;
                    } else if (dob.length() < 1) {
                        Toasty.error(getApplicationContext(), traveller + "Select Date of Birth.", Toast.LENGTH_SHORT, true).show();
                        return;
                    } else if (passport.length() < 1) {
                        Toasty.error(getApplicationContext(), traveller + "Enter The Passport Number.", Toast.LENGTH_SHORT, true).show();
                        return;
                    } else if (gender.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), traveller + "Select Gender.", Toast.LENGTH_SHORT, true).show();
                        return;
                    }
                    Insuranceusertlist mInsuranceusertlist = replacementlist.get(i);
                    // Members are numbered from 1 in row order, e.g. the third row gets 3.
                    mInsuranceusertlist.setmemberDetailsId(String.valueOf(i + 1));
                    mInsuranceusertlist.setfirst_name(name);
                    mInsuranceusertlist.setnationality_id(nationality);
                    mInsuranceusertlist.setdate_of_birth(dob);
                    mInsuranceusertlist.setpassport_number(passport);
                    mInsuranceusertlist.setgender(gender);
                }
                // The network is checked again at save time because it may have changed since
                // onCreate.
                check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                if (check) {
                    saveTravellers();
                } else {
                    showNetDisabledAlertToUser(Insurance_userdetails.this);
                }
            }
        });
    }

    /**
     * Opens a date picker that starts on today and is capped at today, so no future birth date can
     * be picked, and writes the choice into the given row's field.
     */
    private void showDateOfBirth(final TextView et_DOB) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme1, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months run 0 to 11, hence the + 1: 5 March 1990 arrives as (1990, 2,
                // 5) and is written 1990-03-05. Locale.US keeps the digits ASCII whatever the
                // device language.
                et_DOB.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        dialog.show();
    }

    /**
     * Asks the user to turn the network on: Enable opens the system settings screen and Cancel
     * only closes the dialog, so in both cases the user must tap save again.
     */
    private void showNetDisabledAlertToUser(final Insurance_userdetails loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent myIntent = new Intent("android.settings.SETTINGS");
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

    /**
     * Posts ref_no and the traveller list as form fields; the save button stays disabled and the
     * progress bar shows until a reply or failure arrives, so a second send cannot start while one
     * is in flight.
     */
    private void saveTravellers() {
        bt_save.setEnabled(false);
        progressBar1.setVisibility(View.VISIBLE);
        String saveInsuranceTravellers = "https://api.travelcover.example/androidapi/saveInsuranceTravellers";
        Log.e("", "URL IS NOW " + saveInsuranceTravellers);
        try {
            Customesaveinsurance mCustomesaveinsurance = new Customesaveinsurance();
            mCustomesaveinsurance.ref_no = Ref_no;
            mCustomesaveinsurance.customData = replacementlist;
            RequestParams params = new RequestParams();
            params.put("ref_no", mCustomesaveinsurance.ref_no);
            // customData is the JSON array Gson makes from replacementlist, one element per
            // traveller in row order.
            params.put("customData", new Gson().toJson(mCustomesaveinsurance.customData));
            Log.d("saveInsuranceTravellers", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The handler is built without a context, so a failure with a non-JSON body shows no
            // toast of its own and lands in the onFailure below, which shows one.
            client.post(saveInsuranceTravellers, params, new JsonReplyHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    // The button and progress bar are reset before parsing, so the screen is
                    // usable again whatever the reply holds.
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        // On a parse error the field keeps its earlier value; on a first save that
                        // is null and the generic error below is shown.
                        momansave1ResponseParser = gson.fromJson(result, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (momansave1ResponseParser != null) {
                        // 200 means saved: the payment page gets the same reference and this
                        // screen finishes, so back does not return to the form. 204 shows the
                        // server's own message, and any other code shows a generic error.
                        if (momansave1ResponseParser.responseCode.equals("200")) {
                            Intent intent = new Intent(getApplicationContext(), Insurance_Paymentpage.class);
                            intent.putExtra("Ref_no", Ref_no);
                            startActivity(intent);
                            finish();
                        } else if (momansave1ResponseParser.responseCode.equals("204")) {
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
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
                    // Resets the screen the same way as the success path so the user can try
                    // again.
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the request throws, save is enabled again so the user can
            // retry.
            bt_save.setEnabled(true);
        }
    }
}
