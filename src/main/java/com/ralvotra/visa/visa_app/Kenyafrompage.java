/*
 * Collects the first step of a Kenya visa application (current address, travel dates, mobile
 * number with ISD code, email and purpose of entry), posts it to the server, then opens
 * Kenyafrompage2 with the reference number the server returns. onCreate copies visa and fee
 * details from the launching Intent, prefills contact fields from SharedPref, and starts
 * asynchronous requests that fill two searchable spinners with the ISD code list and the purpose
 * list. When st_otherdetails is "2" or "3", another request fetches the saved first form for
 * Ref_no, refills the fields and requests the ISD list again so its preselection uses the stored
 * code. The spinner listeners, the reply handlers and the save request all read and write the same
 * selection fields (mobile_code_id, Purpose_of_Entry_kenya_id and Purpose_of_Entry_kenya_name).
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
import com.ralvotra.visa.visa_app.Respone_prame.Purpose_of_Entry_kenyaResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Purpose_of_Entry_kenyaSearchableSpinner;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * The fields carry Intent extras and user selections from onCreate to the reply callbacks and
 * kenyasave1. Several requests can be pending at the same time, so the final value of a shared
 * selection field depends on which reply arrives last.
 */
public class Kenyafrompage extends Activity {
    EditText et_current_address, et_city, et_state, et_pincode, et_mobile, et_email;
    Mobile_codeSearchableSpinner sp_mobile_code;
    TextView et_arrival_date, et_exit_date, sterror_current_address, tv_Ref_no1, sterror_city, sterror_state, sterror_pincode, sterror_arrival_date, sterror_mobile, sterror_email, tv_mobile_code11;
    RelativeLayout Rl_arrival_date1, Rl_exit_date1,Rl_mobile_code_show,Rl_mobile_code_hide;
    ImageView img_back_h, img_arrival_date, img_exit_date;
    Button bt_save;
    Purpose_of_Entry_kenyaSearchableSpinner sp_Purpose_of_Entry_kenya;
    RelativeLayout Rl_Purpose_of_Entry_kenya_show,Rl_Purpose_of_Entry_kenya_hide;
    TextView tv_Purpose_of_Entry_kenya11;
    private int pYear;
    private int pMonth;
    private int pDay;
    ProgressBar progressBar1;
    /**
     * Both start as "0" and change only in modes "2" and "3". In those modes vad_id is passed on
     * to Kenyafrompage2.
     */
    String Ref_no = "0", vad_id = "0";
    /**
     * Mode string that decides whether a saved form is reloaded ("2" or "3") and which extras go
     * to the next screen. It stays "0" unless the Intent supplies another value. Any other value
     * is handled like "0" in mobile_code and kenyasave1.
     */
    String st_otherdetails = "0";
    /**
     * Posted as country_isd_code. While it is "0" the save is blocked. It is set by the spinner
     * listener from the row's hidden id text, by the matching loop in mobile_code, and by
     * getdata_refno.
     */
    String mobile_code_id = "0"; //mobile_code
    /**
     * Lookup key for the ISD list. It is sent as countryCodeId and compared with list entries to
     * preselect the label. It starts from the Mobile_No_code preference, and getdata_refno
     * replaces it with the stored code.
     */
    String mobile_code_id1 = "0";  //mobile_code
    /**
     * While this is "0" the save is blocked. During a reload it briefly holds the stored purpose
     * text until Purpose_of_Entry_kenya maps that text to a list id.
     */
    String Purpose_of_Entry_kenya_id = "0";  //Purpose_of_Entry_kenya
    /**
     * kenyasave1 posts this name, not the id, as purposeOfVisit. It stays null until a spinner row
     * is chosen or a saved form is loaded.
     */
    String Purpose_of_Entry_kenya_name ;  //Purpose_of_Entry_kenya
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
    String insurancetype;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    Purpose_of_Entry_kenyaAdapter mPurpose_of_Entry_kenyaAdapter;

