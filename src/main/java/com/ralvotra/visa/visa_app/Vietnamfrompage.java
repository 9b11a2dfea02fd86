/*
 * Runs the first step of a visa application form: it collects the current address, phone, email,
 * arrival and exit dates and port of arrival, checks them, and posts them to the server. The
 * server answers with a reference number, which is passed on to Vietnamfrompage2. Launch extras
 * carry the chosen visa and fee details and a mode in st_otherdetails. In every mode the phone and
 * email are first filled from SharedPref; in modes "2" and "3" the given Ref_no is also looked up
 * with getdata_refno() and its saved answers replace the fields. The phone-code list and the port
 * list are fetched over HTTP and preselect entries from mobile_code_id1 and
 * Port_of_arrival_vietnam_id. The spinners and that preselection set mobile_code_id and
 * Port_of_arrival_vietnam_id, and the save button needs both to differ from "0" before
 * vietnamsave1() sends the form.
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
import com.ralvotra.visa.visa_app.Respone_prame.Port_of_arrival_vietnamResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Port_of_arrival_vietnamSearchableSpinner;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.json.JSONObject;

public class Vietnamfrompage extends Activity {
    /**
     * Last parsed phone-code list. Each successful mobile_code() response replaces it, and the
     * preselection loop walks its data list.
     */
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    /**
     * Last parsed port list from Port_of_arrival_vietnam(), used the same way for port
     * preselection.
     */
    private Port_of_arrival_vietnamResponseParser mPort_of_arrival_vietnamResponseParser;
    Port_of_arrival_vietnamAdapter mPort_of_arrival_vietnamAdapter;
    ImageView img_back_h, img_arrival_date, img_exit_date;
    ProgressBar progressBar1;
    Button bt_save;
    /**
     * Last date picked in either picker, with pMonth one-based. Both date listeners write these
     * three fields. If the exit dialog is first built after an arrival date was chosen, it
     * therefore starts on that year and month.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    EditText et_current_address, et_city, et_state, et_pincode, et_mobile, et_emg_contect_person, et_emg_contect_person_no, et_email;
    TextView et_arrival_date, et_exit_date;
    /**
     * Each show/hide pair is a tappable placeholder and the container that holds the matching
     * spinner. A tap swaps their visibility.
     */
    RelativeLayout Rl_mobile_code_show, Rl_mobile_code_hide,
            Rl_arrival_date1, Rl_exit_date1,
            Rl_Port_of_arrival_vietnam_show, Rl_Port_of_arrival_vietnam_hide;

    Mobile_codeSearchableSpinner sp_mobile_code;
    Port_of_arrival_vietnamSearchableSpinner sp_Port_of_arrival_vietnam;
    /**
     * Error labels that the save handler hides on every attempt. Problems are reported by toast
     * instead.
     */
    TextView sterror_current_address, sterror_city, sterror_state, sterror_pincode, sterror_arrival_date, sterror_mobile, sterror_email;
    /**
     * tv_mobile_code11 shows the preselected phone code. tv_Ref_no1 holds the reference number:
     * getdata_refno() reads it as its request key, vietnamsave1() sends it, and a successful save
     * overwrites it.
     */
    TextView tv_mobile_code11, tv_Port_of_arrival_vietnam11, tv_Ref_no1;
    String Port_of_arrival_vietnam_name;
    /**
     * Id of the phone code to preselect when the list arrives, also sent as countryCodeId. In mode
     * "0" and unknown modes it is compared with countryIsdCode_id; in modes "2" and "3" it is
     * compared with Traveling_to_id.
     */
    String mobile_code_id1 = "0";
    /**
     * Filled from the extras only in modes "2" and "3"; in any other mode it stays "0" even when
     * the extra is present.
     */
    String Ref_no = "0";
    /**
     * Forwarded to Vietnamfrompage2 after a save in modes "2" and "3"; other modes forward "0".
     */
    String vad_id = "0";
    /**
     * Mode of the screen from the launch extras. "0" is the default. "2" and "3" load the
     * application named by Ref_no, and they differ only in the mode forwarded after saving.
     */
    String st_otherdetails = "0";
    /**
     * Sent unchanged as the insurance parameter on save.
     */
    String insurancetype = "0";
    /**
     * "0" means no port chosen, and the save button refuses the form while it holds that. A loaded
     * application puts its saved port id here; see Port_of_arrival_vietnam().
     */
    String Port_of_arrival_vietnam_id = "0";
    /**
     * Phone-code id sent as country_isd_code. It is set by a spinner pick, by a preselection
     * match, or by getdata_refno(). While it is "0" the save button refuses the form.
     */
    String mobile_code_id = "0";
    /**
     * Visa and fee details copied from the extras when present, otherwise left null. Of these,
     * visaTypeId, processing_time, govt_fee, service_fee and currency_id are sent on save, and
     * visaTypeName is stored in SharedPref after a successful save.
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
    String st_service_fee_e;
    String st_processing_time;
    String st_processing_time_e;
    String st_visaFeeId;
    String st_countrytype;
    /**
     * Network state, sampled once in onCreate. Lodingdata() tests this stored value and does not
     * take a fresh reading.
     */
    boolean check = false;

    /**
     * Zero-padded day and month text. Both date listeners write these and read them back at once
     * through their display methods.
     */
    private String pDay1;
    private String pMonth1;

    /**
     * Parsed results of the lookup and save requests. Each is reassigned from the Gson parse
     * inside its callback.
     */
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private omansave1ResponseParser momansave1ResponseParser;

    /**
     * Setup runs in this order: the extras are copied to fields, views are bound, phone and email
     * are prefilled from SharedPref, and in modes "2" and "3" the saved application is requested.
     * After that both lists are requested and listeners are attached. Every HTTP call is
     * asynchronous, so all listeners are in place before any response can fill the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vietnamform1);

        // Each key is optional. A missing key leaves its field at its declared default: null for
        // the st_ detail fields, "0" for those initialised to "0".
        Bundle extras = getIntent().getExtras();

        if (extras.getString("visaTypeId") != null) {
            st_visaTypeId = extras.getString("visaTypeId");
        }
        if (extras.getString("destinationId") != null) {
            st_destinationId = extras.getString("destinationId");
        }
        if (extras.getString("visaType") != null) {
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
            // The two fee values are logged as they arrive; the same strings are later posted as
            // govt_fee and service_fee.
            Log.d("govt_fee", st_govt_fee);
        }
        if (extras.getString("service_fee") != null) {
            st_service_fee = extras.getString("service_fee");
            Log.d("service_fee", st_service_fee);
        }
        if (extras.getString("processing_time") != null) {
            st_processing_time = extras.getString("processing_time");
        }
        if (extras.getString("service_fee_e") != null) {
            st_service_fee_e = extras.getString("service_fee_e");
        }
        if (extras.getString("processing_time_e") != null) {
            st_processing_time_e = extras.getString("processing_time_e");
        }

        if (extras.getString("visaFeeId") != null) {
            st_visaFeeId = extras.getString("visaFeeId");
        }

        // The mode must be known before the block below, which reads Ref_no and vad_id only for
        // modes "2" and "3".
        if (extras.getString("st_otherdetails") != null) {
            st_otherdetails = extras.getString("st_otherdetails");
        }

        if (extras.getString("insurancetype") != null) {
            insurancetype = extras.getString("insurancetype");
        }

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

        // The header view that contains the logo and back images is looked up first, and those
        // images are found inside it.
        View view = findViewById(R.id.test1);

        ImageView mimage_logo = (ImageView) view.findViewById(R.id.imagelogo);

        // Tapping the logo opens the main screen and finishes this activity, so any input not yet
        // saved is dropped.
        mimage_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The whole window is excluded from autofill before the input fields are bound.
        disableAutofill();

        img_back_h = (ImageView) view.findViewById(R.id.imageback);
        // The back image starts hidden, so its listener below fires only if something makes it
        // visible again.
        img_back_h.setVisibility(View.GONE);

        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Applyvisawithdestination.class);
                startActivity(intent);
                finish();
            }
        });

        // Today's year, month and day seed the date pickers. The month here is one-based, as the
        // date listeners store it; the pickers are given it zero-based.
        final Calendar c = Calendar.getInstance();
        // Only pYear and pMonth feed the dialogs; pDay is overwritten by the listeners but the
        // dialogs take their day from tomorrow's date.
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);

        // A single sample that decides below whether the lookup and list requests run or the
        // no-network alert is shown.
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

        sp_Port_of_arrival_vietnam = (Port_of_arrival_vietnamSearchableSpinner) findViewById(R.id.Sp_v_portofarriva);
        Rl_Port_of_arrival_vietnam_show = (RelativeLayout) findViewById(R.id.Rl_v_portofarriva_show);
        Rl_Port_of_arrival_vietnam_hide = (RelativeLayout) findViewById(R.id.Rl_v_portofarrival_hide);
        tv_Port_of_arrival_vietnam11 = (TextView) findViewById(R.id.tv_v_portofarriva11);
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

        // The first tap hides the placeholder, shows the spinner container and opens the spinner's
        // list with performClick(). The placeholder stays hidden afterwards, so later taps go to
        // the spinner itself.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();

            }
        });

        // Same swap for the port placeholder and its spinner.
        Rl_Port_of_arrival_vietnam_show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Rl_Port_of_arrival_vietnam_show.setVisibility(View.GONE);
                Rl_Port_of_arrival_vietnam_hide.setVisibility(View.VISIBLE);
                sp_Port_of_arrival_vietnam.performClick();

            }
        });

        // These three SharedPref values prefill the form in every mode. In modes "2" and "3" a
        // successful getdata_refno() response overwrites them with the saved application's values.
        String Mobile_no = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Mobile_No);
        String Email_id = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Emailid);
        String Mobile_No_code = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(Mobile_no);
        et_email.setText(Email_id);
        // Only mobile_code_id1 is set here; mobile_code_id stays "0" until the phone-code list
        // matches this id or the user picks a code.
        mobile_code_id1 = Mobile_No_code;

        if (st_otherdetails.equalsIgnoreCase("2")) {
            // The reference number must be in tv_Ref_no1 before the call, because getdata_refno()
            // reads its request key from that view.
            tv_Ref_no1.setText(Ref_no);

            if (check) {
                getdata_refno();
            } else {
                // With no network in the "2" or "3" modes, only this alert appears; the list
                // loading below skips these modes.
                showNetDisabledAlertToUser(Vietnamfrompage.this);

            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")) {
            tv_Ref_no1.setText(Ref_no);

            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Vietnamfrompage.this);

            }
        }

        // The loading of the phone-code and port lists starts at the same time as getdata_refno()
        // above, and the responses can arrive in any order. Each list's preselection uses whatever
        // mobile_code_id1 or Port_of_arrival_vietnam_id holds when that list arrives; getdata_refno()
        // loads both lists once more for the loaded code and port.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3"))
            showNetDisabledAlertToUser(Vietnamfrompage.this);

        // Dialog id 0 is the arrival picker and id 1 the exit picker. Activity.showDialog keeps
        // each dialog once it is built, so onCreateDialog runs at most once per id for this
        // activity instance.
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

        // The row's view with id R.id.id supplies the code id. A user pick therefore replaces
        // whatever the preselection put in mobile_code_id.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String pos = ((TextView) view.findViewById(R.id.id)).getText().toString();
                mobile_code_id = pos;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both the id and the visible name of the picked port are taken from the row's text views.
        sp_Port_of_arrival_vietnam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String pos = ((TextView) view.findViewById(R.id.id)).getText().toString();
                Port_of_arrival_vietnam_id = pos;
                String pos1 = ((TextView) view.findViewById(R.id.name)).getText().toString();
                Port_of_arrival_vietnam_name = pos1;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // All fields are checked together. A form that passes goes to vietnamsave1(), and
        // otherwise one toast names the first problem found.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String current_address = et_current_address.getText().toString();
                String city = et_city.getText().toString();
                String state = et_state.getText().toString();
                String pincode = et_pincode.getText().toString();
                String arrival_date = et_arrival_date.getText().toString();
                String exit_date = et_exit_date.getText().toString();
                String mobile_data = et_mobile.getText().toString();
                // Only the email is trimmed; the other values are taken as typed, so spaces count
                // toward their lengths.
                String email_data = et_email.getText().toString().trim();

                // Every error label is hidden at the start of each attempt.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);


                // Worked limits: a pincode of three characters fails and one of four passes; a
                // mobile number of four characters fails and one of five passes. Both spinner ids
                // must differ from "0", and each date must be non-empty.
                if (current_address.length() >= 1 && city.length() >= 1 && state.length() >= 1 && pincode.length() >= 4
                        && arrival_date.length() >= 1 && exit_date.length() >= 1 && mobile_data.length() >= 5 && !mobile_code_id.equalsIgnoreCase("0")
                        && email_data.length() >= 1 && !Port_of_arrival_vietnam_id.equalsIgnoreCase("0")) {
                    // The email must match emailPattern as a whole, because String.matches needs
                    // the pattern to cover the full string.
                    if (email_data.matches(emailPattern)) {
                        vietnamsave1();
                    } else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }
                } else {

                    // The checks run in this order and only the first failing one shows a toast,
                    // so several problems are reported one save attempt at a time.
                    if (current_address.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();
                    } else if (city.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();
                    } else if (state.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
                    } else if (pincode.length() < 4) {
                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
                    } else if (arrival_date.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
                    } else if (exit_date.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select Departure date.", Toast.LENGTH_SHORT, true).show();

                    } else if (mobile_data.length() < 5) {
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();

                    } else if (email_data.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();

                    } else if (mobile_code_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    } else if (Port_of_arrival_vietnam_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Purpose of Entry", Toast.LENGTH_SHORT, true).show();

                    }

                }
            }
        });
    }

    /**
     * Starts both list requests at once. They share progressBar1, so whichever response arrives
     * first hides the bar.
     */
    private void Lodingdata() {
        if (check) {
            mobile_code();
            Port_of_arrival_vietnam();

        } else
            showNetDisabledAlertToUser(Vietnamfrompage.this);
    }


    /**
     * Accepts letters, digits and . _ % + - before the @, then one or more labels separated by
     * dots, ending in a letters-only label. An address with no dot after the @ fails.
     */
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    /**
     * Builds a picker for dialog id 0 (arrival) or 1 (exit); any other id yields no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                final Calendar c = Calendar.getInstance();
                // Tomorrow is the earliest date either picker allows, so today and earlier days
                // are disabled.
                c.add(Calendar.DATE, 1);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // The initial date combines the field pYear and pMonth with tomorrow's day.
                DatePickerDialog d = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, day);
                // The minimum is a time in milliseconds from the same Calendar, which is shifted
                // one day forward.
                d.getDatePicker().setMinDate(c.getTimeInMillis());
                return d;

            // The exit picker gets the same tomorrow minimum. It is not bounded by the arrival
            // date, so an exit earlier than the arrival can be picked.
            case 1:
                Calendar c1 = Calendar.getInstance();
                c1.add(Calendar.DATE, 1);
                int year1 = c1.get(Calendar.YEAR);
                int month1 = c1.get(Calendar.MONTH);
                int day1 = c1.get(Calendar.DAY_OF_MONTH);
                // Like the arrival picker, it starts at pYear and the zero-based pMonth with
                // tomorrow's day. On the last day of a month that day is 1.
                DatePickerDialog d1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, day1);
                d1.getDatePicker().setMinDate(c1.getTimeInMillis());
                return d1;
        }

        // Only reached for an id other than 0 or 1.
        return null;
    }

    /**
     * DatePicker months are zero-based, so one is added before padding. Picking month index 2, day
     * 5 gives pMonth 3, pMonth1 "03" and pDay1 "05", and the arrival field then shows year-03-05.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth + "";
                    pDay1 = dayOfMonth + "";
                    if (pMonth < 10) {
                        pMonth1 = "0" + (pMonth);
                    }
                    if (dayOfMonth < 10) {
                        pDay1 = "0" + (dayOfMonth);
                    }
                    updateDisplay();
                }


            };

    /**
     * Writes year-MM-DD into the arrival field from the values the arrival listener has just set.
     */
    private void updateDisplay() {
        et_arrival_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));

    }


    /**
     * Same conversion as the arrival listener, but it writes the exit field. It also overwrites
     * the shared pYear, pMonth and pDay.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth + "";
                    pDay1 = dayOfMonth + "";
                    if (pMonth < 10) {
                        pMonth1 = "0" + (pMonth);
                    }
                    if (dayOfMonth < 10) {
                        pDay1 = "0" + (dayOfMonth);
                    }
                    updateDisplay1();
                }
            };

    /**
     * Same year-MM-DD layout, written to the exit field.
     */
    private void updateDisplay1() {
        et_exit_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    /**
     * Shows a dialog that either opens the system Settings screen or is dismissed. Either way, the
     * list and lookup requests are not started from this dialog.
     */
    private void showNetDisabledAlertToUser(final Vietnamfrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // getting Settings
                                Intent intent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                // Settings is started with FLAG_ACTIVITY_NEW_TASK, so it opens in
                                // its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(intent);
                            }
                        });

        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Posts countryCodeId (mobile_code_id1) with an empty pin. On code "200" it fills the
     * phone-code spinner and then looks for the entry matching mobile_code_id1.
     */
    private void mobile_code() {

        progressBar1.setVisibility(View.VISIBLE);

        // The list is fetched with a POST, unlike the port list, which uses a GET.
        String url = "https://www.visaportal.example/androidapi/countryIsdCode";

        Log.e("", "URL IS NOW " + url);

        try {

            RequestParams params = new RequestParams();
            params.put("pin", "");
            params.put("countryCodeId", mobile_code_id1);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    super.onSuccess(statusCode, headers, response);
                    // The JSONObject is turned back into text so that Gson can map it onto the
                    // parser class.
                    String getresponse = String.valueOf(response);
                    Log.d("loginapi", getresponse);

                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();

                    // On a syntax error the field keeps what an earlier call stored, or null on
                    // the first call. A null leads to the server-error toast below.
                    try {
                        mCountry_ISDcodeResponseParser = gson.fromJson(getresponse, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mCountry_ISDcodeResponseParser != null) {
                        // responseCode is compared as a string, so any value other than "200"
                        // takes the error branch.
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                            // Modes "0" and any unknown mode match on countryIsdCode_id, while "2"
                            // and "3" match on Traveling_to_id. In each case the matched entry's
                            // Traveling_to_id becomes mobile_code_id, which is the value sent on
                            // save.
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    // The loop does not stop at a match, so if several entries
                                    // match, the last one sets the label and mobile_code_id.
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }
                            } else if (st_otherdetails.equalsIgnoreCase("2")) {
                                // Here mobile_code_id1 holds the country_isd_code from
                                // getdata_refno() once that response has been handled; before then
                                // it still holds the SharedPref value.
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }
                            } else {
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

                // A failed request only hides the progress bar. No toast appears and the spinner
                // keeps its previous adapter, or none.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the port list for the destination stored in SharedPref as Traveling_to_id, sent as
     * the last path segment of a GET. On code "200" it fills the port spinner.
     */
    private void Port_of_arrival_vietnam() {

        progressBar1.setVisibility(View.VISIBLE);

        String st_travelingtoid = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Traveling_to_id);
        // An empty stored destination leaves the URL ending in a slash.
        String url = "https://www.visaportal.example/androidapi/portofarrival/" + st_travelingtoid;

        Log.e("", "URL IS NOW " + url);

        try {

            RequestParams params = new RequestParams();
            params.put("pin", "");
            params.put("countryCodeId", mobile_code_id1);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The GET is sent with only the URL and the reply handler.
            client.get(url, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    super.onSuccess(statusCode, headers, response);
                    String getresponse = String.valueOf(response);
                    Log.d("loginapi", getresponse);

                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();

                    try {
                        mPort_of_arrival_vietnamResponseParser = gson.fromJson(getresponse, Port_of_arrival_vietnamResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mPort_of_arrival_vietnamResponseParser != null) {
                        // Outside modes "2" and "3" nothing is preselected, so the user must pick
                        // a port; otherwise Port_of_arrival_vietnam_id stays "0" and save is
                        // refused.
                        if (mPort_of_arrival_vietnamResponseParser.responseCode.equals("200")) {
                            mPort_of_arrival_vietnamAdapter = new Port_of_arrival_vietnamAdapter(getApplicationContext(), mPort_of_arrival_vietnamResponseParser);
                            sp_Port_of_arrival_vietnam.setAdapter(mPort_of_arrival_vietnamAdapter);


                            // Preselection happens only for a loaded application. There,
                            // getdata_refno() has put the saved port id into
                            // Port_of_arrival_vietnam_id, so the match is made on
                            // port_of_arrival_id and the port's name is shown.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                if (!Port_of_arrival_vietnam_id.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mPort_of_arrival_vietnamResponseParser.data.size(); i++) {
                                        if (Port_of_arrival_vietnam_id.equalsIgnoreCase(mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_id)) {
                                            tv_Port_of_arrival_vietnam11.setText(mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_name);
                                            Port_of_arrival_vietnam_id = mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_id;
                                            Port_of_arrival_vietnam_name = mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_name;

                                        }
                                    }
                                }
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {
                                if (!Port_of_arrival_vietnam_id.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mPort_of_arrival_vietnamResponseParser.data.size(); i++) {
                                        if (Port_of_arrival_vietnam_id.equalsIgnoreCase(mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_id)) {
                                            Log.d("person123", Port_of_arrival_vietnam_id);
                                            tv_Port_of_arrival_vietnam11.setText(mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_name);
                                            Log.d("person1233", tv_Port_of_arrival_vietnam11.getText().toString());
                                            Port_of_arrival_vietnam_id = mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_id;
                                            Port_of_arrival_vietnam_name = mPort_of_arrival_vietnamResponseParser.data.get(i).port_of_arrival_name;

                                        }
                                    }
                                }
                            }

                        } else {

                            // Any code other than "200" leaves the spinner as it was and shows
                            // only this toast.
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up a saved application by the reference number shown in tv_Ref_no1. It fills the form
     * from the first record returned and then reloads both lists, so that the saved phone code and
     * port are preselected.
     */
    private void getdata_refno() {

        progressBar1.setVisibility(View.VISIBLE);

        String url = "https://www.visaportal.example/androidapi/getVisaApplicantFirstFormDetails";

        String ref = tv_Ref_no1.getText().toString();

        Log.e("", "URL IS NOW " + url);

        try {

            RequestParams params = new RequestParams();
            // The key is read from the view and not from the Ref_no field, so it is the text shown
            // at the moment of the call.
            params.put("ref_no", ref);


            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    super.onSuccess(statusCode, headers, response);
                    String getresponse = String.valueOf(response);
                    Log.d("loginapi", getresponse);

                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();

                    try {
                        // As in the list callbacks, a syntax error leaves the field as it was and
                        // a null leads to the server-error toast.
                        mgetdata_refnoResponseParser = gson.fromJson(getresponse, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mgetdata_refnoResponseParser != null) {
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {


                            // Only the first record in data is used, so a "200" reply must carry
                            // at least one. Each value is turned into a string before it is placed
                            // in the views.
                            String present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            String end_date = mgetdata_refnoResponseParser.data.get(0).end_date.toString();
                            String port_of_arrival = mgetdata_refnoResponseParser.data.get(0).port_of_arrival.toString();


                            // The dates are shown as the server sends them; they are not
                            // reformatted into the pickers' year-MM-DD layout.
                            et_current_address.setText(present_house_no);
                            et_city.setText(present_city);
                            et_state.setText(present_state);
                            et_pincode.setText(present_zipcode);
                            et_mobile.setText(mobile);
                            et_email.setText(email_id);
                            et_arrival_date.setText(arrival_date);
                            et_exit_date.setText(end_date);
                            // Both code ids are set so that the form can be saved even before the
                            // list arrives. mobile_code() then runs again to show the code label
                            // and match this id against Traveling_to_id in modes "2" and "3".
                            mobile_code_id1 = country_isd_code;
                            mobile_code_id = country_isd_code;
                            mobile_code();
                            // The name briefly holds the id until the port list match below
                            // replaces it with the real port name.
                            Port_of_arrival_vietnam_name = port_of_arrival;
                            Port_of_arrival_vietnam_id = port_of_arrival;
                            // This second port load is the one that preselects. The load started
                            // from onCreate may already have returned while the port id was still
                            // "0", and so matched nothing.
                            Port_of_arrival_vietnam();


                        } else {

                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the checked form to the save endpoint. On code "200" it stores the returned reference
     * number and opens Vietnamfrompage2 with it.
     */
    private void vietnamsave1() {

        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // the form twice. Each callback path enables it again.
        bt_save.setEnabled(false);

        String base64 = null;
        byte[] data = null;
        try {
            // The fixed text is converted to UTF-8 bytes and Base64-encoded for the appkey
            // parameter. With Base64.DEFAULT the encoded text ends in a line break, which is sent
            // along with it.
            data = "YOUR_SECURITY_TOKEN".getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Destination, nationality, residence, service type and user id come from SharedPref. The
        // address, dates and contact details come from the form views at the moment of saving.
        String st_travelingtoid = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Traveling_to_id);
        // The user id is stored as an int and is sent as a number in appUserId.
        int st_userid = SharedPref.getInstance(Vietnamfrompage.this).getIntPref(SharedPref.customer_id);
        String citizen_of_id = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Citizen_of_id);
        String living_in_id = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Living_in_id);
        String Type_of_service = SharedPref.getInstance(Vietnamfrompage.this).getStringPref(SharedPref.Type_of_service);
        String Current_address = et_current_address.getText().toString();
        String Current_city = et_city.getText().toString();
        String Current_state = et_state.getText().toString();
        String Current_pincode = et_pincode.getText().toString();
        String Arrival_date = et_arrival_date.getText().toString();
        String Expart_date = et_exit_date.getText().toString();
        String Mobile = et_mobile.getText().toString();
        String Emailid = et_email.getText().toString().trim();
        String reference_number_indian = tv_Ref_no1.getText().toString();


        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        @SuppressWarnings("deprecation")
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        String url = "https://www.visaportal.example/androidapi/saveVietnamVisaDetail";
        Log.e("", "URL IS NOW " + url);
        try {

            String json = "destinationId=" + st_travelingtoid + "&nationality_id=" + citizen_of_id + "&living_in_id=" + living_in_id + "&visa_type_id=" + st_visaTypeId + "&service_type=" + Type_of_service + "&processing_time=" + st_processing_time + "&govt_fee=" + st_govt_fee + "&service_fee="+ st_service_fee + "&currency_id=" + st_currency_id + "&present_house_no=" + Current_address + "&present_city=" + Current_city + "&present_state=" + Current_state + "&present_zipcode=" + Current_pincode + "&arrival_date=" + Arrival_date + "&end_date=" + Expart_date + "&mobile=" + Mobile + "&email_id=" + Emailid + "&port_of_arrival=" + Port_of_arrival_vietnam_id + "&country_isd_code=" + mobile_code_id + "&ip_address=" + ip + "&ref_no=" + reference_number_indian + "&appUserId=" + st_userid + "&step=1";

            System.out.println(json);


            // Parameter names are the field names the save endpoint reads, sent as a
            // form-urlencoded POST.
            RequestParams params = new RequestParams();
            params.put("destinationId", st_travelingtoid);
            params.put("nationality_id", citizen_of_id);
            params.put("living_in_id", living_in_id);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", Type_of_service);
            params.put("processing_time", st_processing_time);
            params.put("govt_fee", st_govt_fee);
            params.put("service_fee", st_service_fee);
            params.put("currency_id", st_currency_id);

            params.put("present_house_no", Current_address);
            params.put("present_state", Current_state);
            params.put("present_city", Current_city);
            params.put("present_zipcode", Current_pincode);
            params.put("arrival_date", Arrival_date);
            params.put("end_date", Expart_date);
            params.put("mobile", Mobile);
            params.put("email_id", Emailid);
            // The port and phone-code ids are sent as ids, never as display text; validation has
            // already required both to differ from "0".
            params.put("port_of_arrival", Port_of_arrival_vietnam_id);
            params.put("country_isd_code", mobile_code_id);
            params.put("ip_address", ip);
            params.put("ref_no", reference_number_indian);
            params.put("appUserId", st_userid);
            // appkey carries the Base64 text built above, or null if encoding failed.
            params.put("appkey", base64);
            params.put("insurance", insurancetype);
            // step "1" marks this request as the first form step.
            params.put("step", "1");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    super.onSuccess(statusCode, headers, response);
                    String getresponse = String.valueOf(response);
                    Log.d("loginapi", getresponse);

                    // The progress bar is hidden and the button enabled before parsing, so a later
                    // error branch leaves the form ready for another try.
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);

                    Gson gson = new Gson();

                    try {
                        momansave1ResponseParser = gson.fromJson(getresponse, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        // Unlike the list callbacks, this one clears the field on a parse error,
                        // so a stale result cannot be taken for success.
                        momansave1ResponseParser = null;
                        e.printStackTrace();
                    }

                    if (momansave1ResponseParser != null) {
                        if (momansave1ResponseParser.responseCode.equals("200")) {

                            // The new reference number is stored in SharedPref and also shown in
                            // tv_Ref_no1. Returning to this activity later therefore shows the
                            // number that was saved.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);

                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);

                            // The visa type name from the extras is stored for later screens under
                            // Type_visa.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                            // Modes "0" and unknown send vad_id "0" and mode "0". Mode "2"
                            // forwards vad_id and keeps "2". Mode "3" forwards vad_id but sends
                            // mode "0". This activity is not finished, so Back returns to it.
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                Intent intent = new Intent(getApplicationContext(), Vietnamfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", "0");
                                intent.putExtra("st_otherdetails", "0");

                                startActivity(intent);
                            } else if (st_otherdetails.equalsIgnoreCase("2")) {
                                Intent intent = new Intent(getApplicationContext(), Vietnamfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "2");

                                startActivity(intent);
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {
                                Intent intent = new Intent(getApplicationContext(), Vietnamfrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "0");

                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), Vietnamfrompage2.class);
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

                // A failed request gives the same server-error toast and re-enables the button, so
                // the user can send the form again.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, error, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }
            });

        } catch (Exception e) {
            // An exception thrown while building or starting the request re-enables the button
            // here, because no callback will run.
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

    /**
     * Excludes the decor view and all its descendants from autofill. setImportantForAutofill is an
     * API 26 method.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
