/*
 * Runs the first step of a travel insurance request: a form for destination, citizenship, number
 * of travellers, trip start and end dates, mobile number with country dialling code, and email.
 * onCreate wires the views and fills mobile, email and dialling code from SharedPref. When the
 * network check passes, it starts the dialling-code and destination requests together, and the
 * citizenship list is requested only after destinations succeed. Spinner listeners and date-picker
 * callbacks keep the chosen ids and dates in fields, where "0" or empty text means nothing is
 * chosen. The save button checks these, then insurancesave1 posts them and, on a 200 reply, opens
 * Insurance_userdetails with the traveller count and the returned reference id.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.CommonMethod;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.Citizen_to_insu_ResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Traveling_to_insu_ResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * All request state lives in fields rather than being passed between methods. Each spinner
 * listener writes its picked id into a String field, and both date listeners write into one shared
 * pYear/pMonth/pDay1 set. insurancesave1 reads these fields and the text views at the moment it
 * sends.
 */
public class Insurancefrompage extends Activity {
    ImageView img_back_h;
    Spinner sp_Traveling_to,Sp_Citizen_to;
    ImageView img_start_date,img_end_date;
    TextView et_start_date,et_end_date;
    TextView sterror_mobile,sterror_email;
    EditText et_mobile,et_email;
    Button bt_save;
    /**
     * Network state sampled once in onCreate. Lodingdata reads this stored value again rather than
     * testing the connection anew, so it keeps its first value for the life of the activity.
     */
    boolean check=false;
    ProgressBar progressBar1;
    RelativeLayout Rl_mobile_code_show,Rl_mobile_code_hide,Rl_start_date1,Rl_end_date1;
    TextView tv_mobile_code11;
    Mobile_codeSearchableSpinner sp_mobile_code;
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private Traveling_to_insu_ResponseParser mTraveling_to_insu_ResponseParser;
    private Citizen_to_insu_ResponseParser mCitizen_to_insu_ResponseParser;
    Traveling_to_insuAdapter mTraveling_to_insuAdapter;
    Citizen_to_insuAdapter mCitizen_to_insuAdapter;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    /**
     * mobile_code_id1 is the dialling code that is validated and posted. It starts as the code
     * stored in SharedPref and is replaced either by a spinner pick or by the matching row of the
     * code list; "0" means no code.
     */
    String mobile_code_id="0",mobile_code_id1="0";
    /**
     * Both ids start at "0", which the save check treats as nothing chosen. The Prefix fields keep
     * the picked row's name text.
     */
    String Traveling_to_id="0",Traveling_to_Prefix="0";
    String Citizen_to_id="0",Citizen_to_Prefix="0";
    private omansave1ResponseParser momansave1ResponseParser;
    /**
     * One date state shared by both pickers. Each onDateSet writes the year, the 1-based month,
     * the day and the padded pMonth1/pDay1 strings here, and updateDisplay or updateDisplay1 then
     * reads them.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    private String pMonth1;
    private String pDay1;
    /**
     * Accepts letters, digits, dot, underscore, percent, plus or hyphen before the @, then one or
     * more dot-separated domain parts ending in a letters-only suffix. String.matches needs the
     * whole text to fit, so a domain with no dot, or a suffix containing digits, fails.
     */
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Two parallel lists for the traveller-count spinner: the label at an index pairs with the id
     * at the same index. Index 0 is a prompt whose id "0" the save check rejects, and indexes 1 to
     * 10 carry matching label and id.
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    /**
     * Chosen traveller count as text. It is posted as no_of_travlers and passed on as the
     * NoofTrvellers extra, with "0" meaning none chosen.
     */
    String gender_id="0",gender;
    gendertypeAdapter adaptergendertype1;
    RelativeLayout Rl_gender_show,Rl_gender_hide;
    Spinner sp_gender;
    TextView tv_gender11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insuranceform1);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        View toolbar = (View) findViewById(R.id.test1);
        ImageView toolbar_title=(ImageView) toolbar.findViewById(R.id.imagelogo);
        // The toolbar logo and the back image both start the main menu screen and finish this one,
        // so any entries in the form are dropped.
        toolbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });
        img_back_h=(ImageView) toolbar.findViewById(R.id.imageback);
        sp_Traveling_to=(Spinner)findViewById(R.id.Sp_Traveling_to);
        Sp_Citizen_to=(Spinner)findViewById(R.id.Sp_Citizen_to);
        // Each pick copies the id text and name text from the picked row's view into fields. The
        // id is what the save check tests and what insurancesave1 posts as destination_id.
        sp_Traveling_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView id1 = (TextView) view.findViewById(R.id.id);
                Traveling_to_id = id1.getText().toString();
                TextView name1 = (TextView) view.findViewById(R.id.name);
                Traveling_to_Prefix = name1.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same pattern for citizenship: Citizen_to_id is tested by the save check and posted as
        // country.
        Sp_Citizen_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView id1 = (TextView) view.findViewById(R.id.id);
                Citizen_to_id = id1.getText().toString();
                TextView name1 = (TextView) view.findViewById(R.id.name);
                Citizen_to_Prefix = name1.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });
        // Seeds the pickers' opening year and month from today; Calendar.MONTH counts from 0, so
        // one is added here.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        // The only network test in this screen. Its result decides below whether the lists load or
        // the settings prompt appears.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_start_date=(TextView)findViewById(R.id.et_start_date);
        img_start_date=(ImageView) findViewById(R.id.bt_start_date);
        Rl_start_date1=(RelativeLayout) findViewById(R.id.Rl_start_date1);
        et_end_date=(TextView)findViewById(R.id.et_end_date);
        img_end_date=(ImageView) findViewById(R.id.bt_end_date);
        Rl_end_date1=(RelativeLayout) findViewById(R.id.Rl_end_date1);
        et_mobile=(EditText)findViewById(R.id.et_mobile_number);
        et_email=(EditText)findViewById(R.id.et_email);
        sp_mobile_code=(Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);
        bt_save=(Button) findViewById(R.id.bt_save);
        // Labels for the traveller-count spinner: index 0 is the prompt, and indexes 1 to 10 are
        // the counts.
        gendertype_ar.add("No. of Travellers ");
        gendertype_ar.add("1");
        gendertype_ar.add("2");
        gendertype_ar.add("3");
        gendertype_ar.add("4");
        gendertype_ar.add("5");
        gendertype_ar.add("6");
        gendertype_ar.add("7");
        gendertype_ar.add("8");
        gendertype_ar.add("9");
        gendertype_ar.add("10");
        // Ids kept in step with the labels above, index for index.
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");
        gendertype_id_ar.add("3");
        gendertype_id_ar.add("4");
        gendertype_id_ar.add("5");
        gendertype_id_ar.add("6");
        gendertype_id_ar.add("7");
        gendertype_id_ar.add("8");
        gendertype_id_ar.add("9");
        gendertype_id_ar.add("10");
        sp_gender=(Spinner)findViewById(R.id.Sp_gender);
        Rl_gender_show=(RelativeLayout)findViewById(R.id.Rl_gender_show);
        Rl_gender_hide=(RelativeLayout)findViewById(R.id.Rl_gender_hide);
        tv_gender11=(TextView)findViewById(R.id.tv_gender11);
        // Tapping the collapsed row swaps it for the expanded row and opens the spinner's dropdown
        // with performClick, so the user picks without tapping the spinner itself. The
        // dialling-code row below works the same way.
        Rl_gender_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_gender_show.setVisibility(View.GONE);
                Rl_gender_hide.setVisibility(View.VISIBLE);
                sp_gender.performClick();
            }
        });
        adaptergendertype1 = new gendertypeAdapter(this, gendertype_ar,gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The picked row's id text becomes both gender and gender_id. gender_id is the
                // value that the save check compares with "0" and that insurancesave1 posts.
                TextView idgender = (TextView) view.findViewById(R.id.id);
                gender = idgender.getText().toString();
                gender_id = gender;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sterror_mobile=(TextView) findViewById(R.id.tv_error_mobiledata);
        sterror_email=(TextView) findViewById(R.id.tv_error_email);
        Rl_mobile_code_show=(RelativeLayout) findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide=(RelativeLayout) findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11=(TextView) findViewById(R.id.tv_mobile_code11);
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });
        // Mobile, email and dialling code are prefilled from SharedPref. The stored code must be
        // in mobile_code_id1 before mobile_code() runs, because that request posts it and its
        // reply matches rows against it.
        String Mobile_No= SharedPref.getInstance(this).getStringPref( SharedPref.Mobile_No);
        String Emailid= SharedPref.getInstance(this).getStringPref( SharedPref.Emailid);
        String Mobile_No_code= SharedPref.getInstance(this).getStringPref( SharedPref.Mobile_No_code);
        et_mobile.setText(Mobile_No);
        et_email.setText(Emailid);
        mobile_code_id1=Mobile_No_code;
        tv_mobile_code11.setText(Mobile_No_code);
        // Lists load only here, during creation. The settings prompt itself starts no load.
        if ( check) {
            Lodingdata();
        } else {
            showNetDisabledAlertToUser(Insurancefrompage.this);
        }
        // Dialog id 0 is the start-date picker and id 1 the end-date picker. Both the row and its
        // icon open the same id through showDialog, which builds the dialog in onCreateDialog.
        Rl_start_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });
        img_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });
        Rl_end_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
        img_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
        // A pick overrides the stored or list-matched dialling code. mobile_code_id1 is what the
        // save check tests and what insurancesave1 posts as country_isd_code.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView id1 = (TextView) view.findViewById(R.id.id);
                mobile_code_id1 = id1.getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date text views hold yyyy-MM-dd text, or are empty when nothing was picked
                // or a pick was rejected.
                String start_date= et_start_date.getText().toString();
                String end_date= et_end_date.getText().toString();
                String mobile = et_mobile.getText().toString();
                String email = et_email.getText().toString().trim();
                // Blocks the post if a date is empty, the mobile has fewer than 5 characters, the
                // trimmed email is empty, or any id is still "0". Each of these conditions makes
                // at least one message below true, so a blocked tap always shows exactly one
                // toast.
                if (start_date.length()<1||end_date.length()<1||Traveling_to_id.equalsIgnoreCase("0")||mobile.length()<5||mobile_code_id1.equalsIgnoreCase("0")||email.length()<1||Citizen_to_id.equalsIgnoreCase("0")||gender_id.equalsIgnoreCase("0")) {
                    // Messages are tested in a fixed order: start date, end date, mobile, email,
                    // destination, citizenship, dialling code, then traveller count. Only the
                    // first failing one is shown; an empty end date together with no destination
                    // reports only the end date.
                    if (start_date.length()<1){
                        Toasty.error(getApplicationContext(), "Select Start Date .", Toast.LENGTH_SHORT, true).show();
                    }else if (end_date.length()<1){
                        Toasty.error(getApplicationContext(), "Select End Date .", Toast.LENGTH_SHORT, true).show();
                    }else if (mobile.length()<5){
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    }else if (email.length()<3){
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                    }else if (Traveling_to_id.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select Traveling", Toast.LENGTH_SHORT, true).show();
                    }else if (Citizen_to_id.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select Citizen",  Toast.LENGTH_SHORT, true).show();
                    }else if (mobile_code_id1.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile",  Toast.LENGTH_SHORT, true).show();
                    }else if (gender_id.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select No of Travellers",  Toast.LENGTH_SHORT, true).show();
                    }
                }else {
                    // Only the trimmed email is validated here. insurancesave1 reads the field again
                    // itself and trims it the same way.
                    if (email.matches(emailPattern)){
                        // Before the request, the stored first name and the customer id are passed
                        // to CommonMethod.getAnalytics. The customer id is stored as an int and is
                        // turned into text here.
                        String fullName1 = SharedPref.getInstance(Insurancefrompage.this).getStringPref(SharedPref.fname_s);
                        int int_x= SharedPref.getInstance(Insurancefrompage.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Insurancefrompage.this, String.valueOf(int_x), fullName1);
                        insurancesave1();
                    }else{
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }

                }
            }
        });
    }

    /**
     * Starts the dialling-code and destination requests back to back without waiting, so they run
     * together; citizenship is fetched from the destination reply. When check is false it shows
     * the settings prompt instead.
     */
    private void Lodingdata() {
        if ( check) {
            mobile_code();
            Traveling_to();
        } else {
            showNetDisabledAlertToUser(Insurancefrompage.this);
        }
    }

    /**
     * Builds the two date pickers for showDialog. Activity.showDialog calls this only the first
     * time an id is shown and then reuses that dialog, so the opening year, month and day are
     * fixed at the first show.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Tomorrow: only its day of month is used for the opening day, while the year and
                // month come from pYear and pMonth. If today is the 14th, c moves to the 15th and
                // the picker opens on the 15th of month pMonth in pYear.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                c.get(Calendar.YEAR);
                c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // pYear and pMonth are shared with both date listeners. pMonth holds a 1-based
                // month, as the listeners set it.
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener,
                        pYear, pMonth - 1, day);
                // Every day up to and including today is disabled in the picker, so neither date
                // can be today or earlier.
                dialog.getDatePicker().setMinDate(c.getTimeInMillis());
                return dialog;
            // The end-date picker follows the same rules with the same minimum but reports through
            // pDateSetListener1. The rule that the end must come after the start is applied only
            // after a pick, in updateDisplay1.
            case 1:
                Calendar c1 = Calendar.getInstance();
                c1.add(Calendar.DATE, 1);
                c1.get(Calendar.YEAR);
                c1.get(Calendar.MONTH);
                int day1 = c1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1,
                        pYear, pMonth - 1, day1);
                dialog1.getDatePicker().setMinDate(c1.getTimeInMillis());
                return dialog1;
        }
        // Any other id gives no dialog.
        return null;
    }


    /**
     * Start-date callback. DatePicker months count from 0, so one is added before storing, and a
     * month or day under 10 gets a leading zero so the text parses with yyyy-MM-dd. For example,
     * monthOfYear 2 and dayOfMonth 7 give pMonth 3, pMonth1 "03" and pDay1 "07".
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = "" + pMonth;
            pDay1 = "" + dayOfMonth;
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (dayOfMonth < 10) {
                pDay1 = "0" + dayOfMonth;
            }
            updateDisplay();
        }
    };

    /**
     * Writes the start date as yyyy-MM-dd. If an end date is already shown, it compares the two
     * and clears the start unless it is strictly earlier.
     */
    private void updateDisplay() {
        et_start_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
        String end=  et_end_date.getText().toString();
        String start=  pYear+"-"+pMonth1+"-"+ pDay1;

        if (end.length()>0){
            SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
            try {
                Date start_s = sdf.parse(start);
                Date end_s = sdf.parse(end);
                // Equal dates are rejected too, so start and end must be at least one day apart.
                // Only the start is cleared; the end date stays.
                if (start_s.getTime() >= end_s.getTime()) {
                    Registeralready("start date less than end date");
                    et_start_date.setText("");
                }
            } catch (ParseException e) {
                // If either text fails to parse, the stack trace is printed and the new start date
                // stays shown without the check.
                e.printStackTrace();
            }
        }
    }
    /**
     * End-date callback. It builds the same padded strings as the start callback and writes into
     * the same shared pYear, pMonth and pDay1, replacing the start picker's values.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = "" + pMonth;
            pDay1 = "" + dayOfMonth;
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (dayOfMonth < 10) {
                pDay1 = "0" + dayOfMonth;
            }
            updateDisplay1();
        }
    };
    /**
     * Writes the end date and checks it against the shown start date. The start text is read
     * before anything changes, and the end text is built from the fields rather than read back
     * from the view.
     */
    private void updateDisplay1() {

        String start=  et_start_date.getText().toString();
        et_end_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
        String end=  pYear+"-"+pMonth1+"-"+ pDay1;

        if (start.length()>0){
            SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
            try {
                Date start_s = sdf.parse(start);
                Date end_s = sdf.parse(end);
                // An end on or before the start is rejected and only the end is cleared, so the
                // start date stays.
                if (start_s.getTime() >= end_s.getTime()) {
                    Registeralready("start date less than end date");
                    et_end_date.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            // With no start date the end date is still shown, but the user is asked to pick a
            // start date.
            Registeralready("Select the start date");
        }
    }


    /**
     * Alert offering the system settings screen. Its Enable button starts Settings.ACTION_SETTINGS
     * as a new task; Cancel only closes the alert.
     */
    private void showNetDisabledAlertToUser(final Insurancefrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                loginActivity,AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle(
                        "No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                callGPSSettingIntent
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity
                                        .startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    /**
     * Posts the stored dialling code with an empty pin to the ISD code endpoint. The reply fills
     * the dialling-code spinner and updates the shown code when a row matches.
     */
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);
        String mobile_code="https://api.travelcover.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW "+mobile_code);
        try{
            RequestParams params = new RequestParams();
            params.put("pin","");
            params.put("countryCodeId", mobile_code_id1);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post( mobile_code, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The JSONObject is turned back into text so Gson can map it onto the parser
                    // class.
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // A syntax error leaves this field as it was before the reply, which is
                        // null on the first load, so the null check below then shows the server
                        // error.
                        mCountry_ISDcodeResponseParser = gson.fromJson(result, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mCountry_ISDcodeResponseParser != null) {
                        // Only a responseCode of "200" fills the list. Any other code, or no
                        // parser, shows a generic server error and leaves the spinner as it was.
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            // mobile_code_id is set only here, when a row's id equals the stored
                            // code. mobile_code_id1 takes the same row's Traveling_to_id, as a pick
                            // in the spinner sets it, so a kept code posts what a pick would.
                            // Picking another code later changes mobile_code_id1 but not
                            // mobile_code_id. There is no break, so if several rows match, the
                            // last one wins.
                            for (int i=0;i<mCountry_ISDcodeResponseParser.data.size();i++){
                                if ( mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)){
                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                    mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                    mobile_code_id1=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                }
                            }
                        } else {
                            Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                    }
                }
                // A failed request only logs and hides the progress bar; no message is shown and
                // the spinner stays as it was.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();}
    }


    /**
     * Fetches the destination list with a GET. Only when that reply carries code "200" does it
     * request the citizenship list, so citizenship does not load if destinations fail.
     */
    private void Traveling_to() {
        progressBar1.setVisibility(View.VISIBLE);
        String mobile_code="https://api.travelcover.example/androidapi/destination";
        Log.e("", "URL IS NOW "+mobile_code);
        try{
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get( mobile_code, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mTraveling_to_insu_ResponseParser = gson.fromJson(result, Traveling_to_insu_ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mTraveling_to_insu_ResponseParser != null) {
                        if (mTraveling_to_insu_ResponseParser.responseCode.equals("200")) {
                            mTraveling_to_insuAdapter = new Traveling_to_insuAdapter(getApplicationContext(), mTraveling_to_insu_ResponseParser);
                            sp_Traveling_to.setAdapter(mTraveling_to_insuAdapter);
                            citizen_to();
                        } else {
                            Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();}
    }
    /**
     * Fetches the citizenship list with a GET and fills the citizenship spinner on code "200". A
     * failure or any other code is handled the same way as in the other list loads.
     */
    private void citizen_to() {
        progressBar1.setVisibility(View.VISIBLE);
        String mobile_code="https://api.travelcover.example/androidapi/citizen";
        Log.e("", "URL IS NOW "+mobile_code);
        try{
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get( mobile_code, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mCitizen_to_insu_ResponseParser = gson.fromJson(result, Citizen_to_insu_ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mCitizen_to_insu_ResponseParser != null) {
                        if (mCitizen_to_insu_ResponseParser.responseCode.equals("200")) {
                            mCitizen_to_insuAdapter = new Citizen_to_insuAdapter(getApplicationContext(), mCitizen_to_insu_ResponseParser);
                            Sp_Citizen_to.setAdapter(mCitizen_to_insuAdapter);
                        } else {
                            Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();}
    }
    /**
     * Shows a message in a custom layout under a fixed title. The dialog is not cancelable, so
     * back or an outside tap does not close it; only its button does.
     */
    private void Registeralready(String message){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView tv_head = (TextView) dialog.findViewById(R.id.text_dialog1);
        tv_head.setText("TravelDesk");
        TextView tv_content = (TextView) dialog.findViewById(R.id.text_dialog);
        tv_content.setText(message);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Skips showing once the activity is finishing, since a dialog needs a live activity
        // window; the message is then dropped.
        if (!isFinishing()) {
            dialog.show();
        }
    }
    /**
     * Posts the form to applyNow. The dates and mobile are read from the views again, and the ids
     * are taken from whatever the fields hold at that moment.
     */
    private void insurancesave1() {
        progressBar1.setVisibility(View.VISIBLE);
        // The save button stays disabled until a reply or an exception arrives, so repeated taps
        // cannot send the form again while a request is pending.
        bt_save.setEnabled(false);
        String  start_date = et_start_date.getText().toString();
        String  end_date = et_end_date.getText().toString();
        String  mobile = et_mobile.getText().toString();
        String  email = et_email.getText().toString().trim();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip2 = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        String applyNow="https://api.travelcover.example/androidapi/applyNow";
        Log.e("","URL IS NOW "+applyNow);
        try {
            // Field names are the server's form keys: the traveller count goes under
            // no_of_travlers and the device address under REMOTE_ADDR.
            RequestParams params = new RequestParams();
            params.put("start_date",start_date);
            params.put("end_date", end_date);
            params.put("destination_id", Traveling_to_id);
            params.put("country",Citizen_to_id);
            params.put("mobile_number",mobile);
            params.put("no_of_travlers",gender_id);
            params.put("email_id",email);
            params.put("country_isd_code",mobile_code_id1);
            params.put("REMOTE_ADDR",ip2);
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            Log.d("applyNowinsurance", params.toString());
            // Unlike the list loads, this handler is built without a context.
            client.post( applyNow, params, new JsonReplyHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String result = String.valueOf(response);
                    Log.d("loginapi", result);
                    progressBar1.setVisibility(View.GONE);
                    // The button is re-enabled as soon as any reply arrives, before the response
                    // is examined.
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave1ResponseParser= gson.fromJson(result, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (momansave1ResponseParser != null) {
                        // On "200" the reply's reference id and the traveller count are handed to
                        // Insurance_userdetails. This screen then finishes, so going back does not
                        // return to the filled form.
                        if (momansave1ResponseParser.responseCode.equals("200")) {
                            String Ref_no =momansave1ResponseParser.data.referanceid;
                            Intent intent = new Intent(getApplicationContext(), Insurance_userdetails.class);
                            intent.putExtra("NoofTrvellers",gender_id);
                            intent.putExtra("Ref_no",Ref_no);
                            startActivity(intent);
                            finish();
                        }
                        else  if (momansave1ResponseParser.responseCode.equals("204")) {
                            // A "204" reply shows the server's own responseMessage. Other codes
                            // show a generic error, and the form stays filled so the user can try
                            // again.
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage , Toast.LENGTH_SHORT, true).show();
                        }
                        else {
                            Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                    }
                }
                // A failed request re-enables the button and shows a generic error, leaving all
                // entries in place.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error." , Toast.LENGTH_SHORT, true).show();
                }
            });
        }catch (Exception e){
            // If building or sending the request throws, the trace is printed and the button is
            // re-enabled so the user can try again.
            e.printStackTrace();
            bt_save.setEnabled(true);}
    }
}
