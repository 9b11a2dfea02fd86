/*
 * Collects the first step of a Russia visa application (present address, city, state, postal code,
 * places to visit, arrival and departure dates, mobile number with ISD code and email) and posts
 * it with step "1" to the saveRussiaVisaDetail endpoint. onCreate copies the visa and fee details
 * from the launching Intent's extras into fields and prefills mobile and email from SharedPref. It
 * then loads the ISD code list into a searchable spinner; in modes "2" and "3" it first fetches
 * the form saved earlier under the reference number and fills the views from it. Two date pickers
 * share the pYear/pMonth/pDay fields to write year-MM-dd text. After a successful save, the
 * server's reference id is stored and Russiafrompage2 is started with it.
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

@SuppressWarnings("deprecation")
public class Russiafrompage extends Activity {
    /**
     * Input views for the step-1 form. Both the save button's checks and russiasave1 read these
     * views directly, so the views are the single source of the values that get posted.
     */
    EditText et_current_address,et_city,et_NameofCityinRussia,et_state,et_pincode;
    /**
     * A TextView, not an EditText: only the arrival picker's listener, or the saved record in
     * getdata_refno, puts text here.
     */
    TextView et_arrival_date;
    TextView et_Departure_date;
    EditText et_mobile;
    EditText et_email;

    ImageView img_arrival_date;
    ImageView img_Departure_date;

    Button bt_save;
    /**
     * Date state shared by both pickers and both listeners, so whichever picker was set last
     * decides these values. pMonth holds months 1 to 12.
     */
    private int pYear;
    private int pMonth;
    private int pDay;

    /**
     * Zero-padded month and day strings built in the date listeners and read by updateDisplay and
     * updateDisplay1.
     */
    private String pMonth1;
    private String pDay1;
    ImageView img_back_h;
    RelativeLayout Rl_arrival_date1,Rl_Departure_date1,Rl_mobile_code_hide,Rl_mobile_code_show;
    TextView sterror_current_address,tv_Ref_no1,sterror_city,sterror_state,sterror_pincode,sterror_arrival_date,sterror_mobile,sterror_email;
    /**
     * Set once in onCreate. Every later network decision here, including the one in Lodingdata,
     * reuses this value rather than checking connectivity again.
     */
    boolean check ;
    TextView tv_mobile_code11;
    /**
     * Defaults of "0" are replaced from the extras only in modes "2" and "3". vad_id is forwarded
     * unchanged to Russiafrompage2.
     */
    String Ref_no="0",vad_id="0";
    /**
     * Form mode taken from the "st_otherdetails" extra. "0" (the default) is a new form, and "2"
     * and "3" reload a saved form by Ref_no. The mode also picks which id field the ISD preselect
     * matches and which extras go to the next screen.
     */
    String st_otherdetails="0";

    ProgressBar progressBar1;
    Mobile_codeSearchableSpinner sp_mobile_code;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    /**
     * ISD code id that gets posted as country_isd_code. The value "0" means no code has been
     * chosen, and the save button's checks refuse it. It is set by the spinner's selection
     * listener, by the preselect in mobile_code, or by getdata_refno.
     */
    String mobile_code_id = "0";
    /**
     * Lookup key used to preselect the ISD code when the list loads. It starts from the
     * Mobile_No_code pref, or from the saved record's country_isd_code in modes "2" and "3". It is
     * also sent as countryCodeId in the list request.
     */
    String mobile_code_id1 = "0";
    private omansave1ResponseParser momansave1ResponseParser;
   /**
    * Visa and fee details from the extras. Of these, russiasave1 posts visaTypeId,
    * processing_time, govt_fee, service_fee and currency_id, and on success it stores visaTypeName
    * in SharedPref.
    */
   String st_visaTypeId,st_destinationId,st_visaType,st_visaTypeName,st_entryType,st_visaValidity, st_stayValidity,st_detail,st_isActive,
             st_priority,st_currency_id,st_govt_fee,st_service_fee,st_processing_time,st_service_fee_e, st_processing_time_e
             ,st_visaFeeId;
/**
 * Sent as the "insurance" parameter of the save request.
 */
