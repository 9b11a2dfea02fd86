/*
 * Runs the first step of a US visa application form: home address, travel dates, applicant phone
 * and email, a destination contact and an emergency contact. onCreate reads visa and fee details
 * from the launching intent and prefills phone and email from SharedPref. It then requests the
 * country ISD code list that feeds all three code spinners and, when st_otherdetails is "2" or
 * "3", also loads an earlier submission by reference number. The save button validates the
 * required fields and posts the form; a 200 reply stores the returned reference and opens
 * Usafrompage2. The two date pickers share the pYear, pMonth, pDay, pMonth1 and pDay1 fields.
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

/**
 * Extends the plain Activity, so the date dialogs go through the deprecated showDialog and
 * onCreateDialog pair, and all form state lives in the instance fields below, read and written by
 * the click listeners and network callbacks.
 */
public class Usafrompage  extends Activity {
    /**
     * Reference number of an earlier application; it stays "0" unless mode "2" or "3" supplies
     * one. In those modes it is copied into tv_Ref_no1, and that label's text is what the lookup
     * and the save actually send.
     */
    String Ref_no="0";
    /**
     * Forwarded to Usafrompage2 in modes "2" and "3"; the other modes forward "0" instead.
     */
    String vad_id="0";
    /**
     * Mode selector from the intent: "0", the default, is a fresh form, while "2" and "3" reload
     * an existing application by reference. It decides which ISD field the code lookup matches on
     * and which extras Usafrompage2 receives.
     */
    String st_otherdetails="0";
    /**
     * Sent as the insurance parameter of the save; it stays null when the intent has no
     * insurancetype extra.
     */
    String insurancetype;
    String st_insurance_fee="0";
    ProgressBar progressBar1;
    /**
     * Free-text inputs whose values are read at save time. In modes "2" and "3" they are first
     * filled from the stored record.
     */
    EditText et_current_address,et_city,et_pincode,et_mobile,et_email,et_Hotel_Name,et_Hotel_Address,et_Hotel_mobile,et_Hotel_City,et_Hotel_State;
    EditText et_Emergency_Name,et_Emergency_LastName,et_Emergency_Email,et_Emergency_mobile;
    EditText et_state;
    Button bt_save;
    RelativeLayout Rl_Hotel_mobile_code_show,Rl_Hotel_mobile_code_hide;
    RelativeLayout Rl_Emergency_mobile_code_show,Rl_Emergency_mobile_code_hide;
    RelativeLayout Rl_arrival_date1,Rl_exit_date1;
    RelativeLayout Rl_mobile_code_show,Rl_mobile_code_hide;
    /**
     * Inline error labels; the save handler hides them on each attempt, and validation problems
     * are reported through toasts.
     */
    TextView sterror_current_address,sterror_city,sterror_state,sterror_pincode,sterror_arrival_date;
    TextView sterror_mobile,sterror_email,sterror_Hotel_mobile,sterror_Emergency_mobile;
    TextView tv_mobile_code11,tv_Hotel_mobile_code11,tv_Emergency_mobile_code11;
    TextView tv_Ref_no1;
    /**
     * Parsed replies of the three requests, kept as fields so that the anonymous callbacks can
     * assign them and the code after each parse can test them for null.
     */
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private omansave1ResponseParser momansave1ResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    /**
     * mobile_code_id1 is the seed code: the SharedPref value, or the stored record's code in modes
     * "2" and "3". It is sent as countryCodeId and drives the preselection. mobile_code_id is the
     * chosen code, sent as country_isd_code; the value "0" means nothing is chosen and blocks
     * saving.
     */
    String mobile_code_id="0",mobile_code_id1="0";
    /**
     * Hotel_mobile_code_id comes from its spinner or from the loaded record and is sent as
     * in_us_isd_code; it is sent as "0" if neither sets it.
     */
    String Hotel_mobile_code_id="0",Hotel_mobile_code_id1="0";
    /**
     * Emergency contact code, filled the same way as the hotel code and sent as
     * emergency_isd_code.
     */
    String Emergency_mobile_code_id="0",Emergency_mobile_code_id1="0";
    ImageView img_back_h,img_arrival_date,img_exit_date;
    /**
     * All three are custom searchable spinners. Each stays without an adapter until the ISD list
     * request succeeds.
     */
    Mobile_codeSearchableSpinner sp_mobile_code,sp_Hotel_mobile_code,sp_Emergency_mobile_code;
    /**
     * One adapter built from the ISD reply is shared by all three spinners, so they list the same
     * entries in the same order.
     */
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    /**
     * Date fields are TextViews rather than EditTexts, so their text can only come from the picker
     * listeners or from a loaded record.
     */
    TextView et_arrival_date,et_exit_date;
    /**
     * Network availability is sampled once in onCreate. Lodingdata and the mode checks later read
     * this stored value rather than probing again.
     */
    boolean check=false;
    /**
     * Values copied from the launching intent. The visa type id, processing time, government fee,
     * service fee and currency id go into the save request, and the visa type name is stored in
     * SharedPref after a successful save.
     */
    String st_visaTypeId,st_destinationId,st_visaType,st_visaTypeName;
    String  st_entryType,st_visaValidity,st_stayValidity,st_detail,st_isActive,st_priority,st_currency_id;
    String st_govt_fee,st_service_fee,st_processing_time,st_service_fee_e,st_processing_time_e,st_visaFeeId;
    String st_countrytype;
    public Usafrompage(){
        emailPattern="[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    }
    final String emailPattern;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below; otherwise every lookup
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usaform1);
        // The activity needs an extras bundle. getExtras() returns null when the intent carries
        // none, and the first getString call would then throw. Each field is overwritten only when
        // its extra is present, so a missing key leaves the default, either null or "0".
        Bundle extras = getIntent().getExtras();
        if (extras.getString("visaTypeId") != null) {
            st_visaTypeId=extras.getString("visaTypeId");
        }
        if (extras.getString("destinationId") != null) {
            st_destinationId=extras.getString("destinationId");
        }
        if (extras.getString("visaType") != null) {
            st_visaType=extras.getString("visaType");
        }
        if (extras.getString("visaTypeName") != null) {
            st_visaTypeName=extras.getString("visaTypeName");
        }
        if (extras.getString("entryType") != null) {
            st_entryType=extras.getString("entryType");
        }
        if (extras.getString("visaValidity") != null) {
            st_visaValidity=extras.getString("visaValidity");
        }
        if (extras.getString("stayValidity") != null) {
            st_stayValidity=extras.getString("stayValidity");
        }
        if (extras.getString("detail") != null) {
            st_detail=extras.getString("detail");
        }
        if (extras.getString("isActive") != null) {
            st_isActive=extras.getString("isActive");
        }
        if (extras.getString("priority") != null) {
            st_priority=extras.getString("priority");
        }
        if (extras.getString("currency_id") != null) {
            st_currency_id=extras.getString("currency_id");
        }
        // The fees are logged on arrival and later sent unchanged as govt_fee and service_fee.
        if (extras.getString("govt_fee") != null) {
            st_govt_fee=extras.getString("govt_fee");
            Log.d("govt_fee",st_govt_fee);
        }
        if (extras.getString("service_fee") != null) {
            st_service_fee=extras.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }
        if (extras.getString("processing_time") != null) {
            st_processing_time=extras.getString("processing_time");
        }
        if (extras.getString("service_fee_e") != null) {
            st_service_fee_e=extras.getString("service_fee_e");
        }
        if (extras.getString("processing_time_e") != null) {
            st_processing_time_e=extras.getString("processing_time_e");
        }
        if (extras.getString("visaFeeId") != null) {
            st_visaFeeId=extras.getString("visaFeeId");
        }

