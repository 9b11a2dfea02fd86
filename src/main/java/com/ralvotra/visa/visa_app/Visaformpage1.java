/*
 * Runs step 1 of a visa application. It reads the visa choice and mode from the launching intent,
 * prefills mobile and email from SharedPref, and fills the country-code spinner from
 * countryIsdCode. In modes "2" and "3", getdata_refno first reloads the saved step-1 fields by
 * reference number and then calls mobile_code, so the two requests run one after the other. The
 * save button checks the fields in a fixed order, and save1 posts them with ids from SharedPref to
 * the subclass's save path. A "200" reply stores the returned reference and opens the subclass's
 * page 2.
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
import java.util.Locale;

import org.json.JSONObject;

/**
 * Step 1 of a visa application (address, arrival date, mobile, email) for the destinations whose
 * first page asks nothing more. Each subclass names its destination, save path, page 2 and title.
 * Modes (extra st_otherdetails): "0" new, "2" edit, "3" resume; "2" and "3" reload the saved form
 * by Ref_no.
 */
public abstract class Visaformpage1 extends Activity {
    /**
     * Visa type id from the intent. It is posted as visa_type_id and handed on to page 2.
     */
    String st_visaTypeId;
    /**
     * Visa type name. After a successful save it is written to SharedPref Type_visa.
     */
    String st_visaTypeName;
    /**
     * Currency, fees and processing time come from the intent as given and are posted unchanged by
     * save1. Each stays null when its extra is missing.
     */
    String st_currency_id;
    String st_govt_fee;
    String st_service_fee;
    String st_processing_time;
    /**
     * Mode from the intent, "0" when absent. Only "2" and "3" change behaviour here; any other
     * value acts as a new form.
     */
    String st_otherdetails ="0";
    /**
     * Taken from the intent only in modes "2" and "3". The request methods read tv_Ref_no1, which
     * onCreate fills from this field.
     */
    String Ref_no="0";
    /**
     * Taken from the intent only in modes "2" and "3". save1 forwards it to page 2 in those modes
     * and sends "0" otherwise.
     */
    String vad_id="0";
    /**
     * Insurance choice from the intent, posted as insurance; null when the extra is missing.
     */
    String insurancetype;
    /**
     * Row id (Traveling_to_id) of the chosen country code, posted as country_isd_code; "0" until
     * one is chosen.
     */
    String mobile_code_id ="0";
    /**
     * Code to preselect: the SharedPref countryIsdCode_id for a new form, the saved
     * country_isd_code in modes "2" and "3".
     */
    String mobile_code_id1="0";
    /**
     * Read by the save button for its checks and again by save1 for posting. getdata_refno fills
     * them in the reload modes.
     */
    EditText et_current_address,et_mobile,et_email;
    EditText et_city,et_state,et_pincode;
    /**
     * A TextView, not an EditText, so it is filled only by the date picker or by getdata_refno.
     */
    TextView et_arrival_date;
    RelativeLayout Rl_arrival_date1;
    Button bt_save;
    ImageView img_back_h,img_arrival_date;
    TextView tv_Ref_no1;
    /**
     * Two alternative rows around the country code. The first tap swaps the show row for the hide
     * row.
     */
    RelativeLayout Rl_mobile_code_show,Rl_mobile_code_hide;
    /**
     * Shows the raw saved id after getdata_refno, then the row's countryIsdCode once mobile_code
     * finds a match.
     */
    TextView tv_mobile_code11;
    Mobile_codeSearchableSpinner sp_mobile_code;
    /**
     * Network state, measured once in onCreate and not rechecked after the settings dialog.
     */
    boolean check=false;
    ProgressBar progressBar1;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Rebuilt on every successful countryIsdCode reply and then set on sp_mobile_code.
     */
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    /**
     * Each holds the last parsed reply of its request.
     */
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private omansave1ResponseParser momansave1ResponseParser;
    /**
     * Picker date; pMonth is zero-based, as DatePickerDialog takes it.
     */
    private int pYear;
    private int pMonth;
    private int pDay;

