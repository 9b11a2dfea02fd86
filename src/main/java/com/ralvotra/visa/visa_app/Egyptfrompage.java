/*
 * Collects the first step of a visa application: current address, city, state, postcode, arrival
 * and departure dates, a mobile number with its country code, and an email. onCreate copies the
 * visa and fee values from the launching intent's extras and prefills mobile and email from shared
 * preferences. It then loads the country ISD code list into the searchable spinner. When the mode
 * extra st_otherdetails is "2" or "3", it first reloads a saved application by reference number,
 * which sets the stored code and asks for the code list again. Both date pickers write the shared
 * pYear/pMonth/pDay fields and format year-month-day text. Saving validates the fields, posts them
 * with the fee data and device IP to saveEgyptVisaDetail, stores the returned reference id and
 * opens Egyptfrompage2 with it.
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
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.CommonMethod;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.json.JSONObject;

public class Egyptfrompage extends Activity {

    /**
     * onCreate fills these with the current date, and afterwards they hold the last date picked in
     * either dialog. pMonth is 1-based. Both pickers share these fields, so a departure pick also
     * moves the starting year and month of the arrival picker.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * onCreate fills these from intent extras of the same names, and a key that is absent leaves
     * the field at its default. st_otherdetails defaults to "0" and selects the mode: "0" is a new
     * form, while "2" and "3" reload an application by reference. egyptsave1 posts the visa type
     * id, processing time, fees, currency and insurancetype, and after a successful save
     * st_visaTypeName is stored in preferences.
     */
    String st_visaTypeId, st_destinationId,st_visaType,st_visaTypeName,st_entryType,st_visaValidity,st_stayValidity,st_detail,
            st_isActive,st_countrytype,st_priority,st_currency_id,st_govt_fee,st_service_fee,st_processing_time,st_service_fee_e
            ,st_processing_time_e,st_visaFeeId, st_otherdetails="0",insurancetype;

    ImageView img_back_h,img_arrival_date,img_exit_date;

    EditText et_current_address,et_city,et_state,et_pincode,et_mobile,et_email,et_emg_contect_person,et_emg_contect_person_no;

    Button bt_save;

    TextView et_arrival_date,et_exit_date,tv_Ref_no1;

    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    /**
     * Holds the parsed save reply. It is reset to null when parsing fails, so a reply from an
     * earlier save is never acted on a second time.
     */
    private omansave1ResponseParser momansave1ResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    /**
     * When a row is selected, the listener in onCreate copies the row's hidden id text into
     * mobile_code_id.
     */
    Mobile_codeSearchableSpinner sp_mobile_code;
    /**
     * Rl_mobile_code_show displays the chosen code in tv_mobile_code11. Tapping it swaps to
     * Rl_mobile_code_hide and opens the spinner's list.
     */
    RelativeLayout Rl_exit_date1,Rl_arrival_date1,Rl_mobile_code_hide,Rl_mobile_code_show;
    TextView sterror_current_address,sterror_city,sterror_state,sterror_pincode,sterror_arrival_date,sterror_mobile,sterror_email,tv_mobile_code11;

    /**
     * Both default to "0" and take extra values only in modes "2" and "3". Ref_no is shown in
     * tv_Ref_no1, and getdata_refno and egyptsave1 read the reference from that view, not from
     * this field. vad_id is forwarded to the next page in those two modes.
     */
    String Ref_no="0",vad_id="0";
    /**
     * mobile_code_id is the code posted as country_isd_code, and "0" means none is chosen, which
     * blocks saving. mobile_code_id1 is the key used to preselect a row and is posted as
     * countryCodeId. It starts from the stored Mobile_No_code preference, and a reloaded
     * application replaces it with its own code.
     */
    String st_insurance_fee="0",mobile_code_id="0",mobile_code_id1="0";

    ProgressBar progressBar1;
    /**
     * Connectivity is sampled once in onCreate. Lodingdata reuses this cached value instead of
     * checking again.
     */
    boolean check =false;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.egyptform1);


        // The activity expects to be started with extras. Each key is copied only when its value
        // is non-null, so a missing key keeps the field's initial value.
        Bundle bundle = getIntent().getExtras();

        if (bundle.getString("visaTypeId") != null) {
            st_visaTypeId = bundle.getString("visaTypeId");
        }
        if (bundle.getString("destinationId") != null) {
            st_destinationId = bundle.getString("destinationId");
        }
        if (bundle.getString("visaType") != null) {
            st_visaType = bundle.getString("visaType");
        }
        if (bundle.getString("visaTypeName") != null) {
            st_visaTypeName = bundle.getString("visaTypeName");
        }
        if (bundle.getString("entryType") != null) {
            st_entryType = bundle.getString("entryType");
        }
        if (bundle.getString("visaValidity") != null) {
            st_visaValidity = bundle.getString("visaValidity");
        }
        if (bundle.getString("stayValidity") != null) {
            st_stayValidity = bundle.getString("stayValidity");
        }
        if (bundle.getString("detail") != null) {
            st_detail = bundle.getString("detail");
        }
        if (bundle.getString("isActive") != null) {
            st_isActive = bundle.getString("isActive");
        }
        if (bundle.getString("priority") != null) {
            st_priority = bundle.getString("priority");
        }
        if (bundle.getString("currency_id") != null) {
            st_currency_id = bundle.getString("currency_id");
        }
        if (bundle.getString("govt_fee") != null) {
            st_govt_fee = bundle.getString("govt_fee");
            Log.d("govt_fee",st_govt_fee);
        }
        if (bundle.getString("service_fee") != null) {
            st_service_fee = bundle.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }
        if (bundle.getString("processing_time") != null) {
            st_processing_time = bundle.getString("processing_time");
        }
        if (bundle.getString("service_fee_e") != null) {
            st_service_fee_e = bundle.getString("service_fee_e");
        }
        if (bundle.getString("processing_time_e") != null) {
            st_processing_time_e = bundle.getString("processing_time_e");
        }
        if (bundle.getString("visaFeeId") != null) {
            st_visaFeeId = bundle.getString("visaFeeId");
        }
        if (bundle.getString("st_otherdetails") != null) {
            st_otherdetails = bundle.getString("st_otherdetails");
        }
        if (bundle.getString("insurancetype") != null) {
            insurancetype = bundle.getString("insurancetype");
        }

        // "2" and "3" open an existing application identified by its reference number
        if(st_otherdetails.equalsIgnoreCase("2")){
            if (bundle.getString("Ref_no") != null) {
                Ref_no = bundle.getString("Ref_no");
            }
            if (bundle.getString("vad_id") != null) {
                vad_id = bundle.getString("vad_id");
            }
        }if(st_otherdetails.equalsIgnoreCase("3")){
            if (bundle.getString("Ref_no") != null) {
                Ref_no = bundle.getString("Ref_no");
            }
            if (bundle.getString("vad_id") != null) {
                vad_id = bundle.getString("vad_id");
            }
        }


        // test1 is the header layout. Its logo returns to Mainpage_withslidermenu and finishes
        // this activity.
        View test1 = (View) findViewById(R.id.test1);

        ImageView imagelogo = (ImageView)test1.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();

            }
        });

        disableAutofill();
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        img_back_h = (ImageView) test1.findViewById(R.id.imageback);
        // The back arrow is hidden. Its listener would open Applyvisawithdestination and finish
        // this page.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Applyvisawithdestination.class);

                startActivity(intent);
                finish();
            }
        });


        // Calendar.MONTH is 0-based, so one is added here. For example, March gives 2 and pMonth
        // becomes 3, and the dialogs subtract the 1 again.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);

        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_current_address = (EditText) findViewById(R.id.et_Address);

        et_city = (EditText) findViewById(R.id.et_city);
        et_state = (EditText) findViewById(R.id.et_state);
        et_pincode = (EditText) findViewById(R.id.et_pincode);
        et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);
        et_exit_date = (TextView) findViewById(R.id.et_exit_date);
        img_arrival_date = (ImageView) findViewById(R.id.bt_arrival_date);
        img_exit_date = (ImageView) findViewById(R.id.bt_exit_date);
        Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);
        Rl_exit_date1 = (RelativeLayout) findViewById(R.id.Rl_exit_date1);
        et_mobile = (EditText) findViewById(R.id.et_mobile_number);
        et_email = (EditText) findViewById(R.id.et_email);
        sp_mobile_code = (Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);
        bt_save = (Button) findViewById(R.id.bt_save);

        sterror_current_address= (TextView) findViewById(R.id.tv_error_Address);
        tv_Ref_no1= (TextView) findViewById(R.id.tv_Ref_no1);
        sterror_city= (TextView) findViewById(R.id.tv_error_city);
        sterror_state= (TextView) findViewById(R.id.tv_error_state);
        sterror_pincode= (TextView) findViewById(R.id.tv_error_pincode);
        sterror_arrival_date= (TextView) findViewById(R.id.tv_error_arrival_date);
        sterror_mobile= (TextView) findViewById(R.id.tv_error_mobiledata);
        sterror_email= (TextView) findViewById(R.id.tv_error_email);

        Rl_mobile_code_show = (RelativeLayout) findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide= (RelativeLayout) findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11= (TextView) findViewById(R.id.tv_mobile_code11);

        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });

        // Mobile and email are prefilled from preferences. Setting mobile_code_id1 lets the first
        // code list request preselect the user's stored code, which mode "0" matches against
        // countryIsdCode_id.
        final String Mobile_No = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No);
        final String Emailid = SharedPref.getInstance(this).getStringPref(SharedPref.Emailid);
        final String Mobile_No_code = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(Mobile_No);
        et_email.setText(Emailid);
        mobile_code_id1 = Mobile_No_code;

        // tv_Ref_no1 must hold the reference before getdata_refno runs, because that method posts
        // the view's text and not the Ref_no field.
        if(st_otherdetails.equalsIgnoreCase("2")){
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(this);
            }
        }

        // Mode "3" reloads in the same way as mode "2". Only the mode forwarded to the next page
        // differs.
        if(st_otherdetails.equalsIgnoreCase("3")){
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(this);
            }
        }

        // This request is sent right after the reference reload without waiting for it; the
        // reload asks for the list again once its code is set.
        if(check){
            // The second branch avoids showing the no-connection alert twice, since the reload
            // modes have already shown it above.
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {
            showNetDisabledAlertToUser(this);
        }


        // The row and its icon both open dialog 0 (arrival), and the pair below opens dialog 1
        // (departure). Managed dialogs are built by onCreateDialog on first use and then reused,
        // so the minimum date is fixed when each dialog is first opened.
        Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });
        img_arrival_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });
        Rl_exit_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
        img_exit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });

        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code id is read from the hidden id TextView inside the selected row view.
                mobile_code_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the email is trimmed. The other values are checked and posted exactly as
                // typed.
                final String S_address = et_current_address.getText().toString();
                final String S_city = et_city.getText().toString();
                final String S_state = et_state.getText().toString();
                final String S_pincode = et_pincode.getText().toString();
                final String S_arrival_date = et_arrival_date.getText().toString();
                final String S_exit_date = et_exit_date.getText().toString();
                final String S_mobile_no = et_mobile.getText().toString();
                final String S_email_id = et_email.getText().toString().trim();


                // Each press first resets the error labels. Problems are then reported through a
                // single toast.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);


                // The gate needs a non-empty address, city and state, a postcode of at least 4
                // characters, both dates, a mobile number of at least 5 characters, a chosen
                // country code and a non-empty email.
                if (S_address.length() < 1 || S_city.length() < 1 || S_state.length() < 1 ||
                        S_pincode.length() < 4 || S_arrival_date.length() < 1 || S_exit_date.length() < 1 ||
                        S_mobile_no.length() < 5 || mobile_code_id.equalsIgnoreCase("0") || S_email_id.length() < 1) {


                    // Only the first failing field in this order is reported. For example, an
                    // empty city together with the mobile number "123" shows just "Enter the
                    // City.".
                    if (S_address.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();
                    } else if (S_city.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();
                    } else if (S_state.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
                    } else if (S_pincode.length() < 4) {
                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
                    } else if (S_arrival_date.length() < 1) {

                        Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
                    } else if (S_exit_date.length() < 1) {

                        Toasty.error(getApplicationContext(), "Select Departure date.", Toast.LENGTH_SHORT, true).show();
                    } else if (S_mobile_no.length() < 5) {
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    }else if (S_email_id.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                    } else if (mobile_code_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    // The pattern must match the whole trimmed address. The request later reads
                    // the field again and trims it the same way.
                    if (S_email_id.matches(emailPattern)) {

                    // An analytics event is sent with the stored customer id and first name before
                    // each save request.
                    String fname_s = SharedPref.getInstance(Egyptfrompage.this).getStringPref(SharedPref.fname_s);
                    int customer_id = SharedPref.getInstance(Egyptfrompage.this).getIntPref(SharedPref.customer_id);
                    CommonMethod.getAnalytics(Egyptfrompage.this, String.valueOf(customer_id), fname_s);


                    // Each press that passes validation posts again. The save button is disabled
                    // while a request is pending, so a second tap does not post twice.
                    egyptsave1();

                    }else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });


    }

    /**
     * Loading runs only with the cached connectivity result. Without a connection it shows the
     * settings alert instead.
     */
    private void Lodingdata() {
        if(check){
            mobile_code();
        } else {
            showNetDisabledAlertToUser(this);
        }
    }

    /**
     * Both ids build the same kind of picker, with tomorrow as the earliest selectable day, so
     * today and earlier dates cannot be picked. The initial date combines the last picked year and
     * month with tomorrow's day of month.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
            {
                Calendar c1 = Calendar.getInstance();
                // Adding one day rolls the month and year over as needed. For example, the last
                // day of December becomes January 1 of the next year.
                c1.add(Calendar.DATE, 1);
                int startYear = c1.get(Calendar.YEAR);
                int startMonth = c1.get(Calendar.MONTH);
                int startDay = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(this,R.style.DialogTheme1,
                        pDateSetListener,
                        pYear, pMonth - 1, startDay);
                DatePicker dp = dialog.getDatePicker();
                dp.setMinDate(c1.getTimeInMillis());
                return dialog;
            }
            case 1:
            {
                Calendar c1 = Calendar.getInstance();
                c1.add(Calendar.DATE, 1);
                int startYear = c1.get(Calendar.YEAR);
                int startMonth = c1.get(Calendar.MONTH);
                int startDay = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog1 = new DatePickerDialog(this,R.style.DialogTheme1,
                        pDateSetListener1,
                        pYear, pMonth - 1, startDay);
                DatePicker dp1 = dialog1.getDatePicker();
                dp1.setMinDate(c1.getTimeInMillis());
                return dialog1;
            }
        }
        // Any id other than 0 or 1 yields no dialog.
        return null;
    }

    /**
     * Sets the arrival date. Month and day are zero-padded to two digits: with year Y, monthOfYear
     * 2 and day 5, pMonth becomes 3 and the text reads Y-03-05.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            // pMonth is kept 1-based; the pickers are given pMonth - 1.
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = pMonth + "";
            pDay1 = dayOfMonth + "";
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
     * Sets the departure date in the same way, writing the same shared fields before updating the
     * exit-date text.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = pMonth + "";
            pDay1 = dayOfMonth + "";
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
     * These hold the zero-padded month and day. Each listener writes them right before it calls
     * its display method.
     */
    private String pMonth1, pDay1;

    /**
     * Writes the year-month-day text into the arrival field. The trailing empty append adds
     * nothing.
     */
    private void updateDisplay() {
        et_arrival_date.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
    }
    /**
     * Writes the same formatted text into the departure field.
     */
    private void updateDisplay1() {
        et_exit_date.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));


    }

    /**
     * The positive button opens the system Settings screen in a new task. Cancel only dismisses
     * the alert, and no data is loaded until the page is created again.
     */
    private void showNetDisabledAlertToUser(final Egyptfrompage loginActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        builder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginActivity.startActivity(intent);
            }
        });
        builder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts pin (empty) and countryCodeId to countryIsdCode. A reply with responseCode "200" fills
     * the spinner and preselects the stored code, and anything else shows "Server error.". The
     * progress bar is hidden on both success and failure.
     */
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);
        String SignUpPopup_URL = "https://api.travel-portal.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + SignUpPopup_URL);
        try {
            RequestParams params = new RequestParams();


            params.put("pin", "");
            params.put("countryCodeId", mobile_code_id1);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(SignUpPopup_URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String LoginResponse = String.valueOf(response);

                    Log.d("loginapi", LoginResponse);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mCountry_ISDcodeResponseParser = gson.fromJson(LoginResponse, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e1) {
                        e1.printStackTrace();
                    }
                    // A JSON syntax error is only printed, so the null check below is what routes
                    // an unparsable reply to the error toast.
                    if (mCountry_ISDcodeResponseParser != null) {
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                            // Preselect the stored mobile code: new forms match the ISD code id, resumed ones the country id
                            if(st_otherdetails.equalsIgnoreCase("0")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")){
                                    // The whole list is scanned without stopping early, so if
                                    // several rows match, the last one sets the label and the
                                    // code. In every mode the chosen row's Traveling_to_id becomes
                                    // mobile_code_id.
                                    for (int k = 0 ; k<mCountry_ISDcodeResponseParser.data.size();k++){
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(k).countryIsdCode_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(k).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(k).Traveling_to_id;
                                        }
                                    }
                                }
                            }else if(st_otherdetails.equalsIgnoreCase("2")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")){
                                    for (int k = 0 ; k<mCountry_ISDcodeResponseParser.data.size();k++){
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(k).Traveling_to_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(k).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(k).Traveling_to_id;
                                        }
                                    }
                                }
                            }else if(st_otherdetails.equalsIgnoreCase("3")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")){
                                    for (int k = 0 ; k<mCountry_ISDcodeResponseParser.data.size();k++){
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(k).Traveling_to_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(k).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(k).Traveling_to_id;
                                        }
                                    }
                                }
                            }else{
                                // Any mode value other than "0", "2" or "3" preselects the same
                                // way as "0", by the ISD code id.
                                if (!mobile_code_id1.equalsIgnoreCase("0")){
                                    for (int k = 0 ; k<mCountry_ISDcodeResponseParser.data.size();k++){
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(k).countryIsdCode_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(k).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(k).Traveling_to_id;
                                        }
                                    }
                                }
                            }

                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";


    /**
     * Posts the reference shown in tv_Ref_no1 to getVisaApplicantFirstFormDetails. On "200" it
     * copies the first data entry into the form fields, and other replies show "Server error.".
     */
    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);

        final String ref_no = tv_Ref_no1.getText().toString();


        String SignUpPopup_URL = "https://api.travel-portal.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("", "URL IS NOW " + SignUpPopup_URL);
        try {
            RequestParams params = new RequestParams();

            params.put("ref_no", ref_no);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(SignUpPopup_URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String LoginResponse = String.valueOf(response);

                    Log.d("loginapi", LoginResponse);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mgetdata_refnoResponseParser = gson.fromJson(LoginResponse, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e1) {
                        e1.printStackTrace();
                    }
                    if (mgetdata_refnoResponseParser != null) {
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            String q_present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String q_present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String q_present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String q_present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String q_country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String q_mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String q_email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String q_arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            String q_end_date = mgetdata_refnoResponseParser.data.get(0).end_date.toString();

                            et_current_address.setText(q_present_house_no);
                            et_city.setText(q_present_city);
                            et_state.setText(q_present_state);
                            et_pincode.setText(q_present_zipcode);
                            et_mobile.setText(q_mobile);
                            et_email.setText(q_email_id);

                            // The dates are written straight into the text views without going
                            // through the pickers, so pYear, pMonth and pDay keep their earlier
                            // values.
                            et_arrival_date.setText(q_arrival_date);
                            et_exit_date.setText(q_end_date);

                            // The saved code is both the preselect key (also sent as
                            // countryCodeId) and the code posted as country_isd_code; the list is
                            // asked for again so that it preselects it.
                            mobile_code_id1 = q_country_isd_code;
                            mobile_code_id = q_country_isd_code;
                            tv_mobile_code11.setText(q_country_isd_code);
                            Lodingdata();

                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the form as step 1. The save button stays disabled until a reply or a setup exception
     * re-enables it.
     */
    private void egyptsave1() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);

        String base64 = null;
        try {
            // The app key string is converted to UTF-8 bytes, Base64-encoded and sent as appkey.
            // If the encoding fails, base64 stays null.
            base64 = Base64.encodeToString("APP_KEY_PLACEHOLDER".getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The destination, nationality, living-in country and service type come from shared
        // preferences, not from the intent extras.
        String destinationId = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);



        int customer_id = SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);

        String nationality_id = SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);


        String living_in_id = SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
        String service_type = SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);

        final String S_address = et_current_address.getText().toString();
        final String S_city = et_city.getText().toString();
        final String S_state = et_state.getText().toString();
        final String S_pincode = et_pincode.getText().toString();
        final String S_arrival_date = et_arrival_date.getText().toString();
        final String S_exit_date = et_exit_date.getText().toString();
        final String S_mobile_no = et_mobile.getText().toString();
        // The email is read again here and trimmed as in the validation, so surrounding spaces
        // are not sent.
        final String S_email_id = et_email.getText().toString().trim();


        // For a new form this view keeps its initial text until a save succeeds. After that it
        // holds the returned reference, so a later save from this page sends that reference.
        final String ref_no = tv_Ref_no1.getText().toString();

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        final String ip_add = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());


        String SignUpPopup_URL = "https://api.travel-portal.example/androidapi/saveEgyptVisaDetail";
        Log.e("", "URL IS NOW " + SignUpPopup_URL);
        try {
            RequestParams params = new RequestParams();

            params.put("destinationId", destinationId);
            params.put("nationality_id", nationality_id);
            params.put("living_in_id", living_in_id);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", service_type);

            params.put("processing_time", st_processing_time);
            params.put("govt_fee", st_govt_fee);
            params.put("service_fee", st_service_fee);
            params.put("currency_id", st_currency_id);

            params.put("present_house_no", S_address);
            params.put("present_city", S_city);
            params.put("present_state", S_state);
            params.put("present_zipcode", S_pincode);
            params.put("arrival_date", S_arrival_date);
            params.put("end_date", S_exit_date);
            // Both code values are sent: countryCodeId is the preselect key and country_isd_code
            // is the code of the selected row.
            params.put("countryCodeId",mobile_code_id1);
            params.put("mobile", S_mobile_no);
            params.put("email_id", S_email_id);
            params.put("country_isd_code", mobile_code_id);
            params.put("ip_address", ip_add);

            params.put("ref_no", ref_no);
            params.put("appUserId", customer_id);
            params.put("appkey", base64);
            params.put("step", "1");
            params.put("insurance", insurancetype);

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(SignUpPopup_URL, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    // A failed request hides the progress bar, re-enables saving so the user can
                    // retry, and shows "Server error.".
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String LoginResponse = String.valueOf(response);

                    Log.d("loginapi", LoginResponse);
                    progressBar1.setVisibility(View.GONE);
                    // The button is re-enabled before the reply is parsed, so saving can be
                    // retried whatever the reply holds.
                    bt_save.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        momansave1ResponseParser = gson.fromJson(LoginResponse, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e1) {
                        e1.printStackTrace();
                        momansave1ResponseParser = null;
                    }
                    if (momansave1ResponseParser != null) {
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            // The returned reference is stored under Reference_id_india and shown
                            // on this page, and the visa type name is stored as well.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                            // "0" and any unknown mode forward vad_id "0" and mode "0". "2"
                            // forwards vad_id with mode "2", and "3" forwards vad_id but mode "0".
                            // This page is not finished, so going back returns to it.
                            if(st_otherdetails.equalsIgnoreCase("0")){
                                Intent intent = new Intent(getApplicationContext(), Egyptfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", "0");
                                intent.putExtra("st_otherdetails", "0");

                                startActivity(intent);
                            }else if(st_otherdetails.equalsIgnoreCase("2")){
                                Intent intent = new Intent(getApplicationContext(), Egyptfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "2");

                                startActivity(intent);
                            }else if(st_otherdetails.equalsIgnoreCase("3")){
                                Intent intent = new Intent(getApplicationContext(), Egyptfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "0");

                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getApplicationContext(), Egyptfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", "0");
                                intent.putExtra("st_otherdetails", "0");

                                startActivity(intent);
                            }

                        }else if (momansave1ResponseParser.responseCode.equals("204")) {
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the request throws, saving is enabled again so the user can
            // retry.
            bt_save.setEnabled(true);
        }
    }

    /**
     * Excludes the whole window, including all input fields, from the platform's autofill.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
