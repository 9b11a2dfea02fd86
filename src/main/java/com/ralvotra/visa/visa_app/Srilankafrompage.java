/*
 * Collects and submits the first step of a Sri Lanka visa application form. onCreate copies visa
 * and fee details from the launching intent, binds the views, prefills mobile and email from
 * SharedPref and starts network loads of the ISD-code list and the purpose-of-entry list. The mode
 * string st_otherdetails decides the extra work: in "2" and "3" a saved form is fetched by
 * reference number, its values fill the fields, and both lists are requested again so they can
 * preselect the saved choices. Spinner listeners and the list callbacks keep the chosen ids in
 * shared fields. The save button validates the form before Srilankasave1 posts it, and a
 * successful save stores the returned reference id and opens Srilankafrompage2.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Purpose_of_Entry_srilankaResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Purpose_of_Entry_srilankaSearchableSpinner;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * Form state lives in plain fields that the onCreate listeners and the asynchronous request
 * callbacks both read and overwrite. The id fields start at "0", which the validation and the
 * list-matching code treat as "nothing chosen yet".
 */
public class Srilankafrompage extends Activity {


    //TODO imageView

    ImageView img_back_h, img_arrival_date, img_exit_date;

    //TODO Edittext

    EditText et_current_address, et_city, et_state,et_home_address,  et_pincode,et_mobile,et_email, et_Purpose_Description,et_emg_contect_person,et_emg_contect_person_no,et_contect_number;

    //TODO textview
    TextView tv_Ref_no1, sterror_current_address, sterror_city, sterror_state, sterror_pincode, sterror_arrival_date, sterror_mobile,sterror_email;

    /**
     * et_arrival_date is a TextView, not an input. Only updateDisplay (after a date is picked) or
     * a loaded saved form writes it. tv_Purpose_of_Entry_srilanka11 shows the purpose name that
     * the list callback matched.
     */
    TextView et_arrival_date,tv_Purpose_of_Entry_srilanka11;

    //todo button
    Button bt_save;

    //todo progrescercle
    ProgressBar progressBar1;

    //todo Relative layout

    RelativeLayout Rl_arrival_date1, Rl_other_srilanka,Rl_other_srilanka_2,Rl_Purpose_of_Entry_srilanka_show,Rl_Purpose_of_Entry_srilanka_hide;

    //todo String

    String Ref_no="0",vad_id="0",st_otherdetails="0";

/**
 * Filled from intent extras in onCreate. The fees, currency, processing time and visa type id are
 * posted unchanged by Srilankasave1. st_visaTypeId also picks the layout block and goes with the
 * purpose-list request. A key missing from the extras leaves its field null.
 */
String st_destinationId,st_visaType,st_entryType,st_visaTypeName,st_visaValidity,st_stayValidity,st_detail,st_isActive,st_priority,st_countrytype,st_govt_fee, st_service_fee, st_processing_time,st_currency_id ;
    /**
     * st_visaTypeId is also passed on to Srilankafrompage2. insurancetype is posted as the
     * insurance parameter of the save request.
     */
    String  st_processing_time_e, st_visaFeeId,st_visaTypeId,st_service_fee_e,insurancetype;

    /**
     * mobile_code_id is the value posted as country_isd_code and checked against "0" by
     * validation; the spinner listener or the list match in mobile_code sets it. mobile_code_id1
     * is the lookup key sent with both list requests and matched against the ISD rows; it starts
     * from the Mobile_No_code preference and is replaced by a loaded form's code. The purpose id
     * and name follow the purpose spinner or the loaded form.
     */
    String mobile_code_id="0",mobile_code_id1 = "0",Purpose_of_Entry_srilanka_id = "0",Purpose_of_Entry_srilanka_name;

    /**
     * Letters of either case, digits and hyphens in the domain, with one or more dot-separated
     * labels and a final label of letters; see the check in the save handler.
     */
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    /**
     * Network availability is sampled once in onCreate. Lodingdata reads this same value rather
     * than checking again, so a connection that comes up later is not noticed by this screen.
     */
    boolean check = false;

