/*
 * Runs the first step of a UAE visa application: current address, arrival date, mobile with
 * country code, email, and an emergency contact with a relation. onCreate reads the chosen visa
 * from intent extras, and st_otherdetails picks the mode: "0" starts a new application, while "2"
 * and "3" reopen an existing reference and fetch its saved answers into the fields. Two lookup
 * tasks fill the ISD code and relation spinners, then turn the stored ids in mobile_code_id1 and
 * relation_to_contect_person_id into display labels. Save checks every field, posts a URL-encoded
 * form through ServiceCall, and on code "200" stores the returned reference and opens
 * Uaefrompage2.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.ServiceCall;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.relationResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.uaesave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.RelationSearchableSpinner;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.apache.http.entity.StringEntity;

/**
 * A plain Activity whose form state lives in instance fields that the click handlers, the date
 * listener and the four AsyncTask inner classes read and write on the main thread. Only the
 * doInBackground bodies run off the main thread, and they also read text from the views.
 */
public class Uaefrompage extends Activity {
    TextView et_arrival_date,tv_Ref_no2;
    EditText et_current_address, et_city, et_state, et_pincode, et_mobile, et_email, et_placevisit,et_emg_contect_person, et_emg_contect_person_no;
    TextView sterror_arrival_date, sterror_current_address, sterror_city, sterror_state, sterror_pincode, sterror_mobile, sterror_email, sterror_emg_contect_person, sterror_emg_contect_person_no,tv_relation_to_contect_person11,tv_mobile_code11,sterror_relation_to_contect_person;

    ImageView img_arrival_date, img_back_h;

    RelativeLayout Rl_arrival_date1;
    RelationSearchableSpinner sp_relation_to_contect_person;
    Mobile_codeSearchableSpinner sp_mobile_code;
    RelativeLayout Rl_mobile_code_hide, Rl_mobile_code_show, Rl_relation_to_contect_person_hide, Rl_relation_to_contect_person_show;
    Button bt_save;
    relationAdapter mrelationAdapter;
    CountryisdcodeAdapter mCountryisdcodeAdapter;
    /**
     * Reference number and vad_id of an application being reopened. They stay "0" unless the mode
     * is "2" or "3" and the extras carry them.
     */
    String Ref_no = "0";
    String vad_id = "0";
    /**
     * The relation label sent as emergency_contact_relation. It is set by the relation spinner, by
     * the reference fetch or by the relation lookup match.
     */
    String relation_to_contect_person_name;
    String st_isActive,st_priority,st_govt_fee,st_service_fee,st_processing_time,st_processing_time_e,st_service_fee_e,st_countrytype;
    /**
     * Mode flag from the extras: "0" is a new form, "2" and "3" reload a saved reference, and any
     * other value is handled like "0" after save.
     */
    String st_otherdetails = "0";
    /**
     * mobile_code_id is the ISD code id that is submitted, and "0" means nothing is chosen, which
     * blocks saving. The st_ fields hold the visa selection passed in by the previous screen and
     * are forwarded unchanged in the save request.
     */
    String mobile_code_id = "0",st_visaType,st_visaTypeId,st_destinationId,st_visaTypeName,st_entryType,st_visaValidity, st_stayValidity, st_detail,st_visaFeeId,st_currency_id;
    /**
     * Stored ISD code id to show as preselected. It comes from preferences at start, or from the
     * saved record in modes "2" and "3", and the ISD lookup task resolves it.
     */
    String mobile_code_id1 = "0";
    /**
     * "0" means no relation is chosen. After a reference fetch it briefly holds the relation name,
     * until the relation lookup swaps in the matching relation_id.
     */
    String relation_to_contect_person_id = "0";

    /**
     * Network availability, sampled once in onCreate. Lodingdata reads this same flag and does not
     * check the network again.
     */
    boolean check = false;
    final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    /**
     * Parsed results of the four requests. Each is assigned in the onPostExecute of its task and
     * read only there.
     */
    private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
    private relationResponseParser mrelationResponseParser;
    private getdata_refnoResponseParser mgetdata_refnoResponseParser;
    private uaesave1ResponseParser muaesave1ResponseParser;

