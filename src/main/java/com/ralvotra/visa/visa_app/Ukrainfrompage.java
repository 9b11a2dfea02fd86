/*
 * Collects the first page of a visa application (current address, travel dates, purpose of visit,
 * mobile number with country code, and email) and posts it as step 1 to a save endpoint, then
 * opens Ukrainfrompage2 with the returned reference. onCreate reads the visa and fee details from
 * the launching intent and prefills the contact fields from SharedPref. When st_otherdetails is
 * "2" or "3", it also fetches a saved application by reference number to refill the form.
 * mobile_code() loads the ISD code list into the searchable spinner and resolves a stored code
 * into mobile_code_id; getdata_refno() reruns it after changing the lookup key. The two date
 * pickers share the pYear/pMonth/pDay fields, and the save button checks the fields in a fixed
 * order before ukrainsave1() sends them.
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
import android.text.format.Formatter;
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
 * Date pickers use the managed-dialog API (showDialog and onCreateDialog), so the framework builds
 * each picker once per id and reuses that same dialog for later taps while the activity lives.
 */
public class Ukrainfrompage extends Activity {

    TextView et_Departure_date, et_arrival_date;
    RelativeLayout Rl_Departure_date1, Rl_arrival_date1, Rl_PurposeofVisit_hide, Rl_PurposeofVisit_show, Rl_mobile_code_hide, Rl_mobile_code_show;
    ImageView img_Departure_date, img_arrival_date;
    ImageView img_back_h;