    /**
     * Year, month and day for the date picker. onCreate seeds them with today, and onDateSet
     * overwrites them with the picked date, with the month stored 1-based.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded text forms of pMonth and pDay. onDateSet builds them and updateDisplay joins
     * them.
     */
    private String pMonth1,pDay1;
    /**
     * Searchable spinner for the mobile country code. It gets an adapter only after the ISD list
     * arrives, so a tap on it before then shows no rows.
     */
    Mobile_codeSearchableSpinner sp_mobile_code;
    /**
     * Last parsed save response. The save callback resets it to null when parsing fails, so the
     * error branch runs instead of reading an older response.
     */
    private omansave1ResponseParser momansave1ResponseParser;
    /**
     * Last parsed ISD-code list. A parse error leaves the previous value in place, null on the
     * first call.
     */
    private Country_ISDcodeResponseParser mCountrisdcodeResponseParser;
    /**
     * Adapter rebuilt from the parsed ISD list on each successful response.
     */
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    RelativeLayout Rl_mobile_code_show, Rl_mobile_code_hide;
    /**
     * Label that shows the matched ISD code after a list load or a saved-form load.
     */
    TextView tv_mobile_code11;
    /**
     * Parsed saved-form details from getdata_refno. Only the first element of its data list is
     * read.
     */
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;


    /**
     * Last parsed purpose list. Like the ISD parser, a syntax error keeps the earlier value.
     */
    private Purpose_of_Entry_srilankaResponseParser mPurpose_of_Entry_srilankaResponseParser;
    /**
     * Spinner whose selected row supplies both the purpose id and the purpose name.
     */
    Purpose_of_Entry_srilankaSearchableSpinner sp_Purpose_of_Entry_srilanka;
    /**
     * Adapter rebuilt from the purpose list on each successful response.
     */
    Purpose_of_Entry_srilankaAdapter mPurpose_of_Entry_srilankaAdapter;