    // Stores the picked arrival date (month one-based, zero-padded strings) and shows it
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            // DatePicker reports months from zero, so one is added here; pMonth is one-based from
            // this point on.
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            // Zero-padded text forms. Month 3 and day 5 become "03" and "05", so updateDisplay
            // always writes two digits for each.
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
     * Date parts used by the picker and by updateDisplay. onCreate seeds them from Calendar with a
     * zero-based month; after the first pick the month is one-based.
     */
    private int pYear, pMonth, pDay;
    private String pMonth1, pDay1;
    /**
     * Handles to the started tasks. Each handler creates a fresh instance, because an AsyncTask
     * can be executed only once.
     */
    mobile_codeItemSync mmobile_codeItemAsync;
    relation_to_contect_personItemSync mrelation_to_contect_personItemAsync;
    getdata_refnoItemSync mgetdata_refnoItemAsync;
    uaesave1ItemSync muaesave1ItemAsync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uaeform1);

        // The launching intent is expected to carry extras. Every key is optional, and a missing
        // key leaves its field at its initializer or null.
        Bundle b = getIntent().getExtras();

        if (b.getString("visaTypeId") != null) {
            st_visaTypeId = b.getString("visaTypeId");
        }
        if (b.getString("countrytype") != null) {
            st_countrytype = b.getString("countrytype");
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
        if (b.getString("govt_fee") != null) {
            st_govt_fee = b.getString("govt_fee");
            Log.d("govt_fee", st_govt_fee);
        }
        if (b.getString("service_fee") != null) {
            st_service_fee = b.getString("service_fee");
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

        // The mode is read before the branches below because it decides whether Ref_no and vad_id
        // are taken and whether a reference fetch starts.
        if (b.getString("st_otherdetails") != null) {
            st_otherdetails = b.getString("st_otherdetails");
        }

        // Only the reload modes "2" and "3" take a reference and vad_id from the extras; in mode
        // "0" they stay "0".
        if (st_otherdetails.equalsIgnoreCase("2")) {
            if (b.getString("Ref_no") != null) {
                Ref_no = b.getString("Ref_no");
            }
            if (b.getString("vad_id") != null) {
                vad_id = b.getString("vad_id");
            }

        }

        if (st_otherdetails.equalsIgnoreCase("3")) {
            if (b.getString("Ref_no") != null) {
                Ref_no = b.getString("Ref_no");
            }
            if (b.getString("vad_id") != null) {
                vad_id = b.getString("vad_id");
            }

        }

        // The included header layout holds the logo and the back arrow. The logo returns to the
        // main page and finishes this screen, so it leaves the back stack.
        View test = (View) findViewById(R.id.test1);
        ImageView imagelogo = (ImageView) test.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent myintent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(myintent);
                finish();

            }
        });

        img_back_h = (ImageView) test.findViewById(R.id.imageback);
       // The back arrow is hidden, so its listener below only runs if something shows the view
       // again.
       img_back_h.setVisibility(View.GONE);
        img_back_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent myintent = new Intent(getApplicationContext(), Applyvisawithdestination.class);
                startActivity(myintent);
                finish();

            }
        });

        // Seeds the picker year and month from today. Calendar.MONTH is zero-based, which is what
        // DatePickerDialog expects for its initial month.
        Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH);
        pDay = c.get(Calendar.DAY_OF_MONTH);

        // Evaluated before the mode branches, which start network work or show the no-network
        // alert based on this value.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());


        et_current_address = (EditText) findViewById(R.id.et_Address);
        et_city = (EditText) findViewById(R.id.et_city);
        et_state = (EditText) findViewById(R.id.et_state);
        et_pincode = (EditText) findViewById(R.id.et_pincode);
        et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);
        tv_Ref_no2 = (TextView) findViewById(R.id.tv_Ref_no1);
        img_arrival_date = (ImageView) findViewById(R.id.bt_arrival_date);
        Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);

        et_mobile = (EditText) findViewById(R.id.et_mobile_number);
        et_email = (EditText) findViewById(R.id.et_email);
        et_emg_contect_person = (EditText) findViewById(R.id.et_emg_contect_person);
        et_emg_contect_person_no = (EditText) findViewById(R.id.et_emg_contect_person_no);

        sterror_current_address = (TextView) findViewById(R.id.tv_error_Address);
        sterror_city = (TextView) findViewById(R.id.tv_error_city);
        sterror_state = (TextView) findViewById(R.id.tv_error_state);
        sterror_pincode = (TextView) findViewById(R.id.tv_error_pincode);
        sterror_arrival_date = (TextView) findViewById(R.id.tv_error_arrival_date);
        sterror_mobile = (TextView) findViewById(R.id.tv_error_mobiledata);
        sterror_email = (TextView) findViewById(R.id.tv_error_email);
        sterror_emg_contect_person = (TextView) findViewById(R.id.tv_error_emg_contect_person);
        sterror_emg_contect_person_no = (TextView) findViewById(R.id.tv_error_emg_contect_person_no);
        sterror_relation_to_contect_person = (TextView) findViewById(R.id.tv_error_relation_to_contect_person);

        sp_relation_to_contect_person = (RelationSearchableSpinner) findViewById(R.id.Sp_relation_to_contect_person);
        sp_mobile_code = (Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);

        Rl_mobile_code_show = (RelativeLayout) findViewById(R.id.Rl_mobile_code_show);
        Rl_mobile_code_hide = (RelativeLayout) findViewById(R.id.Rl_mobile_code_hide);
        tv_mobile_code11 = (TextView) findViewById(R.id.tv_mobile_code11);

        Rl_relation_to_contect_person_show = (RelativeLayout) findViewById(R.id.Rl_relation_to_contect_person_show);
        Rl_relation_to_contect_person_hide = (RelativeLayout) findViewById(R.id.Rl_relation_to_contect_person_hide);
        tv_relation_to_contect_person11 = (TextView) findViewById(R.id.tv_relation_to_contect_person11);

        // Reload mode: shows the reference, shows the relation label overlay, and fetches the
        // saved answers. This task is executed before Lodingdata's two tasks. AsyncTask.execute
        // runs tasks one after another, so its onPostExecute comes first and sets the ids those
        // lookups resolve.
        if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_Ref_no2.setText(Ref_no);
            Rl_relation_to_contect_person_show.setVisibility(View.VISIBLE);
            Rl_relation_to_contect_person_hide.setVisibility(View.GONE);
            if (check) {
                mgetdata_refnoItemAsync = new getdata_refnoItemSync();
                mgetdata_refnoItemAsync.execute("");
            } else {
                showNetDisabledAlertToUser(this);
            }
        }

        // Same as mode "2", except that the overlay is switched only when online.
        if (st_otherdetails.equalsIgnoreCase("3")) {
            tv_Ref_no2.setText(Ref_no);
            if (check) {
                Rl_relation_to_contect_person_show.setVisibility(View.VISIBLE);
                Rl_relation_to_contect_person_hide.setVisibility(View.GONE);
                mgetdata_refnoItemAsync = new getdata_refnoItemSync();
                mgetdata_refnoItemAsync.execute("");
            } else {
                showNetDisabledAlertToUser(this);
            }
        }

        // New application: there is no reference yet, and the relation overlay is hidden so the
        // spinner itself is shown.
        if (st_otherdetails.equalsIgnoreCase("0")) {
            tv_Ref_no2.setText("");
            if (check) {
                Rl_relation_to_contect_person_show.setVisibility(View.GONE);
                Rl_relation_to_contect_person_hide.setVisibility(View.VISIBLE);
            } else {
                showNetDisabledAlertToUser(this);
            }
        }

        // The label overlay covers the spinner. Tapping it hides the overlay and opens the
        // spinner's picker directly.
        Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rl_mobile_code_show.setVisibility(View.GONE);
                Rl_mobile_code_hide.setVisibility(View.VISIBLE);
                sp_mobile_code.performClick();
            }
        });

        Rl_relation_to_contect_person_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rl_relation_to_contect_person_show.setVisibility(View.GONE);
                Rl_relation_to_contect_person_hide.setVisibility(View.VISIBLE);
                sp_relation_to_contect_person.performClick();
            }
        });

        bt_save = (Button) findViewById(R.id.bt_save);

        // Prefills contact fields from the saved profile. In modes "2" and "3" the reference fetch
        // later overwrites them with the stored record.
        String mobile = SharedPref.getInstance(Uaefrompage.this)
                .getStringPref(SharedPref.Mobile_No);

        String email = SharedPref.getInstance(Uaefrompage.this)
                .getStringPref(SharedPref.Emailid);
        String country_isd_code = SharedPref.getInstance(Uaefrompage.this)
                .getStringPref(SharedPref.Mobile_No_code);

        et_mobile.setText(mobile);
        et_email.setText(email);
        // The saved profile's ISD code id. The ISD lookup matches it to preselect the code shown
        // to the user.
        mobile_code_id1 = country_isd_code;
        // Loads the ISD code and relation lists when online.
        if (check) {

            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("0") && !st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {
            showNetDisabledAlertToUser(this);
        }

        // Both the date row and its icon open managed dialog 0, which onCreateDialog builds.
        Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showDialog(0);
            }
        });

        img_arrival_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showDialog(0);
            }
        });

        sp_mobile_code
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        // Reads the id from the chosen row's hidden id TextView. Any value other
                        // than "0" satisfies the country-code check on save.
                        mobile_code_id = ((TextView) view.findViewById(R.id.id))
                                .getText().toString();


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        sp_relation_to_contect_person
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        // Both the id and the visible name are taken from the row. The id gates
                        // validation, and the name is what the save request sends.
                        relation_to_contect_person_id = ((TextView) view.findViewById(R.id.id))
                                .getText().toString();
                        relation_to_contect_person_name = ((TextView) view.findViewById(R.id.name))
                                .getText().toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


        // Validates the form and, if it passes, starts the save task. No request is made when any
        // check fails.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String st_current_address = et_current_address.getText().toString();
                String st_city = et_city.getText().toString();
                String st_state = et_state.getText().toString();
                String st_pincode = et_pincode.getText().toString();
                String st_arrival_date = et_arrival_date.getText().toString();
                String st_mobile = et_mobile.getText().toString();
                // Only the email is trimmed. The other fields are checked and sent as typed,
                // including surrounding spaces.
                String st_email = et_email.getText().toString().trim();


                // Old error labels are hidden on each attempt. The checks below report problems
                // through toasts, not these labels.
                sterror_current_address.setVisibility(View.GONE);
                sterror_city.setVisibility(View.GONE);
                sterror_state.setVisibility(View.GONE);
                sterror_pincode.setVisibility(View.GONE);
                sterror_arrival_date.setVisibility(View.GONE);
                sterror_mobile.setVisibility(View.GONE);
                sterror_email.setVisibility(View.GONE);

                sterror_emg_contect_person.setVisibility(View.GONE);
                sterror_emg_contect_person_no.setVisibility(View.GONE);

                String st_emg_contect_person = et_emg_contect_person.getText().toString();
                String st_emg_contect_person_no = et_emg_contect_person_no.getText().toString();

                // Each text field needs at least 3 characters, and both the ISD code and the
                // relation must be chosen. For example, a pincode of "12" fails here even when
                // every other field is filled.
                if ((st_current_address.length() < 3) || (st_city.length() < 3) || (st_state.length() < 3) || (st_pincode.length() < 3)
                        || (st_arrival_date.length() < 3) || (st_mobile.length() < 3) || (st_email.length() < 3) || (st_emg_contect_person.length() < 3)
                        || (st_emg_contect_person_no.length() < 3) || (mobile_code_id.equalsIgnoreCase("0")) || (relation_to_contect_person_id.equalsIgnoreCase("0"))

                        ) {
                    // The else-if chain reports only the first failing field, in form order, so
                    // fixing one field may reveal the next message.
                    if (st_current_address.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();

                    } else if (st_city.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_state.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();

                    } else if (st_pincode.length() < 3) {

                        Toasty.error(getApplicationContext(), "Enter the pincode.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_arrival_date.length() < 3) {

                        Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_mobile.length() < 3) {

                        Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_email.length() < 3) {

                        Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_emg_contect_person.length() < 3) {

                        Toasty.error(getApplicationContext(), "Enter The Reference name.", Toast.LENGTH_SHORT, true).show();

                    } else if (st_emg_contect_person_no.length() < 3) {

                        Toasty.error(getApplicationContext(), "Enter The Reference Phone.", Toast.LENGTH_SHORT, true).show();

                    } else if (mobile_code_id.equalsIgnoreCase("0")) {

                        Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();

                    } else if (relation_to_contect_person_id.equalsIgnoreCase("0")) {

                        Toasty.error(getApplicationContext(), "Select Relation", Toast.LENGTH_SHORT, true).show();

                    }

                } else {
                    // Format is checked only after every length check passes. The save task reads
                    // the fields again itself rather than receiving these locals.
                    if (st_email.matches(emailPattern)) {

                        muaesave1ItemAsync = new uaesave1ItemSync();
                        muaesave1ItemAsync.execute("");

                    } else {
                        Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();

                    }
                }
            }

        });

    }

    /**
     * Starts the ISD code and relation lookups in that order. Both rely on the mode and on ids
     * that are already set, and their results are handled on the main thread.
     */
    private void Lodingdata() {

        if (check) {
            mmobile_codeItemAsync = new mobile_codeItemSync();
            mmobile_codeItemAsync.execute("");

            mrelation_to_contect_personItemAsync = new relation_to_contect_personItemSync();
            mrelation_to_contect_personItemAsync.execute("");

        } else {
            showNetDisabledAlertToUser(this);
        }

    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        Calendar c = Calendar.getInstance();

        switch (id) {
            case 0:

                // The picker starts from tomorrow, so today and earlier dates cannot be picked as
                // the arrival date.
                c.add(Calendar.DATE, 1);

                int myyear = c.get(Calendar.YEAR);
                int mymonth = c.get(Calendar.MONTH);
                int myday = c.get(Calendar.DAY_OF_MONTH);


                // Opens on the stored year and month with tomorrow's day of month, and routes the
                // choice to pDateSetListener.
                DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth, myday);
                // Uses the calendar that was already moved forward by one day as the lower bound.
                dpd.getDatePicker().setMinDate(c.getTimeInMillis());

                return dpd;
        }
        return null;
    }

    /**
     * Writes year-MM-DD, for example year, "03", "05" joined by dashes. Validation only checks
     * that this text is at least 3 characters long.
     */
    private void updateDisplay() {
        et_arrival_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * URL-encodes one form value as UTF-8. String.valueOf turns a null argument into the text
     * "null", so missing preferences or extras are sent as that word, not omitted.
     */
    private static String formValue(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Offers a shortcut to the system Settings screen. Cancel only closes the dialog, and neither
     * choice retries the loads.
     */
    private void showNetDisabledAlertToUser(final Uaefrompage loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity,
                AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder
                .setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                // FLAG_ACTIVITY_NEW_TASK starts Settings in its own task rather
                                // than on top of this form.
                                callGPSSettingIntent
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }


    /**
     * Posts step 1 of the application and, on success, records the reference and moves on to
     * Uaefrompage2.
     */
    private class uaesave1ItemSync extends AsyncTask<String, Void, String> {
        private ProgressDialog mDialog;
        private String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // A non-cancelable progress dialog blocks the form while the request runs. Any
                // failure to show it is printed and ignored.
                mDialog = new ProgressDialog(Uaefrompage.this, R.style.StyledDialog);
                mDialog.setMessage("loading");
                mDialog.show();
                mDialog.setCancelable(false);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        /**
         * The network call runs off the main thread. The result is also stored in the response
         * field, which onPostExecute parses.
         */
        @Override
        protected String doInBackground(String... arg0) {

            response = CallLoginService();

            return response;
        }

        // -- gets called just after doInBackground -- ends and the result -- is passed to this method by android os
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mDialog != null) {
                mDialog.dismiss();
            }

            Gson mgson = new Gson();
            try {
                // If parsing throws, this field is cleared. An empty response, the default when
                // the request threw, makes Gson return null, and that lands in the generic error
                // branch.
                muaesave1ResponseParser = mgson.fromJson(response, uaesave1ResponseParser.class);
            } catch (JsonSyntaxException e) {
                muaesave1ResponseParser = null;
                e.printStackTrace();
            }
            if (muaesave1ResponseParser != null) {
                // "200" means saved. The returned referanceid becomes the current reference both
                // in preferences and on screen, so saving again from here sends it as ref_no.
                if (muaesave1ResponseParser.responseCode.equals("200")) {

                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, muaesave1ResponseParser.data.referanceid);
                    tv_Ref_no2.setText(muaesave1ResponseParser.data.referanceid);
                    SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);
                    // Chooses the extras for the next step by mode. Only mode "2" forwards both
                    // its vad_id and its mode.
                    if (st_otherdetails.equalsIgnoreCase("0")) {


                        Intent myintent = new Intent(getApplicationContext(), Uaefrompage2.class);
                        myintent.putExtra("Ref_no", muaesave1ResponseParser.data.referanceid);
                        myintent.putExtra("visaTypeId", st_visaTypeId);
                        myintent.putExtra("vad_id", "0");
                        myintent.putExtra("st_otherdetails", "0");
                        startActivity(myintent);
                    } else if (st_otherdetails.equalsIgnoreCase("2")) {

                        Intent myintent = new Intent(getApplicationContext(), Uaefrompage2.class);
                        myintent.putExtra("Ref_no", muaesave1ResponseParser.data.referanceid);
                        myintent.putExtra("visaTypeId", st_visaTypeId);
                        myintent.putExtra("vad_id", vad_id);
                        myintent.putExtra("st_otherdetails", "2");
                        startActivity(myintent);
                    } else if (st_otherdetails.equalsIgnoreCase("3")) {

                        // Mode "3" forwards its vad_id but continues with the mode set to "0".
                        Intent myintent = new Intent(getApplicationContext(), Uaefrompage2.class);
                        myintent.putExtra("Ref_no", muaesave1ResponseParser.data.referanceid);
                        myintent.putExtra("visaTypeId", st_visaTypeId);
                        myintent.putExtra("vad_id", vad_id);
                        myintent.putExtra("st_otherdetails", "0");
                        startActivity(myintent);
                    } else {
                        Intent myintent = new Intent(getApplicationContext(), Uaefrompage2.class);
                        myintent.putExtra("Ref_no", muaesave1ResponseParser.data.referanceid);
                        myintent.putExtra("visaTypeId", st_visaTypeId);
                        myintent.putExtra("vad_id", "0");
                        myintent.putExtra("st_otherdetails", "0");
                        startActivity(myintent);

                    }

                } else if (muaesave1ResponseParser.responseCode.equals("204")) {

                    // "204" shows the server's own message; every other code, or an unparsed body,
                    // shows a generic error.
                    Toasty.error(getApplicationContext(), muaesave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

                } else {

                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }

            } else {
                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Builds the step-1 form body and posts it. If building or sending throws, the empty
         * default response is returned.
         */
        private String CallLoginService() {

            String key = "YOUR_APP_KEY";
            String base64 = null;
            try {
                // The app key is sent Base64-encoded. Base64.DEFAULT adds a line break at the end,
                // which formValue then percent-encodes with the rest of the value.
                byte[] data = key.getBytes("UTF-8");
                base64 = Base64.encodeToString(data, Base64.DEFAULT);

            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            }

            // Location, nationality and service choices come from preferences set on earlier
            // screens, not from the extras.
            int customer_id = SharedPref.getInstance(Uaefrompage.this).getIntPref(SharedPref.customer_id);
           String destinationId = SharedPref.getInstance(Uaefrompage.this).getStringPref(SharedPref.Traveling_to_id);
            String nationality_id = SharedPref.getInstance(Uaefrompage.this).getStringPref(SharedPref.Citizen_of_id);
            String living_in_id = SharedPref.getInstance(Uaefrompage.this).getStringPref(SharedPref.Living_in_id);
            String Type_of_service = SharedPref.getInstance(Uaefrompage.this).getStringPref(SharedPref.Type_of_service);


            String current_address = et_current_address.getText().toString();
            String city = et_city.getText().toString();
            String state = et_state.getText().toString();
            String pincode = et_pincode.getText().toString();
            String arrival_date = et_arrival_date.getText().toString();
            String mobile_no = et_mobile.getText().toString();
            String email = et_email.getText().toString().trim();
            // The local shadows the TextView field of the same name, which is why the view is
            // reached through Uaefrompage.this. It is empty on a first save in mode "0".
            String tv_Ref_no2 = Uaefrompage.this.tv_Ref_no2.getText().toString();
            String emg_contect_person_no = et_emg_contect_person_no.getText().toString();
            String emg_contect_person = et_emg_contect_person.getText().toString();

            // The device's Wi-Fi address, formatted as dotted text, is included as ip_address.
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

            String saveUaeVisaDetail = "https://www.visa-portal.example/androidapi/saveUaeVisaDetail";
            Log.e("", "URL IS NOW " + saveUaeVisaDetail);


            try {

                // Every value passes through formValue except customer_id, an int that is appended
                // as is. country_isd_code carries the selected ISD id from the spinner or the
                // lookup, and step=1 marks this as the first form.
                String myparam = "destinationId=" + formValue(destinationId) + "&nationality_id=" + formValue(nationality_id) + "&living_in_id=" + formValue(living_in_id) +
                        "&visa_type_id=" + formValue(st_visaTypeId) + "&service_type=" + formValue(Type_of_service) + "&processing_time=" + formValue(st_processing_time) + "&govt_fee=" + formValue(st_govt_fee)
                        + "&service_fee=" + formValue(st_service_fee) + "&currency_id=" + formValue(st_currency_id) + "&present_house_no=" + formValue(current_address) + "&present_city=" + formValue(city) + "&present_state=" + formValue(state) + "&present_zipcode=" + formValue(pincode) + "&arrival_date=" + formValue(arrival_date) + "&mobile=" + formValue(mobile_no) + "&email_id=" + formValue(email) + "&contactDestination=" + formValue(emg_contect_person_no) + "&emergency_contact_name=" + formValue(emg_contect_person) + "&emergency_contact_relation=" + formValue(relation_to_contect_person_name) +
                        "&ip_address=" + formValue(ipAddress) + "&ref_no=" + formValue(tv_Ref_no2) + "&country_isd_code=" + formValue(mobile_code_id) +
                        "&appUserId=" + customer_id + "&appkey=" + formValue(base64) + "&step=1";
                // The whole form string becomes the request entity handed to ServiceCall together
                // with the endpoint.
                StringEntity requestString = new StringEntity(myparam);
                ServiceCall serviceCall = new ServiceCall
                        (getApplicationContext(), saveUaeVisaDetail, requestString);
                response = serviceCall.getServiceResponse();
                System.out.println("################### Response:"
                        + response);

            } catch (Exception e1) {
                // Errors are only printed; the caller then gets whatever response held, which is
                // empty when nothing was received.
                e1.printStackTrace();
            }

            return response;
        }

    }

    /**
     * Reloads the saved step-1 answers for tv_Ref_no2's reference and puts them into the form and
     * the shared id fields.
     */
    private class getdata_refnoItemSync extends AsyncTask<String, Void, String> {
        private ProgressDialog mDialog;
        private String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                mDialog = new ProgressDialog(Uaefrompage.this, R.style.StyledDialog);
                mDialog.setMessage("loading");
                mDialog.show();
                mDialog.setCancelable(false);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... arg0) {

            response = CallLoginService();

            return response;
        }

        // -- gets called just after doInBackground -- ends and the result -- is passed to this method by android os
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mDialog != null) {
                mDialog.dismiss();
            }

            Gson mgson = new Gson();
            try {
                // If parsing throws, the field keeps its earlier value, which is null on the first
                // run. An empty body makes Gson return null.
                mgetdata_refnoResponseParser = mgson.fromJson(response, getdata_refnoResponseParser.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (mgetdata_refnoResponseParser != null) {
                // Only the first record of data is used. Each value is read with toString, so
                // every field must be present in that record.
                if (mgetdata_refnoResponseParser.responseCode.equals("200")) {
                    String present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
                    String present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
                    String present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
                    String present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
                    String country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
                    String mobile_no = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
                    String email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
                    String arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
                    String emergency_contact_name = mgetdata_refnoResponseParser.data.get(0).emergency_contact_name.toString();
                    String contactDestination = mgetdata_refnoResponseParser.data.get(0).contactDestination.toString();
                    String relation_to_contect_person = mgetdata_refnoResponseParser.data.get(0).emergency_contact_relation.toString();
                    Log.d("contact_relation12", relation_to_contect_person);

                    et_current_address.setText(present_house_no);
                    et_city.setText(present_city);
                    et_state.setText(present_state);
                    et_pincode.setText(present_zipcode);
                    et_mobile.setText(mobile_no);
                    et_email.setText(email_id);
                    et_arrival_date.setText(arrival_date);
                    et_emg_contect_person.setText(emergency_contact_name);
                    et_emg_contect_person_no.setText(contactDestination);

                    // The stored country_isd_code is matched against Traveling_to_id by the ISD
                    // lookup in reload modes, the same id the save request sends.
                    mobile_code_id1 = country_isd_code;
                    relation_to_contect_person_name = relation_to_contect_person;
                    // The saved record holds the relation as a name, so the name goes into the id
                    // field as well. The relation lookup replaces it with the matching
                    // relation_id, and if nothing matches the name stays there.
                    relation_to_contect_person_id = relation_to_contect_person;


                } else {
                    // Any code other than "200", and an unparsed body, give the same toast, and
                    // the fields keep their prefilled values.
                    Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Sends only the URL-encoded reference number. Exceptions are printed, and the response
         * stays empty.
         */
        private String CallLoginService() {

            // Read from the view, which onCreate set to Ref_no before this task started.
            String ref_no = tv_Ref_no2.getText().toString();
            String DataFromVisaApplicantFirstFormDetails = "https://www.visa-portal.example/androidapi/getVisaApplicantFirstFormDetails";
            Log.e("", "URL IS NOW " + DataFromVisaApplicantFirstFormDetails);


            try {

                Gson gson2 = new Gson();

                // For example, a reference with spaces is percent-encoded so the form body stays a
                // single key-value pair.
                String myparam = "ref_no=" + formValue(ref_no);
                System.out.println(myparam);
                StringEntity requestString = new StringEntity(myparam);
                ServiceCall serviceCall = new ServiceCall
                        (getApplicationContext(), DataFromVisaApplicantFirstFormDetails, requestString);
                response = serviceCall.getServiceResponse();
                System.out.println("################### Response:"
                        + response);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return response;
        }

    }

    /**
     * Loads the country ISD code list into the mobile code spinner and resolves mobile_code_id1
     * into the shown label and the submitted id.
     */
    private class mobile_codeItemSync extends AsyncTask<String, Void, String> {
        private ProgressDialog mDialog;
        private String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                mDialog = new ProgressDialog(Uaefrompage.this, R.style.StyledDialog);
                mDialog.setMessage("loading");
                mDialog.show();
                mDialog.setCancelable(false);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... arg0) {

            response = CallLoginService();

            return response;
        }

        // -- gets called just after doInBackground -- ends and the result -- is passed to this method by android os
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mDialog != null) {
                mDialog.dismiss();
            }

            Gson mgson = new Gson();
            try {
                // Parse failures are printed and the field stays as it was. An empty body yields
                // null and the error toast.
                mCountry_ISDcodeResponseParser = mgson.fromJson(response, Country_ISDcodeResponseParser.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (mCountry_ISDcodeResponseParser != null) {
                if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {

                    // Read again here but not used. Matching uses mobile_code_id1, which onCreate
                    // took from the same preference or the reference fetch replaced.
                    String mobile_nocode = SharedPref.getInstance(Uaefrompage.this)
                            .getStringPref(SharedPref.Mobile_No_code);

                    // The adapter gets the whole parsed response, and the spinner rows come from
                    // it.
                    mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
                    sp_mobile_code.setAdapter(mCountryisdcodeAdapter);


                    // New-form mode compares against countryIsdCode_id, because mobile_code_id1
                    // came from the profile preference.
                    if (st_otherdetails.equalsIgnoreCase("0")) {

                        // "0" means no stored code, so nothing is preselected and the user has to
                        // pick one before saving.
                        if (!(mobile_code_id1.equalsIgnoreCase("0"))) {

                            for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {

                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                    // Whatever id was matched on, the submitted id is
                                    // Traveling_to_id. The loop does not stop at a match, so if
                                    // several entries match, the last one wins.
                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                }
                            }
                        }
                    } else if (st_otherdetails.equalsIgnoreCase("2")) {

                        // Reload modes compare against Traveling_to_id, because the saved record
                        // stores the id that the save request sent.
                        if (!(mobile_code_id1.equalsIgnoreCase("0"))) {

                            for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {

                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                }
                            }
                        }

                    } else if (st_otherdetails.equalsIgnoreCase("3")) {

                        if (!(mobile_code_id1.equalsIgnoreCase("0"))) {

                            for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {

                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                }
                            }
                        }

                    } else {

                        // Other modes match like mode "0", against countryIsdCode_id.
                        if (!(mobile_code_id1.equalsIgnoreCase("0"))) {

                            for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {
                                if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {

                                    tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
                                    mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
                                }
                            }
                        }

                    }


                } else {
                    Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(getApplicationContext(), "error paget", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Posts an empty body to the ISD code endpoint. The response stays empty if the call
         * throws.
         */
        private String CallLoginService() {

            String DataFromcountryIsdCode = "https://www.visa-portal.example/androidapi/countryIsdCode";
            Log.e("", "URL IS NOW " + DataFromcountryIsdCode);


            try {

                Gson gson2 = new Gson();


                String myparam = "";
                System.out.println(myparam);
                StringEntity requestString = new StringEntity(myparam);
                ServiceCall serviceCall = new ServiceCall
                        (getApplicationContext(), DataFromcountryIsdCode, requestString);
                response = serviceCall.getServiceResponse();
                System.out.println("################### Response:"
                        + response);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return response;
        }

    }

    /**
     * Loads the relation list into its spinner and, in reload modes, turns the relation name from
     * the saved record into its relation_id.
     */
    private class relation_to_contect_personItemSync extends AsyncTask<String, Void, String> {
        private ProgressDialog mDialog;
        private String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                mDialog = new ProgressDialog(Uaefrompage.this, R.style.StyledDialog);
                mDialog.setMessage("loading");
                mDialog.show();
                mDialog.setCancelable(false);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... arg0) {

            response = CallLoginService();

            return response;
        }

        // -- gets called just after doInBackground -- ends and the result -- is passed to this method by android os
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mDialog != null) {
                mDialog.dismiss();
            }

            Gson mgson = new Gson();
            try {
                // Same parse handling as the other lookups: on a syntax error the earlier value is
                // kept, and on an empty body the value is null.
                mrelationResponseParser = mgson.fromJson(response, relationResponseParser.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (mrelationResponseParser != null) {
                if (mrelationResponseParser.responseCode.equals("200")) {

                    // The adapter takes the whole parsed response. The spinner's listener then
                    // supplies the id and name when the user picks a row.
                    mrelationAdapter = new relationAdapter(getApplicationContext(), mrelationResponseParser);
                    sp_relation_to_contect_person.setAdapter(mrelationAdapter);

                    Log.d("person12", relation_to_contect_person_id);

                    // Only reload modes map a stored relation. In mode "0" the id stays "0" until
                    // the user picks, so validation asks for a relation.
                    if (st_otherdetails.equalsIgnoreCase("2")) {

                        if (!(relation_to_contect_person_id.equalsIgnoreCase("0"))) {

                            for (int i = 0; i < mrelationResponseParser.data.size(); i++) {
                                // Matches case-insensitively on relation_name, because the
                                // reference fetch stored the name. For example, a stored "brother"
                                // matches an entry named "Brother".
                                if (relation_to_contect_person_id.equalsIgnoreCase(mrelationResponseParser.data.get(i).relation_name)) {

                                    Log.d("person124", relation_to_contect_person_id);
                                    tv_relation_to_contect_person11.setText(mrelationResponseParser.data.get(i).relation_name);
                                    // The name-valued field becomes the real relation_id, and the
                                    // name is normalized to the list's spelling. Without a match,
                                    // the name stays in the id field.
                                    relation_to_contect_person_id = mrelationResponseParser.data.get(i).relation_id;
                                    relation_to_contect_person_name = mrelationResponseParser.data.get(i).relation_name;
                                }
                            }
                        }
                    } else if (st_otherdetails.equalsIgnoreCase("3")) {

                        if (!(relation_to_contect_person_id.equalsIgnoreCase("0"))) {

                            for (int i = 0; i < mrelationResponseParser.data.size(); i++) {
                                if (relation_to_contect_person_id.equalsIgnoreCase(mrelationResponseParser.data.get(i).relation_name)) {

                                    Log.d("person123", relation_to_contect_person_id);
                                    tv_relation_to_contect_person11.setText(mrelationResponseParser.data.get(i).relation_name);
                                    Log.d("person1233", tv_relation_to_contect_person11.getText().toString());
                                    relation_to_contect_person_id = mrelationResponseParser.data.get(i).relation_id;
                                    relation_to_contect_person_name = mrelationResponseParser.data.get(i).relation_name;

                                }
                            }
                        }
                    }

                } else {
                    // Both a non-"200" code and an unparsed body show the generic server error,
                    // and the spinner is left without an adapter.
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

            } else {
                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Posts an empty body to the relation endpoint and returns the raw text, or the empty
         * default when the call throws.
         */
        private String CallLoginService() {

            String DataFromgetRelationToContactPerson = "https://www.visa-portal.example/androidapi/getRelationToContactPerson";
            Log.e("", "URL IS NOW " + DataFromgetRelationToContactPerson);


            try {

                Gson gson2 = new Gson();


                String myparam = "";
                System.out.println(myparam);
                StringEntity requestString = new StringEntity(myparam);
                ServiceCall serviceCall = new ServiceCall
                        (getApplicationContext(), DataFromgetRelationToContactPerson, requestString);
                response = serviceCall.getServiceResponse();
                System.out.println("################### Response:"
                        + response);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return response;
        }

    }

}