    EditText et_email, et_emg_contect_person, et_mobile, et_emg_contect_person_no, et_current_address, et_city, et_state, et_pincode;
    Mobile_codeSearchableSpinner sp_mobile_code;
    Spinner sp_PurposeofVisit;
    /**
     * These error labels are only set to GONE on each save press; validation problems are reported
     * through Toasty messages instead.
     */
    TextView sterror_arrival_date, sterror_mobile,
            sterror_email, sterror_current_address, sterror_city, sterror_state, sterror_pincode;
    /**
     * Ref_no and vad_id keep "0" unless the launch mode in st_otherdetails is "2" or "3", the
     * modes that reload an existing application. "0" is also the default mode when the intent
     * carries no mode.
     */
    String Ref_no = "0";
    String vad_id = "0";
    String st_otherdetails = "0";
    Button bt_save;
    /**
     * Visa and fee details handed over by the previous screen. ukrainsave1() sends the visa type
     * id, processing time, government fee, service fee and currency id among these, stores the
     * visa type name, and forwards the visa type id to the next page.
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
    String st_visaFeeId;
    ProgressBar progressBar1;
    TextView tv_mobile_code11, tv_Ref_no1;
    /**
     * mobile_code_id is the value sent as country_isd_code when saving. It is filled either by the
     * spinner listener or by the lookup in mobile_code(). While it is "0", validation blocks the
     * save.
     */
    String st_countrytype, mobile_code_id = "0";
    String insurancetype;
    /**
     * Sampled once in onCreate; a connection gained or lost later is not reflected in this flag or
     * in the calls that test it.
     */
    boolean check = false;
    private omansave1ResponseParser momansave1ResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Lookup key that mobile_code() compares against the loaded list. It starts as the code id
     * saved in SharedPref and is replaced by the saved application's ISD value when
     * getdata_refno() succeeds.
     */
    String mobile_code_id1 = "0";
    TextView tv_PurposeofVisit11;
    /**
     * "0" is the placeholder id, and save validation rejects it until a real purpose is chosen or
     * reloaded.
     */
    String PurposeofVisit_id = "0", st_PurposeofVisit;
    PurposeofVisit_typeAdapter adapterPurposeofVisittype1;
    /**
     * Parallel lists indexed alike: position 0 is the placeholder with id "0". Every other id
     * equals its label, so a purpose string returned by the server can be used directly as the id.
     */
    ArrayList<String> PurposeofVisit_ar = new ArrayList<String>();
    ArrayList<String> PurposeofVisit_id_ar = new ArrayList<String>();
    // datepicker
    private int pYear;
    /**
     * pMonth holds a 1-based month (Calendar.MONTH plus 1), and onCreateDialog subtracts 1 for the
     * picker. Both date listeners overwrite pYear, pMonth and pDay, so the arrival and departure
     * pickers share this state.
     */
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded month and day strings read by updateDisplay() and updateDisplay1(); for example,
     * month 3 becomes "03" and day 12 stays "12".
     */
    private String pMonth1;
    private String pDay1;
    /**
     * Rebuilt from the parsed response each time mobile_code() gets a 200 reply, replacing the
     * spinner's previous adapter.
     */
    CountryisdcodeAdapter mCountryisdcodeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ukrainform1);
        // Each field is overwritten only when its key is present. Absent keys leave the field
        // null, or at its "0" default for st_otherdetails and insurancetype's counterparts.
        Bundle extras1 = getIntent().getExtras();
        if (extras1.getString("visaTypeId") != null) {
            st_visaTypeId = extras1.getString("visaTypeId");
        }
        if (extras1.getString("destinationId") != null) {
            st_destinationId = extras1.getString("destinationId");
        }
        if (extras1.getString("visaType") != null) {
            st_visaType = extras1.getString("visaType");
        }
        if (extras1.getString("visaTypeName") != null) {
            st_visaTypeName = extras1.getString("visaTypeName");
        }
        if (extras1.getString("entryType") != null) {
            st_entryType = extras1.getString("entryType");

        }
        if (extras1.getString("visaValidity") != null) {
            st_visaValidity = extras1.getString("visaValidity");

        }
        if (extras1.getString("stayValidity") != null) {
            st_stayValidity = extras1.getString("stayValidity");

        }
        if (extras1.getString("detail") != null) {
            st_detail = extras1.getString("detail");

        }
        if (extras1.getString("isActive") != null) {
            st_isActive = extras1.getString("isActive");

        }
        if (extras1.getString("priority") != null) {
            st_priority = extras1.getString("priority");

        }
        if (extras1.getString("currency_id") != null) {
            st_currency_id = extras1.getString("currency_id");

        }
        if (extras1.getString("govt_fee") != null) {
            st_govt_fee = extras1.getString("govt_fee");
            Log.d("govt_fee", st_govt_fee);

        }
        if (extras1.getString("service_fee") != null) {
            st_service_fee = extras1.getString("service_fee");
            Log.d("service_fee", st_service_fee);

        }
        if (extras1.getString("processing_time") != null) {
            st_processing_time = extras1.getString("processing_time");

        }

        if (extras1.getString("service_fee_e") != null) {
            st_service_fee_e = extras1.getString("service_fee_e");

        }
        if (extras1.getString("processing_time_e") != null) {
            st_processing_time_e = extras1.getString("processing_time_e");

        }
        if (extras1.getString("visaFeeId") != null) {
            st_visaFeeId = extras1.getString("visaFeeId");

        }
        if (extras1.getString("st_otherdetails") != null) {
            st_otherdetails = extras1.getString("st_otherdetails");

        }
        if (extras1.getString("insurancetype") != null) {
            insurancetype = extras1.getString("insurancetype");

        }

        // Only modes "2" and "3" take Ref_no and vad_id from the intent; any other mode leaves
        // both at "0" even if the intent carries them.
        if (st_otherdetails.equalsIgnoreCase("2")) {

            if (extras1.getString("Ref_no") != null) {
                Ref_no = extras1.getString("Ref_no");

            }

            if (extras1.getString("vad_id") != null) {
                vad_id = extras1.getString("vad_id");

            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")) {

            if (extras1.getString("Ref_no") != null) {
                Ref_no = extras1.getString("Ref_no");

            }

            if (extras1.getString("vad_id") != null) {
                vad_id = extras1.getString("vad_id");

            }
        }


        disableAutofill();
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        final View Ll_home = findViewById(R.id.test1);
        ImageView img_click = (ImageView) Ll_home.findViewById(R.id.imagelogo);
        // Tapping the header logo opens the main page and finishes this activity, so any typed but
        // unsaved input is dropped.
        img_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();

            }
        });

        img_back_h = (ImageView) Ll_home.findViewById(R.id.imageback);
        // While GONE the back image receives no taps, so the listener below only acts if the view
        // is made visible.
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Applyvisawithdestination.class);
                startActivity(intent);
                finish();

            }
        });

        // Seeds the shared picker state with today's date; Calendar.MONTH is 0-based, hence the
        // plus 1 so that pMonth is 1-based like the listeners' values.
        final Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_current_address = (EditText) findViewById(R.id.et_Address);
        et_city = (EditText) findViewById(R.id.et_city);
        et_state = (EditText) findViewById(R.id.et_state);
        et_pincode = (EditText) findViewById(R.id.et_pincode);


        et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);
        img_arrival_date = (ImageView) findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);


        et_Departure_date = (TextView) findViewById(R.id.et_Departure_date);
        img_Departure_date = (ImageView) findViewById(R.id.bt_Departure_date);
        Rl_Departure_date1 = (RelativeLayout) findViewById(R.id.Rl_Departure_date1);


        et_mobile = (EditText) findViewById(R.id.et_mobile_number);
        et_email = (EditText) findViewById(R.id.et_email);
        sp_mobile_code = (Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);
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


        // The placeholder is added first in both lists so that index 0 pairs "Select Purpose Of
        // Visit" with id "0".
        PurposeofVisit_ar.add("Select Purpose Of Visit");
        PurposeofVisit_ar.add("Business");
        PurposeofVisit_ar.add("Vacation");
        PurposeofVisit_ar.add("Other");
        PurposeofVisit_id_ar.add("0");
        PurposeofVisit_id_ar.add("Business");
        PurposeofVisit_id_ar.add("Vacation");
        PurposeofVisit_id_ar.add("Other");

        sp_PurposeofVisit = (Spinner) findViewById(R.id.Sp_PurposeofVisit);
        Rl_PurposeofVisit_show = (RelativeLayout) findViewById(R.id.Rl_PurposeofVisit_show);
        Rl_PurposeofVisit_hide = (RelativeLayout) findViewById(R.id.Rl_PurposeofVisit_hide);
        tv_PurposeofVisit11 = (TextView) findViewById(R.id.tv_PurposeofVisit11);

        // The collapsed panel shows a plain label. Tapping it swaps to the panel holding the real
        // spinner and opens its dropdown at once with performClick().
        Rl_PurposeofVisit_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_PurposeofVisit_show.setVisibility(View.GONE);
                Rl_PurposeofVisit_hide.setVisibility(View.VISIBLE);
                sp_PurposeofVisit.performClick();

            }
        });

        adapterPurposeofVisittype1 = new PurposeofVisit_typeAdapter(Ukrainfrompage.this, PurposeofVisit_ar, PurposeofVisit_id_ar);
        sp_PurposeofVisit.setAdapter(adapterPurposeofVisittype1);


        // Same swap for the country-code picker: the label panel hides, the spinner panel shows
        // and its searchable list is opened.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);

                sp_mobile_code.performClick();

            }
        });


        // Prefills the mobile number, email and country-code id from values stored earlier. In
        // modes "2" and "3" these can later be overwritten by getdata_refno()'s reply.
        String st_mobile = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Mobile_No);
        String st_email = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Emailid);
        String mobile_code_id123 = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(st_mobile);
        et_email.setText(st_email);
        // Only the lookup key is set here; mobile_code_id itself stays "0" until mobile_code()
        // finds a matching entry or the user picks one.
        mobile_code_id1 = mobile_code_id123;

        // tv_Ref_no1 is set before getdata_refno() because that request reads the reference number
        // from this view. Showing the purpose label panel lets the prefilled purpose text appear
        // in place of the spinner. Without a connection, this alert appears here only, as the
        // check below skips these modes.
        if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(this);
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
                Rl_PurposeofVisit_hide.setVisibility(View.GONE);
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(this);
            }
        }


        // In modes "2" and "3", getdata_refno() above and this request are both asynchronous, and
        // their replies may arrive in either order; the prefill asks for the list again once the
        // saved code is in mobile_code_id1.
        if (check) {
            Lodingdata();

        } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {
            showNetDisabledAlertToUser(this);
        }


        // Reads the id from the selected row's id view rather than indexing PurposeofVisit_id_ar.
        // The spinner also reports its first position once laid out, which writes the
        // placeholder's "0".
        sp_PurposeofVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                PurposeofVisit_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                // Both fields get the same text because each id equals its label; only
                // PurposeofVisit_id is sent when saving.
                st_PurposeofVisit = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The arrival row and its icon both open dialog 0; the departure row and icon below open
        // dialog 1.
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

        Rl_Departure_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(1);
            }
        });
        img_Departure_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(1);
            }
        });
        // Whatever the row's id view holds becomes the value sent as country_isd_code, replacing
        // any value set by the prefill lookup.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mobile_code_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Reads every field afresh on each press, clears the error labels, and either saves or
        // shows one toast for the first failing check.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String st_current_address = et_current_address.getText().toString();
                String st_city = et_city.getText().toString();
                String st_state = et_state.getText().toString();
                String st_pincode = et_pincode.getText().toString();

                String st_arrival_date = et_arrival_date.getText().toString();
                String st_Departure_date = et_Departure_date.getText().toString();

                String st_mobile = et_mobile.getText().toString();


                // Only the email is trimmed, so surrounding spaces elsewhere count toward the
                // minimum lengths.
                String st_email = et_email.getText().toString().trim();

                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);

                // All checks must pass together: non-empty address, city, state and both dates, a
                // pincode of at least 4 characters, a mobile of at least 5, non-empty email, and
                // non-placeholder purpose and code ids. Any failure drops to the message chain
                // below.
                if (st_current_address.length() >= 1 && st_city.length() >= 1 && st_state.length() >= 1 && st_pincode.length() >= 4 && st_arrival_date.length() >= 1 && st_Departure_date.length() >= 1 && !PurposeofVisit_id.equalsIgnoreCase("0") && st_mobile.length() >= 5 && !mobile_code_id.equalsIgnoreCase("0") && st_email.length() >= 1) {
                    // String.matches tests the whole string against emailPattern, so trailing text
                    // after a valid address also fails.
                    if (st_email.matches(emailPattern)) {

                        ukrainsave1();

                    } else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }

                } else {
                    // Reports only the first failing check, in field order. For example, a
                    // 3-character pincode shows "Enter the pincode." even if the dates and mobile
                    // are also empty. No message is shown when every check here passes but the
                    // combined test failed.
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
                    } else if (st_mobile.length() < 5) {
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_email.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();

                    } else if (mobile_code_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    } else if (PurposeofVisit_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Purpose of Visit", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });

    }

    // Loads the country ISD codes when a connection is available
    private void Lodingdata() {
        // Repeats the connection test already made by onCreate, which only calls this when check
        // is true.
        if (check) {
            mobile_code();
        } else {
            showNetDisabledAlertToUser(this);
        }
    }

    /**
     * Called once per id by showDialog: 0 builds the arrival picker and 1 the departure picker.
     * Any other id returns null and no dialog appears.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:

                final Calendar c = Calendar.getInstance();
                // Tomorrow becomes the picker's minimum, so today and earlier dates cannot be
                // chosen for either date.
                c.add(Calendar.DATE, +1);
                int pYear1 = c.get(Calendar.YEAR);
                int pMonth1 = c.get(Calendar.MONTH);
                int pDay1 = c.get(Calendar.DAY_OF_MONTH);

                // The initial year and month come from the shared fields (pMonth back to 0-based),
                // while the initial day is tomorrow's day-of-month.
                DatePickerDialog mpDialog = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay1);
                mpDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                return mpDialog;
            case 1:

                final Calendar c1 = Calendar.getInstance();
                c1.add(Calendar.DATE, +1);
                int pYear2 = c1.get(Calendar.YEAR);
                int pMonth2 = c1.get(Calendar.MONTH);
                int pDay2 = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mpDialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay2);
                mpDialog1.getDatePicker().setMinDate(c1.getTimeInMillis());
                return mpDialog1;
        }
        return null;
    }

    /**
     * Converts the picker's 0-based month to 1-based and zero-pads month and day. For example,
     * monthOfYear 2 and day 5 give pMonth1 "03" and pDay1 "05", so the arrival text reads
     * year-03-05.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int monthOfYear, int dayOfMonth) {
            pYear = i;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = String.valueOf(pMonth);
            pDay1 = String.valueOf(dayOfMonth);
            if (pMonth < 10) {
                pMonth1 = "" + "0" + pMonth;
            }
            if (dayOfMonth < 10) {
                pDay1 = "" + "0" + dayOfMonth;
            }
            updateDisplay();
        }
    };

    /**
     * Same conversion as the arrival listener, but it writes the departure view. Because the
     * fields are shared, the last date picked seeds whichever picker is built afterwards.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int monthOfYear, int dayOfMonth) {
            pYear = i;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = String.valueOf(pMonth);
            pDay1 = String.valueOf(dayOfMonth);
            if (pMonth < 10) {
                pMonth1 = "" + "0" + pMonth;
            }
            if (dayOfMonth < 10) {
                pDay1 = "" + "0" + dayOfMonth;
            }
            updateDisplay1();
        }
    };

    /**
     * Builds the text from the already padded strings; the year is appended as an int without
     * padding.
     */
    private void updateDisplay() {
        et_arrival_date.setText(
                new StringBuilder()
                        .append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    private void updateDisplay1() {
        et_Departure_date.setText(
                new StringBuilder()
                        .append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Alert offered whenever a network call is skipped for lack of a connection. It does not retry
     * anything when dismissed.
     */
    private void showNetDisabledAlertToUser(Ukrainfrompage ukrainfrompage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ukrainfrompage, AlertDialog.THEME_TRADITIONAL);

        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton
                (" Enable Internet ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the general system Settings screen. NEW_TASK lets the settings
                        // screen start in its own task.
                        Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        gpsOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ukrainfrompage.startActivity(gpsOptionsIntent);
                    }
                });

        alertDialogBuilder.setNegativeButton
                (" Cancel ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.create().show();
    }

    /**
     * Fetches the ISD code list and, when a stored key is set, shows the matching code and fills
     * mobile_code_id without the user opening the spinner.
     */
    private void mobile_code() {

        progressBar1.setVisibility(View.VISIBLE);

        String URL = "https://api.travelforms.example/androidapi/countryIsdCode";
        Log.e("", "URL IS NOW " + URL);
        try {
            RequestParams params = new RequestParams();
            // The pin parameter is always sent empty; countryCodeId carries the current lookup
            // key, "0" when nothing is stored.
            String str_pin = "";
            params.put("pin", str_pin);

            params.put("countryCodeId", mobile_code_id1);

            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            // Matches the form-encoded body that RequestParams produces for a POST.
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // On failure the spinner keeps whatever adapter it had, possibly none, and
                    // mobile_code_id stays unchanged; only the progress bar is hidden.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int i, Header[] headers, JSONObject response) {
                    super.onSuccess(i, headers, response);
                    String trailResponse = String.valueOf(response);
                    Log.d("loginapi", trailResponse);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        // Gson maps the reply string onto the parser class. A syntax error only
                        // prints a stack trace, and the null test below decides what happens next.
                        mCountry_ISDcodeResponseParser = gson.fromJson(trailResponse, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if ((mCountry_ISDcodeResponseParser != null)) {
                        // The response code is compared as the string "200"; any other code shows
                        // a generic server error.
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                            // The default mode and unknown modes match the key against
                            // countryIsdCode_id, the id stored in SharedPref. Modes "2" and "3"
                            // match it against Traveling_to_id, the form that getdata_refno()
                            // stores.
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    // The loop does not stop at a match, so if several entries
                                    // match, the last one sets the label and mobile_code_id. In
                                    // every branch the value saved is the entry's Traveling_to_id.
                                    for (int i1 = 0; i1 < mCountry_ISDcodeResponseParser.data.size(); i1++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i1).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i1).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i1).Traveling_to_id;
                                        }
                                    }
                                }
                            } else if (st_otherdetails.equalsIgnoreCase("2")) {
                                // Before getdata_refno() replies, the key here still holds the
                                // SharedPref id, which this branch compares against
                                // Traveling_to_id instead.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i1 = 0; i1 < mCountry_ISDcodeResponseParser.data.size(); i1++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i1).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i1).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i1).Traveling_to_id;
                                        }
                                    }
                                }
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i1 = 0; i1 < mCountry_ISDcodeResponseParser.data.size(); i1++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i1).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i1).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i1).Traveling_to_id;
                                        }
                                    }
                                }
                            } else {

                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i1 = 0; i1 < mCountry_ISDcodeResponseParser.data.size(); i1++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i1).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i1).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i1).Traveling_to_id;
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Loads the application saved under the reference shown in tv_Ref_no1 and refills every form
     * field, the country-code label and the purpose label from the first returned record.
     */
    private void getdata_refno() {

        progressBar1.setVisibility(View.VISIBLE);

        String employeeType = tv_Ref_no1.getText().toString();


        String URL = "https://api.travelforms.example/androidapi/getVisaApplicantFirstFormDetails";
        Log.e("", "URL IS NOW " + URL);
        try {
            RequestParams params = new RequestParams();
            // The reference is posted as ref_no; the variable name does not reflect its content.
            params.put("ref_no", employeeType);

            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int i, Header[] headers, JSONObject response) {
                    super.onSuccess(i, headers, response);
                    String trailResponse = String.valueOf(response);
                    Log.d("loginapi", trailResponse);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mgetdata_refnoResponseParser = gson.fromJson(trailResponse, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if ((mgetdata_refnoResponseParser != null)) {
                        // A 200 reply is read as holding at least one record; only data.get(0) is
                        // used.
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {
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

                            // The label first shows the raw saved code. Once mobile_code() finds
                            // the matching entry, it replaces this with that entry's
                            // countryIsdCode.
                            tv_mobile_code11.setText(st_country_isd_code);
                            et_current_address.setText(st_present_house_no);
                            et_city.setText(st_present_city);
                            et_state.setText(st_present_state);
                            et_pincode.setText(st_present_zipcode);
                            et_mobile.setText(st_mobile);
                            et_email.setText(st_email_id);
                            et_arrival_date.setText(st_arrival_date);
                            et_Departure_date.setText(st_end_date);

                            // Setting both ids lets a save succeed with the saved code even if the
                            // rerun lookup never matches. mobile_code() then rebuilds the spinner
                            // and, in modes "2" and "3", resolves the key through Traveling_to_id.
                            mobile_code_id1 = st_country_isd_code;
                            mobile_code_id = st_country_isd_code;
                            tv_mobile_code11.setText(st_country_isd_code);
                            mobile_code();

                            // The saved purpose text becomes the id directly, which works because
                            // the id list uses the labels themselves as ids.
                            st_PurposeofVisit = st_purposeOfVisit;
                            PurposeofVisit_id = st_purposeOfVisit;
                            tv_PurposeofVisit11.setText(st_purposeOfVisit);


                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Sends the validated form as step 1, together with values stored in SharedPref, the visa
     * details from the intent and the device's Wi-Fi IP. On success it moves to Ukrainfrompage2.
     */
    private void ukrainsave1() {
        progressBar1.setVisibility(View.VISIBLE);
        // Disabling the button prevents duplicate submissions while a save is in flight. Every
        // reply path and the exception path re-enable it.
        bt_save.setEnabled(false);

        String appKey = "YOUR_APP_KEY";
        String base64 = null;
        try {
            // Base64.DEFAULT does not set NO_WRAP, so the encoded key ends with a newline, and
            // that exact text is sent as appkey.
            base64 = android.util.Base64.encodeToString(appKey.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String st_Traveling_to_id = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Traveling_to_id);
        // Read with getIntPref, unlike the other stored values, so it is sent as a number.
        int customer_id = SharedPref.getInstance(Ukrainfrompage.this).getIntPref(SharedPref.customer_id);
        String Citizen_of = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Citizen_of_id);
        String living_in = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Living_in_id);
        String service_type1 = SharedPref.getInstance(Ukrainfrompage.this).getStringPref(SharedPref.Type_of_service);

        String st_current_address = et_current_address.getText().toString();
        String st_city = et_city.getText().toString();
        String st_state = et_state.getText().toString();
        String st_pincode = et_pincode.getText().toString();
        String st_arrival_date = et_arrival_date.getText().toString();
        String st_Departure_date = et_Departure_date.getText().toString();
        String st_mobile = et_mobile.getText().toString();

        String st_email = et_email.getText().toString().trim();
        String st_Ref_no = tv_Ref_no1.getText().toString();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // getIpAddress returns an int in little-endian order, which formatIpAddress turns into
        // dotted form. When not on Wi-Fi it is 0, which formats as 0.0.0.0.
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());


        String URL = "https://api.travelforms.example/androidapi/saveUkraineVisaDetail";
        Log.e("", "URL IS NOW " + URL);
        try {
            RequestParams params = new RequestParams();

            params.put("destinationId", st_Traveling_to_id);
            params.put("nationality_id", Citizen_of);
            params.put("living_in_id", living_in);
            params.put("visa_type_id", st_visaTypeId);

            params.put("service_type", service_type1);
            params.put("processing_time", st_processing_time);
            params.put("govt_fee", st_govt_fee);
            params.put("service_fee", st_service_fee);
            params.put("currency_id", st_currency_id);

            params.put("present_house_no", st_current_address);
            params.put("present_state", st_state);
            params.put("present_city", st_city);
            params.put("present_zipcode", st_pincode);

            params.put("arrival_date", st_arrival_date);
            params.put("end_date", st_Departure_date);
            params.put("mobile", st_mobile);
            params.put("email_id", st_email);

            // Sends mobile_code_id, not mobile_code_id1, so the value is the one chosen from the
            // spinner or resolved by the lookup.
            params.put("country_isd_code", mobile_code_id);
            params.put("purposeOfVisit", PurposeofVisit_id);
            params.put("ip_address", ip);
            // Carries whatever tv_Ref_no1 shows: the reference passed in for modes "2" and "3", or
            // the reference set by an earlier successful save from this screen.
            params.put("ref_no", st_Ref_no);

            params.put("appUserId", customer_id);
            params.put("appkey", base64);
            params.put("insurance", insurancetype);


            // Marks this request as the first step of the multi-page application.
            params.put("step", "1");
            Log.d("saveUkraine1", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    // Re-enables saving on failure so the user can retry; the error toast is shown
                    // only in this request's failure path.
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, JSONObject response) {
                    super.onSuccess(i, headers, response);
                    String trailResponse = String.valueOf(response);
                    Log.d("loginapi", trailResponse);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();

                    try {
                        // The parsed result lives in a field that outlives each press. A
                        // JsonSyntaxException clears it, so no earlier result is reused.
                        momansave1ResponseParser = gson.fromJson(trailResponse, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        momansave1ResponseParser = null;
                    }
                    if ((momansave1ResponseParser != null)) {
                        // On "200", the returned reference is stored in SharedPref and shown in
                        // tv_Ref_no1, so a later save from this screen posts that reference again.
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
                            Log.d("referanceid", momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);
                            // Stores the visa type name for later screens before navigating; this
                            // activity is not finished, so going back returns to the filled form.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);
                            // Mode "2" forwards both vad_id and mode "2". Mode "3" forwards vad_id
                            // but resets the mode to "0". The default and unknown modes send
                            // vad_id "0".
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                Intent intent = new Intent(getApplicationContext(), Ukrainfrompage2.class);

                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);

                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", "0");
                                intent.putExtra("st_otherdetails", "0");
                                startActivity(intent);
                            } else if (st_otherdetails.equalsIgnoreCase("2")) {
                                Intent intent = new Intent(getApplicationContext(), Ukrainfrompage2.class);

                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "2");
                                startActivity(intent);
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {

                                Intent intent = new Intent(getApplicationContext(), Ukrainfrompage2.class);

                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "0");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), Ukrainfrompage2.class);

                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", "0");
                                intent.putExtra("st_otherdetails", "0");
                                startActivity(intent);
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
        } catch (Exception exception) {
            // Reached if building or sending the request throws. Only the button is re-enabled
            // here, and the progress bar stays as it was.
            exception.printStackTrace();
            bt_save.setEnabled(true);
        }

    }

    /**
     * Marks the decor view and everything under it as not important for autofill, keeping the
     * system autofill service away from every field on this screen. The method exists from API
     * level 26.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