    /**
     * The order of steps here matters. Extras and the mode come first. The contact prefill sets
     * mobile_code_id1 before any list request reads it. tv_Ref_no1 is written before getdata_refno
     * reads it back as the reference number.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.srilankaform1);
        // Callers must start this activity with an extras bundle. Each key below is copied only
        // when present, so an absent key leaves its field at its initial value.
        Bundle b = getIntent().getExtras();

        if (b.getString("visaTypeId") != null) {
            st_visaTypeId = b.getString("visaTypeId");

        }
        if (b.getString("destinationId") != null) {
            st_destinationId = b.getString("destinationId");

        }

        if (b.getString("visaType") != null) {
            st_visaType = b.getString("visaType");
        }

        if (b.getString("visaTypeName") != null) {
            st_visaTypeName = b.getString("visaTypeName");
        }

        if (b.getString("entryType") != null) {
            st_entryType = b.getString("entryType");
        }

        if (b.getString("visaValidity") != null) {
            st_visaValidity = b.getString("visaValidity");
        }


        if (b.getString("stayValidity") != null) {
            st_stayValidity = b.getString("stayValidity");
        }

        if (b.getString("detail") != null) {
            st_detail = b.getString("detail");
        }

        if (b.getString("isActive") != null) {
            st_isActive = b.getString("isActive");
        }

        if (b.getString("priority") != null) {
            st_priority = b.getString("priority");
        }


        if (b.getString("currency_id") != null) {
            st_currency_id = b.getString("currency_id");
        }

        // The government and service fees are logged as received, then posted unchanged when
        // saving.
        if (b.getString("govt_fee") != null) {
            st_govt_fee = b.getString("govt_fee");
            Log.d("govt_fee",st_govt_fee);
        }
        if (b.getString("service_fee") != null) {
            st_service_fee = b.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }

        if (b.getString("processing_time") != null) {
            st_processing_time = b.getString("processing_time");
        }
        if (b.getString("service_fee_e") != null) {
            st_service_fee_e = b.getString("service_fee_e");
        }

        if (b.getString("processing_time_e") != null) {
            st_processing_time_e = b.getString("processing_time_e");
        }

        if (b.getString("visaFeeId") != null) {
            st_visaFeeId = b.getString("visaFeeId");
        }


        // Mode selector, "0" when the key is absent. Only "2" and "3" get special treatment; any
        // other value behaves the same as "0" in onCreate, in the list matching and in the
        // hand-off extras.
        if (b.getString("st_otherdetails") != null) {
            st_otherdetails = b.getString("st_otherdetails");
        }



        if (b.getString("insurancetype") != null) {
            insurancetype = b.getString("insurancetype");
        }
        // Only these two modes read a reference number and vad_id. In every other mode Ref_no and
        // vad_id stay "0".
        if (st_otherdetails.equalsIgnoreCase("2")){
            if (b.getString("Ref_no") != null) {
                Ref_no = b.getString("Ref_no");
            }
            if (b.getString("vad_id") != null) {
                vad_id = b.getString("vad_id");
            }

        }

        // Mode "3" reads the same two extras as mode "2". The two modes differ only in the
        // st_otherdetails value passed on after saving.
        if (st_otherdetails.equalsIgnoreCase("3")){
            if (b.getString("Ref_no") != null) {
                Ref_no = b.getString("Ref_no");
            }
            if (b.getString("vad_id") != null) {
                vad_id = b.getString("vad_id");
            }

        }
        // Turned off before any view is bound, so no field on this form is offered autofill.
        disableAutofill();

        // Action bar

        View rootView = findViewById(R.id.test1);

        ImageView Img_logo_h = (ImageView)rootView.findViewById(R.id.imagelogo);

        // The logo returns to the main page and finishes this activity, so the half-filled form is
        // not kept on the back stack.
        Img_logo_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(ii);
                finish();
            }
        });

        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1) ;

        img_back_h = (ImageView) rootView.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);

        // If the back icon is made visible, a tap opens Applyvisawithdestination and finishes this
        // form.
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Applyvisawithdestination.class);
                startActivity(intent);
                finish();
            }
        });



        // Today's date seeds the picker fields. The dialog itself sets its minimum to tomorrow.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH);
        pDay = c.get(Calendar.DAY_OF_MONTH);


        // This one check decides whether any load starts, both here and in Lodingdata.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_current_address = (EditText) findViewById(R.id.et_Address);
        et_city = (EditText) findViewById(R.id.et_city);
        et_state = (EditText) findViewById(R.id.et_state);
        et_pincode = (EditText) findViewById(R.id.et_pincode);
        et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);

        et_home_address = (EditText) findViewById(R.id.et_home_address);
        et_contect_number=(EditText) findViewById(R.id.et_contect_number);
        et_Purpose_Description=(EditText) findViewById(R.id.et_Purpose_Description);

        img_arrival_date = (ImageView) findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);



        et_mobile = (EditText) findViewById(R.id.et_mobile_number);
        et_email = (EditText) findViewById(R.id.et_email);
        sp_mobile_code = (Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);

        sp_Purpose_of_Entry_srilanka = (Purpose_of_Entry_srilankaSearchableSpinner) findViewById(R.id.Sp_purposeofvisit);
        Rl_Purpose_of_Entry_srilanka_show = (RelativeLayout) findViewById(R.id.Rl_purposeofvisit_show);
        Rl_Purpose_of_Entry_srilanka_hide = (RelativeLayout) findViewById(R.id.Rl_purposeofvisit_hide);
        tv_Purpose_of_Entry_srilanka11 = (TextView) findViewById(R.id.tv_purposeofvisit11);

        bt_save = (Button) findViewById(R.id.bt_save);

        sterror_current_address = (TextView) findViewById(R.id.tv_error_Address);
        tv_Ref_no1 = (TextView) findViewById(R.id.tv_Ref_no1);
        sterror_city = (TextView) findViewById(R.id.tv_error_city);
        sterror_state = (TextView) findViewById(R.id.tv_error_state);
        sterror_pincode = (TextView) findViewById(R.id.tv_error_pincode);
        sterror_arrival_date = (TextView) findViewById(R.id.tv_error_arrival_date);
        sterror_mobile = (TextView) findViewById(R.id.tv_error_mobiledata);
        sterror_email = (TextView) findViewById(R.id.tv_error_email);
        Rl_mobile_code_show = (RelativeLayout) findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide = (RelativeLayout) findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11 = (TextView) findViewById(R.id.tv_mobile_code11);
        Rl_other_srilanka_2 = (RelativeLayout) findViewById(R.id.Rl_other_srilanka_2);
        Rl_other_srilanka = (RelativeLayout) findViewById(R.id.Rl_other_srilanka);

        // The show row hides itself, the hide row appears, and performClick opens the spinner's
        // own picker. A tap on the label therefore acts as a tap on the spinner.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_mobile_code_show.setVisibility(View.GONE);

                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });

        // Same swap for the purpose spinner: the label row gives way and the spinner's picker
        // opens at once.
        Rl_Purpose_of_Entry_srilanka_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_Purpose_of_Entry_srilanka_show.setVisibility(View.GONE);

                Rl_Purpose_of_Entry_srilanka_hide.setVisibility(View.VISIBLE);
                sp_Purpose_of_Entry_srilanka.performClick();
            }
        });


        // A visa type id of "37" shows the second detail block and hides the first; any other id
        // does the reverse. A null id changes neither, so both blocks keep their layout
        // visibility.
        if (st_visaTypeId!=null){
            if (st_visaTypeId.equalsIgnoreCase("37")){
                Rl_other_srilanka_2.setVisibility(View.VISIBLE);
                Rl_other_srilanka.setVisibility(View.GONE);
            }else {
                Rl_other_srilanka.setVisibility(View.VISIBLE);
                Rl_other_srilanka_2.setVisibility(View.GONE);
            }
        }



        // Mobile number and email are prefilled from the stored profile. The stored code id
        // becomes mobile_code_id1, the key that mobile_code later matches against the ISD rows to
        // preselect the label and mobile_code_id.
        String mobile_number = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No);
        String email_id = SharedPref.getInstance(this).getStringPref(SharedPref.Emailid);
        String mobile_code_id2 = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No_code);
        et_mobile.setText(mobile_number);
        et_email.setText(email_id);
        mobile_code_id1=mobile_code_id2;


        // In modes "2" and "3", the reference-number load and the list loads below are all started
        // together; the reference-number load asks for the ISD list again. Without a network, the
        // no-connection alert is shown here and not again below.
        if (st_otherdetails.equalsIgnoreCase("2")){
            // The reference number is put on screen before getdata_refno runs, because that method
            // reads it back from this view.
            tv_Ref_no1.setText(Ref_no);

            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Srilankafrompage.this);
            }

        }

        if (st_otherdetails.equalsIgnoreCase("3")){
            // Same as mode "2": the reference number is shown first so getdata_refno can read it
            // from the view.
            tv_Ref_no1.setText(Ref_no);

            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Srilankafrompage.this);
            }

        }
        // Both list loads start whenever the network is up, in every mode. Without a network,
        // modes "2" and "3" have already shown the alert above, so it is not shown twice.
        if (check) {
           Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {
            showNetDisabledAlertToUser(Srilankafrompage.this);
        }

        // The row and the calendar icon both open managed dialog 0. The activity creates that
        // dialog once and reuses it, so its minimum date is fixed at the first opening.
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



        // The adapter's row layout carries a hidden TextView with id R.id.id. Its text becomes the
        // ISD value posted on save, e.g. a row whose hidden id reads "91" makes mobile_code_id
        // "91".
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                mobile_code_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Both the hidden id and the visible name of the chosen purpose row are kept. Validation
        // checks the id and the save request posts it.
        sp_Purpose_of_Entry_srilanka.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Purpose_of_Entry_srilanka_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                Purpose_of_Entry_srilanka_name  = ((TextView) view.findViewById(R.id.name)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


  // The click handler validates in form order and calls Srilankasave1 only when every required
  // value is present and the email passes the pattern.
  bt_save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          // The address, city, state, pincode, date and mobile are read untrimmed, so spaces count
          // toward the length limits below.
          String st_current_address = et_current_address.getText().toString();
          String st_city = et_city.getText().toString();
                String st_state = et_state.getText().toString();
                String st_pincode = et_pincode.getText().toString();
                String st_arrival_date = et_arrival_date.getText().toString();
                String st_mobile = et_mobile.getText().toString();
                String st_email = et_email.getText().toString().trim();
                String st_home_address = et_home_address.getText().toString().trim();
                String st_contect_number = et_contect_number.getText().toString().trim();

          // The inline error labels are hidden again on each click; problems are reported through
          // toasts.
          sterror_current_address.setVisibility(View.GONE);
          sterror_city.setVisibility(View.GONE);
          sterror_state.setVisibility(View.GONE);
          sterror_pincode.setVisibility(View.GONE);
          sterror_arrival_date.setVisibility(View.GONE);
          sterror_mobile.setVisibility(View.GONE);

          sterror_email.setVisibility(View.GONE);


          // One combined test decides between reporting and saving. The required minimums are: 1
          // character for address, city, state, date and email; 4 for the pincode; 5 for the
          // mobile. The two spinner ids must not be "0".
          if (st_current_address.length() < 1 || st_city.length() < 1 || st_state.length() < 1 || st_pincode.length() < 4 || st_arrival_date.length() < 1 || st_mobile.length() < 5 || mobile_code_id.equalsIgnoreCase("0") || st_email.length() < 1 || Purpose_of_Entry_srilanka_id.equalsIgnoreCase("0")) {


                    // The else-if chain reports only the first failing field. For example, an
                    // empty city together with a 3-character pincode shows only the city message.
                    if (st_current_address.length() < 1) {

                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();
                    } else if (st_city.length() < 1) {

                        Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_state.length() < 1) {


                        Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
                    } else if (st_pincode.length() < 4) {

                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_arrival_date.length() < 1) {

                        Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_mobile.length() < 5) {

                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_email.length() < 3) {

                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                    } else if (mobile_code_id.equalsIgnoreCase("0")) {

                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    }  else if (Purpose_of_Entry_srilanka_id.equalsIgnoreCase("0")) {


                        Toasty.error(getApplicationContext(), "Select Purpose of Entry", Toast.LENGTH_SHORT, true).show();
                    }
                } else {

                    if (st_email.matches(emailPattern)) {
                        Srilankasave1();
                    } else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });

    }

    /**
     * Starts both list requests back to back. Their responses can arrive in either order, and each
     * callback hides the shared progress bar.
     */
    private void Lodingdata() {
        if (check) {
            mobile_code();
            Purpose_of_Entry_srilanka();
        } else {
            showNetDisabledAlertToUser(Srilankafrompage.this);
        }
    }