        // Read before the mode checks below, because those checks decide whether Ref_no and vad_id
        // are taken from the intent at all.
        if (extras.getString("st_otherdetails") != null) {
            st_otherdetails=extras.getString("st_otherdetails");
        }
        if (extras.getString("insurancetype") != null) {
            insurancetype = extras.getString("insurancetype");
        }
        // Modes "2" and "3" read Ref_no and vad_id the same way. In any other mode both stay "0",
        // even if the intent carries them.
        if (st_otherdetails.equalsIgnoreCase("2"))
        {
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
            }
            if (extras.getString("vad_id") != null) {
                vad_id = extras.getString("vad_id");
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3"))
        {
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
            }
            if (extras.getString("vad_id") != null) {
                vad_id = extras.getString("vad_id");
            }
        }
        // The header logo and back arrow are looked up inside the test1 view, which limits the
        // search to that subtree.
        View view=(View)findViewById(R.id.test1);
        ImageView logo= (ImageView)view.findViewById(R.id.imagelogo);
        logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // The logo jumps to the main menu and finishes this form, so anything typed is
                // dropped.
                Intent iv = new Intent(getApplicationContext(),Mainpage_withslidermenu.class);
                startActivity(iv);
                finish();
            }
        });
        disableAutofill();
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
        img_back_h=(ImageView)view.findViewById(R.id.imageback);
        // The back arrow starts hidden. When it is shown, it returns to Applyvisawithdestination
        // and finishes this screen.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                Intent iv = new Intent(getApplicationContext(),Applyvisawithdestination.class);
                startActivity(iv);
                finish();
            }
        });
        // pMonth is stored 1-based (January is 1) to match the form used by the date listeners.
        // onCreateDialog subtracts 1 again before handing it to DatePickerDialog, whose months
        // start at 0.
        final Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        check= Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());


        et_current_address=(EditText)findViewById(R.id.et_Address);
        et_Hotel_Name=(EditText)findViewById(R.id.et_Hotel_Name);
        et_Hotel_Address=(EditText)findViewById(R.id.et_Hotel_Address);
        et_Hotel_City=(EditText)findViewById(R.id.et_Hotel_City);
        et_Hotel_State=(EditText)findViewById(R.id.et_Hotel_State);
        et_Emergency_Name=(EditText)findViewById(R.id.et_Emergency_Name);
        et_Emergency_LastName=(EditText)findViewById(R.id.et_Emergency_LastName);
        et_Emergency_Email=(EditText)findViewById(R.id.et_Emergency_Email);
        et_city=(EditText)findViewById(R.id.et_city);
        et_state=(EditText)findViewById(R.id.et_state);
        et_pincode=(EditText)findViewById(R.id.et_pincode);
        et_arrival_date=(TextView)findViewById(R.id.et_arrival_date);
        et_exit_date=(TextView)findViewById(R.id.et_exit_date);
        img_arrival_date=(ImageView)findViewById(R.id.bt_arrival_date);
        img_exit_date=(ImageView)findViewById(R.id.bt_exit_date);

        Rl_arrival_date1=(RelativeLayout)findViewById(R.id.Rl_arrival_date1);
        Rl_exit_date1=(RelativeLayout)findViewById(R.id.Rl_exit_date1);

        et_mobile=(EditText)findViewById(R.id.et_mobile_number);
        et_Emergency_mobile=(EditText)findViewById(R.id.et_Emergency_mobile_number);
        et_Hotel_mobile=(EditText)findViewById(R.id.et_hotel_mobile_number);
        et_email=(EditText)findViewById(R.id.et_email);
        sp_mobile_code=(Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);
        sp_Emergency_mobile_code=(Mobile_codeSearchableSpinner) findViewById(R.id.Sp_Emergency_mobile_code);
        sp_Hotel_mobile_code=(Mobile_codeSearchableSpinner) findViewById(R.id.Sp_hotel_mobile_code);

        // The save button is disabled while a save request is in flight and re-enabled by its
        // callbacks.
        bt_save=(Button)findViewById(R.id.bt_save);

        sterror_current_address=(TextView)findViewById(R.id.tv_error_Address);
        tv_Ref_no1=(TextView)findViewById(R.id.tv_Ref_no1);
        sterror_city=(TextView)findViewById(R.id.tv_error_city);
        sterror_state=(TextView)findViewById(R.id.tv_error_state);
        sterror_pincode=(TextView)findViewById(R.id.tv_error_pincode);
        sterror_arrival_date=(TextView)findViewById(R.id.tv_error_arrival_date);
        sterror_mobile=(TextView)findViewById(R.id.tv_error_mobiledata);
        sterror_Hotel_mobile=(TextView)findViewById(R.id.tv_error_hotel_mobiledata);
        sterror_Emergency_mobile=(TextView)findViewById(R.id.tv_error_Emergency_mobiledata);
        sterror_email=(TextView)findViewById(R.id.tv_error_email);


        Rl_mobile_code_show=(RelativeLayout)findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide=(RelativeLayout)findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11=(TextView)findViewById(R.id.tv_mobile_code11);


        Rl_Hotel_mobile_code_show=(RelativeLayout)findViewById(R.id.Rl_hotel_mobile_code_show);
        Rl_Hotel_mobile_code_hide=(RelativeLayout)findViewById(R.id.Rl_hotel_mobile_code_hide);
        tv_Hotel_mobile_code11=(TextView)findViewById(R.id.tv_hotel_mobile_code11);

        Rl_Emergency_mobile_code_show=(RelativeLayout)findViewById(R.id.Rl_Emergency_mobile_code_show);
        Rl_Emergency_mobile_code_hide=(RelativeLayout)findViewById(R.id.Rl_Emergency_mobile_code_hide);
        tv_Emergency_mobile_code11=(TextView)findViewById(R.id.tv_Emergency_mobile_code11);

        // Tapping the visible code label swaps it for the hidden layout and opens the spinner's
        // picker through performClick, so the label acts as the spinner's trigger.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });

        // Same swap-and-open behaviour for the destination contact code.
        Rl_Hotel_mobile_code_show.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Rl_Hotel_mobile_code_show.setVisibility(View.GONE);
                Rl_Hotel_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_Hotel_mobile_code.performClick();
            }
        });
        // Same swap-and-open behaviour for the emergency contact code.
        Rl_Emergency_mobile_code_show.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Rl_Emergency_mobile_code_show.setVisibility(View.GONE);
                Rl_Emergency_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_Emergency_mobile_code.performClick();
            }
        });
        // The saved phone, email and phone code prefill the applicant fields; in modes "2" and "3"
        // the record lookup later overwrites them.
        SharedPref sharedPref = SharedPref.getInstance(Usafrompage.this);
        String st_mobile_no = sharedPref.getStringPref(SharedPref.Mobile_No);
        String st_email = sharedPref.getStringPref(SharedPref.Emailid);
        String st_Mobile_No_code = sharedPref.getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(st_mobile_no);
        et_email.setText(st_email);
        // Seeds the ISD lookup. In mode "0", mobile_code() matches this value against
        // countryIsdCode_id to preselect the label and mobile_code_id.
        mobile_code_id1=st_Mobile_No_code;
        // In modes "2" and "3" two requests are started: the reference lookup here and the ISD
        // list below. The lookup asks for the ISD list again once it has the saved code.
        if (st_otherdetails.equalsIgnoreCase("2"))
        {
            // The label gets the reference before getdata_refno runs, because that method reads
            // the reference back from this label and not from Ref_no.
            tv_Ref_no1.setText(Ref_no);
            if(check) {
                getdata_refno();
            }
            else{
                showNetDisabledAlertToUser(Usafrompage.this);
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3"))
        {
            tv_Ref_no1.setText(Ref_no);
            if(check) {
                getdata_refno();
            }
            else{
                showNetDisabledAlertToUser(Usafrompage.this);
            }
        }
        if(check) {
            // In modes "2" and "3" this first list request still carries the SharedPref code,
            // matched against Traveling_to_id; getdata_refno repeats the request with the stored
            // code once its reply arrives.
            Lodingdata();
        }
        else if(!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")){
            showNetDisabledAlertToUser(Usafrompage.this);
        }

        // The row and the calendar icon both open the arrival dialog. The departure controls use
        // DATE_DIALOG_ID1, so its dialog and listener stay separate.
        Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);

            }
        });
        img_arrival_date.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);

            }
        });

        Rl_exit_date1.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID1);

            }
        });
        img_exit_date.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID1);

            }
        });

        // The chosen row's R.id.id text, not its position, becomes the code id. In mode "0" this
        // is the only way mobile_code_id leaves "0" when the seed code has no match in the list.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                TextView tx = (TextView)v.findViewById(R.id.id);
                String str = tx.getText().toString();
                mobile_code_id=str;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        // Same extraction for the destination contact code; it replaces any value loaded from an
        // earlier record.
        sp_Hotel_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                TextView tx = (TextView)v.findViewById(R.id.id);
                String str = tx.getText().toString();
                Hotel_mobile_code_id=str;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        // Same extraction for the emergency contact code; it replaces any value loaded from an
        // earlier record.
        sp_Emergency_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                TextView tx = (TextView)v.findViewById(R.id.id);
                String str = tx.getText().toString();
                Emergency_mobile_code_id=str;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        bt_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {


                // Values are read fresh on each click. Only email is trimmed, so a field holding
                // just spaces still meets the length rules below.
                String st_current_address = et_current_address.getText().toString();
                String st_city = et_city.getText().toString();
                String st_state = et_state.getText().toString();
                String st_pincode = et_pincode.getText().toString();
                String st_arrival_date = et_arrival_date.getText().toString();
                String st_exit_date = et_exit_date.getText().toString();
                String st_mobile = et_mobile.getText().toString();
                String st_email = et_email.getText().toString().trim();
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);

                // Any single failing rule enters this branch, and the else-if chain below reports
                // only the first failure in screen order. Email only has to be non-empty here. For
                // example, a 2-character email with everything else valid skips this branch and
                // reaches the pattern check, which rejects it with the invalid-email toast.
                if(st_current_address.length()<1 || st_city.length()<1 || st_state.length()<1 || st_pincode.length()<4 || st_arrival_date.length()<1 || st_exit_date.length()<1 || st_mobile.length()<5 || mobile_code_id.equalsIgnoreCase("0") || st_email.length()<1)
                {
                    if (st_current_address.length()<1)
                    {
                        Toasty.error(getApplicationContext(),"Enter the Current address .", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_city.length()<1)
                    {
                        Toasty.error(getApplicationContext(),"Enter the City.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_state.length()<1)
                    {
                        Toasty.error(getApplicationContext(),"Enter the state", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_pincode.length()<4)
                    {
                        // The pincode needs at least four characters: "123" stops here and "1234"
                        // passes; the characters themselves are not checked.
                        Toasty.error(getApplicationContext(),"Enter the pincode.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_arrival_date.length()<1)
                    {
                        Toasty.error(getApplicationContext(),"Select arrival date.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_exit_date.length()<1)
                    {
                        Toasty.error(getApplicationContext(),"Select Departure date.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_mobile.length()<5)
                    {
                        // The mobile number needs at least five characters, counted on the
                        // untrimmed text.
                        Toasty.error(getApplicationContext(),"Enter The mobile.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_email.length()<3)
                    {
                        Toasty.error(getApplicationContext(),"Enter The email.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (mobile_code_id.equalsIgnoreCase("0"))
                    {
                        Toasty.error(getApplicationContext(),"Select Country Code in mobile", Toasty.LENGTH_SHORT, true).show();
                    }

                }
                else if (st_email.matches(emailPattern)) {

                    // Only a matching email reaches this point. The analytics call runs with the
                    // stored customer id and first name before each save attempt.
                    SharedPref sharedPref = SharedPref.getInstance(Usafrompage.this);
                    String fname = sharedPref.getStringPref(SharedPref.fname_s);
                    int customer_id = sharedPref.getIntPref(SharedPref.customer_id);
                    CommonMethod.getAnalytics(Usafrompage.this,String.valueOf(customer_id),fname);
                    usasave1();
                }
                else{
                    // Reached when all lengths pass but the email does not fit emailPattern.
                    Toasty.error(getApplicationContext(),"Enter Valid Email id  ", Toasty.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    /**
     * Reads the stored check flag rather than testing the network again, then loads the ISD list.
     */
    private void Lodingdata(){
        if(check) {
            mobile_code();
        }
        else
        {
            showNetDisabledAlertToUser(Usafrompage.this);
        }

    }

    // Date select
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Dialog ids for showDialog: 0 is the arrival picker and 1 is the departure picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID1 = 1;
    /**
     * showDialog calls this only the first time an id is shown and then reuses the dialog, so the
     * minimum date and starting selection set here are fixed at first open.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                final Calendar calendar = Calendar.getInstance();
                // The minimum selectable date is tomorrow: now plus one day. The picker opens at
                // pYear, at month pMonth - 1 (converted back to 0-based) and on tomorrow's day of
                // the month.
                calendar.add(Calendar.DATE, 1);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog=new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, day);
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                return dialog;
            case DATE_DIALOG_ID1:
                final Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, 1);
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                // Departure has the same tomorrow minimum. Because pYear and pMonth are shared,
                // its starting year and month are those last set by either picker, or today's if
                // neither has been used, when the dialog is first created.
                DatePickerDialog dialog1 = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, day1);
                dialog1.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                return dialog1;
        }
        // Unknown ids return null, which tells the framework that no dialog exists for them.
        return null;
    }
    /**
     * Zero-padded month and day text, written by either listener just before its display method
     * reads them.
     */
    private String pMonth1;
    private String pDay1;
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker datepicker, int year,
                                      int month, int day) {

                    // DatePicker months are 0-based, so month 2 becomes pMonth 3 and text "03";
                    // day 9 becomes "09", so the field ends in -03-09 after the year. Values of 10
                    // and above are used as they are.
                    pYear = year;
                    pMonth = month + 1;
                    pDay = day;
                    pMonth1=""+pMonth;
                    pDay1=""+day;
                    if(pMonth < 10){
                        pMonth1 = "0" + pMonth;
                    }
                    if(day < 10) {
                        pDay1 = "0" + day;
                    }
                    updateDisplay();
                }
            };
    /**
     * Writes the shared padded parts into the arrival field in year-MM-DD form. This exact text is
     * validated and sent as arrival_date.
     */
    private void updateDisplay() {
        et_arrival_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker datepicker, int year,
                                      int month, int day) {

                    // Same as the arrival listener except that it ends in updateDisplay1; it also
                    // overwrites the shared pYear, pMonth and pDay.
                    pYear = year;
                    pMonth = month + 1;
                    pDay = day;
                    pMonth1=""+pMonth;
                    pDay1=""+day;
                    if(pMonth < 10){
                        pMonth1 = "0" + pMonth;
                    }
                    if(day < 10) {
                        pDay1 = "0" + day;
                    }
                    updateDisplay1();
                }
            };
    /**
     * Writes the departure field in the same year-MM-DD form; the text is sent as end_date.
     */
    private void updateDisplay1() {
        et_exit_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Offers the device settings screen or a cancel. Nothing here re-reads connectivity
     * afterwards, so check keeps the value sampled in onCreate.
     */
    private void showNetDisabledAlertToUser(final Usafrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity,AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection");
        alertDialogBuilder.setPositiveButton(" Enable Internet ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                        // The settings screen is started in a new task, separate from this
                        // activity's back stack.
                        callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(callGPSSettingIntent);
                    }
                });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    /**
     * Posts the seed code as countryCodeId with an empty pin. On a 200 reply it binds the list to
     * all three spinners and tries to preselect the applicant's code. It runs from Lodingdata and,
     * in modes "2" and "3", again after the stored record arrives, so whichever reply is handled
     * last sets the adapters.
     */
    private void mobile_code() {

        // The progress bar stays visible until the success or failure callback hides it.
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.visa-portal.example/androidapi/countryIsdCode";
        Log.e("","URL IS NOW "+URL);
        try {
            // Post parameters
            final RequestParams params = new RequestParams();
            params.put("pin","");
            params.put("countryCodeId",mobile_code_id1);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type", "application/x-www-form-urlencoded");

            // The callback overrides call the handler's own onSuccess and onFailure first, then
            // apply this screen's logic.
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response_data) {
                    super.onSuccess(statusCode, headers, response_data);

                    // The JSONObject is turned back into text so that Gson can map it onto
                    // Country_ISDcodeResponseParser.
                    final String response_string = String.valueOf(response_data);
                    Log.d("loginapi",response_string);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mCountry_ISDcodeResponseParser = gson.fromJson(response_string, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // A null parser, or a responseCode other than "200", shows a generic server
                    // error and binds no new adapter.
                    if (mCountry_ISDcodeResponseParser != null) {

                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {

                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            sp_Hotel_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            sp_Emergency_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            // Mode "0" and unknown modes match the seed against countryIsdCode_id;
                            // modes "2" and "3" match against Traveling_to_id, because there the
                            // seed is the stored record's country_isd_code. Each branch shows the
                            // entry's countryIsdCode and sets mobile_code_id to its
                            // Traveling_to_id. The loop does not stop at a match, so the last
                            // matching entry wins; with no match, both stay unchanged.
                            if(st_otherdetails.equalsIgnoreCase("0"))
                            {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            tv_mobile_code11.setText((mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode));
                                            mobile_code_id = (mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id);
                                        }
                                    }
                                }
                            }
                            else if(st_otherdetails.equalsIgnoreCase("2"))
                            {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText((mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode));
                                            mobile_code_id = (mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id);
                                        }
                                    }
                                }
                            }
                            else if(st_otherdetails.equalsIgnoreCase("3"))
                            {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText((mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode));
                                            mobile_code_id = (mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id);
                                        }
                                    }
                                }
                            }
                            else{
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            tv_mobile_code11.setText((mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode));
                                            mobile_code_id = (mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id);
                                        }
                                    }
                                }
                            }

                        }
                        else {
                            Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                        }

                    }
                    else{
                        Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Failure only logs the error body and hides the progress bar; the user gets
                    // no message.
                    Log.d("devuser1234",String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Posts the reference number shown in tv_Ref_no1, fills the form from the first record of the
     * reply, then reloads the ISD list so that the applicant code can be preselected.
     */
    private void getdata_refno() {

        progressBar1.setVisibility(View.VISIBLE);

        String ref_no=tv_Ref_no1.getText().toString();

        final String URL = "https://www.visa-portal.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("","URL IS NOW "+URL);
        try {
            // Post parameters
            final RequestParams params = new RequestParams();
            // The reference is sent as the only parameter.
            params.put("ref_no",ref_no);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type", "application/x-www-form-urlencoded");

            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response_data) {
                    super.onSuccess(statusCode, headers, response_data);

                    final String response_string = String.valueOf(response_data);
                    Log.d("loginapi",response_string);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        // When parsing throws, the field keeps what it held before the call, which
                        // for a first lookup is null.
                        mgetdata_refnoResponseParser = gson.fromJson(response_string, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mgetdata_refnoResponseParser != null) {

                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            // Only the first element of data is read, so a "200" reply must carry
                            // at least one record. The first nine values go through toString();
                            // the rest are assigned as returned.
                            String present_house_no=mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String present_city=mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String present_state=mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String present_zipcode=mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String country_isd_code=mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String mobile=mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String email_id=mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String arrival_date=mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            String end_date=mgetdata_refnoResponseParser.data.get(0).end_date.toString();
                            String contactDestination=mgetdata_refnoResponseParser.data.get(0).contactDestination;
                            String destinationAddress=mgetdata_refnoResponseParser.data.get(0).destinationAddress;
                            String destinationArea=mgetdata_refnoResponseParser.data.get(0).destinationArea;
                            String emergency_contact_name=mgetdata_refnoResponseParser.data.get(0).emergency_contact_name;
                            String emergency_last_name=mgetdata_refnoResponseParser.data.get(0).emergency_last_name;
                            String emergency_email=mgetdata_refnoResponseParser.data.get(0).emergency_email;
                            String emergency_phone=mgetdata_refnoResponseParser.data.get(0).emergency_phone;
                            String governorate=mgetdata_refnoResponseParser.data.get(0).governorate;
                            String in_us_isd_code=mgetdata_refnoResponseParser.data.get(0).in_us_isd_code;
                            String emergency_isd_code=mgetdata_refnoResponseParser.data.get(0).emergency_isd_code;
                            String reference_name=mgetdata_refnoResponseParser.data.get(0).reference_name;

                            // The applicant's home address and city come first; their state and
                            // zipcode are set further down.
                            et_current_address.setText(present_house_no);
                            et_city.setText(present_city);
                            et_Emergency_Email.setText(emergency_email);
                            et_Emergency_LastName.setText(emergency_last_name);
                            et_Emergency_Name.setText(emergency_contact_name);
                            et_Emergency_mobile.setText(emergency_phone);
                            tv_Emergency_mobile_code11.setText(emergency_isd_code);
                            Emergency_mobile_code_id=emergency_isd_code;

                            // The hotel name is held in the reference_name field of the record and
                            // is saved back under the same key.
                            et_Hotel_Name.setText(reference_name);
                            et_Hotel_Address.setText(destinationAddress);
                            et_Hotel_City.setText(destinationArea);
                            et_Hotel_mobile.setText(contactDestination);
                            et_Hotel_State.setText(governorate);
                            // The hotel and emergency labels show the stored codes, and the
                            // ids keep them for a save without reselection.
                            tv_Hotel_mobile_code11.setText(in_us_isd_code);
                            Hotel_mobile_code_id=in_us_isd_code;

                            et_state.setText(present_state);
                            et_pincode.setText(present_zipcode);
                            et_mobile.setText(mobile);
                            et_email.setText(email_id);
                            // The dates are shown exactly as the server sends them and resent
                            // unchanged. They do not pass through the pickers, so the shared date
                            // fields keep today's values.
                            et_arrival_date.setText(arrival_date);
                            et_exit_date.setText(end_date);

                            // This replaces the preference value read in onCreate, and the ISD
                            // list is asked for again so that it preselects the saved code. The
                            // save request sends it as countryCodeId.
                            mobile_code_id1=country_isd_code;
                            // Setting mobile_code_id here lets validation pass even before the
                            // list arrives. When the list does arrive, a stored code K matches the
                            // entry whose Traveling_to_id is K, so mobile_code_id stays K and the
                            // label switches from K to that entry's countryIsdCode.
                            mobile_code_id=country_isd_code;
                            tv_mobile_code11.setText(mobile_code_id1);
                            mobile_code();

                        }
                        else {
                            Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                        }

                    }
                    else{
                        Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // As with the ISD list, a failure only logs and hides the progress bar,
                    // leaving the prefilled preference values in the form.
                    Log.d("devuser1234",String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the whole first step to the save endpoint. On success, the reply's reference id is
     * stored and handed to Usafrompage2 with the mode-dependent extras.
     */
    private void usasave1() {

        progressBar1.setVisibility(View.VISIBLE);
        // Disabling the button means a second tap cannot post again while this request runs; the
        // success callback, the failure callback and the outer catch each enable it again.
        bt_save.setEnabled(false);
        String apitoken = null;
        // The token string is Base64-encoded from its UTF-8 bytes and sent as appkey. Java
        // guarantees UTF-8 support, so the catch is there only to handle the checked exception.
        final String token = "YOUR_APP_TOKEN";
        try {
            apitoken = Base64.encodeToString(token.getBytes("UTF-8"), Base64.DEFAULT);
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SharedPref sharedPref = SharedPref.getInstance(Usafrompage.this);
        // Destination, nationality, residence and service type are read from SharedPref;
        // customer_id is an int preference sent as appUserId.
        String  Traveling_to_id=sharedPref.getStringPref(SharedPref.Traveling_to_id);
        int  customer_id=sharedPref.getIntPref(SharedPref.customer_id);
        String  Citizen_of_id=sharedPref.getStringPref(SharedPref.Citizen_of_id);
        String  Living_in_id=sharedPref.getStringPref(SharedPref.Living_in_id);
        String  Type_of_service=sharedPref.getStringPref(SharedPref.Type_of_service);

        String address=et_current_address.getText().toString();
        String city=et_city.getText().toString();
        String Hotel_Name=et_Hotel_Name.getText().toString();
        String Hotel_Address=et_Hotel_Address.getText().toString();
        String Hotel_City=et_Hotel_City.getText().toString();
        String Hotel_State=et_Hotel_State.getText().toString();
        String Emergency_Name=et_Emergency_Name.getText().toString();
        String Emergency_LastName=et_Emergency_LastName.getText().toString();
        String Emergency_Email=et_Emergency_Email.getText().toString();
        String state=et_state.getText().toString();
        String pincode=et_pincode.getText().toString();
        String arrival_date=et_arrival_date.getText().toString();
        String exit_date=et_exit_date.getText().toString();
        String mobile=et_mobile.getText().toString();
        String Hotel_mobile=et_Hotel_mobile.getText().toString();
        String Emergency_mobile=et_Emergency_mobile.getText().toString();
        // Email is trimmed as in validation, so the value sent is the one that matched
        // emailPattern.
        String email=et_email.getText().toString().trim();
        String Ref_no1=tv_Ref_no1.getText().toString();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        final String URL = "https://www.visa-portal.example/androidapi/saveUSAVisaDetail";
        Log.e("","URL IS NOW "+URL);
        try {
            final RequestParams params = new RequestParams();
            // Trip and fee data from SharedPref and the intent come first, followed by the form
            // fields.
            params.put("destinationId",Traveling_to_id);
            params.put("nationality_id",Citizen_of_id);
            params.put("living_in_id",Living_in_id);
            params.put("visa_type_id",st_visaTypeId);
            params.put("service_type",Type_of_service);
            params.put("processing_time",st_processing_time);
            params.put("govt_fee",st_govt_fee);
            params.put("service_fee",st_service_fee);
            params.put("currency_id",st_currency_id);

            params.put("present_house_no",address);
            params.put("present_city",city);
            params.put("emergency_contact_name",Emergency_Name);
            params.put("emergency_last_name",Emergency_LastName);
            params.put("emergency_email",Emergency_Email);
            params.put("reference_name",Hotel_Name);
            params.put("destinationAddress",Hotel_Address);
            params.put("governorate",Hotel_State);
            params.put("destinationArea",Hotel_City);

            params.put("present_state",state);
            params.put("present_zipcode",pincode);
            params.put("arrival_date",arrival_date);
            params.put("end_date",exit_date);
            // countryCodeId carries the seed code (the preference or the stored record) while
            // country_isd_code carries the selected code, so the two differ once the applicant
            // picks another entry in the spinner.
            params.put("countryCodeId",mobile_code_id1);
            params.put("mobile",mobile);
            params.put("contactDestination",Hotel_mobile);
            params.put("emergency_phone",Emergency_mobile);
            params.put("email_id",email);

            params.put("country_isd_code",mobile_code_id);
            params.put("in_us_isd_code",Hotel_mobile_code_id);
            params.put("emergency_isd_code",Emergency_mobile_code_id);
            params.put("ip_address",ipAddress);
            // ref_no is the text of tv_Ref_no1: the loaded reference in modes "2" and "3",
            // otherwise whatever the label holds from the layout or from an earlier save on this
            // screen.
            params.put("ref_no",Ref_no1);
            params.put("appUserId",customer_id);
            params.put("appkey",apitoken);
            // step is always "1" from this screen.
            params.put("step","1");
            params.put("insurance", insurancetype);

            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type", "application/x-www-form-urlencoded");

            // Unlike the two lookups, this handler is built without a context argument.
            client.post(URL, params, new JsonReplyHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response_data) {
                    super.onSuccess(statusCode, headers, response_data);

                    final String response_string = String.valueOf(response_data);
                    Log.d("loginapi",response_string);
                    progressBar1.setVisibility(View.GONE);
                    // The button is re-enabled before parsing, so any reply, valid or not, allows
                    // another attempt.
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave1ResponseParser = gson.fromJson(response_string, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Resetting to null makes a malformed reply show the server error instead
                        // of reusing an earlier parse from this instance.
                        momansave1ResponseParser = null;
                    }

                    if (momansave1ResponseParser != null) {
                        // On "200" the returned reference id is stored under Reference_id_india
                        // and shown in tv_Ref_no1. A second save from this screen therefore sends
                        // that id as ref_no.
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
                            sharedPref.setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);

                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);

                            SharedPref sharedPref1 = SharedPref.getInstance(getApplicationContext());
                            // Stores the visa type name under Type_visa after a successful save.
                            sharedPref1.setStringPref(SharedPref.Type_visa, st_visaTypeName);
                            // Mode "0" and unknown modes forward vad_id "0" and mode "0". Mode "2"
                            // forwards its vad_id and mode "2"; mode "3" forwards its vad_id but
                            // mode "0". This activity is not finished, so Back returns to the
                            // filled form.
                            if(st_otherdetails.equalsIgnoreCase("0"))
                            {
                                Intent i2 = new Intent(getApplicationContext(), Usafrompage2.class);
                                i2.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);

                                i2.putExtra("visaTypeId",st_visaTypeId);
                                i2.putExtra("vad_id","0");
                                i2.putExtra("st_otherdetails","0");
                                startActivity(i2);
                            }
                            else if(st_otherdetails.equalsIgnoreCase("2"))
                            {
                                Intent i2 = new Intent(getApplicationContext(), Usafrompage2.class);
                                i2.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);

                                i2.putExtra("visaTypeId",st_visaTypeId);
                                i2.putExtra("vad_id",vad_id);
                                i2.putExtra("st_otherdetails","2");
                                startActivity(i2);
                            }
                            else if(st_otherdetails.equalsIgnoreCase("3"))
                            {
                                Intent i2 = new Intent(getApplicationContext(), Usafrompage2.class);
                                i2.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);

                                i2.putExtra("visaTypeId",st_visaTypeId);
                                i2.putExtra("vad_id",vad_id);
                                i2.putExtra("st_otherdetails","0");
                                startActivity(i2);
                            }

                            else{
                                Intent i2 = new Intent(getApplicationContext(), Usafrompage2.class);
                                i2.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);

                                i2.putExtra("visaTypeId",st_visaTypeId);
                                i2.putExtra("vad_id","0");
                                i2.putExtra("st_otherdetails","0");
                                startActivity(i2);
                            }


                        } else if (momansave1ResponseParser.responseCode.equals("204")) {
                            // "204" is the one code whose server message is shown as sent; any
                            // other code gets the generic text.
                            Toasty.error(getApplicationContext(),momansave1ResponseParser.responseMessage, Toasty.LENGTH_SHORT, true).show();
                        }
                        else {
                            Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                        }

                    }
                    else{
                        Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devuser1234",String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    // Transport or HTTP failures reset the button and the progress bar and show
                    // the generic error, so the user can retry.
                    Toasty.error(getApplicationContext(),"Server error.", Toasty.LENGTH_SHORT, true).show();
                }
            });

        }
        catch (Exception e) {
            // Reached if building or sending the request throws synchronously; the button is
            // enabled again so the user can retry.
            e.printStackTrace();
            bt_save.setEnabled(true);
        }

    }
    private void disableAutofill() {

        // Excludes the whole window's view tree from the Android autofill framework, so stored
        // values are not offered in any of these fields.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
