/*
 * Shows a visa applicant form, fills in what it can from stored preferences and from the server,
 * and posts it as a first or second save step before opening the document upload screen. The
 * launch extras supply fee and visa details plus a mode in st_otherdetails, and that mode decides
 * which server lookups run and which form blocks stay visible. A separate lookup loads calling
 * codes into a searchable spinner and picks the row that matches the stored or fetched code. Two
 * date dialogs write zero-padded year-month-day text into the arrival and passport expiry fields.
 * The save button checks the fields and calls uaesave1 when vad_id is still "0" and uaesave2
 * otherwise, and a successful step one replaces vad_id with the server's value.
 */
package com.ralvotra.visa.visa_app;

import android.annotation.SuppressLint;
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
import com.ralvotra.visa.visa_app.Internetfile.CommonMethod;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.editapplicationResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.uaesave1ResponseParser;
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
 * Every network call posts form-encoded fields and handles its reply in callbacks that write back
 * into this activity's fields. So vad_id, the reference label and the two calling-code ids are
 * state shared by onCreate, the lookups and both save steps, and the last callback to run decides
 * their values.
 */
public class Uaefrompage_oneonly extends Activity {

    ProgressBar progressBar1;
    RelativeLayout L1_Address, L1_city, L1_state, L1_pincode, L1_arrival_date, L1_mobile_no, L1_email, Rl_passport_expiry_date1, Rl_arrival_date1;
    TextView et_upload_document_passport, tv_Ref_no1, et_arrival_date, et_expiry_date, tv_Ref_no2, et_upload_document_passportname, et_upload_document_photo, et_upload_document_photoname, tv_mobile_code11;
    EditText et_current_address, et_city, et_state, et_pincode, et_first_name, et_last_name, et_passport_no, et_middle_name, et_mobile, et_email;
    ImageView img_expiry_date, img_arrival_date;
    Button bt_save, bt_addmore, bt_upload_document_photo, bt_upload_document_passport;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    /**
     * Holds the date last picked in either dialog, with a one-based month, and starts as today.
     * Both date listeners overwrite the same three fields, and the arrival dialog reads pYear and
     * pMonth when it is first built.
     */
    private int pYear, pMonth, pDay;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private uaesave1ResponseParser muaesave1ResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;
    String st_visaTypeId, st_countrytype, st_destinationId;
    /**
     * A vad_id of exactly "0" (ignoring case) sends the save button down the full-validation
     * step-one path. Any other value, including the empty string that mode "1" can set, sends it
     * to step two.
     */
    String Ref_no = "0", vad_id = "0";
    String st_visaType;
    String st_visaTypeName;
    String st_entryType;
    String st_visaValidity;
    String st_stayValidity;
    String st_detail;
    String st_isActive;
    String st_priority;
    /**
     * Stays "Y" unless the launch extras carry an "insurancetype" value, and only the step-one
     * save sends it.
     */
    String insurancetype = "Y";
    private String pDay1;
    private String pMonth1;
    private long Ref_no1;
    /**
     * Set once in onCreate from the network check. Lodingdata tests this stored flag again instead
     * of checking the network a second time.
     */
    boolean check = false;
    String st_govt_fee;
    /**
     * Mode taken from the "st_otherdetails" extra. With the default "0" there are no reference
     * lookups, "1" and "2" hide the address and contact blocks, and "2" also loads the name and
     * passport fields for editing.
     */
    String st_service_fee, st_otherdetails="0";
    String st_processing_time;
    /**
     * mobile_code_id1 is the key that mobile_code looks up in the code list, seeded from
     * preferences or from the server record. mobile_code_id is the value sent as country_isd_code,
     * set by the lookup match or by a spinner selection. "0" in mobile_code_id1 means there is
     * nothing to match.
     */
    String st_service_fee_e, mobile_code_id="0",mobile_code_id1="0";
    String st_processing_time_e;
    String st_currency_id;
    String st_visaFeeId;
    Mobile_codeSearchableSpinner sp_mobile_code;
    RelativeLayout Rl_mobile_code_show, Rl_mobile_code_hide;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uaeform_onepageonly);

        // Each extra below replaces its field only when present, because getString returns null
        // for a missing key and the field then keeps its default.
        Bundle extras = getIntent().getExtras();
        if (extras.getString("visaTypeId") != null) {
            st_visaTypeId = extras.getString("visaTypeId");
        }
        if (extras.getString("countrytype") != null) {
            st_countrytype = extras.getString("countrytype");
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

        // Must be read before the mode branches further down, because they compare this value;
        // left at "0" when the extra is absent.
        if (extras.getString("st_otherdetails") != null) {
            st_otherdetails = extras.getString("st_otherdetails");
            Log.d("st_otherdetails",st_otherdetails);
        }

        if (extras.getString("insurancetype") != null) {
            insurancetype = extras.getString("insurancetype");
            Log.d("insurancetype=",insurancetype);
        }
        // The logo sits inside an included header layout, so it is found through that view rather
        // than the activity's own content.
        View include = findViewById(R.id.test1);
        ImageView imagelogo = (ImageView) include.findViewById(R.id.imagelogo);

        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentmain = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intentmain);
                finish();
            }
        });
        // Runs before the views are looked up and turns autofill off for the whole window,
        // including every descendant view.
        disableAutofill();
        progressBar1 = findViewById(R.id.progressBar1);
        // Calendar months are zero-based, so the one is added here to keep pMonth one-based. In
        // the fifth month, MONTH gives 4 and pMonth becomes 5.
        final java.util.Calendar c = java.util.Calendar.getInstance();
        pYear = c.get(java.util.Calendar.YEAR);
        pMonth = c.get(java.util.Calendar.MONTH) + 1;
        pDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_current_address = findViewById(R.id.et_Address);
        et_city = findViewById(R.id.et_city);
        et_state = findViewById(R.id.et_state);
        et_pincode = findViewById(R.id.et_pincode);
        et_first_name = findViewById(R.id.et_f_name);
        et_middle_name = findViewById(R.id.et_m_name);
        et_last_name = findViewById(R.id.et_l_name);
        et_passport_no = findViewById(R.id.et_passport_no);
        et_arrival_date = findViewById(R.id.et_arrival_date);
        Rl_passport_expiry_date1 = findViewById(R.id.Rl_passport_expiry_date1);
        et_expiry_date = findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = findViewById(R.id.bt_passport_expiry_date);
        img_arrival_date = findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = findViewById(R.id.Rl_arrival_date1);
        et_mobile = findViewById(R.id.et_mobile_number);
        et_email = findViewById(R.id.et_email);
        tv_Ref_no1 = findViewById(R.id.tv_Ref_no1);
        sp_mobile_code = findViewById(R.id.Sp_mobile_code);
        Rl_mobile_code_show = findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide = findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11 = findViewById(R.id.tv_mobile_code11);

        bt_upload_document_passport = findViewById(R.id.bt_upload_document_passport);
        bt_upload_document_photo = findViewById(R.id.bt_upload_document_photo);
        L1_Address = findViewById(R.id.L1_Address);
        L1_city = findViewById(R.id.L1_city);
        L1_state = findViewById(R.id.L1_state);
        L1_pincode = findViewById(R.id.L1_pincode);
        L1_arrival_date = findViewById(R.id.L1_arrival_date);
        L1_mobile_no = findViewById(R.id.L1_mobile_no);
        L1_email = findViewById(R.id.L1_email);
        bt_save = findViewById(R.id.bt_save);
        bt_addmore = findViewById(R.id.bt_addmore);
        et_upload_document_passport = findViewById(R.id.et_upload_document_passport);
        et_upload_document_photo = findViewById(R.id.et_upload_document_photo);
        et_upload_document_passportname = findViewById(R.id.et_upload_document_passportname);
        et_upload_document_photoname = findViewById(R.id.et_upload_document_photoname);
        // Mode "1" reloads the first-form details for an existing reference and hides the address,
        // city, state, pincode, arrival, mobile and email blocks, leaving the name and passport
        // fields to be entered.
        if(st_otherdetails.equalsIgnoreCase("1"))
        {
            Log.d("Ref_no1213","dsddf");
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
                // The label has to hold the reference before getdata_refno runs, because that
                // method reads the reference from the label rather than from Ref_no.
                tv_Ref_no1.setText(Ref_no);
                Log.d("Ref_no1213",Ref_no);
            }
            if (extras.getString("vad_id") != null) {
                // Sets an empty string rather than the extra's value. Because "" is not "0", the
                // save button then takes the step-two path.
                vad_id = "";
            }
            getdata_refno();
            L1_Address.setVisibility(View.GONE);
            L1_city.setVisibility(View.GONE);
            L1_state.setVisibility(View.GONE);
            L1_pincode.setVisibility(View.GONE);
            L1_arrival_date.setVisibility(View.GONE);
            L1_mobile_no.setVisibility(View.GONE);
            L1_email.setVisibility(View.GONE);
        }
        // Mode "2" starts both lookups at once. They fill separate sets of fields (address and
        // contact versus name and passport), so the order of their replies does not change the
        // result.
        if(st_otherdetails.equalsIgnoreCase("2"))
        {
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
                tv_Ref_no1.setText(Ref_no);
            }
            if (extras.getString("vad_id") != null) {
                vad_id = extras.getString("vad_id");
            }
            getdata_refno();
            getdata_refno1();
            L1_Address.setVisibility(View.GONE);
            L1_city.setVisibility(View.GONE);
            L1_state.setVisibility(View.GONE);
            L1_pincode.setVisibility(View.GONE);
            L1_arrival_date.setVisibility(View.GONE);
            L1_mobile_no.setVisibility(View.GONE);
            L1_email.setVisibility(View.GONE);
        }
        // Mode "3" fetches the first-form details but leaves every block visible, so the prefilled
        // address and contact fields stay editable.
        if(st_otherdetails.equalsIgnoreCase("3"))
        {
            if (extras.getString("Ref_no") != null) {
                Ref_no = extras.getString("Ref_no");
                tv_Ref_no1.setText(Ref_no);
            }
            if (extras.getString("vad_id") != null) {
                vad_id = extras.getString("vad_id");
            }
            getdata_refno();
        }
        // Swaps the tapped code row for the hidden one and opens the spinner's list right away, so
        // a single tap both reveals the spinner and starts a selection.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });
        // These preference values fill the form at once. In modes "1" to "3" the getdata_refno
        // reply arrives later on its callback and overwrites the mobile, email and mobile_code_id1
        // set here.
        String st_mobile = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No);
        String st_email = SharedPref.getInstance(this).getStringPref(SharedPref.Emailid);
        String customer_mobile_code = SharedPref.getInstance(this).getStringPref(SharedPref.Mobile_No_code);
        et_mobile.setText(st_mobile);
        et_email.setText(st_email);
        mobile_code_id1=customer_mobile_code;

        // The code list loads only when the network check passed; otherwise the user gets the
        // enable-internet dialog and nothing reloads the list later.
        if (check) {
            Lodingdata();
        } else {
            showNetDisabledAlertToUser(Uaefrompage_oneonly.this);
        }
        // Dialog id 0 is the arrival picker and id 2 is the passport expiry picker. A managed
        // dialog is built by onCreateDialog on its first showDialog call and then reused, so its
        // starting date is fixed at that first opening.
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
        img_expiry_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(2);
            }

        });
        Rl_passport_expiry_date1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(2);
            }

        });

        // Reads the hidden id text from the chosen spinner row and makes it the code that the
        // step-one save sends. A later selection replaces any code set by the lookup match.
        sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
                TextView textView = selectedView.findViewById(R.id.id);
                mobile_code_id = textView.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are read fresh from the views on each press. Only the email is trimmed,
                // so a trailing space in any other field counts toward its length.
                String current_address = et_current_address.getText().toString();
                String city = et_city.getText().toString();
                String state = et_state.getText().toString();
                String pincode = et_pincode.getText().toString();
                String arrival_date = et_arrival_date.getText().toString();
                String mobile_no = et_mobile.getText().toString();
                String email = et_email.getText().toString().trim();
                String st_fname = et_first_name.getText().toString();
                String st_lname = et_last_name.getText().toString();
                String expiry_date = et_expiry_date.getText().toString();
                String passport_no = et_passport_no.getText().toString();
                // On the step-one path every visible form field must be filled. The step-two path
                // checks only the fields the second save sends.
                if (vad_id.equalsIgnoreCase("0")) {
                    // Each field must be at least three characters long. A two-letter city such as
                    // "NY" fails, and the middle name is never checked.
                    if (current_address.length() >= 3 && city.length() >= 3 && state.length() >= 3 && pincode.length() >= 3 && arrival_date.length() >= 3 && mobile_no.length() >= 3 && email.length() >= 3 && st_fname.length() >= 3 && st_lname.length() >= 3 && passport_no.length() >= 3 && expiry_date.length() >= 3) {
                        if (email.matches(emailPattern)) {
                            String st_fname0 = SharedPref.getInstance(Uaefrompage_oneonly.this).getStringPref(SharedPref.fname_s);
                            int st_customer_id0 = SharedPref.getInstance(Uaefrompage_oneonly.this).getIntPref(SharedPref.customer_id);
                            // Passes the stored customer id and first name to the analytics helper
                            // just before the first save is posted.
                            CommonMethod.getAnalytics(Uaefrompage_oneonly.this, String.valueOf(st_customer_id0),st_fname0);
                            uaesave1();
                        } else {
                            Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        // Fields are tested in the same order as the combined check and only the
                        // first short one is reported. With both a short city and a short state,
                        // only the city message appears.
                        if (current_address.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();
                        } else if (city.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();
                        } else if (state.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();
                        } else if (pincode.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();
                        } else if (arrival_date.length() < 3) {
                            Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();
                        } else if (mobile_no.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();
                        } else if (email.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();
                        } else if (st_fname.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The First name.", Toast.LENGTH_SHORT, true).show();
                        } else if (st_lname.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The Last Name.", Toast.LENGTH_SHORT, true).show();
                        } else if (passport_no.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The Passport Number.", Toast.LENGTH_SHORT, true).show();
                        } else if (expiry_date.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The expiry date.", Toast.LENGTH_SHORT, true).show();
                        }
                    }
                } else {
                    // Step two needs only first name, last name, passport number and expiry date,
                    // each with at least three characters.
                    if (st_fname.length() >= 3 && st_lname.length() >= 3 && passport_no.length() >= 3 && expiry_date.length() >= 3) {
                        uaesave2();

                    } else {
                        if (st_fname.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The First name.", Toast.LENGTH_SHORT, true).show();
                        } else if (st_lname.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The Last Name.", Toast.LENGTH_SHORT, true).show();
                        } else if (passport_no.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The Passport Number.", Toast.LENGTH_SHORT, true).show();
                        } else if (expiry_date.length() < 3) {
                            Toasty.error(getApplicationContext(), "Enter The expiry date.", Toast.LENGTH_SHORT, true).show();
                        }

                    }

                }

            }
        });

    }

    /**
     * Gate for the code-list load. It reads the flag stored in onCreate and shows the settings
     * prompt when that flag is false.
     */
    private void Lodingdata() {
        if (check) {
            mobile_code();
        } else {
            showNetDisabledAlertToUser(Uaefrompage_oneonly.this);
        }
    }

    /**
     * Builds the two date pickers on demand. Any other id returns null, which means no dialog is
     * shown.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;
        switch (id) {
            case 0:
                // Arrival can be chosen from tomorrow on
                Calendar c = Calendar.getInstance();
                // Tomorrow's day of month is paired with pYear and pMonth as the starting date,
                // and setMinDate below blocks every earlier day. If today is the 14th, the picker
                // opens on the 15th of the stored month.
                c.add(Calendar.DATE, 1);
                int minDay = c.get(Calendar.DAY_OF_MONTH);
                dialog = new DatePickerDialog(Uaefrompage_oneonly.this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, minDay);
                ((DatePickerDialog) dialog).getDatePicker().setMinDate(c.getTimeInMillis());
                break;
            case 2:
                // Passport has to stay valid for at least six more months
                Calendar c2 = Calendar.getInstance();
                c2.add(Calendar.MONTH, 6);
                // Calendar.add clamps the day when the target month is shorter. Day 31 plus six
                // months lands on the last day of a 30-day month or of February, and the minimum
                // date blocks anything earlier.
                int pMonth2 = c2.get(Calendar.MONTH);
                dialog = new DatePickerDialog(Uaefrompage_oneonly.this, R.style.DialogTheme1, pDateSetListener2, c2.get(Calendar.YEAR), pMonth2, c2.get(Calendar.DAY_OF_MONTH));
                ((DatePickerDialog) dialog).getDatePicker().setMinDate(c2.getTimeInMillis());
                break;
        }
        return dialog;
    }

    /**
     * Stores the pick in the shared date fields and pads month and day to two digits before
     * updating the arrival text.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            // DatePicker months are zero-based, so a pick in the third month on day 7 gives pMonth
            // 3 and padded strings "03" and "07".
            pMonth1 = "" + pMonth;
            pDay1 = "" + dayOfMonth;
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
     * Formats the padded parts as year-month-day, for example a year followed by "-03-07". It
     * depends on the listener having set pMonth1 and pDay1 just before.
     */
    private void updateDisplay() {
        this.et_arrival_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append("").toString()
        );

    }

    /**
     * Same formatting as the arrival listener and the same shared fields, so a pick here replaces
     * the values the arrival dialog would read on its first creation.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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

            updateDisplay2();
        }
    };

    /**
     * Writes the expiry date in the same year-month-day form that the save steps send as
     * passport_validate_till.
     */
    private void updateDisplay2() {
        this.et_expiry_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append("").toString()
        );

    }

    /**
     * Offers to open the device settings or to dismiss. Neither button retries the code-list load.
     */
    private void showNetDisabledAlertToUser(final Uaefrompage_oneonly loginActivity) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the general settings screen. The new-task flag starts it as a
                        // separate task from this activity.
                        Intent i = new Intent(Settings.ACTION_SETTINGS);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(i);
                    }
                });

        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Loads the calling-code list for the spinner and picks the row that matches mobile_code_id1.
     * It is called from Lodingdata and again after each successful getdata_refno, so two requests
     * can be in flight and the last reply handled sets the adapter.
     */
    private void mobile_code() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.visaportal.example/androidapi/countryIsdCode";

        Log.e("", "URL IS NOW " + URL);
        try {

            RequestParams params = new RequestParams();
            params.put("pin", "");
            // Sends the current lookup key, which is "0" when neither preferences nor the server
            // record supplied one.
            params.put("countryCodeId", mobile_code_id1);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params,
                    new JsonReplyHandler(getApplicationContext()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            Log.d("api1234", String.valueOf(errorResponse));
                            progressBar1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("loginapi", responseString);
                            progressBar1.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // A parse failure is only printed. The field is not cleared here, so
                            // after an earlier successful call it still holds that older list.
                            try {
                                mCountry_ISDcodeResponseParser = gson.fromJson(responseString, Country_ISDcodeResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (mCountry_ISDcodeResponseParser != null) {
                                if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
                                    SharedPref.getInstance(Uaefrompage_oneonly.this).getStringPref(SharedPref.Mobile_No_code);
                                    // Each successful reply replaces the spinner's adapter with a
                                    // new one built from this reply's rows.
                                    mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);

                                    sp_mobile_code.setAdapter(mCountryisdcodeAdapter);

                                    // Mode "0" and any mode other than "2" or "3" match the key
                                    // against countryIsdCode_id. Modes "2" and "3" match it
                                    // against Traveling_to_id, which getdata_refno has set from
                                    // the server's country_isd_code.
                                    if(st_otherdetails.equalsIgnoreCase("0")) {
                                        if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                            // Scans every row without stopping, so if several rows
                                            // match, the last one sets the label and the code.
                                            // With no match, the label and mobile_code_id keep
                                            // their earlier values.
                                            for (int h = 0; h < mCountry_ISDcodeResponseParser.data.size(); h++) {
                                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(h).countryIsdCode_id)) {
                                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(h).countryIsdCode);
                                                    // Whatever id was matched, the code sent later is
                                                    // the row's Traveling_to_id and the label shows the
                                                    // row's countryIsdCode text.
                                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(h).Traveling_to_id;
                                                }
                                            }
                                        }
                                    }
                                    else if(st_otherdetails.equalsIgnoreCase("2"))
                                    {

                                        if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                            for (int h = 0; h < mCountry_ISDcodeResponseParser.data.size(); h++) {
                                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(h).Traveling_to_id)) {
                                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(h).countryIsdCode);
                                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(h).Traveling_to_id;
                                                }
                                            }
                                        }

                                    }
                                    else if(st_otherdetails.equalsIgnoreCase("3"))
                                    {

                                        if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                            for (int h = 0; h < mCountry_ISDcodeResponseParser.data.size(); h++) {
                                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(h).Traveling_to_id)) {
                                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(h).countryIsdCode);
                                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(h).Traveling_to_id;
                                                }
                                            }
                                        }

                                    }
                                    else if(!mobile_code_id1.equalsIgnoreCase("0")) {
                                        for (int h = 0; h < mCountry_ISDcodeResponseParser.data.size(); h++) {
                                            if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(h).countryIsdCode_id)) {
                                                tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(h).countryIsdCode);
                                                mobile_code_id = mCountry_ISDcodeResponseParser.data.get(h).Traveling_to_id;
                                            }
                                        }
                                    }
                                } else {

                                    // A parsed reply with a code other than "200" builds no
                                    // adapter, so the spinner keeps whatever list it had before.
                                    Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
                                }

                            } else {

                                Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();

                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the stored first-form details for the reference in the label and the current vad_id,
     * then copies them into the address and contact fields.
     */
    private void getdata_refno() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.visaportal.example/androidapi/getVisaApplicantFirstFormDetails";

        Log.e("", "URL IS NOW " + URL);
        try {

            RequestParams params = new RequestParams();
            // Takes the reference from the label, which onCreate fills from the "Ref_no" extra
            // before this call.
            String ref_no = tv_Ref_no1.getText().toString();
            params.put("ref_no", ref_no);
            params.put("vad_id", vad_id);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params,
                    new JsonReplyHandler(getApplicationContext()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            Log.d("api1234", String.valueOf(errorResponse));
                            progressBar1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("loginapi", responseString);
                            progressBar1.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            try {
                                mgetdata_refnoResponseParser = gson.fromJson(responseString, getdata_refnoResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (mgetdata_refnoResponseParser != null) {
                                if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

                                   // Reads only the first record. Each field is converted with
                                   // toString, so a missing field in that record throws inside
                                   // this callback and no fields are filled.
                                   String present_house_no=mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                                   String present_city=mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                                    String present_state=mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                                    String present_zipcode=mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                                    String country_isd_code=mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                                    String mobile=mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                                    String email_id=mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                                    String arrival_date=mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();

                                    // These values replace the preference prefill done in
                                    // onCreate, because this callback runs after onCreate has
                                    // returned.
                                    et_current_address.setText(present_house_no);
                                    et_city.setText(present_city);
                                    et_state.setText(present_state);
                                    et_pincode.setText(present_zipcode);
                                    et_mobile.setText(mobile);
                                    et_email.setText(email_id);
                                    et_arrival_date.setText(arrival_date);
                                    // Stores the fetched code so the code lookup can match on it.
                                    // The raw server value is shown in the visible code label until
                                    // the code list, asked for again, shows its row.
                                    mobile_code_id1=country_isd_code;
                                    mobile_code_id=country_isd_code;
                                    tv_mobile_code11.setText(country_isd_code);
                                    // Runs the code lookup again with the fetched key, so the
                                    // label and spinner move from the raw server value to the
                                    // matching row.
                                    mobile_code();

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
    /**
     * Fetches the applicant's name and passport details for editing in mode "2" and fills only
     * those five fields.
     */
    private void getdata_refno1() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";

        Log.e("", "URL IS NOW " + URL);
        try {
            // The destination comes from preferences, not from the "destinationId" extra read in
            // onCreate.
            String destinationId = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
            RequestParams params = new RequestParams();
            String ref_no = tv_Ref_no1.getText().toString();
            params.put("ref_no", ref_no);
            params.put("vadId", vad_id);
            params.put("destinationId", destinationId);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params,
                    new JsonReplyHandler(getApplicationContext()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            Log.d("api1234", String.valueOf(errorResponse));
                            progressBar1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("loginapi", responseString);
                            progressBar1.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            try {
                                meditapplicationResponseParser = gson.fromJson(responseString, editapplicationResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (meditapplicationResponseParser != null) {
                                // A reply that parses but has a code other than "200" is ignored
                                // with no message. Only an unparsed reply shows a toast.
                                if (meditapplicationResponseParser.responseCode.equals("200")) {

                                    et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                                    et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                                    et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                                    et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                                    et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);

                                }

                            } else {

                                Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();

                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }  private void uaesave1() {
        // Posts every form field as save step one. On success it adopts the server's reference and
        // vad_id and opens the upload screen. The save button stays disabled from here until a
        // callback or the catch block below turns it back on, which stops a second press from
        // posting again.
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String base64_sec_key = null;
        try {
            // Android's Base64.DEFAULT wraps lines and ends its output with a newline, and that
            // newline is part of the appkey value sent.
            base64_sec_key = Base64.encodeToString("YOUR_SECURITY_TOKEN".getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String URL = "https://www.visaportal.example/androidapi/saveUaeVisaDetail";

        Log.e("", "URL IS NOW " + URL);
        try {
            // Destination, nationality, residence and service type come from preferences set
            // elsewhere, while visa, fee, currency and insurance values come from the launch
            // extras.
            int st_uaemain_customer_id = SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);
            String st_Traveling_to_id = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
            String st_citizenof = SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
            String st_livingin = SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
            String st_type_of_service = SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);
            String st_present_house_no = et_current_address.getText().toString();
            String first_name = et_first_name.getText().toString();
            String middle_name = et_middle_name.getText().toString();
            String last_name = et_last_name.getText().toString();
            String present_city = et_city.getText().toString();
            String present_state = et_state.getText().toString();
            String present_zipcode = et_pincode.getText().toString();
            String arrival_date = et_arrival_date.getText().toString();
            String mobile = et_mobile.getText().toString();
            String email_id = et_email.getText().toString().trim();
            String passport_number = et_passport_no.getText().toString();

            String ref_no = tv_Ref_no1.getText().toString();
            String passport_validate_till = et_expiry_date.getText().toString();

            @SuppressLint("WifiManagerLeak") WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

            RequestParams params = new RequestParams();
            params.put("destinationId", st_Traveling_to_id);
            params.put("nationality_id", st_citizenof);
            params.put("living_in_id", st_livingin);
            params.put("visa_type_id", st_visaTypeId);
            params.put("service_type", st_type_of_service);
            params.put("processing_time", st_processing_time);
            params.put("govt_fee", st_govt_fee);
            params.put("service_fee", st_service_fee);
            params.put("insurance", insurancetype);
            params.put("currency_id", st_currency_id);
            params.put("present_house_no", st_present_house_no);
            params.put("present_city", present_city);
            params.put("present_state", present_state);
            params.put("present_zipcode", present_zipcode);
            params.put("arrival_date", arrival_date);
            params.put("mobile", mobile);
            params.put("email_id", email_id);
            params.put("first_name", first_name);
            params.put("last_name", last_name);
            params.put("middle_name", middle_name);
           params.put("passport_validate_till", passport_validate_till);
            params.put("passport_number", passport_number);
            params.put("ip_address", ip_address);

            params.put("ref_no", ref_no);
            // Sends the code chosen by the lookup match or the spinner, or "0" when neither has
            // set one.
            params.put("country_isd_code", mobile_code_id);
            params.put("appUserId", st_uaemain_customer_id);
            params.put("appkey", base64_sec_key);
            // Marks this post as the first step. uaesave2 posts "2" to the same endpoint with a
            // smaller field set.
            params.put("step", "1");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params,
                    new JsonReplyHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {

                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            Log.d("saveUaeVisaDetail1234", String.valueOf(errorResponse));
                            // Failure re-enables the button so the user can retry the same save.
                            progressBar1.setVisibility(View.GONE);
                            bt_save.setEnabled(true);
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("saveUaeVisaDetailapi", responseString);
                            progressBar1.setVisibility(View.GONE);
                            bt_save.setEnabled(true);
                            Gson gson = new Gson();
                            try {
                                muaesave1ResponseParser = gson.fromJson(responseString, uaesave1ResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                // Cleared on a parse failure, so a stale reply from an earlier
                                // save cannot be read as this one.
                                muaesave1ResponseParser = null;
                            }
                            if (muaesave1ResponseParser != null) {
                                if (muaesave1ResponseParser.responseCode.equals("200")) {

                                    // Stores the returned reference in preferences and in the
                                    // label, so any later request from this screen sends the new
                                    // reference.
                                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, muaesave1ResponseParser.data.ref_no);
                                    tv_Ref_no1.setText(muaesave1ResponseParser.data.ref_no);
                                    // After this, vad_id is no longer "0" unless the server
                                    // returned "0", so the next save press on this screen goes
                                    // through the step-two path.
                                    vad_id = muaesave1ResponseParser.data.vad_id;
                                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                                    Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                                    intent.putExtra("Ref_no1", tv_Ref_no1.getText().toString());
                                    intent.putExtra("visaTypeId",st_visaTypeId);
                                    // The upload screen gets the vad_id from this response.
                                    intent.putExtra("Vad_id",  muaesave1ResponseParser.data.vad_id);
                                    intent.putExtra("st_otherdetails",  "0");
                                    // This activity is not finished, so pressing back on the
                                    // upload screen returns here with the updated reference and
                                    // vad_id.
                                    startActivity(intent);

                                } else {
                                    // A "204" reply shows the server's own message, and any other
                                    // code shows a generic error.
                                    if (muaesave1ResponseParser.responseCode.equals("204")) {

                                        Toasty.error(getApplicationContext(), muaesave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

                                    } else {

                                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                                    }

                                }

                            } else {

                                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            // If building the request throws before posting, no callback will run, so the button
            // is re-enabled here.
            bt_save.setEnabled(true);
        }

    }  private void uaesave2() {
        // Posts only the name, passport, reference and vad_id fields as save step two and then
        // opens the upload screen. It does not change the reference or vad_id, and the button
        // stays disabled until a callback or the catch block turns it back on.
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String base64_sec_key = null;
        try {
            base64_sec_key = Base64.encodeToString("YOUR_SECURITY_TOKEN".getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String URL = "https://www.visaportal.example/androidapi/saveUaeVisaDetail";

        Log.e("", "URL IS NOW " + URL);
        try {
            int st_uaemain_customer_id = SharedPref.getInstance(this).getIntPref(SharedPref.customer_id);
            String st_Traveling_to_id = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
            String st_citizenof = SharedPref.getInstance(this).getStringPref(SharedPref.Citizen_of_id);
            String st_livingin = SharedPref.getInstance(this).getStringPref(SharedPref.Living_in_id);
            String st_type_of_service = SharedPref.getInstance(this).getStringPref(SharedPref.Type_of_service);
            String st_present_house_no = et_current_address.getText().toString();
            String first_name = et_first_name.getText().toString();
            String middle_name = et_middle_name.getText().toString();
            String last_name = et_last_name.getText().toString();
            String present_city = et_city.getText().toString();
            String present_state = et_state.getText().toString();
            String present_zipcode = et_pincode.getText().toString();
            String arrival_date = et_arrival_date.getText().toString();
            String mobile = et_mobile.getText().toString();
            String email_id = et_email.getText().toString();
            String ref_no = tv_Ref_no1.getText().toString();
            String passport_number = et_passport_no.getText().toString();
            String passport_validate_till = et_expiry_date.getText().toString();

            @SuppressLint("WifiManagerLeak") WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

            // Address, contact, fee and visa fields are left out here because step one has already
            // sent them for this reference.
            RequestParams params = new RequestParams();
            params.put("first_name", first_name);
            params.put("last_name", last_name);

            params.put("middle_name", middle_name);

            params.put("ip_address", ip_address);

            params.put("ref_no", ref_no);

            params.put("appUserId", st_uaemain_customer_id);
            params.put("appkey", base64_sec_key);
            // Uses the vad_id from the launch extras or from an earlier successful step one, which
            // links this update to that record.
            params.put("vadId", vad_id);
            params.put("passport_validate_till", passport_validate_till);
            params.put("passport_number", passport_number);
            params.put("step", "2");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params,
                    new JsonReplyHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable, JSONObject errorResponse) {

                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            Log.d("saveUaeVisaDetail1234", String.valueOf(errorResponse));
                            progressBar1.setVisibility(View.GONE);
                            bt_save.setEnabled(true);
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("saveUaeVisaDetailapi", responseString);
                            progressBar1.setVisibility(View.GONE);
                            bt_save.setEnabled(true);
                            Gson gson = new Gson();
                            try {
                                muaesave1ResponseParser = gson.fromJson(responseString, uaesave1ResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                muaesave1ResponseParser = null;
                            }
                            if (muaesave1ResponseParser != null) {
                                if (muaesave1ResponseParser.responseCode.equals("200")) {

                                    // Only the visa type name is stored on success. The reference
                                    // and vad_id passed on below are the values already held by
                                    // this screen.
                                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);

                                    Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                                    intent.putExtra("Ref_no1", tv_Ref_no1.getText().toString());
                                    intent.putExtra("visaTypeId",st_visaTypeId);
                                    // Passes this screen's vad_id along, which may be the empty
                                    // string set in mode "1".
                                    intent.putExtra("Vad_id",  vad_id);
                                    intent.putExtra("st_otherdetails",  "0");
                                    startActivity(intent);
                                } else {
                                    if (muaesave1ResponseParser.responseCode.equals("204")) {

                                        Toasty.error(getApplicationContext(), muaesave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

                                    } else {

                                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                                    }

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
     * Excludes this view and every view under it from autofill, so saved entries are not offered
     * in any form field.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