    /**
     * Only dialog id 0 exists. Any other id gets null, which the activity treats as no dialog.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // DateSetListener Method from below this method..
                Calendar calendar = Calendar.getInstance();
                // Calendar.add rolls the month and year as needed, so tDay is tomorrow's day of
                // month even at a month's end. The initial selection combines that day with the
                // pYear and pMonth fields.
                calendar.add(Calendar.DATE, 1);
                int tYear = calendar.get(Calendar.YEAR);
                int tMonth = calendar.get(Calendar.MONTH);
                int tDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Srilankafrompage.this,R.style.DialogTheme1, pDateSetListener, pYear, pMonth, tDay);
                // Today and every earlier day are blocked, so the earliest arrival date that can
                // be picked is tomorrow.
                dpd.getDatePicker().setMinDate(calendar.getTimeInMillis());
                return dpd;
        }
        return null;
    }

    /**
     * Converts the picker's values into the padded fields that updateDisplay joins.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    // DatePicker months run 0 to 11, so 1 is added. A picked index of 2 is stored
                    // as month 3.
                    pMonth = monthOfYear + 1;
                     pDay = dayOfMonth;

                    pMonth1=pMonth+"";
                    pDay1=pDay+"";
                    // Single-digit parts get a leading zero. Month 3 becomes "03" and day 7
                    // becomes "07", giving year-03-07 on screen.
                    if (pMonth<10){
                        pMonth1="0"+pMonth;
                    }
                    if (pDay<10){
                        pDay1="0"+pDay;
                    }
                    updateDisplay();
                }
            };

    /**
     * Writes the picked date as year, padded month and padded day joined by hyphens. This text is
     * later posted as arrival_date.
     */
    private void updateDisplay() {
        et_arrival_date.setText(new StringBuilder().append(pYear).append("-")
                .append(pMonth1).append("-").append(pDay1).append(""));

    }