    String st_countrytype;
    boolean check = false;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    /**
     * Each parser field keeps the last reply its request parsed. The anonymous reply handlers
     * assign them, which is why they are fields rather than locals.
     */
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private Purpose_of_Entry_kenyaResponseParser mPurpose_of_Entry_kenyaResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private omansave1ResponseParser momansave1ResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kenyaform1);

        // The launching Intent must carry an extras bundle, because it is used without a check.
        // Each key is copied only when present, so a missing key leaves its field at its default:
        // null for most st_ fields and "0" for st_otherdetails.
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
        if (extras.getString("st_otherdetails") != null) {
            st_otherdetails = extras.getString("st_otherdetails");
        }
        if (extras.getString("insurancetype") != null) {
            insurancetype = extras.getString("insurancetype");
        }
        // Ref_no and vad_id are read only in modes "2" and "3". In any other mode they stay "0",
        // even when the Intent supplies them.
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
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The header layout test1 holds the logo and back images. Tapping the logo opens
        // Mainpage_withslidermenu and finishes this screen, so back navigation does not return
        // here.
        View view = findViewById(R.id.test1);
        ImageView logo = (ImageView) view.findViewById(R.id.imagelogo);
        logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Kenyafrompage.this.getApplicationContext(), Mainpage_withslidermenu.class); //Mainpage_withslidermenu --main page
                startActivity(intent);
                finish();
            }
        });
        disableAutofill();
        img_back_h = (ImageView) view.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Kenyafrompage.this.getApplicationContext(), Applyvisawithdestination.class);
                startActivity(intent);
                finish();
            }
        });
        //for present date
        Calendar calendar = Calendar.getInstance();
        // Stores today with a 1-based month because Calendar.MONTH is 0-based: January arrives as
        // 0 and is stored as 1. onCreateDialog subtracts 1 again before passing it to the picker.
        pYear = calendar.get(Calendar.YEAR);
        pMonth = calendar.get(Calendar.MONTH) + 1;
        pDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Connectivity is sampled once here. Lodingdata and the alerts below reuse this value and
        // do not check again.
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
        sp_Purpose_of_Entry_kenya = (Purpose_of_Entry_kenyaSearchableSpinner) findViewById(R.id.Sp_k_purposeofentry);
        Rl_Purpose_of_Entry_kenya_show = (RelativeLayout) findViewById(R.id.Rl_k_purposeofentry_show);
        Rl_Purpose_of_Entry_kenya_hide = (RelativeLayout) findViewById(R.id.Rl_k_purposeofentry_hide);
        tv_Purpose_of_Entry_kenya11 = (TextView) findViewById(R.id.tv_k_purposeofentry11);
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
        // Swaps the placeholder row for the spinner row, then performClick opens the spinner's
        // searchable list, so a tap on the placeholder goes straight to the chooser.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();

            }
        });
        Rl_Purpose_of_Entry_kenya_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_Purpose_of_Entry_kenya_show.setVisibility(View.GONE);
                Rl_Purpose_of_Entry_kenya_hide.setVisibility(View.VISIBLE);
                sp_Purpose_of_Entry_kenya.performClick();

            }
        });
        // Prefills from stored preferences. mobile_code_id1 must be set before Lodingdata, because
        // mobile_code sends it and preselects with it. In modes "2" and "3", getdata_refno later
        // overwrites these values.
        String mobile_no = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Mobile_No);
        String Emailid = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Emailid);
        String Mobile_No_code = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Mobile_No_code);
        et_mobile.setText(mobile_no);
        et_email.setText(Emailid);
        mobile_code_id1 = Mobile_No_code;
        // The label must be set before getdata_refno, because that method reads the reference
        // number from tv_Ref_no1 rather than from Ref_no. Modes "2" and "3" take the same steps
        // here.
        if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Kenyafrompage.this);
            }
        }
        if (st_otherdetails.equalsIgnoreCase("3")) {
            tv_Ref_no1.setText(Ref_no);
            if (check) {
                getdata_refno();
            } else {
                showNetDisabledAlertToUser(Kenyafrompage.this);
            }
        }
        // When offline in modes "2" or "3", the alert has already been shown above, so this branch
        // skips a second copy.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {
            showNetDisabledAlertToUser(Kenyafrompage.this);
        }
        // Dialog id 0 picks the arrival date and id 1 picks the exit date. showDialog builds each
        // dialog once through onCreateDialog and then reuses it, so the minimum date is fixed when
        // the dialog is first opened.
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

        // Reads the id from the hidden R.id.id TextView in the selected row. This relies on the
        // CountryisdcodeAdapter row layout containing that view.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                mobile_code_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Keeps both the id and the visible name of the chosen purpose row: the id gates the save
        // and the name is what gets posted.
        sp_Purpose_of_Entry_kenya.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                Purpose_of_Entry_kenya_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                Purpose_of_Entry_kenya_name = ((TextView) view.findViewById(R.id.name)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et_current_address_data = et_current_address.getText().toString();
                String et_city_data = et_city.getText().toString();
                String et_state_data = et_state.getText().toString();
                String et_pincode_data = et_pincode.getText().toString();
                String et_arrival_date_data = et_arrival_date.getText().toString();
                String et_exit_date_data = et_exit_date.getText().toString();
                String mobile_no = et_mobile.getText().toString();
                String Emailid = et_email.getText().toString().trim();

                // Hides every error label at the start of each attempt. Problems are then reported
                // as toasts.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);

                // The outer test only decides whether anything is missing. The inner chain then
                // shows one toast for the first failing check in its own order. For example, with
                // the address filled and the city empty, only "Enter the City." appears. The
                // pincode needs at least 4 characters and the mobile number at least 5.
                if (et_current_address_data.length() < 1 || et_city_data.length() < 1 || et_state_data.length() < 1 || et_pincode_data.length() < 4 || et_arrival_date_data.length() < 1 || et_exit_date_data.length() < 1 || mobile_no.length() < 5 || mobile_code_id.equalsIgnoreCase("0") || Emailid.length() < 1 || Purpose_of_Entry_kenya_id.equalsIgnoreCase("0")) {
                    if (et_current_address_data.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();
                    } else if (et_city_data.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();
                    } else if (et_state_data.length() < 1) {
                        Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
                    } else if (et_pincode_data.length() < 4) {
                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
                    } else if (et_arrival_date_data.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
                    } else if (et_exit_date_data.length() < 1) {
                        Toasty.error(getApplicationContext(), "Select Departure date.", Toast.LENGTH_SHORT, true).show();
                    } else if (mobile_no.length() < 5) {
                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                    } else if (Emailid.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                    } else if (mobile_code_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
                    } else if (Purpose_of_Entry_kenya_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Purpose of Entry", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    // The email format is checked only after all required fields pass. This is the
                    // only place that calls kenyasave1.
                    if (Emailid.matches(emailPattern)) {
                        kenyasave1();
                    } else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });
    }

    /**
     * Starts both list requests one after the other without waiting. Both share progressBar1, so
     * the reply that arrives first hides the bar while the other request may still be pending.
     */
    private void Lodingdata() { //this lodingdata call the all
        if (check) {
            mobile_code();
            Purpose_of_Entry_kenya();
        } else {
            showNetDisabledAlertToUser(Kenyafrompage.this);
        }
    }

    /**
     * Both cases move a calendar to tomorrow and set it as the picker's minimum, so today and
     * earlier days cannot be chosen. The initial date combines the stored pYear and pMonth with
     * tomorrow's day of month.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, +1);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // DatePickerDialog takes a 0-based month, so the 1-based pMonth is reduced by one.
                // A stored 3 opens on the picker's month index 2.
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, day);
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                return dialog;

            case 1:
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, +1);
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, day1);
                dialog1.getDatePicker().setMinDate(calendar1.getTimeInMillis());

                return dialog1;

            default:
                return null;
        }
    }

    /**
     * Zero-padded month and day strings shared by both date listeners. Each listener rebuilds them
     * just before calling its display method, so that method always formats the values from the
     * same pick.
     */
    private String pMonth1;
    private String pDay1;
    /**
     * Turns the picked date into yyyy-MM-dd text. For example, monthOfYear 2 and day 5 become
     * pMonth 3, pMonth1 "03" and pDay1 "05", and the arrival field then shows the chosen year
     * followed by "-03-05".
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = pMonth + "";
            pDay1 = dayOfMonth + "";

            // Pads single digits so month and day always have two characters. Values 10 to 31 are
            // left unchanged.
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (dayOfMonth < 10) {
                pDay1 = "0" + dayOfMonth;
            }
            updateDisplay();
        }
    };

    /**
     * Writes to the arrival field only. It depends on the listener having set pMonth1 and pDay1
     * just before the call.
     */
    private void updateDisplay() {
        et_arrival_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Same formatting as the arrival listener, but it writes to the exit field. It also overwrites
     * pYear, pMonth and pDay, so those hold the most recent pick from either dialog.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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


    private void updateDisplay1() {
        et_exit_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * "Enable Internet" opens the system settings screen, and "Cancel" only closes the alert.
     * Neither button starts any request again; the lists and the saved form are requested only
     * from onCreate.
     */
    private void showNetDisabledAlertToUser(final Kenyafrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder
                .setMessage("Would you like to enable it?")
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
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    //mobile_code
    private void mobile_code() {
        // Posts mobile_code_id1 as countryCodeId with an empty pin. On success it fills
        // sp_mobile_code and, where a list entry matches, sets the label and mobile_code_id.
        progressBar1.setVisibility(View.VISIBLE);
        Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/countryIsdCode");
        try {
            RequestParams params = new RequestParams();
            params.put("pin", "");
            params.put("countryCodeId", mobile_code_id1);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.visaportal.example/androidapi/countryIsdCode", params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String ashok = String.valueOf(response);
                    Log.d("loginapi", ashok);
                    progressBar1.setVisibility(View.GONE);
                    Gson googlecountry = new Gson();
                    try {
                        // If parsing fails, the field keeps whatever an earlier reply stored,
                        // because this handler does not reset it to null (kenyasave1 does reset
                        // its parser).
                        mCountry_ISDcodeResponseParser = googlecountry.fromJson(ashok, Country_ISDcodeResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mCountry_ISDcodeResponseParser != null) {
                        // The server's responseCode is compared as the string "200". Any other
                        // value shows a generic error and leaves the spinner's adapter unchanged.
                        if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                            mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                            sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                            // The matching key depends on the mode. Modes "0" and any unlisted
                            // mode compare mobile_code_id1 with countryIsdCode_id. Modes "2" and
                            // "3" compare it with Traveling_to_id, the form getdata_refno stores.
                            // Every branch copies the matching entry's Traveling_to_id into
                            // mobile_code_id, and since the loop never breaks, the last match
                            // wins.
                            if(st_otherdetails.equalsIgnoreCase("0")){
                                if (!mobile_code_id1.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
                                            // Only the label text shows the preselected code. The
                                            // spinner's own position is not changed here.
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id =mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }
                                    }
                                }
                            }else if(st_otherdetails.equalsIgnoreCase("2")){
                                if(!mobile_code_id1.equalsIgnoreCase("0")){
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if(mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id =mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }

                                    }
                                }
                            }
                            else if(st_otherdetails.equalsIgnoreCase("3")){
                                if(!mobile_code_id1.equalsIgnoreCase("0")){
                                    for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                        if(mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)){
                                            tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                            mobile_code_id =mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                        }

                                    }
                                }
                            }
                            else {
                                if(!mobile_code_id1.equalsIgnoreCase("0")) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //Purpose_of_Entry_kenya
    private void Purpose_of_Entry_kenya() {
        // Posts the visa type and mobile_code_id1. If getdata_refno has already answered, both
        // carry the values from the saved form rather than the Intent and preference values.
        progressBar1.setVisibility(View.VISIBLE);
        Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/purposeOfVisitKenya");
        try {
            RequestParams params = new RequestParams();
            params.put("visaTypeId", st_visaTypeId);
            params.put("countryCodeId", mobile_code_id1);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.visaportal.example/androidapi/purposeOfVisitKenya", params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String ashok = String.valueOf(response);
                    Log.d("loginapi", ashok);
                    progressBar1.setVisibility(View.GONE);
                    Gson googlecountry = new Gson();
                    try {
                        mPurpose_of_Entry_kenyaResponseParser = googlecountry.fromJson(ashok, Purpose_of_Entry_kenyaResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mPurpose_of_Entry_kenyaResponseParser != null) {
                        if (mPurpose_of_Entry_kenyaResponseParser.responseCode.equals("200")) {
                            mPurpose_of_Entry_kenyaAdapter = new Purpose_of_Entry_kenyaAdapter(getApplicationContext(), mPurpose_of_Entry_kenyaResponseParser);
                            sp_Purpose_of_Entry_kenya.setAdapter(mPurpose_of_Entry_kenyaAdapter);

                            // In modes "2" and "3" the id field may hold the stored purpose text
                            // set by getdata_refno. It is matched against purposeOfVisit_name, and
                            // on a match it is replaced by that entry's purposeOfVisit_id, with
                            // the label and name updated. This works only if the saved form's
                            // reply arrived first; otherwise the loop compares "0" or a chosen id
                            // with names. Mode "0" gets no preselection.
                            if(st_otherdetails.equalsIgnoreCase("2")) {
                                if(!Purpose_of_Entry_kenya_id.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mPurpose_of_Entry_kenyaResponseParser.data.size(); i++) {
                                        if (Purpose_of_Entry_kenya_id.equalsIgnoreCase(mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_name)) {
                                            Log.d("person124",Purpose_of_Entry_kenya_id);
                                            tv_Purpose_of_Entry_kenya11.setText(mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_name);
                                            Purpose_of_Entry_kenya_id = mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_id;
                                            Purpose_of_Entry_kenya_name = mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_name;
                                        }
                                    }
                                }
                            }
                             else if(st_otherdetails.equalsIgnoreCase("3")) {
                                if(!Purpose_of_Entry_kenya_id.equalsIgnoreCase("0")) {
                                    for (int i = 0; i < mPurpose_of_Entry_kenyaResponseParser.data.size(); i++) {
                                        if (Purpose_of_Entry_kenya_id.equalsIgnoreCase(mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_name)) {
                                            Log.d("person123",Purpose_of_Entry_kenya_id);
                                            tv_Purpose_of_Entry_kenya11.setText(mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_name);
                                            Log.d("person1233",tv_Purpose_of_Entry_kenya11.getText().toString());
                                            Purpose_of_Entry_kenya_id = mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_id;
                                            Purpose_of_Entry_kenya_name = mPurpose_of_Entry_kenyaResponseParser.data.get(i).purposeOfVisit_name;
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

    //for geting the previous form
    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);
        // Takes the reference number from the label that onCreate filled just before calling this
        // method.
        String et_Ref_no_data = tv_Ref_no1.getText().toString();
        Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/getVisaApplicantFirstFormDetails");
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", et_Ref_no_data);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.visaportal.example/androidapi/getVisaApplicantFirstFormDetails", params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String ashok = String.valueOf(response);
                    Log.d("loginapi", ashok);

                    progressBar1.setVisibility(View.GONE);

                    Gson googlenationality = new Gson();
                    try {
                        mgetdata_refnoResponseParser = googlenationality.fromJson(ashok, getdata_refnoResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mgetdata_refnoResponseParser != null) {
                        if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                            // Only the first data entry is used. Every listed field is converted
                            // with toString, so the reply has to include each of them.
                            String id_present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                            String id_present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                            String id_present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                            String id_present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                            String id_country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                            String id_mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                            String id_email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                            String id_arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                            String id_end_date = mgetdata_refnoResponseParser.data.get(0).end_date.toString();
                            String id_purposeOfVisit = mgetdata_refnoResponseParser.data.get(0).purposeOfVisit.toString();
                            // Replaces the visa type from the Intent with the stored one. Later
                            // the save posts it and Kenyafrompage2 receives it.
                            st_visaTypeId = mgetdata_refnoResponseParser.data.get(0).visa_type_id.toString();

                            et_current_address.setText(id_present_house_no);
                            et_city.setText(id_present_city);
                            et_state.setText(id_present_state);
                            et_pincode.setText(id_present_zipcode);
                            et_mobile.setText(id_mobile);
                            et_email.setText(id_email_id);
                            et_arrival_date.setText(id_arrival_date);
                            et_exit_date.setText(id_end_date);
                            // From here on, mobile_code_id1 and the posted mobile_code_id hold the
                            // stored code; the ISD list is asked for again so that it preselects it.
                            mobile_code_id1 = id_country_isd_code;
                            mobile_code_id = id_country_isd_code;
                            mobile_code();
                            // Both name and id receive the stored purpose text. The name can be
                            // posted as is, and the id is not "0", so the save gate passes even if
                            // the purpose list never maps it.
                            Purpose_of_Entry_kenya_name = id_purposeOfVisit;
                            Purpose_of_Entry_kenya_id = id_purposeOfVisit;
                            tv_mobile_code11.setText(id_country_isd_code);
                            tv_Purpose_of_Entry_kenya11.setText(id_purposeOfVisit);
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
    //save data
    private void kenyasave1() {
        // Disabling the button prevents a second submission while the request is pending. Both
        // reply callbacks turn it back on, and so does the catch block when building the request
        // throws.
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String base64 = null;
        // The appkey parameter is the Base64 encoding, with DEFAULT flags (so it ends with a line
        // break), of this constant's UTF-8 bytes. UTF-8 is a charset every Java runtime must
        // support, so the catch branch is never reached.
        String data = "APP_KEY_PLACEHOLDER";
        try {
            byte[] upload = data.getBytes("UTF-8");
            base64 = Base64.encodeToString(upload, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Destination, nationality, residence, service type and customer id come from preferences
        // that this screen only reads.
        String Traveling_to_id_value = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Traveling_to_id);
        int customer_id_visa_value = SharedPref.getInstance(Kenyafrompage.this).getIntPref(SharedPref.customer_id);
        String Citizen_of_id_value = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Citizen_of_id);
        String Living_in_id_value = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Living_in_id);
        String Type_of_service_value = SharedPref.getInstance(Kenyafrompage.this).getStringPref(SharedPref.Type_of_service);

        String et_current_address_data = et_current_address.getText().toString();
        String et_city_data = et_city.getText().toString();
        String et_state_data = et_state.getText().toString();
        String et_pincode_data = et_pincode.getText().toString();
        String et_arrival_date_data = et_arrival_date.getText().toString();
        String et_exit_date_data = et_exit_date.getText().toString();
        String mobile_no = et_mobile.getText().toString();
        String Emailid = et_email.getText().toString().trim();
        String et_Ref_no_data = tv_Ref_no1.getText().toString();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/saveKenyaVisaDetail");
        try {
            // Visa and fee values come from the Intent, address and contact data from the form,
            // purposeOfVisit from the chosen name, and country_isd_code from mobile_code_id.
            // ref_no is whatever the label shows: Ref_no in modes "2" and "3", or the id from an
            // earlier successful save on this screen.
            RequestParams params = new RequestParams();
            params.put("destinationId", Traveling_to_id_value);
            params.put("nationality_id", Citizen_of_id_value);
            params.put("living_in_id", Living_in_id_value);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", Type_of_service_value);
            params.put("processing_time", st_processing_time);
            params.put("govt_fee", st_govt_fee);
            params.put("service_fee", st_service_fee);
            params.put("currency_id", st_currency_id);

            params.put("present_house_no", et_current_address_data);
            params.put("present_state", et_state_data);
            params.put("present_city", et_city_data);
            params.put("present_zipcode", et_pincode_data);
            params.put("arrival_date", et_arrival_date_data);
            params.put("end_date", et_exit_date_data);
            params.put("mobile", mobile_no);
            params.put("email_id", Emailid);
            params.put("purposeOfVisit", Purpose_of_Entry_kenya_name);
            params.put("country_isd_code", mobile_code_id);
            params.put("ip_address", ip);
            params.put("ref_no", et_Ref_no_data);
            params.put("appUserId", customer_id_visa_value);
            params.put("appkey", base64);
            params.put("insurance", insurancetype);

            // Marks this submission as the first step of the application.
            params.put("step", "1");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post("https://www.visaportal.example/androidapi/saveKenyaVisaDetail", params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("dev1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String ashok = String.valueOf(response);
                    Log.d("loginapi", ashok);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson googlegetotp = new Gson();
                    try {
                        momansave1ResponseParser = googlegetotp.fromJson(ashok, omansave1ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Resets the parser on a parse error, so the stale result of an earlier
                        // save cannot be treated as this reply.
                        momansave1ResponseParser = null;
                    }
                    if (momansave1ResponseParser != null) {
                        if (momansave1ResponseParser.responseCode.equals("200")) {
                            // Stores the returned reference id in preferences and in the label. A
                            // second save from this screen then sends it as ref_no.
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
                            tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);
                            SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                            // The branches differ only in the vad_id and st_otherdetails extras.
                            // Mode "2" passes vad_id and "2"; mode "3" passes vad_id and "0";
                            // every other mode passes "0" and "0". This activity is not finished,
                            // so it stays on the back stack.
                            if (st_otherdetails.equalsIgnoreCase("0")) {
                                Intent intent = new Intent(Kenyafrompage.this.getApplicationContext(), Kenyafrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", "0");
                                intent.putExtra("st_otherdetails", "0");
                                startActivity(intent);
                            } else if (st_otherdetails.equalsIgnoreCase("2")) {
                                Intent intent = new Intent(Kenyafrompage.this.getApplicationContext(), Kenyafrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "2");
                                startActivity(intent);
                            } else if (st_otherdetails.equalsIgnoreCase("3")) {
                                Intent intent = new Intent(Kenyafrompage.this.getApplicationContext(), Kenyafrompage2.class);
                                intent.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
                                intent.putExtra("visaTypeId", st_visaTypeId);
                                intent.putExtra("vad_id", vad_id);
                                intent.putExtra("st_otherdetails", "0");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Kenyafrompage.this.getApplicationContext(), Kenyafrompage2.class);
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
        } catch (Exception e) {
            e.printStackTrace();
            bt_save.setEnabled(true);
        }

    }
    /**
     * Marks the whole window and every child view as excluded from autofill, so saved autofill
     * data does not fill the form fields.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
