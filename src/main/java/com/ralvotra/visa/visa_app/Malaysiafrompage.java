/*
 * Runs the first step of a Malaysia visa application form. It collects address, travel dates,
 * mobile number with country dialling code, email and purpose of visit, posts them, and then opens
 * the next step. onCreate reads visa details from the launching intent, and the mode flag
 * st_otherdetails decides whether a saved application is reloaded by its reference number (modes
 * "2" and "3") through getdata_refno. mobile_code fills the dialling-code spinner and preselects
 * the entry matching mobile_code_id1; getdata_refno overwrites that key and calls mobile_code
 * again. The save button validates the inputs, and malaysiasave1 merges view text, shared
 * preferences and intent values into one request; a 200 reply stores the returned reference and
 * starts Malaysiafrompage2.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class Malaysiafrompage extends Activity {
    /**
     * Form inputs. The save handler and malaysiasave1 each read their text separately, and
     * getdata_refno overwrites them with a saved application in modes "2" and "3".
     */
    EditText et_email,et_pincode,et_state,et_city,et_emg_contect_person_no,et_emg_contect_person,et_current_address;
    TextView tv_Ref_no1;
    TextView et_arrival_date;
    ImageView img_arrival_date;

    /**
     * Date parts shared by both date pickers. pMonth is 1-based (Calendar.MONTH plus one), so
     * onCreateDialog subtracts one before passing it to DatePickerDialog; whichever picker was
     * used last leaves its values here.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded string forms built in onDateSet and read by updateDisplay and updateDisplay1;
     * month 3 and day 5 become "03" and "05".
     */
    private String pMonth1;
    private String pDay1;
    TextView et_Departure_date;
    ImageView img_Departure_date,img_back_h;
    EditText et_mobile;
    ProgressBar progressBar1;
    Mobile_codeSearchableSpinner sp_mobile_code;
    Button bt_save;
    /**
     * Values copied from the launching intent. Of these, only st_visaTypeId, st_processing_time,
     * st_govt_fee, st_service_fee and st_currency_id are posted by malaysiasave1; st_visaTypeName
     * is stored in SharedPref after a successful save.
     */
    String st_destinationId,st_visaType,st_visaTypeName,st_visaTypeId,st_entryType,st_stayValidity,st_detail,st_isActive,st_priority,st_currency_id;
    String  st_service_fee,st_processing_time,st_visaFeeId,st_govt_fee,st_service_fee_e,st_processing_time_e,st_countrytype;

    /**
     * Holds the last parsed dialling-code list; mobile_code reads its data rows to preselect a
     * code and builds the spinner adapter from it.
     */
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    TextView tv_mobile_code11;

    private omansave1ResponseParser momansave1ResponseParser;
    /**
     * Ref_no and vad_id keep "0" unless the mode is "2" or "3" and the intent carries them;
     * st_otherdetails keeps "0" when the intent has no such extra, which selects the
     * new-application path everywhere below.
     */
    String st_visaValidity ,Ref_no="0" ,vad_id="0",st_otherdetails="0";

    TextView sterror_current_address,sterror_city,sterror_state,sterror_email,sterror_pincode,sterror_arrival_date,sterror_mobile;
    /**
     * mobile_code_id is what malaysiasave1 sends as country_isd_code, and validation rejects it
     * while it is "0". It is set by a spinner pick, by a preselect match in mobile_code, or by
     * getdata_refno. mobile_code_id1 is the lookup key posted to the code-list request and
     * compared with its rows.
     */
    String insurancetype,mobile_code_id="0",mobile_code_id1="0";
    RelativeLayout Rl_Departure_date1,Rl_arrival_date1,Rl_mobile_code_show,Rl_mobile_code_hide;
    /**
     * Network availability sampled once in onCreate. Nothing re-checks it later, so Lodingdata and
     * the mode branches all act on that single reading.
     */
    boolean check = false;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    private getdata_refnoResponseParser mgetdata_refnoResponseParser;

    Spinner sp_PurposeofVisit;
    /**
     * PurposeofVisit_id "0" means no purpose chosen, and the save check refuses it.
     * st_PurposeofVisit mirrors the same text.
     */
    String st_PurposeofVisit,PurposeofVisit_id="0";
    PurposeofVisit_typeAdapter adapterPurposeofVisittype1;
    /**
     * Parallel lists: the text and id at the same index describe one spinner row. Index 0 is the
     * prompt with id "0", and the other rows use their display text as their id.
     */
    ArrayList<String> PurposeofVisit_ar = new ArrayList<String>();
    ArrayList<String> PurposeofVisit_id_ar = new ArrayList<String>();
    RelativeLayout Rl_PurposeofVisit_show,Rl_PurposeofVisit_hide;
    TextView tv_PurposeofVisit11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.malaysiaform1);

        // Each extra is copied only when present, so a missing key leaves its field at the
        // default: null for most, "0" for st_otherdetails, Ref_no and vad_id.
        Bundle extras1 = getIntent().getExtras();
        if(extras1.getString("visaTypeId") != null) {
            st_visaTypeId = extras1.getString("visaTypeId");
        }

        if(extras1.getString("destinationId") != null) {
            st_destinationId = extras1.getString("destinationId");
        }
        if(extras1.getString("visaType") != null) {
            st_visaType = extras1.getString("visaType");
        }

        if(extras1.getString("visaTypeName") != null) {
            st_visaTypeName = extras1.getString("visaTypeName");
        }

        if(extras1.getString("entryType") != null) {
            st_entryType = extras1.getString("entryType");
        }
        if(extras1.getString("visaValidity") != null) {
            st_visaValidity = extras1.getString("visaValidity");
        }
        if(extras1.getString("stayValidity") != null) {
            st_stayValidity = extras1.getString("stayValidity");
        }
        if(extras1.getString("detail") != null) {
            st_detail = extras1.getString("detail");
        }

        if(extras1.getString("isActive") != null) {
            st_isActive = extras1.getString("isActive");
        }
        if(extras1.getString("priority") != null) {
            st_priority = extras1.getString("priority");
        }
        if(extras1.getString("currency_id") != null) {
            st_currency_id = extras1.getString("currency_id");
        }

        if(extras1.getString("govt_fee") != null) {
            st_govt_fee = extras1.getString("govt_fee");
            // The two fee values are logged as they arrive; malaysiasave1 later posts them
            // unchanged as govt_fee and service_fee.
            Log.d("govt_fee",st_govt_fee);
        }
        if(extras1.getString("service_fee") != null) {
            st_service_fee = extras1.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }

        if(extras1.getString("processing_time") != null) {
            st_processing_time = extras1.getString("processing_time");
        }

        if(extras1.getString("service_fee_e") != null) {
            st_service_fee_e = extras1.getString("service_fee_e");
        }

        if(extras1.getString("processing_time_e") != null) {
            st_processing_time_e = extras1.getString("processing_time_e");
        }

        if(extras1.getString("visaFeeId") != null) {
            st_visaFeeId = extras1.getString("visaFeeId");
        }

        if(extras1.getString("st_otherdetails") != null) {
            st_otherdetails = extras1.getString("st_otherdetails");

        }
        if(extras1.getString("insurancetype") != null) {
            insurancetype = extras1.getString("insurancetype");

        }

        // Modes "2" and "3" are the only ones that take Ref_no and vad_id from the intent. Both
        // branches do the same thing here, and the difference between the modes shows up only in
        // what malaysiasave1 passes forward.
        if(st_otherdetails.equalsIgnoreCase("2"))
        {
            if(extras1.getString("Ref_no") != null) {
                Ref_no = extras1.getString("Ref_no");

            }

            if(extras1.getString("vad_id") != null) {
                vad_id = extras1.getString("vad_id");

            }
        }

        if(st_otherdetails.equalsIgnoreCase("3"))
        {
            if(extras1.getString("Ref_no") != null) {
                Ref_no = extras1.getString("Ref_no");

            }

            if(extras1.getString("vad_id") != null) {
                vad_id = extras1.getString("vad_id");

            }
        }
        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        // The logo and back icon sit inside the included header view test1, so they are looked up
        // through rl. The logo returns to Mainpage_withslidermenu and finishes this activity.
        View rl=  findViewById(R.id.test1);
        ImageView imagelogo = (ImageView)rl.findViewById(R.id.imagelogo) ;
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });

        disableAutofill();
        img_back_h = (ImageView)rl.findViewById(R.id.imageback);
        // The back icon is hidden here, so its listener below can fire only if the icon is made
        // visible again.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Applyvisawithdestination.class);
                startActivity(i);
                finish();

            }
        });

        // Today's date seeds pYear and pMonth, which onCreateDialog uses as the pickers' starting
        // year and month.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);


        // Sampled before any request, because the mode branches below and Lodingdata all depend on
        // this one value.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_current_address = (EditText)findViewById(R.id.et_Address);
        et_city= (EditText)findViewById(R.id.et_city);
        et_state= (EditText)findViewById(R.id.et_state);
        et_pincode= (EditText)findViewById(R.id.et_pincode);

        et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);
        img_arrival_date = (ImageView) findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);

        et_Departure_date = (TextView) findViewById(R.id.et_Departure_date);
        img_Departure_date = (ImageView) findViewById(R.id.bt_Departure_date);
        Rl_Departure_date1 = (RelativeLayout) findViewById(R.id.Rl_Departure_date1);


        et_mobile= (EditText)findViewById(R.id.et_mobile_number);
        et_email= (EditText)findViewById(R.id.et_email);

        sp_mobile_code = (Mobile_codeSearchableSpinner)findViewById(R.id.Sp_mobile_code);
        bt_save = (Button)findViewById(R.id.bt_save);

        sterror_current_address = (TextView)findViewById(R.id.tv_error_Address);
        tv_Ref_no1 = (TextView)findViewById(R.id.tv_Ref_no1);

        sterror_city = (TextView)findViewById(R.id.tv_error_city);
        sterror_state = (TextView)findViewById(R.id.tv_error_state);
        sterror_pincode = (TextView)findViewById(R.id.tv_error_pincode);
        sterror_arrival_date = (TextView)findViewById(R.id.tv_error_arrival_date);
        sterror_mobile = (TextView)findViewById(R.id.tv_error_mobiledata);
        sterror_email = (TextView)findViewById(R.id.tv_error_email);

        Rl_mobile_code_show = (RelativeLayout)findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide= (RelativeLayout)findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11= (TextView) findViewById(R.id.tv_mobile_code11);

        // The first entry is a prompt, not a real choice; its id "0" added below is what the save
        // check rejects.
        PurposeofVisit_ar.add("Select Purpose Of Visit");
        PurposeofVisit_ar.add("Business");
        PurposeofVisit_ar.add("Vacation");
        PurposeofVisit_ar.add("Other");

        PurposeofVisit_id_ar.add("0");
        PurposeofVisit_id_ar.add("Business");
        PurposeofVisit_id_ar.add("Vacation");
        PurposeofVisit_id_ar.add("Other");

        sp_PurposeofVisit = (Spinner)findViewById(R.id.Sp_PurposeofVisit);

        Rl_PurposeofVisit_show = (RelativeLayout)findViewById(R.id.Rl_PurposeofVisit_show);
        Rl_PurposeofVisit_hide= (RelativeLayout)findViewById(R.id.Rl_PurposeofVisit_hide);
        tv_PurposeofVisit11= (TextView) findViewById(R.id.tv_PurposeofVisit11);
        // The purpose row uses two layouts: a label row that shows text, and a row holding the
        // spinner. A tap swaps them and calls performClick to open the spinner's list straight
        // away.
        Rl_PurposeofVisit_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_PurposeofVisit_show.setVisibility(View.GONE);
                Rl_PurposeofVisit_hide.setVisibility(View.VISIBLE);
                sp_PurposeofVisit.performClick();
            }
        });
        // The adapter receives both lists, so each row can carry its id in the TextView with id
        // R.id.id that the selection listener reads.
        adapterPurposeofVisittype1 = new PurposeofVisit_typeAdapter(Malaysiafrompage.this, PurposeofVisit_ar,PurposeofVisit_id_ar);
        sp_PurposeofVisit.setAdapter(adapterPurposeofVisittype1);

        // Same label-to-spinner swap as the purpose row, for the dialling-code spinner.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });

        // Mobile, email and dialling-code id are prefilled from stored preferences. The stored
        // code id becomes the lookup key that mobile_code posts and matches against.
        String st_mobile_no= SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Mobile_No);
        String st_emailid= SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Emailid);
        String st_mobile_code_id= SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(st_mobile_no);
        et_email.setText(st_emailid);
        // Only mobile_code_id1 is seeded here. mobile_code_id stays "0" until a match in
        // mobile_code or a spinner pick, and the save check blocks until then.
        mobile_code_id1 = st_mobile_code_id;

        // The reference is shown before getdata_refno runs because that method reads tv_Ref_no1 as
        // its ref_no parameter. The purpose label row is made visible so the saved purpose text
        // can be shown in it.
        if(st_otherdetails.equalsIgnoreCase("2"))
        {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);

                getdata_refno();
            }
            else
                showNetDisabledAlertToUser(this);
        }
        if(st_otherdetails.equalsIgnoreCase("3"))
        {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();
            }
            else
                showNetDisabledAlertToUser(this);
        }
        // Runs in every mode, so in modes "2" and "3" two requests are in flight at once. Their
        // responses can arrive in either order; getdata_refno asks for the list again.
        if (check) {
            // The else branch below skips modes "2" and "3" offline, because their own branches
            // above have already shown the no-connection dialog, so only one dialog appears.
            Lodingdata();
        }
        else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3"))
            showNetDisabledAlertToUser(this);


        sp_PurposeofVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Both fields take the row's id text. Since ids equal display text except for the
                // prompt, picking "Business" sets both to "Business", and picking the prompt sets
                // both to "0".
                PurposeofVisit_id =((TextView) arg1.findViewById(R.id.id)).getText().toString();
                st_PurposeofVisit = ((TextView) arg1.findViewById(R.id.id)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Dialog id 0 is the arrival picker and id 1 the departure picker. showDialog creates each
        // through onCreateDialog on first use and reuses it afterwards.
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

        // The departure picker goes through pDateSetListener1 and so writes to et_Departure_date
        // instead of the arrival field.
        Rl_Departure_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
        img_Departure_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });

        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The chosen row's id text replaces whatever mobile_code or getdata_refno put
                // there, and this value is what gets posted as country_isd_code.
                mobile_code_id =((TextView) arg1.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the email is trimmed, so an address, city or state made only of spaces
                // still passes the length checks.
                String current_address = et_current_address.getText().toString();
                String city = et_city.getText().toString();
                String state = et_state.getText().toString();
                String pincode = et_pincode.getText().toString();

                String arrival_date = et_arrival_date.getText().toString();
                String Departure_date = et_Departure_date.getText().toString();

                String st_mobile = et_mobile.getText().toString();
                // The trim here matches the trim in malaysiasave1, so the value that passes the
                // pattern check is the same string that gets posted.
                String st_email = et_email.getText().toString().trim();



                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);



                // The combined test decides whether anything is missing. The else-if chain then
                // shows a toast for only the first failing field in its own order, so empty city
                // plus no purpose shows only the city message. The pincode needs at least 4
                // characters and the mobile number at least 5.
                if(current_address.length() < 1 || city.length() < 1 || state.length() < 1 || pincode.length() < 4 || arrival_date.length() < 1 || Departure_date.length() < 1 || PurposeofVisit_id.equalsIgnoreCase("0") || st_mobile.length() < 5 || mobile_code_id.equalsIgnoreCase("0") || st_email.length() < 1 ){
                    if(current_address.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if(city.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the City.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if( state.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the state", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if(pincode.length() < 4) {
                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if(arrival_date.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select arrival date.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if(Departure_date.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select Departure date.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if(st_mobile.length() < 5) {
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if(st_email.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter The email.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else  if(mobile_code_id.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toasty.LENGTH_SHORT, true).show();
                    }
                    else  if(PurposeofVisit_id.equalsIgnoreCase("0")){
                        Toasty.error(getApplicationContext(), "Select Purpose of Visit", Toasty.LENGTH_SHORT, true).show();
                    }



                }
                else {
                    // The values checked here are not passed on. malaysiasave1 reads the views again,
                    // and trims the email again before sending it.
                    if (st_email.matches(emailPattern)) {
                        // Only an email that fully matches emailPattern reaches the request;
                        // otherwise a toast is shown and nothing is sent.
                        malaysiasave1();
                    }else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toasty.LENGTH_SHORT, true).show();

                    }
                }
            }
        });
    }

    private void Lodingdata() {
        // The guard repeats the check test from onCreate. With the current caller, this method
        // runs only when check is already true.
        if (check) {
            mobile_code();
        }
        else
            showNetDisabledAlertToUser(this);
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // Both pickers open on the current year and month with tomorrow's day of month,
                // and setMinDate with tomorrow's time disables today and earlier days. On the
                // 10th, the picker opens on the 11th.
                Calendar today = Calendar.getInstance();
                today.add(Calendar.DATE, 1);
                int tomorrowDay = today.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog _date1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, tomorrowDay);
                // setMinDate takes epoch milliseconds, so the time of day from
                // Calendar.getInstance comes with it; the picker compares only whole days.
                _date1.getDatePicker().setMinDate(today.getTimeInMillis());

                return _date1;
            case 1:

                Calendar today1 = Calendar.getInstance();
                today1.add(Calendar.DATE, 1);
                int tomorrowDay1 = today1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog _date41 = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, tomorrowDay1);
                _date41.getDatePicker().setMinDate(today1.getTimeInMillis());

                return _date41;
        }
        // Any id other than 0 or 1 gets no dialog.
        return null;
    }


    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // DatePicker months are 0-based, so one is added to keep pMonth 1-based like
                    // the value set in onCreate. The shared fields mean the most recent pick from
                    // either dialog is what they hold.
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;

                    pMonth1 = pMonth+"";
                    pDay1 = dayOfMonth+"";

                    // Padding gives a fixed-width year-MM-dd string: month 2 and day 7 become "02"
                    // and "07". The same text is later posted as arrival_date.
                    if(pMonth < 10){
                        pMonth1 = "0"+pMonth;
                    }
                    if(dayOfMonth<10){
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay();
                }
            };

    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // Same conversion as the arrival listener, but it finishes with updateDisplay1
                    // so the result goes to the departure field. Nothing compares the departure
                    // date with the arrival date.
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;

                    pMonth1 = pMonth+"";
                    pDay1 = dayOfMonth+"";

                    if(pMonth < 10){
                        pMonth1 = "0"+pMonth;
                    }
                    if(dayOfMonth<10){
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay1();
                }
            };



    private void updateDisplay() {
        // The text comes from the shared fields as set by the latest onDateSet, so this must run
        // right after them, which pDateSetListener does.
        et_arrival_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));

    }
    private void updateDisplay1() {
        et_Departure_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));

    }

    private void showNetDisabledAlertToUser(final Malaysiafrompage loginActivity) {

        // The positive button opens the system Settings screen and the negative one only
        // dismisses. The network state is not sampled again afterwards, so no request is retried
        // on return.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity,AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // FLAG_ACTIVITY_NEW_TASK starts Settings as its own task; the
                                // launch goes through the activity passed in as the parameter.
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private void mobile_code() {



        // call api
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.travelforms.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + URL);
        try {

            // The list request posts an empty pin and the current lookup key. The progress bar
            // shown above is hidden again in both onSuccess and onFailure.
            RequestParams params = new RequestParams(); // Http parameters
            params.put("pin", "");
            // The value taken from SharedPref, or the saved country_isd_code once getdata_refno
            // has answered.
            params.put("countryCodeId", mobile_code_id1);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext())

            {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String Responses = String.valueOf(response);
                    Log.d("loginapi", Responses);


                    progressBar1.setVisibility(View.GONE);

                    final Gson gson = new Gson();
                    try {
                        // A JsonSyntaxException leaves the field as it was, and the null check
                        // below then decides between building the list and showing "Server
                        // error.".
                        mCountry_ISDcodeResponseParser = gson.fromJson(Responses, Country_ISDcodeResponseParser.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // Only responseCode "200" builds the spinner; any other code, or no parse
                    // result, shows "Server error.".
                    if (mCountry_ISDcodeResponseParser != null) {

                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {

                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            // pickup mobilecode
                            if(st_otherdetails.equalsIgnoreCase("0")) {
                                // In modes "0" and the default branch the key is compared with
                                // countryIsdCode_id, while modes "2" and "3" compare it with
                                // Traveling_to_id. A key of "0" skips matching, so the label and
                                // mobile_code_id stay as they were.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    // The loop does not stop at a match, so if several rows match,
                                    // the last one sets the label and mobile_code_id.
                                    for (int z = 0; z < mCountry_ISDcodeResponseParser.data.size(); z++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(z).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(z).countryIsdCode);
                                            // A match shows the row's countryIsdCode in the label
                                            // and stores its Traveling_to_id as the value to post;
                                            // the spinner's own selection is not moved.
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(z).Traveling_to_id;
                                        }
                                    }
                                }
                            }
                            // pickup mobilecode for case 2
                            else if(st_otherdetails.equalsIgnoreCase("2")) {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int z = 0; z < mCountry_ISDcodeResponseParser.data.size(); z++) {
                                        // In modes "2" and "3" the key here is normally the
                                        // country_isd_code value that getdata_refno wrote, so it
                                        // is matched against Traveling_to_id, the same field that
                                        // is stored into mobile_code_id.
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(z).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(z).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(z).Traveling_to_id;
                                        }
                                    }
                                }
                            }
                            // pickup mobilecode for case 3
                            else if(st_otherdetails.equalsIgnoreCase("3")) {


                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int z = 0; z < mCountry_ISDcodeResponseParser.data.size(); z++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(z).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(z).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(z).Traveling_to_id;
                                        }
                                    }
                                }
                            } else {
                                // for other case default case
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    // The default branch repeats the mode "0" matching, so any
                                    // mode other than "2" or "3" behaves as a new application
                                    // here.
                                    for (int z = 0; z < mCountry_ISDcodeResponseParser.data.size(); z++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(z).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(z).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(z).Traveling_to_id;
                                        }
                                    }
                                }
                            }

                        } else {
                            // A non-200 code leaves the spinner without a new adapter, so no
                            // dialling code can be picked until the list loads.
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //**********************getdata_refNO (Get Data by RefNO)****************************
    private void getdata_refno() {



        // call api
        progressBar1.setVisibility(View.VISIBLE);

        // The reference number comes from the label that onCreate filled from Ref_no just before
        // calling this, so the call order there matters.
        String st_typ_visa = tv_Ref_no1.getText().toString();

        final String URL = "https://www.travelforms.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("", "URL IS NOW " + URL);
        try {

            RequestParams params = new RequestParams(); // Http parameters
            params.put("ref_no", st_typ_visa );
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext())

            {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String Responses = String.valueOf(response);
                    Log.d("loginapi", Responses);


                    progressBar1.setVisibility(View.GONE);

                    final Gson gson = new Gson();
                    try {
                        mgetdata_refnoResponseParser = gson.fromJson(Responses, getdata_refnoResponseParser.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // Only a parsed reply with code "200" fills the form. Otherwise "Server
                    // error." is shown and the fields keep their prefilled or empty values.
                    if (mgetdata_refnoResponseParser != null) {

                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            // Only the first record in data is used. Each string value goes
                            // through toString, so these fields are expected to be present in the
                            // reply.
                            String st_present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String st_present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String st_present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String st_present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String st_country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String st_mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String st_email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String st_arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            String st_end_date = mgetdata_refnoResponseParser.data.get(0).end_date.toString();
                            String st_places_likely_to_be_visited = mgetdata_refnoResponseParser.data.get(0).places_likely_to_be_visited;
                            String st_purposeofVisit = mgetdata_refnoResponseParser.data.get(0).purposeOfVisit;



                            // The saved code goes into the label at once, so a value is visible
                            // before the refreshed list matches it.
                            tv_mobile_code11.setText( st_country_isd_code);

                            et_current_address.setText(st_present_house_no);
                            et_city.setText(st_present_city);
                            et_state.setText( st_present_state);
                            et_pincode.setText( st_present_zipcode);

                            et_mobile.setText(st_mobile);
                            et_email.setText( st_email_id);
                            et_arrival_date.setText( st_arrival_date);
                            et_Departure_date.setText( st_end_date);

                            // Rewrites the lookup key with the server's country_isd_code and asks
                            // for the code list again, so the saved code is preselected.
                            mobile_code_id1 = st_country_isd_code;
                            mobile_code_id = st_country_isd_code;
                            tv_mobile_code11.setText( st_country_isd_code);
                            mobile_code();

                            // A null saved purpose maps PurposeofVisit_id to "0", so the save
                            // check asks for a purpose until one is picked. A saved "Vacation" is
                            // kept as "Vacation" and passes. Only the label text changes, not the
                            // spinner selection.
                            st_PurposeofVisit =st_purposeofVisit;
                            PurposeofVisit_id = st_purposeofVisit != null ? st_purposeofVisit : "0";
                            tv_PurposeofVisit11.setText(st_purposeofVisit);


                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //**********************END****************************



    //**********************malaysiasave1 (Send Data )****************************
    private void malaysiasave1() {

        // call api
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled while the request is in flight to prevent a second submission.
        // onSuccess, onFailure and the catch block below enable it again.
        bt_save.setEnabled(false);

        String  apiKey_emcode= null;
        //Encodeing API Securety Token (Base encoder)
        try {
            // The constant's UTF-8 bytes are Base64-encoded with DEFAULT flags, which end the
            // output with a line break, and the result is posted as appkey. If the encoding fails,
            // appkey is sent as null.
            String somethingToEncode = "YOUR_API_SECURITY_TOKEN";
            byte[] data = somethingToEncode.getBytes("UTF-8");
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            apiKey_emcode = base64;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // This local hides the intent-filled field of the same name, so the posted destinationId
        // comes from the stored Traveling_to_id preference, not the intent.
        String st_destinationId = SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Traveling_to_id);
        // The customer id is read as an int preference and posted as appUserId alongside the
        // string values.
        int st_appUserId = SharedPref.getInstance(Malaysiafrompage.this).getIntPref(SharedPref.customer_id);
        String st_Trave_from = SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Citizen_of_id);
        String st_stay_in = SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Living_in_id);
        String st_typ_visa = SharedPref.getInstance(Malaysiafrompage.this).getStringPref(SharedPref.Type_of_service);

        String current_address = et_current_address.getText().toString();
        String city = et_city.getText().toString();
        String state = et_state.getText().toString();
        String pincode = et_pincode.getText().toString();

        String arrival_date = et_arrival_date.getText().toString();
        String Departure_date = et_Departure_date.getText().toString();

        String st_mobile = et_mobile.getText().toString();
        String st_email = et_email.getText().toString().trim();

        // In modes "2" and "3" this holds the reference loaded in onCreate; after a successful
        // save it holds the reference the server returned.
        String RefNo = tv_Ref_no1.getText().toString();

        //ip address
        WifiManager wm = (WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        final String URL = "https://www.travelforms.example/androidapi/saveMalaysiaVisaDetail";
        Log.e("", "URL IS NOW " + URL);
        try {

            RequestParams params = new RequestParams(); // Http parameters
            params.put("destinationId", st_destinationId);
            params.put("nationality_id", st_Trave_from);
            params.put("living_in_id", st_stay_in);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", st_typ_visa);
            params.put("processing_time", st_processing_time);
            params.put("govt_fee", st_govt_fee);
            params.put("service_fee", st_service_fee);

            params.put("currency_id", st_currency_id);

            params.put("present_house_no", current_address);
            params.put("present_state", state);
            params.put("present_city", city);
            params.put("present_zipcode", pincode);
            params.put("arrival_date",  arrival_date);
            params.put("end_date",  Departure_date);
            params.put("mobile", st_mobile);
            params.put("email_id", st_email);
            // The value set by a spinner pick, a preselect match or getdata_refno is sent here,
            // not the label text.
            params.put("country_isd_code", mobile_code_id);
            // Because purpose ids equal their display text, the server receives the purpose name
            // itself, for example "Business".
            params.put("purposeOfVisit", PurposeofVisit_id);

            params.put("ip_address", ip_address);
            params.put("ref_no", RefNo);
            params.put("appUserId", st_appUserId);
            params.put("appkey", apiKey_emcode);

            params.put("insurance", insurancetype);
            // The fixed step value marks this request as the first form step of the application.
            params.put("step", "1");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler()

            {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String Responses = String.valueOf(response);
                    Log.d("loginapi", Responses);

                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);

                    final Gson gson = new Gson();
                    try {
                        // The field is reset to null on a parse failure, so a bad reply shows
                        // "Server error." instead of acting on an earlier parse.
                        momansave1ResponseParser = gson.fromJson(Responses, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        momansave1ResponseParser = null;
                    }

                    if (momansave1ResponseParser != null) {

                        // Code "200" stores and shows the returned reference and saves the visa
                        // type name before moving on. This activity is not finished, so going back
                        // returns to the filled form.
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            // The returned reference is stored under the Reference_id_india
                            // preference key.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);

                            Log.d("referanceid",momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);

                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                            // Mode "0" and unknown modes pass vad_id "0" and flag "0"; mode "2"
                            // passes the loaded vad_id with flag "2"; mode "3" passes the loaded
                            // vad_id but flag "0".
                            if(st_otherdetails.equalsIgnoreCase("0")) {
                                Intent i = new Intent(getApplicationContext(), Malaysiafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id","0");
                                i.putExtra("st_otherdetails","0");
                                startActivity(i);
                            }
                            else if(st_otherdetails.equalsIgnoreCase("2")) {
                                Intent i = new Intent(getApplicationContext(), Malaysiafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id", vad_id);
                                i.putExtra("st_otherdetails","2");
                                startActivity(i);
                            }
                            else if(st_otherdetails.equalsIgnoreCase("3")) {
                                Intent i = new Intent(getApplicationContext(), Malaysiafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id", vad_id);
                                i.putExtra("st_otherdetails","0");
                                startActivity(i);
                            }

                            else {
                                Intent i = new Intent(getApplicationContext(), Malaysiafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId",st_visaTypeId);
                                i.putExtra("vad_id","0");
                                i.putExtra("st_otherdetails","0");
                                startActivity(i);
                            }

                        } else if  (momansave1ResponseParser.responseCode.equals("204")) {
                            // A "204" reply shows the server's own responseMessage; other codes
                            // fall through to the generic "Server error." toast.
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toasty.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached if building or posting the request throws; the button is enabled again so
            // the user can retry, while the progress bar shown above stays visible.
            bt_save.setEnabled(true);
        }
    }
    //**********************END****************************

    /**
     * Disables Autofill Service
     * Requires API level >= 26
     */
    private void disableAutofill() {
        // onCreate calls this right after setContentView, marking the window's root decor view as
        // not important for autofill.
        getWindow().getDecorView()
                .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }


}