    /**
     * Offers the system settings screen when no network was found. Nothing in this class restarts
     * the loads after the user returns.
     */
    private void showNetDisabledAlertToUser(final Srilankafrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity,
                AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Opens the top settings page. FLAG_ACTIVITY_NEW_TASK starts it as its own
                        // task.
                        Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(myIntent);
                    }
                });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog. The form stays open without its lists.
                dialogInterface.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }



    //TODO *************************************** mobile code ************************************/
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);

        String urLL = "https://www.travelportal.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + urLL);

        try {
            RequestParams rparams = new RequestParams();
            // The lookup key travels with an empty pin. In mode "0" the key is the stored
            // preference; after a saved form loads, it is that form's country_isd_code.
            rparams.put("pin", "");
            rparams.put("countryCodeId", mobile_code_id1);

            Log.d("paramslogin", rparams.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.travelportal.example/androidapi/countryIsdCode", rparams, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A failed request only hides the progress bar. The spinner keeps its earlier
                    // adapter, or none, and no message is shown here.
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // called when response HTTP status is "200 OK"

                    String VendorCateg = String.valueOf(response);
                    Log.d("loginapi", VendorCateg);
                    progressBar1.setVisibility(View.GONE);
                    // A JsonSyntaxException is caught and logged. The field then keeps its
                    // previous list, which the null check below sees as non-null after an earlier
                    // success.
                    Gson gson = new Gson();

                    try {
                        mCountrisdcodeResponseParser = gson.fromJson(VendorCateg, Country_ISDcodeResponseParser.class);


                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mCountrisdcodeResponseParser != null) {
                        // responseCode is compared as a string. Any value other than "200" shows
                        // the generic server error.
                        if (mCountrisdcodeResponseParser.responseCode.equals("200")){
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountrisdcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                            // Mode "0" and unknown modes match the key against countryIsdCode_id;
                            // modes "2" and "3" match it against Traveling_to_id. In all branches
                            // the label shows the row's countryIsdCode, and the row's
                            // Traveling_to_id becomes mobile_code_id.
                            if (st_otherdetails.equalsIgnoreCase("0")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {


                                    // The loop does not stop at the first hit, so if several rows
                                    // match, the last one wins. For example, key "5" in mode "0"
                                    // selects the row whose countryIsdCode_id is "5" and posts
                                    // that row's Traveling_to_id.
                                    for (int i = 0; i < mCountrisdcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountrisdcodeResponseParser.data.get(i).countryIsdCode_id)) {

                                            tv_mobile_code11.setText(mCountrisdcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountrisdcodeResponseParser.data.get(i).Traveling_to_id;

                                        }
                                    }
                                }

                            }else if (st_otherdetails.equalsIgnoreCase("2")){
                                // In mode "2" the key may be the code from the loaded form, so it
                                // is compared with each row's Traveling_to_id.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {


                                    for (int i = 0; i < mCountrisdcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountrisdcodeResponseParser.data.get(i).Traveling_to_id)) {

                                            tv_mobile_code11.setText(mCountrisdcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountrisdcodeResponseParser.data.get(i).Traveling_to_id;

                                        }
                                    }
                                }

                            }else if (st_otherdetails.equalsIgnoreCase("3")){
                                // Mode "3" uses the same Traveling_to_id match as mode "2".
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {


                                    for (int i = 0; i < mCountrisdcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountrisdcodeResponseParser.data.get(i).Traveling_to_id)) {

                                            tv_mobile_code11.setText(mCountrisdcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountrisdcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }

                            }else {
                                // Unknown modes fall back to the mode "0" match on
                                // countryIsdCode_id.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {

                                    for (int i = 0; i < mCountrisdcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountrisdcodeResponseParser.data.get(i).countryIsdCode_id)) {

                                            tv_mobile_code11.setText(mCountrisdcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountrisdcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }

                            }
                        }else {
                            // A parsed reply whose code is not "200" leaves the spinner untouched
                            // and shows a toast.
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




    //TODO *************************************** Purpose of Entry  ************************************/

    private void Purpose_of_Entry_srilanka() {
        progressBar1.setVisibility(View.VISIBLE);

        String urLL = "https://www.travelportal.example/androidapi/purposeOfVisit";
        Log.e("", "URL IS NOW " + urLL);

        try {
            RequestParams rparams = new RequestParams();
            // Both the visa type id from the extras and the current ISD lookup key go with the
            // request, so a changed key after a form load can yield a different list.
            rparams.put("visaTypeId", st_visaTypeId);
            rparams.put("countryCodeId", mobile_code_id1);

            Log.d("paramslogin", rparams.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.travelportal.example/androidapi/purposeOfVisit", rparams, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    Log.d("devlog1234", String.valueOf(errorResponse));
                    // A failure only hides the progress bar. The purpose spinner may have no rows,
                    // and then validation keeps reporting "Select Purpose of Entry".
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // called when response HTTP status is "200 OK"

                    String VendorCateg = String.valueOf(response);
                    Log.d("loginapi", VendorCateg);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mPurpose_of_Entry_srilankaResponseParser = gson.fromJson(VendorCateg, Purpose_of_Entry_srilankaResponseParser.class);


                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mPurpose_of_Entry_srilankaResponseParser != null) {
                        if (mPurpose_of_Entry_srilankaResponseParser.responseCode.equals("200")) {
                            mPurpose_of_Entry_srilankaAdapter = new Purpose_of_Entry_srilankaAdapter(getApplicationContext(), mPurpose_of_Entry_srilankaResponseParser);
                            sp_Purpose_of_Entry_srilanka.setAdapter(mPurpose_of_Entry_srilankaAdapter);


                            // In mode "0" and unknown modes nothing is preselected; the id stays
                            // as the spinner listener last set it.
                            if(st_otherdetails.equalsIgnoreCase("2")){



                                // This runs only when a purpose id is already set to something
                                // other than "0". That id is compared with visitPurposeValue. On a
                                // match the name is kept for display.
                                if(!Purpose_of_Entry_srilanka_id.equalsIgnoreCase("0")) {

                                    for (int i = 0; i < mPurpose_of_Entry_srilankaResponseParser.data.size(); i++) {
                                        if (Purpose_of_Entry_srilanka_id.equalsIgnoreCase(mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeValue)) {
                                            Log.d("person124",Purpose_of_Entry_srilanka_id);
                                            tv_Purpose_of_Entry_srilanka11.setText(mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeName);
                                            Purpose_of_Entry_srilanka_id=mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeValue;
                                            Purpose_of_Entry_srilanka_name=mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeName;
                                        }
                                    }

                                }

                            }else  if (st_otherdetails.equalsIgnoreCase("3")){
                                   // Mode "3" runs the same visitPurposeValue match as mode "2"
                                   // and also logs the name that ends up on the label.
                                   if(!Purpose_of_Entry_srilanka_id.equalsIgnoreCase("0")) {

                                    for (int i = 0; i < mPurpose_of_Entry_srilankaResponseParser.data.size(); i++) {
                                        if (Purpose_of_Entry_srilanka_id.equalsIgnoreCase(mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeValue)) {
                                            Log.d("person123",Purpose_of_Entry_srilanka_id);
                                            tv_Purpose_of_Entry_srilanka11.setText(mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeName);
                                            Log.d("person1233",tv_Purpose_of_Entry_srilanka11.getText().toString());
                                            Purpose_of_Entry_srilanka_id=mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeValue;
                                            Purpose_of_Entry_srilanka_name=mPurpose_of_Entry_srilankaResponseParser.data.get(i).visitPurposeName;
                                        }
                                    }

                                }

                            }

                        } else {
                            // Any code other than "200" leaves the spinner as it was and shows a
                            // generic error.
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

    //TODO *************************************** getdata_refno ************************************/

    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);

        // The reference number comes from the view, not from Ref_no. onCreate writes the view just
        // before this call.
        String Ref_no_edot = tv_Ref_no1.getText().toString();

        String urLL = "https://www.travelportal.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("", "URL IS NOW " + urLL);

        try {
            RequestParams rparams = new RequestParams();
            rparams.put("ref_no", Ref_no_edot);


            Log.d("paramslogin", rparams.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.travelportal.example/androidapi/getVisaApplicantFirstFormDetails", rparams, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    Log.d("devlog1234", String.valueOf(errorResponse));
                    // On failure the form keeps its prefilled profile values and its empty address
                    // fields; only the progress bar is hidden.
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // called when response HTTP status is "200 OK"

                    String VendorCateg = String.valueOf(response);
                    Log.d("loginapi", VendorCateg);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mgetdata_refnoResponseParser = gson.fromJson(VendorCateg, getdata_refnoResponseParser.class);


                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mgetdata_refnoResponseParser != null) {
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            // A "200" reply must carry at least one data element whose fields are
                            // non-null, since each is read from index 0 and converted with
                            // toString.
                            String Address = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String Pincode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String Mobile_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String Mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();



                            et_current_address.setText(Address);
                            et_city.setText(city);
                            et_state.setText(state);
                            et_pincode.setText(Pincode);

                            // The loaded mobile and email replace the values prefilled from
                            // SharedPref in onCreate.
                            et_mobile.setText(Mobile);
                            et_email.setText(email_id);
                            et_arrival_date.setText(arrival_date);

                            // The lookup key, the posted code and the label change here, and the
                            // ISD list is asked for again so that it preselects the saved code.
                            mobile_code_id1 = Mobile_code;
                            mobile_code_id = Mobile_code;
                            tv_mobile_code11.setText(Mobile_code);
                            mobile_code();
                            // The saved purpose id is set before the purpose list is requested
                            // again, so that load's mode "2" or "3" branch can match it to a name.
                            Purpose_of_Entry_srilanka_id = mgetdata_refnoResponseParser.data.get(0).purposeOfVisit;
                            Purpose_of_Entry_srilanka();
                            // These three fields are assigned directly. A null value from the
                            // reply leaves the view empty rather than failing.
                            et_home_address.setText(mgetdata_refnoResponseParser.data.get(0).destinationAddress);
                            et_contect_number.setText(mgetdata_refnoResponseParser.data.get(0).contactDestination);
                            et_Purpose_Description.setText(mgetdata_refnoResponseParser.data.get(0).PurposeDescription);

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
    //todo *************************************** Srilanka Save1 Api call **********************/

    private void Srilankasave1() {
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until a reply or a setup exception, so repeated taps cannot
        // post the same form twice while a request is pending.
        bt_save.setEnabled(false);
        byte[] data = new byte[0];

        String encodebase64 = null;
        // AppToken authentication
        try {
            // The fixed token text is UTF-8 encoded, then Base64 encoded and sent as appkey.
            // DEFAULT flags add a trailing line break to the encoded text.
            data = "YOUR_APP_TOKEN".getBytes("UTF-8");
            encodebase64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String urLL = "https://www.travelportal.example/androidapi/saveSrilankaVisaDetail";
        // Destination, customer id, nationality, residence and service type come from stored
        // preferences, not from the extras of this screen.
        String destinationId = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
        int appuserid = SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);

        String nationality_id = SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
        String living_in_id = SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
        String service_type = SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);



        // This id was validated as not "0" by the click handler before this method could run.
        String purposeOfVisit = Purpose_of_Entry_srilanka_id;

        String st_current_address = et_current_address.getText().toString();
        String st_city = et_city.getText().toString();
        String st_state = et_state.getText().toString();
        String st_pincode = et_pincode.getText().toString();
        String st_arrival_date = et_arrival_date.getText().toString();
        String st_mobile = et_mobile.getText().toString();
        // These values are read untrimmed, except the email, which is trimmed as in the
        // validation above. Home address and contact number were trimmed only for validation.
        String st_email = et_email.getText().toString().trim();
        String st_home_address = et_home_address.getText().toString();
        String st_purposeDesc = et_Purpose_Description.getText().toString();
        String st_contact_number = et_contect_number.getText().toString();


        // After a successful save this view holds the returned id, so saving again from the same
        // screen posts that id as ref_no.
        String Ref_no_edot = tv_Ref_no1.getText().toString();

        String ip_address = null;

        ip_address = Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());


        Log.e("", "URL IS NOW " + urLL);
        Log.e("", "URL IS NOW " + urLL);


        try {
            RequestParams rparams = new RequestParams();
            rparams.put("destinationId", destinationId);
            rparams.put("nationality_id", nationality_id);
            rparams.put("living_in_id", living_in_id);
            rparams.put("visa_type_id", st_visaTypeId);
            rparams.put("service_type", service_type);
            rparams.put("processing_time", st_processing_time);
            rparams.put("destinationAddress", st_home_address);
            rparams.put("contactDestination", st_contact_number);
            rparams.put("govt_fee", st_govt_fee);
            rparams.put("service_fee", st_service_fee);
            rparams.put("currency_id", st_currency_id);

            rparams.put("present_house_no", st_current_address);
            rparams.put("present_state", st_state);
            rparams.put("present_city", st_city);
            rparams.put("present_zipcode", st_pincode);
            rparams.put("arrival_date", st_arrival_date);
            rparams.put("mobile", st_mobile);
            rparams.put("email_id", st_email);
            rparams.put("purposeOfVisit", purposeOfVisit);
            rparams.put("purposeDesc", st_purposeDesc);
            rparams.put("country_isd_code", mobile_code_id);
            rparams.put("ip_address", ip_address);
            rparams.put("ref_no", Ref_no_edot);
            rparams.put("appUserId", appuserid);
            rparams.put("appkey",encodebase64);
            rparams.put("insurance",insurancetype);
            // Marks this request as the first step of the application.
            rparams.put("step","1");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.travelportal.example/androidapi/saveSrilankaVisaDetail", rparams, new JsonReplyHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Any failed request re-enables the button and shows a generic error, so the
                    // user can try again with the same values.
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // called when response HTTP status is "200 OK"

                    String VendorCateg = String.valueOf(response);
                    Log.d("loginapi", VendorCateg);
                    progressBar1.setVisibility(View.GONE);
                    // The button is re-enabled before the reply is inspected, whatever its code.
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();

                    try {
                        momansave1ResponseParser = gson.fromJson(VendorCateg, omansave1ResponseParser.class);


                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Reset so that a parse failure never falls through to an older successful
                        // reply.
                        momansave1ResponseParser = null;
                    }

                    if (momansave1ResponseParser != null) {
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            // The returned reference id is stored under Reference_id_india and
                            // shown on screen. The visa type name is stored as well.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india,momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);

                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                            // Each launch of the second form carries the new reference id and the
                            // visa type id. Mode "0" and unknown modes send vad_id "0" and mode
                            // "0"; mode "2" sends its vad_id and mode "2"; mode "3" sends its
                            // vad_id but mode "0".
                            if (st_otherdetails.equalsIgnoreCase("0")){

                                Intent i = new Intent(getApplicationContext(), Srilankafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", "0");
                                i.putExtra("st_otherdetails", "0");

                                // This activity is not finished, so going back from the second
                                // form returns to this filled form.
                                startActivity(i);
                            }else if (st_otherdetails.equalsIgnoreCase("2")){
                                Intent i = new Intent(getApplicationContext(), Srilankafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", vad_id);
                                i.putExtra("st_otherdetails", "2");
                                startActivity(i);

                            }else if (st_otherdetails.equalsIgnoreCase("3")){
                                Intent i = new Intent(getApplicationContext(), Srilankafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", vad_id);
                                i.putExtra("st_otherdetails", "0");
                                startActivity(i);

                            }else {
                                Intent i = new Intent(getApplicationContext(), Srilankafrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", "0");
                                i.putExtra("st_otherdetails", "0");
                                startActivity(i);
                            }



                        }  else if (momansave1ResponseParser.responseCode.equals("204")) {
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
            // An exception while building the request re-enables the button so the user can try
            // again.
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

    /**
     * IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS on the decor view keeps the whole window and
     * every view inside it out of autofill.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
