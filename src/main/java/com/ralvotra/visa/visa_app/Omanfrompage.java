/*
 * Collects the first page of a visa application (present address, city, state, postal code,
 * arrival date, mobile number with country code and email), posts it to the saveOmanVisaDetail
 * endpoint, and then opens Omanfrompage2 with the reference number the server returns. onCreate
 * copies visa and fee details from the Intent extras, prefills mobile and email from SharedPref,
 * and requests the country-code list; when the st_otherdetails extra is "2" or "3" it also reloads
 * a saved form by reference number. Both replies write the shared fields mobile_code_id1 and
 * mobile_code_id, which pick the preselected code and the code sent on save. The save button
 * checks the fields in a fixed order, then omansave1() builds the request from the form, the
 * extras and stored SharedPref values.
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

public class Omanfrompage extends Activity {
    /**
     * Visa and fee details copied from the Intent extras in onCreate. Each stays null when its
     * extra is absent. In this class, st_visaTypeId, st_processing_time, st_govt_fee,
     * st_service_fee and st_currency_id go into the save request, and st_visaTypeName is stored in
     * SharedPref after a successful save.
     */
    String st_visaTypeId;
    String st_destinationId;
    String st_visaType;
    String st_visaTypeName;
    String st_entryType;
    String st_visaValidity;
    String st_stayValidity;
    String st_detail;
    String st_isActive;
    String st_priority;
    String st_currency_id;
    String st_govt_fee;
    String st_service_fee;
    String st_processing_time;
    String st_service_fee_e;
    String st_processing_time_e;
    /**
     * Mode flag from the st_otherdetails extra, "0" when the extra is absent. "2" and "3" make
     * onCreate reload the saved form. The flag also picks which list field mobile_code() matches
     * against and which extras go to Omanfrompage2.
     */
    String st_otherdetails ="0";
    String st_visaFeeId;
    /**
     * Ref_no and vad_id are read from the extras only in modes "2" and "3" and otherwise stay "0".
     * Ref_no is shown in tv_Ref_no1, and the reload and save requests send that label's text, not
     * this field.
     */
    String Ref_no="0";
    String vad_id="0";
    /**
     * Sent as the "insurance" parameter on save. It is null when the extra is absent.
     */
    String insurancetype;
    /**
     * Value sent as country_isd_code on save. "0" means no code is chosen, and the save button
     * refuses it. It is set by a spinner selection, by a match in the code list, or by the
     * reloaded form.
     */
    String mobile_code_id ="0";
    EditText et_current_address,et_mobile,et_email;

    EditText et_city,et_state,et_pincode;
    TextView et_arrival_date;
    RelativeLayout Rl_arrival_date1;

    EditText et_emg_contect_person,et_emg_contect_person_no;
    Button bt_save;
    ImageView img_back_h,img_arrival_date;
    TextView tv_Ref_no1;
    TextView sterror_city,sterror_current_address,sterror_state,sterror_pincode,sterror_arrival_date,sterror_mobile,sterror_email;
    RelativeLayout Rl_mobile_code_show,Rl_mobile_code_hide;
    TextView tv_mobile_code11;
    Mobile_codeSearchableSpinner sp_mobile_code;
    /**
     * Result of the single connectivity check in onCreate. Lodingdata reads the same value and
     * does not check again.
     */
    boolean check=false;
    ProgressBar progressBar1;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private omansave1ResponseParser momansave1ResponseParser;
    /**
     * Key used to preselect a code from the list, and also posted as countryCodeId. It starts as
     * the Mobile_No_code value from SharedPref. After a reload it holds the saved country_isd_code
     * instead.
     */
    String mobile_code_id1="0";
    /**
     * Date picker state. It is seeded with today's year, month and day, then overwritten in
     * onDateSet. pMonth1 and pDay1 hold the zero-padded month and day that updateDisplay() prints.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    private String pMonth1;
    private String pDay1;

    /**
     * Reads the extras, binds the views, prefills the contact fields, starts the network loads and
     * installs the click and selection listeners. getIntent().getExtras() is used without a null
     * check, so the starting Intent must carry extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omanform1);

        Bundle b=getIntent().getExtras();
        // Each extra is copied only when present, so a missing key leaves the field at its initial
        // value, for example "0" for st_otherdetails.
        if( b.getString("visaTypeId")!=null){
            st_visaTypeId=b.getString("visaTypeId");
        }if( b.getString("destinationId")!=null){
            st_destinationId=b.getString("destinationId");
        }if( b.getString("visaType")!=null){
            st_visaType=b.getString("visaType");
        }if(b.getString("visaTypeName")!=null){
            st_visaTypeName  =b.getString("visaTypeName");
        }if( b.getString("entryType")!=null){
            st_entryType=b.getString("entryType");
        }
        if( b.getString("visaValidity")!=null){
            st_visaValidity=b.getString("visaValidity");
        }

        if( b.getString("stayValidity")!=null){
            st_stayValidity=b.getString("stayValidity");
        }
        if( b.getString("detail")!=null){
            st_detail=b.getString("detail");
        }

        if( b.getString("isActive")!=null){
            st_isActive=b.getString("isActive");
        }

        if( b.getString("priority")!=null){
            st_priority=b.getString("priority");
        }
        if( b.getString("currency_id")!=null){
            st_currency_id=b.getString("currency_id");
        }

        if( b.getString("govt_fee")!=null){
            st_govt_fee=b.getString("govt_fee");
            Log.d("govt_fee",st_govt_fee);
        }
        if( b.getString("service_fee")!=null){
            st_service_fee=b.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }
        if( b.getString("processing_time")!=null){
            st_processing_time=b.getString("processing_time");
        }
        if( b.getString("service_fee_e")!=null){
            st_service_fee_e=b.getString("service_fee_e");
        }
        if( b.getString("processing_time_e")!=null){
            st_processing_time_e=b.getString("processing_time_e");
        }
        if( b.getString("visaFeeId")!=null){
            st_visaFeeId=b.getString("visaFeeId");
        }
        // Read before the Ref_no and vad_id blocks below, because those blocks test its value.
        if(b.getString("st_otherdetails")!=null){
            st_otherdetails=b.getString("st_otherdetails");
        }
        if(b.getString("insurancetype")!=null){
            insurancetype=b.getString("insurancetype");
        }
        // Modes "2" and "3" copy the same two extras. Any other mode keeps Ref_no and vad_id at
        // "0".
        if (st_otherdetails.equalsIgnoreCase("2")){
            if( b.getString("Ref_no")!=null){
                Ref_no=b.getString("Ref_no");
            }
            if( b.getString("vad_id")!=null){
                vad_id=b.getString("vad_id");
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")){
            if( b.getString("Ref_no")!=null){
                Ref_no=b.getString("Ref_no");
            }
            if( b.getString("vad_id")!=null){
                vad_id=b.getString("vad_id");
            }
        }
        progressBar1= (ProgressBar)findViewById(R.id.progressBar1);
        // The header views are looked up inside the view with id test1. Tapping the logo opens
        // Mainpage_withslidermenu and finishes this page.
        View view1=(View)findViewById(R.id.test1);
        ImageView brand_logo=(ImageView)view1.findViewById(R.id.imagelogo);
        brand_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });
        // Autofill is turned off for the whole window before the fields are bound.
        disableAutofill();

        img_back_h= (ImageView) view1.findViewById(R.id.imageback);
        // The back arrow is hidden here, so its listener below runs only if the view is made
        // visible again.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Applyvisawithdestination.class);
                startActivity(i);
                finish();
            }
        });
        // Seeds the date picker fields with today's date so the first dialog opens near the
        // current month.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH);
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        // Connectivity is checked once, here. Returning from Settings does not re-run the loads
        // below. When offline in mode "2" or "3", the alert is shown once, for the form reload,
        // and not again for the code list.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_current_address= (EditText)findViewById(R.id.et_Address);
        et_city= (EditText)findViewById(R.id.et_city) ;
        et_state= (EditText)findViewById(R.id.et_state) ;
        et_pincode= (EditText)findViewById(R.id.et_pincode) ;
        et_arrival_date= (TextView) findViewById(R.id.et_arrival_date) ;
        img_arrival_date= (ImageView)findViewById(R.id.bt_arrival_date) ;
        Rl_arrival_date1=(RelativeLayout)findViewById(R.id.Rl_arrival_date1);
        et_mobile= (EditText) findViewById(R.id.et_mobile_number);
        et_email= (EditText)findViewById(R.id.et_email) ;
        sp_mobile_code=(Mobile_codeSearchableSpinner)findViewById(R.id.Sp_mobile_code);
        bt_save= (Button) findViewById(R.id.bt_save) ;

        sterror_current_address= (TextView)findViewById(R.id.tv_error_Address);
        tv_Ref_no1= (TextView)findViewById(R.id.tv_Ref_no1);
        sterror_city= (TextView)findViewById(R.id.tv_error_city);
        sterror_state= (TextView)findViewById(R.id.tv_error_state);
        sterror_pincode= (TextView)findViewById(R.id.tv_error_pincode);
        sterror_arrival_date= (TextView)findViewById(R.id.tv_error_arrival_date);
        sterror_mobile= (TextView)findViewById(R.id.tv_error_mobiledata);
        sterror_email= (TextView)findViewById(R.id.tv_error_email);
        Rl_mobile_code_show=(RelativeLayout)findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide=(RelativeLayout)findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11=(TextView)findViewById(R.id.tv_mobile_code11);
        // Tapping the collapsed code row swaps it for the spinner row and opens the spinner's list
        // right away, so one tap both reveals and opens it.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });
        // Mobile and email are prefilled from the values stored in SharedPref. In modes "2" and
        // "3" the reload reply overwrites them when it arrives.
        String i_mobile=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Mobile_No);
        String i_email=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Emailid);
        String i_mobile_code=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Mobile_No_code);
        et_mobile.setText(i_mobile);
        et_email.setText(i_email);
        // Only mobile_code_id1 is seeded here. mobile_code_id stays "0" until a list match or a
        // spinner selection, so a save before either is refused.
        mobile_code_id1=i_mobile_code;
        // Modes "2" and "3" reload the saved first form by reference number. Both this request and
        // the code-list request below are asynchronous, and their replies are handled in whichever
        // order they arrive; the reload asks for the code list again once it has the saved code.
        if (st_otherdetails.equalsIgnoreCase("2")){
            // The reference number is written to the label first, because getdata_refno() reads it
            // back from there rather than from Ref_no.
            tv_Ref_no1.setText(Ref_no);
            if (check)
            {
                getdata_refno();
            }else
            {
                showNetDisabledAlertToUser(Omanfrompage.this);
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")){
            tv_Ref_no1.setText(Ref_no);
            if (check)
            {
                getdata_refno();
            }else
            {
                showNetDisabledAlertToUser(Omanfrompage.this);
            }
        }

        if (check)
        {
          Lodingdata();
        }else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3"))
        {
            showNetDisabledAlertToUser(Omanfrompage.this);
        }


        // The date row and its icon both open dialog id 0, the arrival date picker built in
        // onCreateDialog.
        Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(0);
            }
        });
        img_arrival_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(0);
            }
        });



        // The code is read from the TextView with id R.id.id inside the selected row, so each row
        // the adapter builds must contain that view. The selection overwrites any code set by a
        // list match or by the reload.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                mobile_code_id =((TextView)view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ps_current_address=et_current_address.getText().toString();
                String ps_city=et_city.getText().toString();
                String ps_state=et_state.getText().toString();
                String ps_pincode=et_pincode.getText().toString();
                String ps_arrival_date=et_arrival_date.getText().toString();
                String ps_mobile=et_mobile.getText().toString();
                // Only the email is trimmed. The other fields are checked and sent exactly as
                // typed.
                String ps_email=et_email.getText().toString().trim();

                // The inline error labels are hidden on every tap. Failures are reported by toasts
                // instead.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);



                // A field fails when it is empty, when the postal code has fewer than 4
                // characters, or when the mobile number has fewer than 5; for example, "560" as a
                // postal code is refused. The else-if chain below shows one toast for the first
                // failing field, in the order address, city, state, postal code, date, mobile,
                // email, code.
                if (ps_current_address.length() <1 || ps_city.length() <1 || ps_state.length() <1 || ps_pincode.length() <4 || ps_arrival_date.length() <1 || ps_mobile.length() <5  || mobile_code_id.equalsIgnoreCase("0") || ps_email.length() <1 ){
                    if(ps_current_address.length() <1){
                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();

                    }
                    else if(ps_city.length() <1){
                        Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if(ps_state.length() <1){
                        Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
                    }
                    else if(ps_pincode.length() <4){
                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if(ps_arrival_date.length() <1){
                        Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
                    }

                    else if(ps_mobile.length() <5){
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    }

                    else if(ps_email.length() <3){
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if(mobile_code_id.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    }

                }
                else {
                    // The email format is checked only after every length check passes. A mismatch
                    // shows a toast and sends nothing.
                    if (ps_email.matches(emailPattern)) {

                        String i_fname       =SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.fname_s);
                        int i_customerid     =SharedPref.getInstance(Omanfrompage.this).getIntPref(SharedPref.customer_id);

                        // Analytics are logged with the stored customer id and fname_s value just
                        // before the save request starts.
                        CommonMethod.getAnalytics(Omanfrompage.this, String.valueOf(i_customerid), i_fname);
                        omansave1();
                    }else{
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();

                    }

                }
            }
        });




    }

    /**
     * Runs mobile_code() only when the connectivity flag from onCreate is true, and shows the
     * offline alert otherwise.
     */
    private void Lodingdata() {
        if (check) {
            mobile_code();
        }else{
            showNetDisabledAlertToUser(Omanfrompage.this);
        }
    }

    /**
     * Builds the arrival date picker for showDialog(0) and returns null for any other id.
     * Activity-managed dialogs are created once per id and then reused, so the minimum date is
     * fixed when this first runs.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Arrival date can be chosen from tomorrow on
                Calendar pcal = Calendar.getInstance();
                pcal.add(Calendar.DATE, 1);
                int datepicker = pcal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpickerdialog = new DatePickerDialog(this,R.style.DialogTheme1,pDateSetListener, pYear, pMonth,
                        datepicker);
                // Dates before this time tomorrow are blocked. For example, on the 10th the
                // earliest day that can be picked is the 11th.
                dpickerdialog.getDatePicker().setMinDate(pcal.getTimeInMillis());

                return dpickerdialog ;
        }
        return null;
    }
    /**
     * Stores the chosen date and builds zero-padded strings. DatePicker months start at 0, so
     * monthOfYear 2 and dayOfMonth 5 give pMonth 3, pMonth1 "03" and pDay1 "05".
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = ""+pMonth;
                    pDay1 = ""+dayOfMonth;
                    if(pMonth<10){
                        pMonth1 = "0"+pMonth;
                    }
                    if(dayOfMonth<10){
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay();
                }
            };
    /**
     * Writes year, month and day joined by dashes, for example "-03-05" after the year. The save
     * request sends this label's text as arrival_date.
     */
    private void updateDisplay() {
        et_arrival_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    /**
     * Shows a two-button alert. The positive button opens the system Settings screen in a new
     * task, and the negative button only closes the alert.
     */
    private void showNetDisabledAlertToUser(final Omanfrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(intent);
                            }
                        }
                );
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Posts countryCodeId set to mobile_code_id1 and rebuilds the spinner adapter from the reply.
     * It then searches the list for the saved code to set the label and mobile_code_id. The
     * progress bar is hidden on both success and failure.
     */
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://api.travelforms.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + URL);
        try {
            final RequestParams params = new RequestParams();
            params.put("pin","");
            params.put("countryCodeId",mobile_code_id1);
            Log.d("paramslogin",params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String resp = String.valueOf(errorResponse);
                    Log.d("tag1234", resp);
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mCountry_ISDcodeResponseParser = gson.fromJson(resp, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // No parse result and a responseCode other than "200" both end in the same
                    // "Server error." toast.
                    if (mCountry_ISDcodeResponseParser != null) {

                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            // A new adapter replaces any earlier one. In modes "2" and "3" the
                            // second code-list reply therefore rebuilds the spinner and runs the
                            // search again with the reloaded key.
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            // Preselect the saved code: new forms match the ISD code id, edited forms the country id
                            if (st_otherdetails.equalsIgnoreCase("0")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {


                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); ++i) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            // The matched row's Traveling_to_id, not its
                                            // countryIsdCode_id, becomes the value later sent as
                                            // country_isd_code.
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }



                                }
                            }
                            else if (st_otherdetails.equalsIgnoreCase("2")){

                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); ++i) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }

                                }
                            }
                            else if (st_otherdetails.equalsIgnoreCase("3")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); ++i) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }


                                }
                            }
                            else {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {

                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); ++i) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }


                                }
                            }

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
        }


    }
    /**
     * Posts the reference number shown in tv_Ref_no1. It fills the form from the first record of
     * the reply and then requests the code list again with the saved code.
     */
    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);

        String st_ref_n=tv_Ref_no1.getText().toString();
        final String URL = "https://api.travelforms.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("", "URL IS NOW " + URL);
        try {
            final RequestParams params = new RequestParams();
            params.put("ref_no",st_ref_n);

            Log.d("paramslogin",params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String resp = String.valueOf(errorResponse);
                    Log.d("tag1234", resp);
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mgetdata_refnoResponseParser = gson.fromJson(resp, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mgetdata_refnoResponseParser != null) {

                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            // The reply must hold at least one record whose fields are all
                            // non-null, since each field is read with toString().
                            String s_preset_home_name=mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String s_preset_city=mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String s_preset_state=mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String s_preset_zipcode=mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String s_countryisd_code=mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String s_mobile=mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String s_email_id=mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String s_arrival_date=mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            et_current_address.setText(s_preset_home_name);
                            et_city.setText(s_preset_city);
                            et_state.setText(s_preset_state);
                            et_pincode.setText(s_preset_zipcode);
                            et_mobile.setText(s_mobile);
                            et_email.setText(s_email_id);
                            // The arrival date is shown as the server returned it, not rebuilt by
                            // updateDisplay(), so its format depends on the reply.
                            et_arrival_date.setText(s_arrival_date);
                            // From here mobile_code_id1 holds the saved country_isd_code, which
                            // mobile_code() compares with Traveling_to_id in modes "2" and "3".
                            // The label shows this raw value until the code list, asked for again
                            // here, matches it.
                            mobile_code_id1=s_countryisd_code;
                            mobile_code_id=s_countryisd_code;
                            tv_mobile_code11.setText(s_countryisd_code);
                            mobile_code();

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
        }

    }
    /**
     * Disables the save button while the request runs. The button is re-enabled on failure, on any
     * success reply, or when building the request throws. On code "200" the method stores and
     * shows the returned reference id and opens Omanfrompage2. On "204" it shows the server's
     * responseMessage.
     */
    private void omansave1() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String base64;
        // The key text is sent Base64-encoded as appkey. Base64.DEFAULT wraps long output and ends
        // it with a newline, and that newline is part of the value sent.
        String base1 = "APP_KEY_PLACEHOLDER";
        try {
            byte[] data1 = base1.getBytes("UTF-8");
            base64 = Base64.encodeToString(data1, Base64.DEFAULT);


        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            base64 = null;
        }



        // Destination, nationality, residence and service type come from SharedPref, not from the
        // extras.
        String i_destinationId=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Traveling_to_id);
        int i_customerid=SharedPref.getInstance(Omanfrompage.this).getIntPref(SharedPref.customer_id);
        String i_citizenofid=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Citizen_of_id);
        String i_livinginid=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Living_in_id);
        String i_typeofservice=SharedPref.getInstance(Omanfrompage.this).getStringPref(SharedPref.Type_of_service);


        String st_address=et_current_address.getText().toString();
        String st_city=et_city.getText().toString();
        String st_pstate=et_state.getText().toString();
        String st_pincode=et_pincode.getText().toString();
        String st_arrival_date=et_arrival_date.getText().toString();
        String st_mobile=et_mobile.getText().toString();
        String st_email=et_email.getText().toString().trim();

        // ref_no is whatever tv_Ref_no1 shows. That is the passed Ref_no in modes "2" and "3".
        // After a successful save the label holds the returned id, so a later save from this page
        // sends that id.
        String st_ref_no=tv_Ref_no1.getText().toString();
        // The address comes from the Wi-Fi connection info. Formatter.formatIpAddress reads the
        // packed int with its lowest byte first, giving dotted IPv4 text.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ps_ipaddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        final String URL = "https://api.travelforms.example/androidapi/saveOmanVisaDetail";
        Log.e("", "URL IS NOW " + URL);
        try {
            final RequestParams params = new RequestParams();
            params.put("destinationId",i_destinationId);
            params.put("nationality_id",i_citizenofid);
            params.put("living_in_id",i_livinginid);
            params.put("visa_type_id",st_visaTypeId);
            params.put("service_type",i_typeofservice);
            params.put("processing_time",st_processing_time);
            params.put("govt_fee",st_govt_fee);
            params.put("service_fee",st_service_fee);
            params.put("currency_id",st_currency_id);
            params.put("present_house_no",st_address);
            params.put("present_state",st_pstate);
            params.put("present_city",st_city);
            params.put("present_zipcode",st_pincode);
            params.put("arrival_date",st_arrival_date);
            params.put("mobile",st_mobile);
            params.put("email_id",st_email);
            params.put("country_isd_code",mobile_code_id);
            params.put("ip_address",ps_ipaddress);
            params.put("ref_no",st_ref_no);
            params.put("appUserId",i_customerid);
            params.put("appkey",base64);
            params.put("insurance",insurancetype);
            params.put("step","1");
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // Unlike the two load requests, this handler is created without a Context.
            client.post(URL, params, new JsonReplyHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String resp = String.valueOf(errorResponse);
                    Log.d("tag1234", resp);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave1ResponseParser = gson.fromJson(resp, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Clearing the parser on a parse error keeps a reply from an earlier save
                        // from being reused here.
                        momansave1ResponseParser = null;
                    }
                    if (momansave1ResponseParser != null) {

                        if (momansave1ResponseParser.responseCode.equals("200")) {
                            // The reference id is stored under Reference_id_india and the visa
                            // type name under Type_visa before the next page starts. This page is
                            // not finished, so it stays on the back stack.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india,momansave1ResponseParser.data.referanceid);
                            Log.d("referanceid",momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa,st_visaTypeName);
                            // Mode "2" passes "2" and vad_id on. Mode "3" passes vad_id but resets
                            // the mode to "0". Every other mode sends vad_id "0" and mode "0".
                            if (st_otherdetails.equalsIgnoreCase("0")){
                                Intent i=new Intent(getApplicationContext(),Omanfrompage2.class);
                                i.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id","0");
                                i.putExtra("st_otherdetails","0");

                                startActivity(i);
                            }
                            else if (st_otherdetails.equalsIgnoreCase("2")){
                                Intent i=new Intent(getApplicationContext(),Omanfrompage2.class);
                                i.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id",vad_id);
                                i.putExtra("st_otherdetails","2");

                                startActivity(i);
                            }
                            else if (st_otherdetails.equalsIgnoreCase("3")){
                                Intent i=new Intent(getApplicationContext(),Omanfrompage2.class);
                                i.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id",vad_id);
                                i.putExtra("st_otherdetails","0");
                                startActivity(i);
                            }
                            else {
                                Intent i=new Intent(getApplicationContext(),Omanfrompage2.class);
                                i.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id","0");
                                i.putExtra("st_otherdetails","0");
                                startActivity(i);
                            }
                        }
                        else if (momansave1ResponseParser.responseCode.equals("204")) {
                            // A "204" reply carries its own message, which is shown as it is. Any
                            // other code falls through to the generic error toast.
                            Toasty.error(getApplicationContext(),momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

                        }
                        else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
            bt_save.setEnabled(true);
        }


    }

    /**
     * Excludes this window's whole view tree from autofill. setImportantForAutofill exists from
     * API level 26, so the device must run at least that level.
     */
    private void disableAutofill()
    {
            getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
