/*
 * Collects the first step of a visa application (present address, travel dates, contact details
 * and purpose of visit), posts it to the server, and on success opens Thailandfrompage2 with the
 * returned reference id. onCreate copies the launching intent's extras into fields, prefills
 * contact data from SharedPref and, when a network is available, loads the country ISD code list
 * through mobile_code. The st_otherdetails extra selects a mode: with "2" or "3" the activity
 * first fetches the answers already saved under Ref_no through getdata_refno, which fills the form
 * and calls mobile_code again so the saved code is preselected. The two date-picker dialogs share
 * the pYear, pMonth, pMonth1 and pDay1 fields and write year-month-day text into the arrival and
 * departure views. The save button checks the fields in a fixed order and calls thailandsave1 only
 * when every check passes and the email matches emailPattern.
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

/**
 * Holds the form state in plain fields written by the UI listeners and the HTTP callbacks. The
 * callbacks run on the main thread, so those writes and the view updates are not synchronised.
 */
public class Thailandfrompage extends Activity {
    ImageView img_arrival_date,img_Departure_date,img_back_h;
    RelativeLayout Rl_arrival_date1,Rl_Departure_date1;
    TextView et_arrival_date,et_Departure_date,sterror_city,sterror_state,sterror_pincode,sterror_arrival_date,sterror_mobile,sterror_email,
               sterror_current_address,tv_mobile_code11,tv_PurposeofVisit11,tv_Ref_no1 ;
    EditText et_current_address,et_city,et_pincode,et_state,et_mobile,et_email,et_emg_contect_person,et_emg_contect_person_no;
    Button bt_save;
    /**
     * pYear, pMonth and pDay start as today's date and are overwritten by whichever date dialog
     * was set last. pMonth is 1-based, which is why onCreateDialog passes pMonth - 1 to
     * DatePickerDialog.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * pMonth1 and pDay1 hold the zero-padded month and day text used by updateDisplay and
     * updateDisplay1. They stay null until a date has been set.
     */
    private String pMonth1;
    private String pDay1;
    Spinner sp_PurposeofVisit;
    RelativeLayout Rl_mobile_code_show,Rl_mobile_code_hide;
    RelativeLayout Rl_PurposeofVisit_show,Rl_PurposeofVisit_hide;
    Mobile_codeSearchableSpinner sp_mobile_code;
    /**
     * PurposeofVisit_ar holds the labels and PurposeofVisit_id_ar the parallel ids, matched by
     * index. Index 0 pairs the prompt "Select Purpose Of Visit" with the id "0", which the save
     * check treats as "nothing chosen".
     */
    ArrayList<String> PurposeofVisit_ar,PurposeofVisit_id_ar;
    PurposeofVisit_typeAdapter adapterPurposeofVisittype1;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    ProgressBar progressBar1;
    /**
     * Network availability, sampled once in onCreate. It decides whether any request is sent and
     * which branch shows the no-internet alert.
     */
    boolean check = false;
    String st_visaTypeId,st_destinationId,st_visaType,st_visaTypeName,st_entryType,st_visaValidity,st_stayValidity,st_detail;
    String st_isActive,st_priority,st_currency_id,st_govt_fee,st_service_fee,st_processing_time,st_service_fee_e,st_processing_time_e;
    /**
     * Ref_no, vad_id and st_otherdetails default to "0" when the extras lack them. st_otherdetails
     * is the mode switch compared against "0", "2" and "3" throughout the activity.
     */
    String st_visaFeeId,insurancetype,Ref_no="0",vad_id="0",st_otherdetails="0",st_countrytype,st_PurposeofVisit;
    /**
     * mobile_code_id1 is the key that mobile_code looks up in the ISD list, taken first from
     * SharedPref and later from the server's saved answers. mobile_code_id is the value sent as
     * country_isd_code; it stays "0", which blocks saving, until a list row matches or the user
     * picks one.
     */
    String mobile_code_id="0",mobile_code_id1="0";
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Starts at the "0" sentinel, so the save check rejects the form until a purpose is selected
     * from the spinner or loaded by getdata_refno.
     */
    String PurposeofVisit_id = "0";
    private omansave1ResponseParser momansave1ResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thailandform1);
        // Each extra is copied only when it is present. A missing one leaves its field null,
        // except st_otherdetails, Ref_no and vad_id, which keep "0".
        Bundle extras = getIntent().getExtras();
        if (extras.getString("visaTypeId") != null) {
            st_visaTypeId = extras.getString("visaTypeId");
        }
        if (extras.getString("destinationId") != null) {
            st_destinationId = extras.getString("destinationId");
        }     if (extras.getString("visaType") != null) {
            st_visaType = extras.getString("visaType");
        }
        if (extras.getString("visaTypeName") != null) {
            st_visaTypeName = extras.getString("visaTypeName");
        }
        if (extras.getString("entryType") != null) {
            st_entryType = extras.getString("entryType");
        }
        if (extras.getString("visaValidity") != null) {
            st_visaValidity = extras.getString("visaValidity");
        }
        if (extras.getString("stayValidity") != null) {
            st_stayValidity = extras.getString("stayValidity");
        }
        if (extras.getString("detail") != null) {
            st_detail = extras.getString("detail");
        }
        if (extras.getString("isActive") != null) {
            st_isActive = extras.getString("isActive");
        }
        if (extras.getString("priority") != null) {
            st_priority = extras.getString("priority");
        }
        if (extras.getString("currency_id") != null) {
            st_currency_id = extras.getString("currency_id");
        }
        if (extras.getString("govt_fee") != null) {
            st_govt_fee = extras.getString("govt_fee");
            // The fee extras are logged as they arrive and later sent unchanged as govt_fee and
            // service_fee.
            Log.d("govt_fee",st_govt_fee);
        }
        if (extras.getString("service_fee") != null) {
            st_service_fee = extras.getString("service_fee");
            Log.d("service_fee",st_service_fee);
        }
        if (extras.getString("processing_time") != null) {
            st_processing_time = extras.getString("processing_time");
        }if (extras.getString("service_fee_e") != null) {
            st_service_fee_e = extras.getString("service_fee_e");
        }
        if (extras.getString("processing_time_e") != null) {
            st_processing_time_e = extras.getString("processing_time_e");
        }
        if (extras.getString("visaFeeId") != null) {
            st_visaFeeId = extras.getString("visaFeeId");
        }
        if (extras.getString("st_otherdetails") != null) {
            st_otherdetails = extras.getString("st_otherdetails");
        }
        if (extras.getString("insurancetype") != null) {
            insurancetype = extras.getString("insurancetype");
        }
        // Ref_no and vad_id are read only in modes "2" and "3". In the other modes they stay "0",
        // so tv_Ref_no1 is never filled from the extras.
        if (st_otherdetails.equalsIgnoreCase("2")) {
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
            }
            if (extras.getString("vad_id") != null) {
                vad_id = extras.getString("vad_id");
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")) {
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
            }
            if (extras.getString("vad_id") != null) {
                vad_id = extras.getString("vad_id");
            }
        }
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
        // test1 is an included header. Its logo always returns to Mainpage_withslidermenu and
        // finishes this activity; its back arrow is hidden, so its listener only matters if the
        // view is shown again.
        View  view1  = (View) findViewById(R.id.test1);
        ImageView img_menu = (ImageView) view1.findViewById(R.id.imagelogo);
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });
        disableAutofill();
        img_back_h = (ImageView) view1.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Applyvisawithdestination.class);
                startActivity(i);
                finish();
            }
        });
        // Seeds the shared date fields with today's date. pMonth gets +1 here, turning the 0-based
        // Calendar month into the 1-based form the date listeners also use.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);
        // Read only once here. A connection restored later is not noticed until the activity is
        // recreated.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_current_address = (EditText) findViewById(R.id.et_Address);
        et_city = (EditText) findViewById(R.id.et_city);
        et_state = (EditText) findViewById(R.id.et_state);
        et_pincode = (EditText) findViewById(R.id.et_pincode);

        et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);
        img_arrival_date  = (ImageView) findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);
        et_Departure_date = (TextView) findViewById(R.id.et_Departure_date);
        img_Departure_date  = (ImageView) findViewById(R.id.bt_Departure_date);
        Rl_Departure_date1 = (RelativeLayout) findViewById(R.id.Rl_Departure_date1);
        et_mobile = (EditText) findViewById(R.id.et_mobile_number);
        et_email = (EditText) findViewById(R.id.et_email);
        sp_mobile_code=(Mobile_codeSearchableSpinner)findViewById(R.id.Sp_mobile_code);
        bt_save = (Button) findViewById(R.id.bt_save);

        sterror_current_address = (TextView) findViewById(R.id.tv_error_Address);
        tv_Ref_no1 = (TextView) findViewById(R.id.tv_Ref_no1);
        sterror_city = (TextView) findViewById(R.id.tv_error_city);
        sterror_state = (TextView) findViewById(R.id.tv_error_state);
        sterror_pincode = (TextView) findViewById(R.id.tv_error_pincode);
        sterror_arrival_date = (TextView) findViewById(R.id.tv_error_arrival_date);
        sterror_mobile = (TextView) findViewById(R.id.tv_error_mobiledata);
        sterror_email = (TextView) findViewById(R.id.tv_error_email);

        //mobile code 1
        Rl_mobile_code_show = (RelativeLayout) findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide = (RelativeLayout) findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11 = (TextView) findViewById(R.id.tv_mobile_code11);

        // Purpose labels and ids are filled in the same order, so position n in the spinner maps
        // to id n. The three real ids equal their labels, and that text is what the server
        // receives.
        PurposeofVisit_ar = new ArrayList<String>();
        PurposeofVisit_id_ar = new ArrayList<String>();
        PurposeofVisit_ar.add("Select Purpose Of Visit");
        PurposeofVisit_ar.add("Business");
        PurposeofVisit_ar.add("Vacation");
        PurposeofVisit_ar.add("Other");
        PurposeofVisit_id_ar.add("0");
        PurposeofVisit_id_ar.add("Business");
        PurposeofVisit_id_ar.add("Vacation");
        PurposeofVisit_id_ar.add("Other");
        sp_PurposeofVisit=(Spinner)findViewById(R.id.Sp_PurposeofVisit);

        Rl_PurposeofVisit_show = (RelativeLayout) findViewById(R.id.Rl_PurposeofVisit_show);
        Rl_PurposeofVisit_hide = (RelativeLayout) findViewById(R.id.Rl_PurposeofVisit_hide);
        tv_PurposeofVisit11 = (TextView) findViewById(R.id.tv_PurposeofVisit11);

        // The show and hide layouts swap before performClick opens the spinner's dropdown, so the
        // custom label gives way to the real spinner.
        Rl_PurposeofVisit_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_PurposeofVisit_show.setVisibility(View.GONE);
                Rl_PurposeofVisit_hide.setVisibility(View.VISIBLE);
                sp_PurposeofVisit.performClick();

            }
        });

        // The adapter receives both lists. The selection listener below reads the id back from the
        // view with id "id" inside the chosen row.
        adapterPurposeofVisittype1 = new PurposeofVisit_typeAdapter(Thailandfrompage.this, PurposeofVisit_ar, PurposeofVisit_id_ar);
        sp_PurposeofVisit.setAdapter(adapterPurposeofVisittype1);

        //mobile code 1

        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();

            }
        });
        //Applicatntdata
        String st_mobile = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No);
        String st_emailid = SharedPref.getInstance(this).getStringPref(SharedPref.Emailid);
        String st_mobile_code = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No_code);
        et_mobile.setText(st_mobile);
        et_email.setText(st_emailid);
        mobile_code_id1=st_mobile_code;
        // In mode "2" the previously saved answers are fetched, with the purpose label shown
        // instead of the spinner. Offline, the alert is shown here instead.
        if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Thailandfrompage.this);
            }
        }
        // Mode "3" takes the same path as mode "2". The two differ only in how thailandsave1
        // forwards st_otherdetails.
        if (st_otherdetails.equalsIgnoreCase("3")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Thailandfrompage.this);
            }
        }
        // The ISD list is requested whenever a network is available, so in modes "2" and "3" it is
        // requested twice: here, and again from getdata_refno's success. Offline, the else-if
        // keeps modes "2" and "3" from showing a second alert after the one above. For example,
        // mode "0" offline gets exactly one alert, from this branch.
        if (check) {
            Lodingdata();
        }else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")){
            showNetDisabledAlertToUser(Thailandfrompage.this);
        }

        // Both purpose fields take the selected row's id text, so choosing "Business" sets both to
        // "Business", and the prompt row puts back "0".
        sp_PurposeofVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                PurposeofVisit_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                st_PurposeofVisit = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Dialog id 0 is the arrival picker and id 1 the departure picker. The row layout and the
        // calendar icon open the same dialog.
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

        // A user pick replaces any code that mobile_code or getdata_refno preselected, because
        // thailandsave1 sends mobile_code_id as it is at that moment.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                mobile_code_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Every field is read at tap time. Only the email is trimmed, so an address with spaces
        // only still counts toward the address, city and state lengths.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st_current_address = et_current_address.getText().toString();
                String st_city = et_city.getText().toString();
                String st_state = et_state.getText().toString();
                String st_pincode = et_pincode.getText().toString();
                String st_arrival_date = et_arrival_date.getText().toString();
                String st_Departure_date = et_Departure_date.getText().toString();
                String st_mobile_number = et_mobile.getText().toString();
                String st_email = et_email.getText().toString().trim();

                // Clears the inline error labels from an earlier tap. The failures found below are
                // reported by toasts, not by these labels.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);

                // Any failing field routes to the chain below, which reports only the first
                // failure in its own order: address, city, state, pincode, dates, mobile, email,
                // ISD code, purpose. For example, an empty city with no purpose chosen shows only
                // "Enter the City.".
                if (st_current_address.length() < 1 || st_city.length() < 1 || st_state.length() < 1 || st_pincode.length() < 4  || st_arrival_date.length() < 1  || st_Departure_date.length() < 1  || PurposeofVisit_id.equalsIgnoreCase("0") || st_mobile_number.length() < 5 || mobile_code_id.equalsIgnoreCase("0") || st_email.length() < 1  ) {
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
                    } else if (st_Departure_date.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select Departure date.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_mobile_number.length() < 5) {
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_email.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                    } else if (mobile_code_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    } else if (PurposeofVisit_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Purpose of Visit", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    // The regex runs only after every length check has passed, so a malformed
                    // email is reported only once the other fields are complete.
                    if (st_email.matches(emailPattern)) {
                        thailandsave1();
                    } else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });
    }

    /**
     * Loads the ISD code list when the network flag is set, and otherwise shows the alert.
     */
    private void Lodingdata() {
        if (check) {
            mobile_code();
        } else {
            showNetDisabledAlertToUser(Thailandfrompage.this);
        }
    }

    /**
     * Managed dialogs are created once per id on the first showDialog call and reused later. The
     * minimum date of tomorrow is therefore fixed when each picker is first created.
     */
    protected Dialog onCreateDialog(int id)
    {
        switch (id)
        {
            case 0:
                // Tomorrow's day of month is combined with the shared pYear and pMonth fields, not
                // with tomorrow's own month. The picker opens near tomorrow, and setMinDate stops
                // earlier days from being chosen.
                final Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                int pDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener,pYear, pMonth - 1, pDay);
                dialog.getDatePicker().setMinDate(c.getTimeInMillis());
                return dialog;

            // Same construction as case 0, but the result goes to pDateSetListener1, which writes
            // the departure view.
            case 1:
                final Calendar c1 =Calendar.getInstance();
                c1.add(Calendar.DATE, 1);
                int pDay1 = c1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog1 = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener1,pYear, pMonth - 1, pDay1);
                dialog1.getDatePicker().setMinDate(c1.getTimeInMillis());
                return dialog1;
        }
        // Any id other than 0 or 1 yields no dialog.
        return null;
    }
    // the call back received when the user "sets" the Date in the
    // dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Turns the picker's 0-based month into a 1-based one and pads month and day below
                // 10 with a zero. For example, month index 2 and day 5 give "03" and "05". The
                // shared fields change too, so the next picker opened starts from this year and
                // month.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth+"";
                    pDay1 = pDay+"";
                    if (pMonth < 10) {
                        pMonth1 = "0"+pMonth;
                    }
                    if (dayOfMonth < 10) {
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay();
                }
            };
    // updates the date in the TextView
    private void updateDisplay() {
        // The year goes in unpadded and month and day as padded text. The field shows year-MM-dd,
        // which is sent to the server as arrival_date without reformatting.
        et_arrival_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }


    // the call back received when the user "sets" the Date in the
    // dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {
                // Mirrors pDateSetListener but ends in updateDisplay1. No check compares the
                // departure date with the arrival date.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth+"";
                    pDay1 = pDay+"";
                    if (pMonth < 10) {
                        pMonth1 = "0"+pMonth;
                    }
                    if (dayOfMonth < 10) {
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay1();
                }
            };
    // updates the date in the TextView
    private void updateDisplay1()
    {
        // Writes the same year-MM-dd form into the departure view, and thailandsave1 sends it as
        // end_date.
        et_Departure_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    //net Availabilty
    private void showNetDisabledAlertToUser(final Thailandfrompage loginActivity) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                         Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(intent);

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
     * Posts countryCodeId, which is mobile_code_id1 at call time, with an empty pin. The response
     * replaces the ISD spinner's adapter and may preselect the code whose key matches
     * mobile_code_id1.
     */
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);

        String mobile_code_url = "https://www.travelapp.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + mobile_code_url);
        try {
            RequestParams params = new RequestParams();
            params.put("pin", "");
            params.put("countryCodeId", mobile_code_id1);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // On failure only the spinner is hidden and no message is shown, so the ISD dropdown
            // stays empty.
            client.post(mobile_code_url, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String str = String.valueOf(errorResponse);
                    Log.d("alex1234", str);
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String str = String.valueOf(response);
                    Log.d("loginapi", str);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        // If parsing throws, the field keeps whatever an earlier response left
                        // there, or null on the first call, and the null check below then shows
                        // "Server error.".
                        mCountry_ISDcodeResponseParser = gson.fromJson(str, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mCountry_ISDcodeResponseParser != null) {
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
                            // The key compared against depends on the mode. Modes "2" and "3"
                            // compare with Traveling_to_id, because their key comes from
                            // getdata_refno; the other modes, including "0", compare with
                            // countryIsdCode_id, because their key comes from SharedPref. A key of
                            // "0" skips matching, and the label and mobile_code_id stay unchanged.
                            if(st_otherdetails.equalsIgnoreCase("0")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            // The stored id is Traveling_to_id, not the ISD code
                                            // id, and thailandsave1 sends it as country_isd_code. The
                                            // loop does not break, so if several rows match, the
                                            // last one wins.
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }
                            }else if(st_otherdetails.equalsIgnoreCase("2")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }

                            }else if(st_otherdetails.equalsIgnoreCase("3")){

                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }


                            }else{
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
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });

        } catch (final Exception e) {
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the reference number currently shown in tv_Ref_no1, which onCreate sets from Ref_no
     * just before calling this method.
     */
    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);
        String st_ref = tv_Ref_no1.getText().toString();
        String mobile_code_url = "https://www.travelapp.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("", "URL IS NOW " + mobile_code_url);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", st_ref);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // Failure only hides the spinner. The form then keeps the SharedPref prefill for
            // mobile and email and stays empty elsewhere.
            client.post(mobile_code_url, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String str = String.valueOf(errorResponse);
                    Log.d("alex1234", str);
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String str = String.valueOf(response);
                    Log.d("loginapi", str);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mgetdata_refnoResponseParser = gson.fromJson(str, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mgetdata_refnoResponseParser != null) {
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {
                            // Only the first record in data is used. The values are copied into
                            // the views as returned, including the date strings, so their format
                            // is the server's.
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
                            String st_purposeOfVisit = mgetdata_refnoResponseParser.data.get(0).purposeOfVisit;


                            tv_mobile_code11.setText(st_country_isd_code);
                            et_current_address.setText(st_present_house_no);
                            et_city.setText(st_present_city);
                            et_state.setText(st_present_state);
                            et_pincode.setText(st_present_zipcode);
                            et_mobile.setText(st_mobile);
                            et_email.setText(st_email_id);
                            et_arrival_date.setText(st_arrival_date);
                            et_Departure_date.setText(st_end_date);
                            // This replaces the value that mobile_code() matches against, and the
                            // ISD list is asked for again so that it preselects the saved code.
                            mobile_code_id1=st_country_isd_code;
                            mobile_code_id=st_country_isd_code;
                            tv_mobile_code11.setText(st_country_isd_code);
                            mobile_code();
                            // The purpose is set both as id and as the label text. The spinner's
                            // own selection is not moved, so the save check passes on this value
                            // unless the user picks the prompt row later.
                            st_PurposeofVisit=st_purposeOfVisit;
                            PurposeofVisit_id=st_purposeOfVisit;
                            tv_PurposeofVisit11.setText(st_purposeOfVisit);

                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });

        } catch (final Exception e) {
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Disables the save button until a callback or the outer catch turns it back on, so a second
     * tap cannot send a duplicate request while one is pending.
     */
    private void thailandsave1() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String appkey = null;
        try {
            // A fixed string is Base64-encoded with DEFAULT flags, which add a trailing newline to
            // the output. If UTF-8 were unsupported, appkey would be sent as null.
            byte[] data = "APP_KEY_PLACEHOLDER".getBytes("UTF-8");
            appkey = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The destination, customer and nationality values come from SharedPref, not from the
        // intent. Only visa_type_id and the fee and time values come from this activity's extras.
        String destinationId = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
        int customer_id = SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);
        String nationality_id = SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
        String living_in_id = SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
        String service_type = SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);
        String processing_time = st_processing_time;
        String govt_fee = st_govt_fee;
        String service_fee = st_service_fee;
        String currency_id = st_currency_id;
        String present_house_no = et_current_address.getText().toString();
        String present_state = et_state.getText().toString();
        String present_city = et_city.getText().toString();
        String present_zipcode = et_pincode.getText().toString();

        String arrival_date = et_arrival_date.getText().toString();
        String end_date = et_Departure_date.getText().toString();
        String mobile = et_mobile.getText().toString();
        String email_id = et_email.getText().toString().trim();
        // Sends whatever mobile_code_id holds: a key from the ISD list, the code from
        // getdata_refno, or a user pick, whichever was written last.
        String country_isd_code = mobile_code_id;
        String purposeOfVisit = PurposeofVisit_id;
        String ref_no = tv_Ref_no1.getText().toString();
        String insurance = insurancetype;

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        String ip_address = ip;

        String url_login_Doct = "https://www.travelapp.example/androidapi/saveThailandVisaDetail";
        Log.e("", "URL IS NOW " + url_login_Doct);

        try {

            RequestParams params = new RequestParams();
            params.put("destinationId", destinationId);
            params.put("nationality_id", nationality_id);
            params.put("living_in_id", living_in_id);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", service_type);
            params.put("processing_time", processing_time);
            params.put("govt_fee", govt_fee);
            params.put("service_fee", service_fee);
            params.put("currency_id", currency_id);
            params.put("present_house_no", present_house_no);
            params.put("present_state", present_state);
            params.put("present_city", present_city);
            params.put("present_zipcode", present_zipcode);
            params.put("arrival_date", arrival_date);
            params.put("end_date", end_date);
            params.put("mobile", mobile);
            params.put("email_id", email_id);
            params.put("country_isd_code", country_isd_code);
            params.put("purposeOfVisit", purposeOfVisit);
            params.put("ip_address", ip_address);
            params.put("ref_no", ref_no);
            // The customer id is an int preference and is sent as a number.
            params.put("appUserId", customer_id);
            params.put("appkey", appkey);
            params.put("insurance", insurance);
            // Marks this request as the first step of the application, which the next screen
            // continues under the returned reference id.
            params.put("step", "1");
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // Failure hides the spinner, turns saving back on and shows a generic error, so the
            // user can retry with the same form.
            client.post(url_login_Doct, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String str = String.valueOf(errorResponse);
                    Log.d("alex1234", str);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String str = String.valueOf(response);
                    Log.d("loginapi", str);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        momansave1ResponseParser = gson.fromJson(str, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // The parser is reset to null on a parse error, so the null check below
                        // cannot act on a response from an earlier save.
                        momansave1ResponseParser = null;
                    }
                    if (momansave1ResponseParser != null) {
                        if (momansave1ResponseParser.responseCode.equals("200")) {
                            // The new reference id is stored in SharedPref and shown on screen
                            // before navigation. The visa type name is stored as well, for use
                            // outside this activity.
                            final SharedPref prf = com.ralvotra.visa.visa_app.Internetfile.SharedPref.getInstance(getApplicationContext());
                            prf.setStringPref(com.ralvotra.visa.visa_app.Internetfile.SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
                            Log.d("referanceid",momansave1ResponseParser.data.referanceid);

                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);

                            final SharedPref prftype = com.ralvotra.visa.visa_app.Internetfile.SharedPref.getInstance(getApplicationContext());
                            prftype.setStringPref(com.ralvotra.visa.visa_app.Internetfile.SharedPref.Type_visa, st_visaTypeName);

                            // Every branch opens Thailandfrompage2 with the new reference id and
                            // visa type. Only mode "2" forwards "2" as st_otherdetails; mode "3"
                            // forwards vad_id but passes "0". This activity is not finished, so
                            // Back returns to the filled form.
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                Intent i = new Intent(getApplicationContext(), Thailandfrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", "0");
                                i.putExtra("st_otherdetails", "0");
                                startActivity(i);
                            }
                            else if (st_otherdetails.equalsIgnoreCase("2")) {
                                Intent i = new Intent(getApplicationContext(), Thailandfrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", vad_id);
                                i.putExtra("st_otherdetails", "2");
                                startActivity(i);
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {
                                Intent i = new Intent(getApplicationContext(), Thailandfrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", vad_id);
                                i.putExtra("st_otherdetails", "0");
                                startActivity(i);
                            } else {
                                Intent i = new Intent(getApplicationContext(), Thailandfrompage2.class);
                                i.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                i.putExtra("visaTypeId", st_visaTypeId);
                                i.putExtra("vad_id", "0");
                                i.putExtra("st_otherdetails", "0");
                                startActivity(i);
                            }

                        } else if (momansave1ResponseParser.responseCode.equals("204")) {
                            Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });

        } catch (final Exception e) {
            {
                e.printStackTrace();
                bt_save.setEnabled(true);
            }
        }
    }

    /**
     * Marks the whole window, including all its children, as not important for autofill, so the
     * system does not offer autofill for these form fields.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
