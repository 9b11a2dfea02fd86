/*
 * Collects the applicant's present address, travel dates, contact details and purpose of visit for
 * a Kazakhstan visa. It posts them as step 1 of the application, then opens the second form.
 * onCreate reads the visa and fee choices from intent extras and fills the contact fields from
 * SharedPref. When st_otherdetails is "2" or "3", it also loads a saved first form by reference
 * number through getdata_refno. mobile_code fetches the ISD code list and maps the stored code id
 * to the id that is later posted, and getdata_refno calls it again once the saved code is known.
 * Both date dialogs write the shared pYear, pMonth and padded string fields, and kazakhstansave1
 * posts the checked form and passes the returned reference number to the next screen.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

public class Kazakhstanfrompage extends Activity
{
    //edittext
    EditText et_current_address,et_city,et_state,et_email,et_pincode;

    TextView et_arrival_date,et_Departure_date;
    EditText et_mobile;
    ImageView img_arrival_date,img_Departure_date,img_back_h;
    RelativeLayout Rl_arrival_date1,Rl_Departure_date1;
    //button
    Button bt_save;
    /**
     * All three default to "0". Ref_no and vad_id are replaced from the extras only in modes "2"
     * and "3". st_otherdetails keeps "0" when its extra is absent, which selects the plain
     * new-form path in every mode check below.
     */
    String Ref_no = "0", vad_id = "0",st_otherdetails="0";
    TextView sterror_current_address,tv_Ref_no1,sterror_city,sterror_state,sterror_pincode,sterror_arrival_date,sterror_mobile,sterror_email,tv_mobile_code11;
    //int variable
    private int pYear;
    /**
     * pYear, pMonth and pDay start at today in onCreate and are overwritten by whichever date
     * picker was set last, since both listeners write these same fields.
     */
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded month and day text built by the date listeners and read by updateDisplay and
     * updateDisplay1. They stay null until a date is picked.
     */
    private String pMonth1;
    private String pDay1;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    //variable
    String st_visaTypeId,st_destinationId, st_visaType,st_visaTypeName,st_entryType,st_detail,st_service_fee,
    st_visaValidity,st_stayValidity,st_isActive,st_priority,st_currency_id,st_govt_fee,st_processing_time,
    st_service_fee_e,st_processing_time_e,st_visaFeeId,st_countrytype;
    /**
     * Insurance choice from the extras, posted unchanged as the insurance parameter. It stays null
     * if the extra is missing.
     */
    String  insurancetype;

     Spinner sp_PurposeofVisit;
     RelativeLayout Rl_PurposeofVisit_show,Rl_PurposeofVisit_hide;
     TextView tv_PurposeofVisit11;
     /**
      * Set from the same hidden id text as PurposeofVisit_id, or from the saved purpose in
      * getdata_refno. Only PurposeofVisit_id is checked and posted.
      */
     String st_PurposeofVisit;

    //progress
    ProgressBar progressBar1;

    /**
     * Id posted as country_isd_code. "0" means no code chosen and blocks saving. It is set by a
     * spinner selection, by a matching row in mobile_code, or directly by getdata_refno.
     */
    String mobile_code_id="0";

    //spinner
    Mobile_codeSearchableSpinner sp_mobile_code;
    RelativeLayout Rl_mobile_code_show;RelativeLayout Rl_mobile_code_hide;
    //adapter
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    //connection
    boolean check=false;

    //bean
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;

    //validationemail
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    /**
     * Code id sent as countryCodeId and used to find the row to preselect in mobile_code. It is
     * seeded from SharedPref in onCreate and replaced by the saved code in getdata_refno.
     */
    String mobile_code_id1="0";
    //api
    private omansave1ResponseParser momansave1ResponseParser;

    //spinner
    String PurposeofVisit_id = "0";ArrayList<String> PurposeofVisit_ar;ArrayList<String> PurposeofVisit_id_ar;

    //adapter
    PurposeofVisit_typeAdapter adapterPurposeofVisittype1;

    /**
     * The purpose lists are created here, before onCreate runs, because onCreate appends the fixed
     * entries to them and hands them to the adapter.
     */
    public Kazakhstanfrompage(){
        PurposeofVisit_id="0";PurposeofVisit_ar=new ArrayList<String>();PurposeofVisit_id_ar=new ArrayList<String>();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kazakhstanform1);
        // RECEIVING THE INTENT AND FETCHING THE DATA FROM INTENT
        Bundle bd = getIntent().getExtras();if(bd.getString("visaTypeId")!=null){st_visaTypeId=bd.getString("visaTypeId");}
        if(bd.getString("destinationId")!=null){st_destinationId=bd.getString("destinationId");}
        if(bd.getString("visaType")!=null){st_visaType=bd.getString("visaType");}
        if(bd.getString("visaTypeName")!=null){st_visaTypeName=bd.getString("visaTypeName");}
        if(bd.getString("entryType")!=null){st_entryType=bd.getString("entryType");}
        if(bd.getString("visaValidity")!=null){st_visaValidity=bd.getString("visaValidity");}
        if(bd.getString("stayValidity")!=null){st_stayValidity=bd.getString("stayValidity");}
        if(bd.getString("detail")!=null){st_detail=bd.getString("detail");}
        if(bd.getString("isActive")!=null){st_isActive=bd.getString("isActive");}
        if(bd.getString("priority")!=null){st_priority=bd.getString("priority");}
        if(bd.getString("currency_id")!=null){st_currency_id=bd.getString("currency_id");}
        if(bd.getString("govt_fee")!=null){st_govt_fee=bd.getString("govt_fee");Log.d("govt_fee",st_govt_fee);}
        if(bd.getString("service_fee")!=null){st_service_fee=bd.getString("service_fee");Log.d("service_fee",st_service_fee);}
        if(bd.getString("processing_time")!=null){st_processing_time=bd.getString("processing_time");}
        if(bd.getString("service_fee_e")!=null){st_service_fee_e=bd.getString("service_fee_e");}
        if(bd.getString("processing_time_e")!=null){st_processing_time_e=bd.getString("processing_time_e");}
        if(bd.getString("visaFeeId")!=null){st_visaFeeId=bd.getString("visaFeeId");}
        if(bd.getString("st_otherdetails")!=null){st_otherdetails=bd.getString("st_otherdetails");}
        if(bd.getString("insurancetype")!=null){insurancetype=bd.getString("insurancetype");}
        // Only modes "2" and "3" carry a saved application, so only then are Ref_no and vad_id
        // taken from the extras; the two branches read the same keys. The launching intent must
        // carry an extras bundle, since bd is used directly.
        if(st_otherdetails.equalsIgnoreCase("2")){
            if(bd.getString("Ref_no")!=null){Ref_no=bd.getString("Ref_no");}
            if(bd.getString("vad_id")!=null){;vad_id=bd.getString("vad_id");}
        }
        if(st_otherdetails.equalsIgnoreCase("3")){
            if(bd.getString("Ref_no")!=null){Ref_no=bd.getString("Ref_no");}
            if(bd.getString("vad_id")!=null){;vad_id=bd.getString("vad_id");}
        }

        // Called after setContentView so the decor view exists. It keeps the autofill service off
        // every field of this window, including the prefilled contact fields.
        disableAutofill();
        //progress
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
        //HEADER
        View v=(View)findViewById(R.id.test1);
        // The header logo leaves the flow for the main page and finishes this screen, so any
        // unsaved input is dropped.
        ImageView imagelogo=(ImageView)v.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o=new Intent(getApplicationContext(),Mainpage_withslidermenu.class);
                startActivity(o);
                finish();
            }
        });
        img_back_h=(ImageView)v.findViewById(R.id.imageback);
        // The back icon is hidden, so its listener, which opens Applyvisawithdestination, cannot
        // be reached while the icon stays GONE.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o=new Intent(getApplicationContext(),Applyvisawithdestination.class);
                startActivity(o);
                finish();
            }
        });

        // Seeds the shared date fields with today. onCreateDialog later reads pYear and pMonth - 1
        // as the picker's starting year and month.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);




        //CHECK INTERNET CONNECTION
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        //WIDGED

        et_current_address=(EditText)findViewById(R.id.et_Address);
        et_city=(EditText)findViewById(R.id.et_city);
        et_state=(EditText)findViewById(R.id.et_state);
        et_pincode=(EditText)findViewById(R.id.et_pincode);

        et_arrival_date=(TextView) findViewById(R.id.et_arrival_date);
        img_arrival_date=(ImageView)findViewById(R.id.bt_arrival_date);

        Rl_arrival_date1=(RelativeLayout)findViewById(R.id.Rl_arrival_date1);

        et_Departure_date=(TextView)findViewById(R.id.et_Departure_date);
        img_Departure_date=(ImageView)findViewById(R.id.bt_Departure_date);

        Rl_Departure_date1=(RelativeLayout)findViewById(R.id.Rl_Departure_date1);

        et_mobile=(EditText)findViewById(R.id.et_mobile_number);
        et_email=(EditText)findViewById(R.id.et_email);

        sp_mobile_code=(Mobile_codeSearchableSpinner)findViewById(R.id.Sp_mobile_code);

        bt_save=(Button)findViewById(R.id.bt_save);

        //Textview
        sterror_current_address=(TextView)findViewById(R.id.tv_error_Address);
        tv_Ref_no1=(TextView)findViewById(R.id.tv_Ref_no1);
        sterror_city=(TextView)findViewById(R.id.tv_error_city);
        sterror_state=(TextView)findViewById(R.id.tv_error_state);
        sterror_pincode=(TextView)findViewById(R.id.tv_error_pincode);
        sterror_arrival_date=(TextView)findViewById(R.id.tv_error_arrival_date);
        sterror_mobile=(TextView)findViewById(R.id.tv_error_mobiledata);
        sterror_email=(TextView)findViewById(R.id.tv_error_email);

        Rl_mobile_code_show=(RelativeLayout)findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide=(RelativeLayout)findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11=(TextView)findViewById(R.id.tv_mobile_code11);

        //purpose of visit

        PurposeofVisit_ar.add("Select Purpose Of Visit");PurposeofVisit_id_ar.add("0");
        // The list starts with a placeholder whose id "0" the save check rejects. This and the
        // following entries use their label as id, so the posted purpose is the label text, for
        // example "Leisure".
        PurposeofVisit_ar.add("Select All");PurposeofVisit_id_ar.add("Select All");
        PurposeofVisit_ar.add("Event");PurposeofVisit_id_ar.add("Event");
        PurposeofVisit_ar.add("Family and Relatives");PurposeofVisit_id_ar.add("Family and Relatives");
        PurposeofVisit_ar.add("Leisure");PurposeofVisit_id_ar.add("Leisure");

        sp_PurposeofVisit=(Spinner)findViewById(R.id.Sp_PurposeofVisit);

        Rl_PurposeofVisit_show=(RelativeLayout)findViewById(R.id.Rl_PurposeofVisit_show);
        Rl_PurposeofVisit_hide=(RelativeLayout)findViewById(R.id.Rl_PurposeofVisit_hide);
        tv_PurposeofVisit11=(TextView)findViewById(R.id.tv_PurposeofVisit11);

        // Tapping the placeholder row swaps it for the spinner container and opens the dropdown
        // with performClick, so the user chooses in one tap. The mobile code row below works the
        // same way.
        Rl_PurposeofVisit_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_PurposeofVisit_show.setVisibility(View.GONE);
                Rl_PurposeofVisit_hide.setVisibility(View.VISIBLE);
                sp_PurposeofVisit.performClick();
            }
        });

        adapterPurposeofVisittype1 = new PurposeofVisit_typeAdapter(Kazakhstanfrompage.this,PurposeofVisit_ar,PurposeofVisit_id_ar);
        sp_PurposeofVisit.setAdapter(adapterPurposeofVisittype1);

        ////////////click
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });

        // The contact fields start from the values in SharedPref. In modes "2" and "3",
        // getdata_refno overwrites them with the saved application once it answers.
        String Mobile_No=SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Mobile_No);
        String Emailid=SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Emailid);
        String countryCode = SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Mobile_No_code);
        et_mobile.setText(Mobile_No);
        et_email.setText(Emailid);
        mobile_code_id1=countryCode;

        // check was read once above, so a connection that returns later is not noticed. In modes
        // "2" and "3" the show layout stays visible to display the saved purpose text.
        // getdata_refno reads the reference number just written to tv_Ref_no1.
        if(st_otherdetails.equalsIgnoreCase("2"))
        {
            tv_Ref_no1.setText(Ref_no);
            if (check){
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();}else
            {showNetDisabledAlertToUser(Kazakhstanfrompage.this);}
        }
        if(st_otherdetails.equalsIgnoreCase("3"))
        {
            tv_Ref_no1.setText(Ref_no);
            if (check){
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();}else
            {showNetDisabledAlertToUser(Kazakhstanfrompage.this);}
        }

        // The code list loads in every mode when online. Offline, the alert is shown here only
        // outside modes "2" and "3", because those branches above already showed it, so a single
        // dialog appears.
        if (check){Lodingdata();}else if(!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")){showNetDisabledAlertToUser(Kazakhstanfrompage.this);}

        sp_PurposeofVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The selected row's hidden TextView with id R.id.id holds the entry's id, which
                // is "0" for the placeholder. Reading it from the row view relies on the adapter's
                // row layout having that child.
                PurposeofVisit_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                st_PurposeofVisit = ((TextView) view.findViewById(R.id.id)).getText().toString();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        //date picker
        Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // showDialog is the managed-dialog API. onCreateDialog builds the dialog for id 0
                // on first use and the Activity reuses it afterwards, so its minimum date and
                // starting values are fixed when it is first opened.
                showDialog(0);
            }
        });

        img_arrival_date.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });

        //DEPARTURE date time picker
        Rl_Departure_date1.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // Id 1 selects the departure picker in onCreateDialog and, like id 0, is built
                // once and then reused.
                showDialog(1);
            }
        });
        img_Departure_date.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });


        // mobile_code
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row's hidden id text becomes the code id posted on save, replacing
                // any value matched in mobile_code or loaded by getdata_refno.
                mobile_code_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Only the email is trimmed. The other fields are checked and later posted as
               // typed, so a single space counts as filled.
               String current_address=et_current_address.getText().toString();
               String city=et_city.getText().toString();
               String state=et_state.getText().toString();
               String pincode=et_pincode.getText().toString();

               String arrival_date=et_arrival_date.getText().toString();
               String departure_date=et_Departure_date.getText().toString();

               String mobile=et_mobile.getText().toString();
               String email=et_email.getText().toString().trim();

                    // The inline error views are hidden on each press and not shown again here.
                    // Every failure is reported with a toast instead.
                    sterror_current_address.setVisibility(View.GONE);
                    sterror_city.setVisibility(View.GONE);
                    sterror_state.setVisibility(View.GONE);
                    sterror_pincode.setVisibility(View.GONE);

                   sterror_arrival_date.setVisibility(View.GONE);
                   sterror_mobile.setVisibility(View.GONE);
                   sterror_email.setVisibility(View.GONE);

               // Every check must pass before the email pattern is tried: non-empty address, city,
               // state, dates and email, a pincode of at least 4 characters, a mobile of at least
               // 5, and a code and purpose other than "0". For example, pincode "123" fails here
               // and the chain below reports "Enter the pincode.".
               if(current_address.length()>=1 && city.length()>=1 && state.length()>=1 && pincode.length()>=4 && arrival_date.length()>=1 && departure_date.length()>=1 && !(PurposeofVisit_id.equalsIgnoreCase("0")) && mobile.length()>=5 && !(mobile_code_id.equalsIgnoreCase("0")) && email.length()>=1 ){

                   if (email.matches(emailPattern))
                   {

                       kazakhstansave1();

                   }
                   else{
                       Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                   }
               }
               else if (current_address.length()<1){
                   // The else-if chain reports only the first failing field, and its order differs
                   // from the main condition: purpose of visit is named last, after the code. A
                   // one- or two-character email never reaches this chain, since the main
                   // condition accepts it and the pattern check rejects it.
                   Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();
               }
               else if(city.length()<1){
                   Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();
               }
               else if(state.length()<1){
                   Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
               }
               else if(pincode.length()<4){
                   Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
               }
               else if(arrival_date.length()<1){
                   Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
               }
               else if(departure_date.length()<1){
                   Toasty.error(getApplicationContext(), "Select Departure date.", Toast.LENGTH_SHORT, true).show();
               }

               else if(mobile.length()<5){Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
               }

               else if(email.length()<3){Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
               }

               else if(mobile_code_id.equalsIgnoreCase("0")){Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
               }
               else if(PurposeofVisit_id.equalsIgnoreCase("0")){Toasty.error(getApplicationContext(), "Select Purpose of Visit", Toast.LENGTH_SHORT, true).show();
               }

           }
       });

    }

    private void Lodingdata() {
        // Uses the check flag from onCreate. With no connection only the alert is shown and the
        // code spinner gets no adapter.
        if (check){mobile_code();}else {showNetDisabledAlertToUser(Kazakhstanfrompage.this);}
    }

    //date picker
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        // Builds the arrival picker for id 0 or the departure picker for id 1; any other id
        // returns null. Both forbid dates before tomorrow through setMinDate. Their starting year
        // and month come from pYear and pMonth - 1, which is today's month or the month last
        // picked in either dialog. Their starting day is tomorrow's.
        switch (id) {

            case 0:
                Calendar c = Calendar.getInstance();
                // Default to tomorrow's day; earlier dates are disabled
                c.add(Calendar.DATE, 1);
                final int year = c.get(Calendar.YEAR);
                final int month = c.get(Calendar.MONTH);
                final int day = c.get(Calendar.DAY_OF_MONTH);
                // Create a new date picker instance and return it
                DatePickerDialog dialog = new DatePickerDialog(Kazakhstanfrompage.this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, day);
                dialog.getDatePicker().setMinDate(c.getTimeInMillis());
                return dialog;

            case 1:
                Calendar c1 = Calendar.getInstance();
                // Default to tomorrow's day; earlier dates are disabled
                c1.add(Calendar.DATE, 1);
                final int year1 = c1.get(Calendar.YEAR);
                final int month1 = c1.get(Calendar.MONTH);
                final int day1 = c1.get(Calendar.DAY_OF_MONTH);
                // Create a new date picker instance and return it
                DatePickerDialog dialog1 = new DatePickerDialog(Kazakhstanfrompage.this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, day1);
                dialog1.getDatePicker().setMinDate(c1.getTimeInMillis());
                return dialog1;
        }
        return null;
    }


    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth)
        {
            pYear = year;
            // pMonth is 1-based, like the month stored in onCreate; the pickers get pMonth - 1.
            // For example, monthOfYear 2 with day 5 gives the zero-padded text "-03-05".
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            // pMonth1 and pDay1 are padded to two digits so the text reads as year-MM-dd. Values
            // of 10 or more are used as they are.
            pMonth1 = "" + pMonth;
            pDay1 = "" + dayOfMonth;
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (dayOfMonth < 10) {
                pDay1 = "0" + dayOfMonth;
            }
            // Writes the arrival text. The pYear, pMonth and pDay set here are the same fields the
            // departure listener writes, so the last pick in either dialog becomes the starting
            // month of a dialog not yet created.
            updateDisplay();
        }
    };

    /**
     * Joins pYear with the padded month and day, so monthOfYear 11 and dayOfMonth 9 end the text
     * with "-12-09". This text is posted as arrival_date, and getdata_refno writes server text
     * into the same view.
     */
    private void updateDisplay() {
        et_arrival_date.setText(
                new StringBuilder().append(pYear).append("-")
                        .append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Departure counterpart of pDateSetListener with identical padding. It differs only in calling
     * updateDisplay1.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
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
     * Writes the same year-MM-dd form into the departure field, whose text is posted as end_date.
     * Arrival and departure are set independently, and each only needs to be non-empty to save.
     */
    private void updateDisplay1()
    {
        et_Departure_date.setText(
                new StringBuilder().append(pYear).append("-")
                        .append(pMonth1).append("-").append(pDay1).append(""));
    }



    //No internet dialog
    private void showNetDisabledAlertToUser(final Kazakhstanfrompage loginActivity)
    {
        // Offers to open the general system settings screen, started with FLAG_ACTIVITY_NEW_TASK.
        // Nothing reloads when the user returns, since check and the loads run only from onCreate.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Cancel only dismisses the dialog, and the screen stays without the
                        // loaded data.
                        dialog.cancel();
                    }
                });

        android.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    //mobile_code
    private void mobile_code() {
        // Progress stays visible until the response arrives; both onSuccess and onFailure hide it.
        progressBar1.setVisibility(View.VISIBLE);
        String URL ="https://www.portal.example/androidapi/countryIsdCode";
        Log.e("","URL IS NOW "+URL);
        try {
            RequestParams p = new RequestParams();
            p.put("pin","");
            // The code id read from SharedPref in onCreate, or the saved one once getdata_refno has
            // answered, is sent to the server. It is also matched against the returned rows in
            // onSuccess.
            p.put("countryCodeId",mobile_code_id1);
            AsyncHttpClient client = new AsyncHttpClient();
            Log.d("paramslogin",p.toString());
            client .addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, p, new JsonReplyHandler(getApplicationContext()) {//post

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String responseString = String.valueOf(response);
                    Log.d("loginapi",responseString);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // On the first call a parse failure leaves the field null, which the check
                    // below reports as a server error.
                    try {mCountry_ISDcodeResponseParser = gson.fromJson(responseString, Country_ISDcodeResponseParser.class);}
                    catch (JsonSyntaxException e) {e.printStackTrace();}
                    if(mCountry_ISDcodeResponseParser!=null)
                    {
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200"))
                        {
                            // The whole response parser is handed to CountryisdcodeAdapter, which
                            // fills the searchable spinner. When this runs a second time, from
                            // getdata_refno, the new adapter replaces the list.
                            mCountryisdcodeAdapter=new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            // The stored code id is matched against a different field depending on
                            // mode. Modes 0 and other use countryIsdCode_id, while modes 2 and 3
                            // use Traveling_to_id. In every mode a match puts the row's
                            // Traveling_to_id into mobile_code_id, and that value is what
                            // kazakhstansave1 sends as country_isd_code.
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                // Each loop runs to the end without breaking, so if several rows
                                // match, the last one sets the label and mobile_code_id. When
                                // mobile_code_id1 is "0", no row is looked up and the user must
                                // pick a code.
                                if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                for(int i=0;i<mCountry_ISDcodeResponseParser.data.size();i++){
                                    if(mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)){
                                        tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                        mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                    }
                                }
                            }
                            } else if(st_otherdetails.equalsIgnoreCase("2")){

                                if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for(int i=0;i<mCountry_ISDcodeResponseParser.data.size();i++){
                                        if(mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                            }
                
                            }else if(st_otherdetails.equalsIgnoreCase("3")){

                                if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for(int i=0;i<mCountry_ISDcodeResponseParser.data.size();i++){
                                        if(mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }
                            }
                            else{
                                if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for(int i=0;i<mCountry_ISDcodeResponseParser.data.size();i++){
                                        if(mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id=mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                            }
                            }
                        }
                        else {
                            // A non-200 code and an unparsable body both show the same toast, and
                            // in both cases the spinner gets no adapter.
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }
                    else {Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();}

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse)
                {
                    // A failed request only logs and hides progress. No message is shown and the
                    // code list stays unloaded.
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.d("api_failure",String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //load saved first-form details by reference number
    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);
        // The local Ref_no shadows the field and is read from the label filled in onCreate, so the
        // request uses whatever tv_Ref_no1 shows.
        String Ref_no = tv_Ref_no1.getText().toString();

        String URL ="https://www.portal.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("","URL IS NOW "+URL);
        try {
            RequestParams p = new RequestParams();
            p.put("ref_no",Ref_no);
            AsyncHttpClient client = new AsyncHttpClient();
            Log.d("paramslogin",p.toString());
            client .addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, p, new JsonReplyHandler(getApplicationContext()) {//post

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String responseString = String.valueOf(response);
                    Log.d("loginapi",responseString);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {mgetdata_refnoResponseParser = gson.fromJson(responseString, getdata_refnoResponseParser.class);}
                    catch (JsonSyntaxException e) {e.printStackTrace();}
                    if(mgetdata_refnoResponseParser!=null)
                    {
                        if (mgetdata_refnoResponseParser.responseCode.equals("200"))
                        {

                            // Only the first data row is read. It must exist, and each of these
                            // seven fields must be non-null, since toString is called on them.
                            String present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();

                            String arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            String end_date = mgetdata_refnoResponseParser.data.get(0).end_date.toString();

                            String places_likely_to_be_visited = mgetdata_refnoResponseParser.data.get(0).places_likely_to_be_visited;
                            String purposeOfVisit = mgetdata_refnoResponseParser.data.get(0).purposeOfVisit;

                            // The ISD label is set here and again below. mobile_code later
                            // overwrites it with the matched row's countryIsdCode when the saved
                            // id equals a row's Traveling_to_id.
                            tv_mobile_code11.setText(country_isd_code);
                            et_current_address.setText(present_house_no);
                            et_city.setText(present_city);
                            et_state.setText(present_state);
                            et_pincode.setText(present_zipcode);
                            et_mobile.setText(mobile);
                            et_email.setText(email_id);
                            et_arrival_date.setText(arrival_date);
                            et_Departure_date.setText(end_date);
                            // Modes 2 and 3 start this request and mobile_code() from onCreate.
                            // The code list is asked for again here, so its lookup loop runs on
                            // this server value whichever response landed first.
                            mobile_code_id1=country_isd_code;
                            // mobile_code_id is set right away, so the form can be saved even if
                            // the code list fails. A match in mobile_code writes the same
                            // Traveling_to_id value back.
                            mobile_code_id=country_isd_code;
                            tv_mobile_code11.setText(country_isd_code);
                            mobile_code();

                            // The saved purpose becomes both text and id without moving the
                            // spinner, so the save check passes and the saved text is posted as
                            // purposeOfVisit. Choosing a row afterwards replaces it.
                            st_PurposeofVisit = purposeOfVisit;
                            PurposeofVisit_id = purposeOfVisit;
                            tv_PurposeofVisit11.setText(purposeOfVisit);

                        }
                        else {
                            // On any non-200 code the fields keep their SharedPref or empty
                            // values.
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }
                    else {Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();}

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse)
                {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.d("api_failure",String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //api
    private void kazakhstansave1() {
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until onSuccess, onFailure or the catch below re-enables it,
        // so one press sends one request.
        bt_save.setEnabled(false);
        String  authcode=null;
        try {
            // Base64.DEFAULT wraps lines and ends the encoded text with a newline, and that text
            // is posted as appkey. authcode stays null if the encoding fails.
            authcode = Base64.encodeToString("YOUR_APP_KEY".getBytes("UTF-8"), Base64.DEFAULT);
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Destination, nationality, residence, service type and customer id come from SharedPref,
        // not from the extras read in onCreate. customer_id is read as an int and posted as
        // appUserId.
        String siting=SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Traveling_to_id);
        int customer_id=SharedPref.getInstance(Kazakhstanfrompage.this).getIntPref(SharedPref.customer_id);
        String Citizen_of_id=SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Citizen_of_id);
        String Living_in_id=SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Living_in_id);
        String Type_of_service=SharedPref.getInstance(Kazakhstanfrompage.this).getStringPref(SharedPref.Type_of_service);

        String present_house_no=et_current_address.getText().toString();
        String present_city=et_city.getText().toString();
        String present_state=et_state.getText().toString();
        String present_zipcode=et_pincode.getText().toString();

        String arrival_date=et_arrival_date.getText().toString();
        String end_date=et_Departure_date.getText().toString();

        String mobile=et_mobile.getText().toString();
        String email_id=et_email.getText().toString().trim();
        // ref_no is the label's text. That is the loaded reference in modes "2" and "3", or the
        // reference returned by an earlier successful save on this screen.
        String ref_no=tv_Ref_no1.getText().toString();
        String step="1";

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        String URL = "https://www.portal.example/androidapi/saveKazakhstanVisaDetail";
        Log.e("","URL IS NOW "+URL);
        try {
            RequestParams p = new RequestParams();

            // country_isd_code carries mobile_code_id, not the label text, and purposeOfVisit
            // carries the purpose id text. The visa type, fee, currency and processing fields are
            // the intent extras passed through unchanged.
            p.put("destinationId", siting);
            p.put("nationality_id", Citizen_of_id);
            p.put("living_in_id",Living_in_id);
            p.put("visa_type_id", st_visaTypeId);
            p.put("service_type", Type_of_service);
            p.put("processing_time",st_processing_time);
            p.put("govt_fee", st_govt_fee);
            p.put("service_fee", st_service_fee);
            p.put("currency_id", st_currency_id);

            p.put("present_house_no",present_house_no);
            p.put("present_state",present_state);
            p.put("present_city",present_city);
            p.put("present_zipcode",present_zipcode);

            p.put("arrival_date",arrival_date);
            p.put("end_date",end_date);

            p.put("mobile",mobile);
            p.put("email_id",email_id);
            p.put("country_isd_code",mobile_code_id);
            p.put("purposeOfVisit", PurposeofVisit_id);
            p.put("ip_address", ip_address);
            p.put("ref_no",ref_no);
            p.put("appUserId",customer_id);
            p.put("appkey",authcode);
            p.put("insurance",insurancetype);
            p.put("step", step);
            AsyncHttpClient client = new AsyncHttpClient();
            client .addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, p, new JsonReplyHandler() {//post

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String responseString = String.valueOf(response);
                    Log.d("loginapi",responseString);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    // A parse failure here clears the parser, so on a repeated save an older
                    // response is not handled again.
                    try {momansave1ResponseParser = gson.fromJson(responseString, omansave1ResponseParser.class);}
                    catch (JsonSyntaxException e) {e.printStackTrace();momansave1ResponseParser = null;}
                    if(momansave1ResponseParser!=null)
                    {
                        if (momansave1ResponseParser.responseCode.equals("200"))
                        {
                            // The returned reference is stored under SharedPref.Reference_id_india
                            // and shown in tv_Ref_no1, so a second save from this screen sends it
                            // as ref_no. The visa type name is stored under Type_visa.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
                            Log.d("referanceid",momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa,st_visaTypeName);

                           // Each branch opens Kazakhstanfrompage2 with the new reference. Mode
                           // "0" and any other value pass vad_id "0" and flag "0", mode "2" passes
                           // vad_id and flag "2", and mode "3" passes vad_id but flag "0". This
                           // screen is not finished, so back returns to it.
                           if (st_otherdetails.equalsIgnoreCase("0"))
                            {
                                Intent o=new Intent(getApplicationContext(), Kazakhstanfrompage2.class);
                                o.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                o.putExtra("visaTypeId",st_visaTypeId);
                                o.putExtra("vad_id","0");
                                o.putExtra("st_otherdetails","0");
                                startActivity(o);
                            }
                            else if (st_otherdetails.equalsIgnoreCase("2"))
                            {
                                Intent o=new Intent(getApplicationContext(), Kazakhstanfrompage2.class);
                                o.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                o.putExtra("visaTypeId",st_visaTypeId);
                                o.putExtra("vad_id",vad_id);
                                o.putExtra("st_otherdetails","2");
                                startActivity(o);
                            }
                            else if (st_otherdetails.equalsIgnoreCase("3"))
                            {
                                Intent o=new Intent(getApplicationContext(), Kazakhstanfrompage2.class);
                                o.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                o.putExtra("visaTypeId",st_visaTypeId);
                                o.putExtra("vad_id",vad_id);
                                o.putExtra("st_otherdetails","0");
                                startActivity(o);

                            }
                            else
                            {
                                Intent o=new Intent(getApplicationContext(), Kazakhstanfrompage2.class);
                                o.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
                                o.putExtra("visaTypeId",st_visaTypeId);
                                o.putExtra("vad_id","0");
                                o.putExtra("st_otherdetails","0");
                                startActivity(o);
                            }
                        }
                        else if (momansave1ResponseParser.responseCode.equals("204"))
                        {
                            // Code 204 shows the server's own message, and other codes fall back
                            // to a generic toast.
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                        }
                        else{
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }
                    else {Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();}

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse)
                {
                    super.onFailure(statusCode, headers, e, errorResponse);
                    Log.d("api_failure",String.valueOf(errorResponse));
                    // Unlike the two loaders, a failed save also shows a toast, and the button is
                    // re-enabled for a retry.
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown while building or sending the request re-enables the button so
            // the user can press save again.
            bt_save.setEnabled(true);
        }
    }

    private void disableAutofill(){
        // IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS on the decor view excludes the window's
        // whole view tree from autofill. This View method exists from API level 26.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