    /** Destination id of this form (as in SharedPref Traveling_to_id), posted as destinationId. */
    abstract String getDestinationId();

    /** Last segment of the step-1 save URL, e.g. saveSaudiVisaDetail. */
    abstract String getSavePath();

    /** The destination's page 2. */
    abstract Class<?> getNextPage();

    /** Title shown in the header. */
    abstract String getPageTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visaform1);

        // The intent must carry extras. Each extra overwrites its field only when it is not null,
        // so the defaults above stand otherwise.
        Bundle b=getIntent().getExtras();
        if( b.getString("visaTypeId")!=null){
            st_visaTypeId=b.getString("visaTypeId");
        }
        if(b.getString("visaTypeName")!=null){
            st_visaTypeName  =b.getString("visaTypeName");
        }
        if( b.getString("currency_id")!=null){
            st_currency_id=b.getString("currency_id");
        }
        if( b.getString("govt_fee")!=null){
            st_govt_fee=b.getString("govt_fee");
        }
        if( b.getString("service_fee")!=null){
            st_service_fee=b.getString("service_fee");
        }
        if( b.getString("processing_time")!=null){
            st_processing_time=b.getString("processing_time");
        }
        if(b.getString("st_otherdetails")!=null){
            st_otherdetails=b.getString("st_otherdetails");
        }
        if(b.getString("insurancetype")!=null){
            insurancetype=b.getString("insurancetype");
        }
        // Ref_no and vad_id are read only in modes "2" and "3"; a new form keeps "0" even if the
        // intent carries them.
        final boolean reload=st_otherdetails.equalsIgnoreCase("2") || st_otherdetails.equalsIgnoreCase("3");
        if (reload){
            if( b.getString("Ref_no")!=null){
                Ref_no=b.getString("Ref_no");
            }
            if( b.getString("vad_id")!=null){
                vad_id=b.getString("vad_id");
            }
        }
        progressBar1= (ProgressBar)findViewById(R.id.progressBar1);
        // The header view carries the title from getPageTitle, the logo and a back icon.
        View view1=(View)findViewById(R.id.test1);
        ((TextView)view1.findViewById(R.id.tv_user11)).setText(getPageTitle());
        ImageView brand_logo=(ImageView)view1.findViewById(R.id.imagelogo);
        brand_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo opens Mainpage_withslidermenu and finishes this form.
                Intent i=new Intent(getApplicationContext(),Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });
        // Autofill is turned off for the whole window, including every field of the form.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        img_back_h= (ImageView) view1.findViewById(R.id.imageback);
        // The back icon is hidden, so its listener runs only if something shows the icon again.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Applyvisawithdestination.class);
                startActivity(i);
                finish();
            }
        });
        // The picker's year and month start from today. pDay is replaced only when a date is
        // picked.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH);
        pDay = cal.get(Calendar.DAY_OF_MONTH);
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
        tv_Ref_no1= (TextView)findViewById(R.id.tv_Ref_no1);
        Rl_mobile_code_show=(RelativeLayout)findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide=(RelativeLayout)findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11=(TextView)findViewById(R.id.tv_mobile_code11);
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the rows and opens the search dialog at once.
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });
        // Mobile and email are prefilled from the profile in SharedPref. In modes "2" and "3",
        // getdata_refno later overwrites them with the saved values.
        et_mobile.setText(SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No));
        et_email.setText(SharedPref.getInstance(this).getStringPref(SharedPref.Emailid));
        // A new form preselects the profile's code; getdata_refno replaces this value in the
        // reload modes.
        mobile_code_id1=SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No_code);
        // In modes "2" and "3" the code list is asked for once the saved form is back, so the
        // preselect always sees the saved country_isd_code.
        if (!check)
        {
            // Without a network only the alert is shown. No list is loaded, mobile_code_id stays
            // "0", and Save stops at the country code check.
            showNetDisabledAlertToUser(this);
        }else if (reload){
            // tv_Ref_no1 must hold the reference before getdata_refno runs, because that method
            // reads it from the view.
            tv_Ref_no1.setText(Ref_no);
            getdata_refno();
        }else
        {
            // New form: loads the code list at once, preselecting mobile_code_id1.
            mobile_code();
        }

        View.OnClickListener datepick=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog(0) reaches onCreateDialog only on first use. The Activity keeps that
                // dialog and shows the same one on later taps.
                showDialog(0);
            }
        };
        // Both the date row and the calendar icon open the picker.
        Rl_arrival_date1.setOnClickListener(datepick);
        img_arrival_date.setOnClickListener(datepick);

        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                // The chosen row's R.id.id text becomes the posted country_isd_code. Every row of
                // the code adapter therefore needs a TextView with that id.
                mobile_code_id =((TextView)view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the email is trimmed. Other fields are checked by raw length, so a single
                // space counts as filled.
                String ps_current_address=et_current_address.getText().toString();
                String ps_city=et_city.getText().toString();
                String ps_state=et_state.getText().toString();
                String ps_pincode=et_pincode.getText().toString();
                String ps_arrival_date=et_arrival_date.getText().toString();
                String ps_mobile=et_mobile.getText().toString();
                String ps_email=et_email.getText().toString().trim();

                // The checks run in order and only the first failure is shown. With address, city
                // and state filled and a three-digit pincode, this stops at the pincode message
                // before mobile or email are looked at.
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
                    // Mobile needs at least five characters, so "1234" stops here.
                    Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                }
                else if(ps_email.length() <1){
                    Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                }
                else if(mobile_code_id.equalsIgnoreCase("0")){
                    // mobile_code_id stays "0" until a spinner row is selected or a saved code is
                    // matched.
                    Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                }
                else if (ps_email.matches(emailPattern)) {
                    // The email format is checked last. Only a match records the analytics event
                    // and calls save1.
                    String i_fname       =SharedPref.getInstance(Visaformpage1.this).getStringPref(SharedPref.fname_s);
                    int i_customerid     =SharedPref.getInstance(Visaformpage1.this).getIntPref(SharedPref.customer_id);

                    CommonMethod.getAnalytics(Visaformpage1.this, String.valueOf(i_customerid), i_fname);
                    save1();
                }else{
                    // A non-empty email that fails emailPattern, such as "name@host", ends here.
                    Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 0 builds a dialog; any other id returns null.
        switch (id) {
            case 0:
                // Arrival date can be chosen from tomorrow on
                Calendar pcal = Calendar.getInstance();
                // Calendar.add rolls over month ends, so on the 31st the minimum becomes the 1st
                // of the next month.
                pcal.add(Calendar.DATE, 1);
                DatePickerDialog dpickerdialog = new DatePickerDialog(this,R.style.DialogTheme1,pDateSetListener, pYear, pMonth,
                        pcal.get(Calendar.DAY_OF_MONTH));
                // Today and earlier days cannot be picked.
                dpickerdialog.getDatePicker().setMinDate(pcal.getTimeInMillis());

                return dpickerdialog ;
        }
        return null;
    }
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The picked date is kept in the p fields as well as shown.
                    pYear = year;
                    // monthOfYear is zero-based: month index 2 with day 5 is written as -03-05
                    // after the year.
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    // Shown and posted as yyyy-MM-dd.
                    et_arrival_date.setText(String.format(Locale.US, "%04d-%02d-%02d", pYear, pMonth + 1, pDay));
                }
            };

    /**
     * Offers the system Settings screen. Nothing reloads the form on return, because the network
     * check and the first request run only in onCreate.
     */
    private void showNetDisabledAlertToUser(final Activity loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                // NEW_TASK lets the Settings screen start as its own task.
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
     * Fetches the country code list, sets it on sp_mobile_code and preselects mobile_code_id1. A
     * new form calls it directly; getdata_refno calls it in the reload modes.
     */
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://api.travelforms.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + URL);
        try {
            final RequestParams params = new RequestParams();
            // countryCodeId carries the code to preselect, and pin is sent empty.
            params.put("pin","");
            params.put("countryCodeId",mobile_code_id1);
            Log.d("paramslogin",params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("tag1234", String.valueOf(errorResponse));
                    // On failure the spinner stays without rows, and mobile_code_id keeps whatever
                    // value it had.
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
                        // A reply that fails to parse leaves the field as it was, null on the
                        // first call.
                        mCountry_ISDcodeResponseParser = gson.fromJson(resp, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // "200".equals copes with a missing code. Anything else, or no parsed reply,
                    // shows the server error toast.
                    if (mCountry_ISDcodeResponseParser != null && "200".equals(mCountry_ISDcodeResponseParser.responseCode)) {
                        mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                        sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                        // Preselect the saved code: new forms match the ISD code id, edited forms the country id
                        boolean reload=st_otherdetails.equalsIgnoreCase("2") || st_otherdetails.equalsIgnoreCase("3");
                        // "0" means there is nothing to preselect.
                        if (!mobile_code_id1.equalsIgnoreCase("0")) {
                            // Every row is checked with no break, so when several rows share the
                            // key the last one wins.
                            for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); ++i) {
                                // Reload modes compare Traveling_to_id, the value save1 posts; a
                                // new form compares countryIsdCode_id. For a new form with key
                                // "7", the row whose countryIsdCode_id is "7" matches, and
                                // mobile_code_id takes that row's Traveling_to_id.
                                String key = reload ? mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id
                                        : mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id;
                                if (mobile_code_id1.equalsIgnoreCase(key)) {
                                    // Shows the code text and sets the value save1 posts, without
                                    // changing the spinner's selected position.
                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                    mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                }
                            }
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
     * Loads the saved step-1 fields for the reference in tv_Ref_no1. It then calls mobile_code in
     * every outcome, after mobile_code_id1 holds the saved value.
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
                    Log.d("tag1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    // Even on failure the code list is still loaded, using the profile's
                    // mobile_code_id1.
                    mobile_code();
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
                    if (mgetdata_refnoResponseParser != null && "200".equals(mgetdata_refnoResponseParser.responseCode)) {
                        // Only the first data row is read, so a "200" reply must carry at least
                        // one row.
                        et_current_address.setText(mgetdata_refnoResponseParser.data.get(0).present_house_no);
                        et_city.setText(mgetdata_refnoResponseParser.data.get(0).present_city);
                        et_state.setText(mgetdata_refnoResponseParser.data.get(0).present_state);
                        et_pincode.setText(mgetdata_refnoResponseParser.data.get(0).present_zipcode);
                        et_mobile.setText(mgetdata_refnoResponseParser.data.get(0).mobile);
                        et_email.setText(mgetdata_refnoResponseParser.data.get(0).email_id);
                        et_arrival_date.setText(mgetdata_refnoResponseParser.data.get(0).arrival_date);
                        // The saved country_isd_code sets both the preselect key and the posted
                        // value, so Save passes its code check even before mobile_code returns.
                        mobile_code_id1=mgetdata_refnoResponseParser.data.get(0).country_isd_code;
                        mobile_code_id=mobile_code_id1;
                        // The raw id shows until mobile_code finds its row and writes the code
                        // text.
                        tv_mobile_code11.setText(mobile_code_id1);
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                    // Runs after the fields are filled, whether or not the reply was "200".
                    mobile_code();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts step 1 and opens page 2 on success. Save stays disabled until a reply or an exception
     * arrives, so one tap sends one request.
     */
    private void save1() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String base64;
        // The fixed key string is UTF-8 encoded and Base64 encoded for the appkey field.
        String base1 = "APP_KEY_PLACEHOLDER";
        try {
            byte[] data1 = base1.getBytes("UTF-8");
            // Base64.DEFAULT ends the encoded text with a newline, which is posted as part of
            // appkey.
            base64 = Base64.encodeToString(data1, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            base64 = null;
        }

        // Customer, nationality, residence and service type are read from SharedPref at the moment
        // of saving.
        int i_customerid=SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);
        String i_citizenofid=SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
        String i_livinginid=SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
        String i_typeofservice=SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ps_ipaddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        // The subclass's save path picks the endpoint, so each destination posts the same fields
        // to its own URL.
        final String URL = "https://api.travelforms.example/androidapi/" + getSavePath();
        Log.e("", "URL IS NOW " + URL);
        try {
            final RequestParams params = new RequestParams();
            // destinationId comes from the subclass, and the visa and fee fields come from the
            // intent.
            params.put("destinationId",getDestinationId());
            params.put("nationality_id",i_citizenofid);
            params.put("living_in_id",i_livinginid);
            params.put("visa_type_id",st_visaTypeId);
            params.put("service_type",i_typeofservice);
            params.put("processing_time",st_processing_time);
            params.put("govt_fee",st_govt_fee);
            params.put("service_fee",st_service_fee);
            params.put("currency_id",st_currency_id);
            // Field values are read again here; only the email is trimmed, as in the checks.
            params.put("present_house_no",et_current_address.getText().toString());
            params.put("present_state",et_state.getText().toString());
            params.put("present_city",et_city.getText().toString());
            params.put("present_zipcode",et_pincode.getText().toString());
            params.put("arrival_date",et_arrival_date.getText().toString());
            params.put("mobile",et_mobile.getText().toString());
            params.put("email_id",et_email.getText().toString().trim());
            // Posts the row id held in mobile_code_id, not the code text shown in
            // tv_mobile_code11.
            params.put("country_isd_code",mobile_code_id);
            params.put("ip_address",ps_ipaddress);
            // The reference comes from tv_Ref_no1. In reload modes it is the intent's value, and
            // after a successful save on this page it is the server's reference.
            params.put("ref_no",tv_Ref_no1.getText().toString());
            params.put("appUserId",i_customerid);
            params.put("appkey",base64);
            params.put("insurance",insurancetype);
            // Marks this request as the first step of the form.
            params.put("step","1");
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Any HTTP failure re-enables Save and shows a generic error.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("tag1234", String.valueOf(errorResponse));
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
                        // Cleared on a parse failure so that an earlier reply is never acted on
                        // again.
                        momansave1ResponseParser = null;
                    }
                    if (momansave1ResponseParser == null) {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (momansave1ResponseParser.responseCode.equals("200")) {
                        // The returned reference replaces the shown one, so a second save from
                        // this page sends it as ref_no.
                        String ref=momansave1ResponseParser.data.referanceid;
                        SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india,ref);
                        tv_Ref_no1.setText(ref);
                        SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa,st_visaTypeName);
                        // Edit ("2") goes on as edit of the same applicant; resume ("3") takes
                        // its vad_id to a new page 2; anything else starts a new applicant.
                        boolean edit=st_otherdetails.equalsIgnoreCase("2");
                        boolean resume=st_otherdetails.equalsIgnoreCase("3");
                        Intent i=new Intent(getApplicationContext(),getNextPage());
                        i.putExtra("Ref_no",ref);
                        i.putExtra("visaTypeId",st_visaTypeId);
                        // Mode "3" with vad_id "57" sends vad_id "57" and mode "0". Mode "2" sends
                        // "57" and "2". Mode "0" sends "0" and "0".
                        i.putExtra("vad_id",edit || resume ? vad_id : "0");
                        i.putExtra("st_otherdetails",edit ? "2" : "0");
                        // This form is not finished, so it stays under page 2.
                        startActivity(i);
                    }
                    else if (momansave1ResponseParser.responseCode.equals("204")) {
                        // A "204" reply shows the server's own message instead of the generic
                        // error.
                        Toasty.error(getApplicationContext(),momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building the request re-enables Save.
            bt_save.setEnabled(true);
        }
    }
}