String insurancetype;

    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    /**
     * Reads the extras, wires the views and listeners, and starts the network loads. The order
     * matters: tv_Ref_no1 is set before getdata_refno reads it, and the extras are read before
     * st_otherdetails chooses a branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.russiaform1);
        
        // Every key is read from this Bundle without a null check on the Bundle itself, so the
        // activity expects to be started with extras. A missing key just leaves its field at the
        // default.
        Bundle arg = getIntent().getExtras();
        if (arg.getString("visaTypeId") == null) {

        } else {

            st_visaTypeId = arg.getString("visaTypeId");

        }
        if (arg.getString("destinationId") == null) {

        } else {

            st_destinationId = arg.getString("destinationId");
        }
        if (arg.getString("visaType") == null) {

        } else {

            st_visaType = arg.getString("visaType");
        }
        if (arg.getString("visaTypeName") == null) {

        } else {

            st_visaTypeName = arg.getString("visaTypeName");
        }
        if (arg.getString("entryType") == null) {

        } else {

            st_entryType = arg.getString("entryType");
        }
        if (arg.getString("visaValidity") == null) {

        } else {

            st_visaValidity = arg.getString("visaValidity");
        }
        if (arg.getString("stayValidity") == null) {

        } else {

            st_stayValidity = arg.getString("stayValidity");
        }
        if (arg.getString("detail") == null) {

        } else {

            st_detail = arg.getString("detail");
        }
        if (arg.getString("isActive") == null) {

        } else {

            st_isActive = arg.getString("isActive");
        }
        if (arg.getString("priority") == null) {

        } else {

            st_priority = arg.getString("priority");
        }
        if (arg.getString("currency_id") == null) {

        } else {

            st_currency_id = arg.getString("currency_id");
        }
        if (arg.getString("govt_fee") == null) {

        } else {

            st_govt_fee = arg.getString("govt_fee");
            // Fee values are logged as they arrive, before they are posted by russiasave1.
            Log.d("govt_fee",st_govt_fee);
        }
        if (arg.getString("service_fee") == null) {

        } else {

            st_service_fee = arg.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }
        if (arg.getString("processing_time") == null) {

        } else {

            st_processing_time = arg.getString("processing_time");
        }

        if (arg.getString("service_fee_e") == null) {

        } else {

            st_service_fee_e = arg.getString("service_fee_e");
        }

        if (arg.getString("processing_time_e") == null) {

        } else {

            st_processing_time_e = arg.getString("processing_time_e");
        }
        if (arg.getString("visaFeeId") == null) {

        } else {

            st_visaFeeId = arg.getString("visaFeeId");
        }
        // The mode must be read before the Ref_no and vad_id blocks below, because those blocks
        // depend on it.
        if (arg.getString("st_otherdetails") == null) {

        } else {

            st_otherdetails = arg.getString("st_otherdetails");

        }
        if (arg.getString("insurancetype") == null) {

        } else {

            insurancetype = arg.getString("insurancetype");

        }

        // Modes "2" and "3" read the same two extras, but onward navigation treats them
        // differently (see the success handler in russiasave1).
        if(st_otherdetails.equalsIgnoreCase("2")) {

            // A missing key keeps the "0" default, so tv_Ref_no1 would then send "0" as the ref_no
            // to look up.
            if (arg.getString("Ref_no") == null) {

            } else {

                Ref_no = arg.getString("Ref_no");

            }
            if (arg.getString("vad_id") == null) {

            } else {

                vad_id = arg.getString("vad_id");

            }
        }
        if(st_otherdetails.equalsIgnoreCase("3")) {

            if (arg.getString("Ref_no") == null) {

            } else {

                Ref_no = arg.getString("Ref_no");

            }
            if (arg.getString("vad_id") == null) {

            } else {

                vad_id = arg.getString("vad_id");

            }
        }

        // Shown while each request runs, and hidden in both the success and the failure callbacks.
        progressBar1 =  findViewById(R.id.progressBar1);
 // The logo and back images live inside the included header view test1, so they are looked up
 // through that view.
 View view = findViewById(R.id.test1);
       ImageView imagelogo =  view.findViewById(R.id.imagelogo);
        // The logo goes to the main page and finishes this screen, so back navigation does not
        // return to the form.
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i);
                finish();


            }
        });
         img_back_h =  view.findViewById(R.id.imageback);
         // The back image is hidden, so its listener below only runs if something makes it visible
         // again.
         img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Applyvisawithdestination.class);
                startActivity(i);
                finish();

            }
        });
        // Turned off for the whole window before the views are filled, so the system autofill does
        // not suggest values for these fields.
        disableAutofill();
        // pMonth is 1-based, as the pickers' listeners store it; the pickers are given pMonth - 1.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);
        // Taken once here and reused by every branch that follows.
        check =  Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_current_address = findViewById(R.id.et_Address);
        et_city =  findViewById(R.id.et_city);
      et_NameofCityinRussia =  findViewById(R.id.et_NameofCityinRussia);
        et_state =  findViewById(R.id.et_state);
        et_pincode =  findViewById(R.id.et_pincode);
        et_arrival_date =findViewById(R.id.et_arrival_date);
        img_arrival_date = findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = findViewById(R.id.Rl_arrival_date1);
        et_Departure_date =findViewById(R.id.et_Departure_date);
        img_Departure_date =findViewById(R.id.bt_Departure_date);
        Rl_Departure_date1 =findViewById(R.id.Rl_Departure_date1);

        et_mobile = findViewById(R.id.et_mobile_number);
        et_email =findViewById(R.id.et_email);
        sp_mobile_code = findViewById(R.id.Sp_mobile_code);
        bt_save = findViewById(R.id.bt_save);
        sterror_current_address =  findViewById(R.id.tv_error_Address);
        tv_Ref_no1 =  findViewById(R.id.tv_Ref_no1);
        sterror_city = findViewById(R.id.tv_error_city);
        sterror_state = findViewById(R.id.tv_error_state);
        sterror_pincode = findViewById(R.id.tv_error_pincode);
        sterror_arrival_date = findViewById(R.id.tv_error_arrival_date);
        sterror_mobile = findViewById(R.id.tv_error_mobiledata);
        sterror_email = findViewById(R.id.tv_error_email);
        Rl_mobile_code_show =findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide = findViewById(R.id.Rl_mobile_code_hide);

        tv_mobile_code11 =  findViewById(R.id.tv_mobile_code11);
        // Tapping the code label swaps the label row for the spinner row and opens the spinner's
        // list straight away.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();


            }
        });

        // Stored profile values prefill mobile and email. In modes "2" and "3" they are later
        // replaced by the saved record once getdata_refno succeeds.
        String  st_mobile_no = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No);
        String  st_email = SharedPref.getInstance(this).getStringPref(SharedPref.Emailid);
        String  st_country_mobile = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(st_mobile_no);
        et_email.setText(st_email);
        // The stored country code becomes the preselect key for the ISD list. getdata_refno may
        // later replace it with the saved record's code.
        mobile_code_id1 = st_country_mobile;
        // The reference number has to be in tv_Ref_no1 before getdata_refno runs, since that
        // method reads its ref_no from the view.
        if(st_otherdetails.equalsIgnoreCase("2")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {

                getdata_refno();

            } else {

                showNetDisabledAlertToUser(Russiafrompage.this);

            }
        }
        if(st_otherdetails.equalsIgnoreCase("3")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {

                getdata_refno();

            } else {

                showNetDisabledAlertToUser(Russiafrompage.this);

            }
        }

        // When offline in mode "2" or "3", the branch above has already opened the alert, so it
        // is not opened again here.
        if (check) {

            Lodingdata();

        } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {

            showNetDisabledAlertToUser(Russiafrompage.this);

        }

        // Both the row and its icon open managed dialog 0 (arrival). The extra braces only group
        // the call.
        Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    showDialog(0);
                }

            }
        });
        img_arrival_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    showDialog(0);
                }

            }
        });

        // Both the row and its icon open managed dialog 1 (departure).
        Rl_Departure_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    showDialog(1);
                }

            }
        });
        img_Departure_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    showDialog(1);
                }

            }
        });
        // Each spinner row carries its id in a TextView with id R.id.id. The selected row's text
        // becomes mobile_code_id, which is the value that gets posted.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The row is assumed to come from CountryisdcodeAdapter with an R.id.id child; on
                // any other row layout findViewById would return null.
                TextView id1 = view.findViewById(R.id.id);
                mobile_code_id =id1.getText().toString();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Checks the fields in a fixed order and shows only the first problem found. Only when
        // every check passes is russiasave1 called.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st_current_address= et_current_address.getText().toString();
                String st_city=et_city.getText().toString();
                String st_NameofCityinRussia=et_NameofCityinRussia.getText().toString();
                String st_state=et_state.getText().toString();
                String st_pincode=et_pincode.getText().toString();
                String st_arrival_date=et_arrival_date.getText().toString();
                String st_Departure_date=et_Departure_date.getText().toString();
                String st_mobile=et_mobile.getText().toString();
                // Only the email is trimmed here. russiasave1 reads all fields again from the
                // views.
                String st_email=et_email.getText().toString().trim();


                // All inline error labels are hidden on each tap; the problems are reported with
                // toasts instead.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);


                // Lower limits: address, city, state, both dates and email need 1 or more
                // characters, pincode needs 4, and mobile needs 5. A code must also be chosen. For
                // example, pincode "123" fails here and the chain below reports "Enter the
                // pincode.".
                if ((st_current_address.length() >= 1)&&(st_city.length() >= 1 )&&(st_state.length() >= 1)&&(st_pincode.length() >= 4 )
                        &&(st_arrival_date.length() >= 1)&&(st_Departure_date.length() >= 1)&&(st_mobile.length() >= 5)&&(!mobile_code_id.equalsIgnoreCase("0")) &&(st_email.length() >= 1))
                {
                    // Checked only once everything else passes, so a bad email is reported only
                    // when the other fields are valid.
                    if (st_email.matches(emailPattern))
                    {

                        russiasave1();

                    }
                    else
                    {

                        Toasty.error(getApplicationContext(),"Enter Valid Email id  ",Toast.LENGTH_SHORT,true).show();
                    }

                } else if (st_current_address.length() < 1) {

                    Toasty.error(getApplicationContext(),"Enter the Current address .",Toast.LENGTH_SHORT,true).show();

                } else if (st_city.length() < 1) {

                    Toasty.error(getApplicationContext(),"Enter the City.",Toast.LENGTH_SHORT,true).show();

                }else if (st_state.length() < 1) {

                    Toasty.error(getApplicationContext(),"Enter the state",Toast.LENGTH_SHORT,true).show();

                }
                else if (st_pincode.length() < 4) {

                    // Reached when the pincode has fewer than 4 characters, since the empty fields
                    // ahead of it have already been ruled out.
                    Toasty.error(getApplicationContext(),"Enter the pincode.",Toast.LENGTH_SHORT,true).show();

                }

                else if (st_arrival_date.length() < 1) {

                    Toasty.error(getApplicationContext(),"Select arrival date.",Toast.LENGTH_SHORT,true).show();

                }
                else if (st_Departure_date.length() < 1) {

                    Toasty.error(getApplicationContext(),"Select Departure date.",Toast.LENGTH_SHORT,true).show();

                }
                else if (st_mobile.length() < 5) {

                    Toasty.error(getApplicationContext(),"Enter The mobile.",Toast.LENGTH_SHORT,true).show();

                }
                else if (st_email.length() < 3) {

                    // The email checks come before the code check, so a missing country code is
                    // reported only once the email length is fine.
                    Toasty.error(getApplicationContext(),"Enter The email.",Toast.LENGTH_SHORT,true).show();

                }
                else if (mobile_code_id.equalsIgnoreCase("0")) {

                    // The last check: it fires when mobile_code_id is still "0", meaning no ISD
                    // code was picked or preselected.
                    Toasty.error(getApplicationContext(),"Select Country Code in mobile",Toast.LENGTH_SHORT,true).show();

                }




            }
        });

    }

    /**
     * Guards the ISD list request with the connectivity value taken in onCreate; offline, it opens
     * the settings prompt instead. getdata_refno calls it again after filling the form.
     */
    private void Lodingdata() {
        if (check) {

            mobile_code();

        } else {

            showNetDisabledAlertToUser(Russiafrompage.this);
        }

    }

    /***************************************************Date*********************************************************/
    @Override
    protected Dialog onCreateDialog(int Date) {


        // Through the deprecated managed-dialog API, each id is built once and reused. Its start
        // date and minimum are therefore fixed at the first open. The start uses pYear and the
        // 1-based pMonth less one.
        switch (Date) {
            // Dialog 0 is the arrival picker; its choice goes through pDateSetListener.
            case 0:
                final Calendar c = Calendar.getInstance();

                // The calendar moves to tomorrow, so the same instant gives both the starting day
                // and the lowest date that can be picked.
                c.add(Calendar.DAY_OF_MONTH, 1);// Add 1 days
                int tomorrowDay = c.get(Calendar.DAY_OF_MONTH);

                // year and month come from the stored fields, the day is tomorrow's
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme1,pDateSetListener,
                        pYear, pMonth - 1, tomorrowDay);
                // Once the minimum is set, nothing earlier than tomorrow can be chosen, even if
                // pYear and pMonth point to an earlier month.
                dialog.getDatePicker().setMinDate(c.getTimeInMillis()); //set minDate,do not allow past dates to be selected
                return dialog;
            // Dialog 1 is the departure picker. It has the same tomorrow minimum as arrival, but
            // nothing compares departure with arrival.
            case 1:
                final Calendar c1 = Calendar.getInstance();

                c1.add(Calendar.DAY_OF_MONTH, 1);// Add 1 days
                int tomorrowDay1 = c1.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1,
                        pYear, pMonth - 1, tomorrowDay1);
                dialog1.getDatePicker().setMinDate(c1.getTimeInMillis());
                return dialog1;
        }

        // An id other than 0 or 1 gets no dialog.
        return null;
    }

    /**
     * Writes the arrival date. The picker's 0-based month is turned into 1-based pMonth, and
     * single digits get a leading zero. For example, month index 2 and day 7 give pMonth 3 and the
     * text year-03-07.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // These are the same fields the departure listener writes, so the picker opened last
            // decides the shared state.
            pYear = year;
            pMonth = monthOfYear+1;
            pDay = dayOfMonth;

            pMonth1 = pMonth + "";

            pDay1 = dayOfMonth + "";
            // Pads months 1 to 9 so the text always has two digits for the month; the day is
            // padded the same way below.
            if (pMonth < 10) {

                pMonth1 = "0" + pMonth;
            }

            if (dayOfMonth < 10) {

                pDay1 = "0" + dayOfMonth;
            }

            // Fills et_arrival_date only. The departure listener calls updateDisplay1 instead.
            updateDisplay();
        }
    };
    /**
     * Works like pDateSetListener, but its result goes to the departure field.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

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
     * Writes pYear-pMonth1-pDay1 into the arrival field. It must run after pMonth1 and pDay1 are
     * set, because they are not set when the screen starts.
     */
    private void updateDisplay() {


        et_arrival_date.setText(

                new StringBuilder()

                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));


    }
    /**
     * Writes the same year-MM-dd form into the departure field, from the shared fields the
     * departure listener just wrote.
     */
    private void updateDisplay1() {


        et_Departure_date.setText(

                new StringBuilder()

                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));


    }

    /**
     * Offers to open the system Settings screen or to dismiss. Neither button reloads the form's
     * data.
     */
    private void showNetDisabledAlertToUser(final Russiafrompage loginActivity){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ",
                new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        // FLAG_ACTIVITY_NEW_TASK lets the Settings screen start in its own task.
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                        callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(callGPSSettingIntent);
                    }
                });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    /**
     * Requests the ISD code list and binds it to the spinner. On a 200 response it also preselects
     * a code by matching mobile_code_id1, which sets both the label text and mobile_code_id.
     */
    private void mobile_code() {

        progressBar1.setVisibility(View.VISIBLE);



        // Form-encoded POST, answered through JsonReplyHandler. Both callbacks run after this
        // method returns.
        String url = "https://api.travel-forms.example/androidapi/countryIsdCode";

        Log.e("", "URL IS NOW "+url);
        RequestParams params = new RequestParams();
        try{

            params.put("pin", "");
            // Sends the current preselect key. In modes "2" and "3" this method may run twice:
            // once from onCreate with the pref value, and again after getdata_refno with the saved
            // code.
            params.put("countryCodeId",  mobile_code_id1);
            Log.d("paramslogin",params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");


            // A failure only hides the progress bar: no toast is shown and the spinner keeps
            // whatever adapter it had.
            client.post(url, params, new JsonReplyHandler(getApplicationContext()){
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, final JSONObject ufailresponse) {
                    super.onFailure(statusCode, headers, throwable, ufailresponse);

                    Log.d("jdoe1234", String.valueOf(ufailresponse));
                    progressBar1.setVisibility(View.GONE);


                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, final JSONObject usuccessresponse) {
                    super.onSuccess(statusCode, headers, usuccessresponse);
                    // The JSONObject is turned back into text so that Gson can map it onto the
                    // parser class.
                    String usuccessresponse1 = String.valueOf(usuccessresponse);
                    Log.d("loginapi", usuccessresponse1);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // When parsing fails, the exception is only printed and the parser field
                        // keeps its earlier value, which may still be null.
                        mCountry_ISDcodeResponseParser = gson.fromJson(usuccessresponse1, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }

                    if (mCountry_ISDcodeResponseParser != null) {

                        // Any responseCode other than "200" is reported as a generic server error,
                        // and the spinner gets no adapter.
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {

                            // A new adapter is built on every successful load, which replaces the
                            // list that was bound before.
                            mCountryisdcodeAdapter= new CountryisdcodeAdapter(getApplicationContext(),mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                            // Modes "0" and anything other than "2" or "3" match the key against
                            // countryIsdCode_id, because the key comes from the Mobile_No_code
                            // pref.
                            if(st_otherdetails.equalsIgnoreCase("0")) {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    // Every row is checked without stopping early, so if several
                                    // rows match, the last match sets the label and
                                    // mobile_code_id.
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {

                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            // The posted id is taken from the row's
                                            // Traveling_to_id, not from the countryIsdCode_id that
                                            // was matched.
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;

                                        }
                                    }


                                }
                            }
                            else if(st_otherdetails.equalsIgnoreCase("2")) {

                                // Modes "2" and "3" match against Traveling_to_id instead, because
                                // getdata_refno put the saved country_isd_code into the key.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {

                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;


                                        }
                                    }


                                }
                            }
                            else if(st_otherdetails.equalsIgnoreCase("3")) {

                                // The same match as mode "2": the saved code is compared with
                                // Traveling_to_id.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {

                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;


                                        }
                                    }


                                }
                            }
                            else {

                                // Any other mode matches against countryIsdCode_id, as mode "0"
                                // does.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {

                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;

                                        }
                                    }


                                }

                            }
                        } else {

                            // A reply that parsed but carried a non-200 code.
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                    } else {

                        // Reached when parsing failed on the first load, or when Gson returned
                        // null, so there is no parser to read.
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        }

        catch(Exception e){

            // Catches setup errors only; problems inside the callbacks are not handled here.
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved step-1 record for the reference number shown in tv_Ref_no1 and copies its
     * first data entry into the form views.
     */
    private void getdata_refno() {

        progressBar1.setVisibility(View.VISIBLE);


        // The reference number is read from the view, not from the Ref_no field, so onCreate must
        // set the view first.
        String ref_no = tv_Ref_no1.getText().toString();
        String url = "https://api.travel-forms.example/androidapi/getVisaApplicantFirstFormDetails";

        Log.e("", "URL IS NOW "+url);
        RequestParams params = new RequestParams();
        try{

            // ref_no is the only request parameter.
            params.put("ref_no", ref_no);
            Log.d("paramslogin",params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");


            client.post(url, params, new JsonReplyHandler(getApplicationContext()){
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, final JSONObject ufailresponse) {
                    super.onFailure(statusCode, headers, throwable, ufailresponse);

                    Log.d("jdoe1234", String.valueOf(ufailresponse));
                    progressBar1.setVisibility(View.GONE);


                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, final JSONObject usuccessresponse) {
                    super.onSuccess(statusCode, headers, usuccessresponse);
                    String usuccessresponse1 = String.valueOf(usuccessresponse);
                    Log.d("loginapi", usuccessresponse1);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // When parsing fails, the exception is only printed and
                        // mgetdata_refnoResponseParser keeps its earlier value.
                        mgetdata_refnoResponseParser = gson.fromJson(usuccessresponse1, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mgetdata_refnoResponseParser != null) {

                        // On "200", data is read at index 0, so the reply needs at least one
                        // entry; any other code shows "Server error.".
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            // Each value except places_likely_to_be_visited is passed through
                            // toString(), so those fields need to be present in the entry.
                            String present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                                String present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                                String present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                                 String present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();

                                String country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                                String mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                                String email_id= mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                                String arrival_date= mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                               String end_date= mgetdata_refnoResponseParser.data.get(0).end_date.toString();
                               // Read without toString(), so a missing value just leaves the field
                               // empty.
                               String places_likely_to_be_visited= mgetdata_refnoResponseParser.data.get(0).places_likely_to_be_visited;


                            // Shows the saved code right away; the ISD reload below replaces it
                            // with the list's countryIsdCode on a match.
                            tv_mobile_code11.setText(country_isd_code);
                            et_current_address.setText(present_house_no);

                            et_city.setText(present_city);
                            et_NameofCityinRussia.setText(places_likely_to_be_visited);
                            et_state.setText(present_state);
                            et_pincode.setText(present_zipcode);
                             et_mobile.setText(mobile);
                            et_email.setText(email_id);
                            et_arrival_date.setText(arrival_date);
                            et_Departure_date.setText(end_date);


                         // The saved code becomes the preselect key and the posted code; the
                         // ISD list is asked for again so that it preselects it.
                         mobile_code_id1 = country_isd_code;
                         mobile_code_id = country_isd_code;
                            tv_mobile_code11.setText(country_isd_code);
                            // Runs after the fields are filled, so the new mobile_code() request
                            // sends the saved code as countryCodeId and matches it in the mode "2"
                            // or "3" branch.
                            Lodingdata();


                        } else {

                            // A non-200 reply leaves the fields holding the SharedPref prefill.
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                    } else {

                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        }

        catch(Exception e){

            e.printStackTrace();
        }
    }
    /**
     * Posts the form as step "1", together with ids from SharedPref and the visa and fee details
     * from the extras. On a 200 reply it saves the returned reference id and opens Russiafrompage2
     * with extras chosen by the mode.
     */
    private void russiasave1() {

        progressBar1.setVisibility(View.VISIBLE);
        // The button is disabled so it cannot send the form twice while a request is running. It
        // is enabled again in both callbacks and in the catch block below.
        bt_save.setEnabled(false);
        // Stays null if the UTF-8 encoding step throws, and is then posted as "appkey" with that
        // value.
        String androiduniquekey = null;

        try {

            // Base64.DEFAULT adds a trailing newline, so the encoded value ends with one.
            byte[] data = "APP_KEY_PLACEHOLDER".getBytes("UTF-8");
            String base4 = Base64.encodeToString(data,Base64.DEFAULT);
            androiduniquekey = base4;

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        }

        // destinationId is taken from the Traveling_to_id pref, not from st_destinationId.
        String destinationId = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
        // Read as an int pref and posted as appUserId.
        int customer_id = SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);

        String Citizen_of_id = SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
        String Living_in_id = SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
        String Type_of_service = SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);



        // Fields are read from the views again here, and only the email is trimmed, matching what
        // the save button's checks tested.
        String st_current_address= et_current_address.getText().toString();
        String st_city=et_city.getText().toString();
        String st_NameofCityinRussia=et_NameofCityinRussia.getText().toString();
        String st_state=et_state.getText().toString();
        String st_pincode=et_pincode.getText().toString();
        String st_arrival_date=et_arrival_date.getText().toString();
        String  st_Departure_date=et_Departure_date.getText().toString();
        String st_mobile=et_mobile.getText().toString();
        String st_email=et_email.getText().toString().trim();
        String ref_no = tv_Ref_no1.getText().toString();

        // Used only to report the device's Wi-Fi IPv4 address.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        final String ipv4 = Formatter.formatIpAddress(ipAddress);

        String url = "https://api.travel-forms.example/androidapi/saveRussiaVisaDetail";

        Log.e("", "URL IS NOW "+url);
        RequestParams params = new RequestParams();
        try{

            // Parameter names are the server's field names, so renaming any of them changes what
            // the server receives.
            params.put("destinationId", destinationId);
            params.put("nationality_id", Citizen_of_id);
            params.put("living_in_id", Living_in_id);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", Type_of_service);
            params.put("processing_time",st_processing_time);
            params.put("govt_fee",st_govt_fee);
            params.put("service_fee",st_service_fee);
            params.put("currency_id", st_currency_id );
            params.put("present_house_no",st_current_address);
            params.put("present_state",st_state );
            params.put("present_city",st_city );
            params.put("present_zipcode",st_pincode );
            params.put("arrival_date", st_arrival_date);
            params.put("end_date",st_Departure_date );
            params.put("mobile", st_mobile);
            params.put("email_id", st_email);
            // The posted code is mobile_code_id (the spinner selection, preselect or saved code),
            // not the text in tv_mobile_code11.
            params.put("country_isd_code", mobile_code_id);
            params.put("places_likely_to_be_visited",st_NameofCityinRussia);
            params.put("ip_address", ipv4);
            // Taken from tv_Ref_no1. For a new form this view's text is whatever the layout holds;
            // in modes "2" and "3" it is the reloaded reference.
            params.put("ref_no", ref_no);
            params.put("appUserId", customer_id);
            params.put("appkey",androiduniquekey);
            params.put("insurance",insurancetype);

            // Marks this request as the first form step.
            params.put("step", "1");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");


            // Unlike the other two requests, this handler is built without a Context argument.
            client.post(url, params, new JsonReplyHandler(){
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, final JSONObject ufailresponse) {
                    super.onFailure(statusCode, headers, throwable, ufailresponse);

                    Log.d("jdoe1234", String.valueOf(ufailresponse));
                    progressBar1.setVisibility(View.GONE);
                    // The button is enabled again on failure, so the user can retry after the
                    // error toast.
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, final JSONObject usuccessresponse) {
                    super.onSuccess(statusCode, headers, usuccessresponse);
                    String usuccessresponse1 = String.valueOf(usuccessresponse);
                    Log.d("loginapi", usuccessresponse1);
                    progressBar1.setVisibility(View.GONE);
                    // The button is enabled before the reply is parsed, so every outcome below
                    // leaves it usable.
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave1ResponseParser = gson.fromJson(usuccessresponse1, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Setting the field to null here sends a parse failure to the generic
                        // error branch, instead of reusing an older reply.
                        momansave1ResponseParser = null;
                    }

                    if (momansave1ResponseParser != null) {

                        // "200" moves on to the next screen, "204" shows the server's own message,
                        // and any other code shows "Server error.".
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            // The returned reference id is kept in SharedPref and also written to
                            // tv_Ref_no1, so a later save from this screen sends it as ref_no.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
                            Log.d("referanceid", momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);

                            // The visa type name is stored for later screens under the Type_visa
                            // key.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa,st_visaTypeName);

// Mode "0" and any unknown mode start step 2 as a new form with vad_id "0". Mode "2" keeps both
// its mode and vad_id.
if(st_otherdetails.equalsIgnoreCase("0")) {
    Intent i = new Intent(getApplicationContext(), Russiafrompage2.class);
    i.putExtra("Ref_no",momansave1ResponseParser.data.referanceid);
    i.putExtra("visaTypeId", st_visaTypeId);
    i.putExtra("vad_id", "0");
    i.putExtra("st_otherdetails", "0");
    startActivity(i);
} else if(st_otherdetails.equalsIgnoreCase("2")){

    Intent i = new Intent(getApplicationContext(), Russiafrompage2.class);
    i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
    i.putExtra("visaTypeId", st_visaTypeId);
    i.putExtra("vad_id", vad_id);
    i.putExtra("st_otherdetails", "2");
    startActivity(i);
}
else if(st_otherdetails.equalsIgnoreCase("3")){

    // Mode "3" passes vad_id on, but tells step 2 to run in mode "0".
    Intent i = new Intent(getApplicationContext(), Russiafrompage2.class);
    i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
    i.putExtra("visaTypeId", st_visaTypeId);
    i.putExtra("vad_id", vad_id);
    i.putExtra("st_otherdetails", "0");
    startActivity(i);
}
else {

    // The fallback for any other mode, identical to mode "0".
    Intent i = new Intent(getApplicationContext(), Russiafrompage2.class);
    i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
    i.putExtra("visaTypeId", st_visaTypeId);
    i.putExtra("vad_id", "0");
    i.putExtra("st_otherdetails", "0");
    startActivity(i);
}

                        }  else if (momansave1ResponseParser.responseCode.equals("204")) {

                            // For "204" the server's responseMessage is shown unchanged.
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                        } else {

                            // The form remains as filled, so the user can try again.
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                    } else {

                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        }

        catch(Exception e){

            e.printStackTrace();
            // Only setup errors arrive here. The progress bar is left visible, but the button is
            // enabled again.
            bt_save.setEnabled(true);
        }
    }

    /**
     * View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS keeps the decor view and every view under
     * it out of autofill.
     */
    private void disableAutofill() {
        getWindow().getDecorView()
                .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
