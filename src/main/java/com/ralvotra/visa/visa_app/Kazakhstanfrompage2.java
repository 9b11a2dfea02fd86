/*
 * Gathers an applicant's personal and passport details as the second step of a visa application,
 * posts them to a server, then moves on to document upload. onCreate reads the reference number,
 * visa type, applicant id and a mode flag from the launching intent. Flag "2" means an existing
 * applicant is being edited, so the saved record is fetched and written into the fields. When
 * online, four lookup lists (birth country, marital status, issuing country, religion) are fetched
 * in parallel to fill the spinners, whose listeners copy each picked code into String fields that
 * default to "0". The save button checks those fields and the texts, and kazakhstansave2 then
 * sends everything in one form-encoded POST.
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
import android.view.Window;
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
import com.ralvotra.visa.visa_app.Internetfile.CommonMethod;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.BirthcountryResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.IssuecountryResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Marital_statusResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.ReligionResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.editapplicationResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave2ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.BirthcountrySearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.IssuecountrySearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.MaritalstatusSearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.ReligionSearchableSpinner;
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
 * All form state lives in fields of this activity, and network callbacks arrive later and write
 * the same fields the listeners write. The values read at save time are therefore whatever the
 * last listener or response left there.
 */
public class Kazakhstanfrompage2 extends Activity {

    /**
     * Last parsed lookup responses, each null until its request succeeds and parses. They are kept
     * as fields so the birth country, marital status and issuing country lists can be searched by
     * labelSavedLookups after the edit record arrives, whichever request finishes first.
     */
    private ReligionResponseParser mReligionResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private BirthcountryResponseParser mBirthcountryResponseParser;
    /**
     * Spinner adapters, created in the lookup callbacks only when the matching response has
     * responseCode "200".
     */
    IssuecountryAdapter mIssuedcountryAdapter;
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    Marital_statusAdapter mMarital_statusAdapter;

    gendertypeAdapter adaptergendertype1;
    /**
     * Parsed save and edit responses. The save callback resets its field to null on a parse error;
     * the edit callback leaves its field as it was.
     */
    private omansave2ResponseParser momansave2ResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;
    EditText et_first_name, et_middle_name, et_last_name, et_birth_place, et_passport_no, et_passport_issued_place, et_husbandname;
    EditText et_fathername, et_Profession, et_eduction;
    ProgressBar progressBar1;
    /**
     * Gender uses a plain Spinner with a fixed local list; the other four choices use searchable
     * spinners filled from the server.
     */
    Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    ReligionSearchableSpinner sp_religion;
    MaritalstatusSearchableSpinner sp_marital_status;
    IssuecountrySearchableSpinner sp_issuing_country;
    TextView tv_vedid_e1, tv_Refno_e1;
    /**
     * Date fields are read-only TextViews. The pickers write year-month-day with a two-digit month
     * and day, while the edit response writes the server's text unchanged.
     */
    TextView et_issuing_date, et_expiry_date, et_date_of_birth;
    /**
     * Labels inside the "show" overlays; in edit mode they display a saved choice as text without
     * changing the spinner selection.
     */
    TextView tv_gender11, tv_birth_country11, tv_passport_issued_country11, tv_religion11, tv_marital_status11;

    /**
     * Parallel lists for the gender spinner: entry i of the labels matches entry i of the ids.
     * Index 0 is the prompt with id "0", which validation treats as no choice.
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    Button bt_save, bt_back;
    /**
     * vad_id and st_otherdetails start at "0" and are replaced only by non-null extras, so they
     * are never null when onCreate compares them. st_otherdetails "1" means a new applicant and
     * "2" means editing an existing one.
     */
    String st_visaTypeId, Ref_no, vad_id = "0", st_countrytype, st_service_fee, st_govt_fee, st_otherdetails = "0";
    /**
     * gender holds the spinner id ("0", "1" or "2") and drives the husband-name rule. gender_id
     * holds the code the save sends: "M", "F", or "0" when nothing is chosen.
     */
    String gender = "0";
    String gender_id = "0";
    /**
     * Picked lookup codes. "0" means nothing chosen and blocks saving for birth country, marital
     * status and issuing country.
     */
    String birth_country_id = "0";
    String religion_id = "0";
    /**
     * The save request sends religion_name, not religion_id.
     */
    String religion_name = "0";
    String marital_status_id = "0";
    String issuing_country_id = "0";

    /**
     * Shared by all three date pickers and holding the last picked date. pMonth is kept 1-based
     * (January is 1), so it is reduced by one before being handed to DatePickerDialog.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded month and day strings, rebuilt in each date listener just before the display
     * methods read them.
     */
    private String pMonth1;
    private String pDay1;
    /**
     * Connectivity snapshot taken once in onCreate and taken again each time save is pressed.
     */
    boolean check = false;

    /**
     * Inline error labels. The save handler hides every one before validating, and nothing in this
     * class makes them visible again; problems are reported by toast.
     */
    TextView st_error_first_name, st_error_middle_name,
            st_error_last_name,
            st_error_date_of_birth,
            st_error_issuing_date,
            st_error_expiry_date,
            st_error_passport_no,
            st_error_passport_issued_place,
            st_error_birth_place,
            st_error_fathername,
            st_error_Profession,
            st_error_gender,
            st_error_birth_country,
            st_error_religion,
            st_error_marital_status,
            st_error_issuing_country,
            st_error_eduction;


    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    ImageView img_back_h, img_date_of_birth, img_issuing_date, img_expiry_date;
    RelativeLayout Rl_date_of_birth1, Rl_passport_issued_date1, Rl_passport_expiry_date1;
    /**
     * Each lookup has a "show" layout holding the saved label and a "hide" layout holding the
     * spinner. Tapping "show" swaps the two and opens the spinner.
     */
    RelativeLayout Rl_gender_show, Rl_gender_hide;
    RelativeLayout Rl_birth_country_show, Rl_birth_country_hide;
    RelativeLayout Rl_religion_show, Rl_religion_hide;
    RelativeLayout Rl_marital_status_show, Rl_marital_status_hide;
    RelativeLayout Rl_passport_issued_country_show, Rl_passport_issued_country_hide, Rl_back;
    /**
     * Row for the husband's name, visible only while the marital status id is "2" and the gender
     * id is "2".
     */
    RelativeLayout L1_family_husband_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kazakhstanform2);
        // Each extra is copied only when present, so a missing key leaves the field default: "0"
        // for vad_id and st_otherdetails, null for Ref_no and st_visaTypeId.
        Bundle extras = getIntent().getExtras();
        if (extras.getString("Ref_no") != null) {
            Ref_no = extras.getString("Ref_no");
        }
        if (extras.getString("visaTypeId") != null) {
            st_visaTypeId = extras.getString("visaTypeId");
        }
        if (extras.getString("vad_id") != null) {
            vad_id = extras.getString("vad_id");
        }
        if (extras.getString("st_otherdetails") != null) {
            st_otherdetails = extras.getString("st_otherdetails");
        }
        // The header is an included layout, so its logo and back image are looked up inside that
        // view rather than across the whole activity.
        View view = this.findViewById(R.id.test1);
        ImageView image = (ImageView) view.findViewById(R.id.imagelogo);
        // The logo returns to the main page and finishes this screen, which drops any unsaved
        // input.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();

            }
        });

        // Autofill is switched off for the whole window before any field is bound.
        disableAutofill();
        progressBar1 = findViewById(R.id.progressBar1);
        img_back_h = view.findViewById(R.id.imageback);
        // The header's own back arrow is hidden; backward navigation goes through bt_back instead.
        img_back_h.setVisibility(View.GONE);
        L1_family_husband_name = (RelativeLayout) findViewById(R.id.L1_family_husband_name);
        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        // The save request reads the reference number back from this label's text, so it must be
        // set here.
        tv_Refno_e1.setText(Ref_no);


        st_error_first_name = (TextView) findViewById(R.id.tv_error_firstname);
        st_error_middle_name = (TextView) findViewById(R.id.tv_error_m_name);
        st_error_last_name = (TextView) findViewById(R.id.tv_error_l_name);
        st_error_date_of_birth = (TextView) findViewById(R.id.tv_error_date_of_birth);
        st_error_issuing_date = (TextView) findViewById(R.id.tv_error_passport_issued_date);
        st_error_expiry_date = (TextView) findViewById(R.id.tv_error_passport_expiry_date);
        st_error_passport_no = (TextView) findViewById(R.id.tv_error_passport_no);
        st_error_passport_issued_place = (TextView) findViewById(R.id.tv_error_passport_issued_place);
        st_error_birth_place = (TextView) findViewById(R.id.tv_error_birth_place);
        st_error_fathername = (TextView) findViewById(R.id.tv_error_father_name);
        st_error_Profession = (TextView) findViewById(R.id.tv_error_family_Profession);
        st_error_gender = (TextView) findViewById(R.id.tv_error_gender);
        st_error_birth_country = (TextView) findViewById(R.id.tv_error_birth_country);
        st_error_religion = (TextView) findViewById(R.id.tv_error_religion);
        st_error_marital_status = (TextView) findViewById(R.id.tv_error_family_marital_status);
        st_error_issuing_country = (TextView) findViewById(R.id.tv_error_passport_issued_country);
        st_error_eduction = (TextView) findViewById(R.id.tv_error_eduction);
        // The pickers open on today's date until the user picks one. Calendar.MONTH is 0-based, so
        // it is raised by one to match the 1-based pMonth; January's 0 becomes 1.
        final Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        // The prompt at index 0 has id "0", which fails validation and forces a real choice.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");
        // Read once here. It decides between loading the lookup lists and showing the
        // no-connection alert.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_birth_place = (EditText) findViewById(R.id.et_birth_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1 = (RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_expiry_date1);


        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);
        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);
        et_fathername = (EditText) findViewById(R.id.et_family_father_name);
        et_Profession = (EditText) findViewById(R.id.et_family_Profession);
        et_husbandname = (EditText) findViewById(R.id.et_family_husband_name);
        et_passport_no = (EditText) findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);
        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = (BirthcountrySearchableSpinner) findViewById(R.id.Sp_birth_country);
        sp_religion = (ReligionSearchableSpinner) findViewById(R.id.Sp_religion);
        sp_marital_status = (MaritalstatusSearchableSpinner) findViewById(R.id.Sp_family_marital_status);
        sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);
        et_eduction = (EditText) findViewById(R.id.et_eduction);
        Rl_gender_show = (RelativeLayout) findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = (RelativeLayout) findViewById(R.id.Rl_gender_hide);

        Rl_birth_country_show = (RelativeLayout) findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide = (RelativeLayout) findViewById(R.id.Rl_birth_country_hide);

        Rl_religion_show = (RelativeLayout) findViewById(R.id.Rl_religion_show);
        Rl_religion_hide = (RelativeLayout) findViewById(R.id.Rl_religion_hide);

        Rl_marital_status_show = (RelativeLayout) findViewById(R.id.Rl_marital_status_show);
        Rl_marital_status_hide = (RelativeLayout) findViewById(R.id.Rl_marital_status_hide);

        Rl_passport_issued_country_show = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back = (RelativeLayout) findViewById(R.id.Rl_back);
        tv_gender11 = (TextView) findViewById(R.id.tv_gender11);
        tv_birth_country11 = (TextView) findViewById(R.id.tv_birth_country11);
        tv_religion11 = (TextView) findViewById(R.id.tv_religion11);
        tv_marital_status11 = (TextView) findViewById(R.id.tv_marital_status11);
        tv_passport_issued_country11 = (TextView) findViewById(R.id.tv_passport_issued_country11);
        // Tapping an overlay hides it, reveals the spinner row and opens the spinner list through
        // performClick, so one tap both reveals and opens. The four handlers below repeat this for
        // the other choices.
        Rl_gender_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_gender_show.setVisibility(View.GONE);
                Rl_gender_hide.setVisibility(View.VISIBLE);
                sp_gender.performClick();


            }
        });
        Rl_birth_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_birth_country_show.setVisibility(View.GONE);
                Rl_birth_country_hide.setVisibility(View.VISIBLE);
                sp_birth_country.performClick();


            }
        });
        Rl_religion_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_religion_show.setVisibility(View.GONE);
                Rl_religion_hide.setVisibility(View.VISIBLE);
                sp_religion.performClick();


            }
        });
        Rl_marital_status_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_marital_status_show.setVisibility(View.GONE);
                Rl_marital_status_hide.setVisibility(View.VISIBLE);
                sp_marital_status.performClick();


            }
        });
        Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_passport_issued_country_show.setVisibility(View.GONE);
                Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);
                sp_issuing_country.performClick();


            }
        });

        // Dialog ids are 0 for date of birth, 1 for passport issue date and 2 for passport expiry.
        // The icon and its surrounding row open the same dialog.
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);

            }
        });
        Rl_date_of_birth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);

            }
        });
        img_issuing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);

            }
        });

        Rl_passport_issued_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);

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

        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);
        // Going back reopens the first page with the same ids and st_otherdetails forced to "2",
        // the value this screen uses for edit mode, then finishes this screen.
        bt_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(Kazakhstanfrompage2.this, Kazakhstanfrompage.class);
                intent.putExtra("vad_id", vad_id);
                intent.putExtra("Ref_no", Ref_no);
                intent.putExtra("visaTypeId", st_visaTypeId);
                intent.putExtra("st_otherdetails", "2");
                startActivity(intent);
                finish();

            }
        });
        // The selection listener below reads the id from each selected row's R.id.id TextView
        // rather than from the position, so the rows this adapter builds must contain that view.
        gendertypeAdapter adaptergendertype = new gendertypeAdapter(Kazakhstanfrompage2.this, gendertype_ar, gendertype_id_ar);
        adaptergendertype1 = adaptergendertype;
        sp_gender.setAdapter(adaptergendertype1);


        // "1" clears the applicant id label, so the save sends an empty vadId. "2" shows the saved
        // id and loads the stored record. Any other value, including the default "0", leaves the
        // label as the layout set it and skips the edit fetch.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");

        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            // Must be set before editapplication runs, because that method reads the applicant id
            // back from this label.
            tv_vedid_e1.setText(vad_id);

            Rl_back.setVisibility(View.VISIBLE);


            // In edit mode each overlay is shown, so every saved choice appears as text until the
            // user taps it to pick again.
            if (check) {
                Rl_gender_show.setVisibility(View.VISIBLE);
                Rl_gender_hide.setVisibility(View.GONE);

                Rl_birth_country_show.setVisibility(View.VISIBLE);
                Rl_birth_country_hide.setVisibility(View.GONE);

                Rl_religion_show.setVisibility(View.VISIBLE);
                Rl_religion_hide.setVisibility(View.GONE);

                Rl_marital_status_show.setVisibility(View.VISIBLE);
                Rl_marital_status_hide.setVisibility(View.GONE);

                Rl_passport_issued_country_show.setVisibility(View.VISIBLE);
                Rl_passport_issued_country_hide.setVisibility(View.GONE);
                // The edit fetch is started before Lodingdata, but all requests are asynchronous.
                // The lookup callbacks label the saved birth country, marital status and issuing
                // country if this response has already set those ids; otherwise this response
                // labels them from whichever lists have already arrived.
                editapplication();
            } else {
                // When offline in edit mode, this alert is shown and the one below is skipped.
                showNetDisabledAlertToUser(Kazakhstanfrompage2.this);
            }
        }

        // When online, the lookup lists load in both modes; only the edit fetch depends on the
        // mode.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Kazakhstanfrompage2.this);
        }

        // Maps id "1" to "M" and "2" to "F"; anything else, including the prompt, becomes "0". The
        // husband-name rule is checked here and again in the marital status listener, because
        // either choice may be changed last.
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                // The id comes from the row's text, so it stays right even if the adapter orders
                // rows differently from the id list.
                TextView id1 = (TextView) view.findViewById(R.id.id);

                gender = id1.getText().toString();
                if (gender.equalsIgnoreCase("1")) {
                    gender_id = "M";
                } else if (gender.equalsIgnoreCase("2")) {
                    gender_id = "F";
                } else {
                    gender_id = "0";
                }
                if (marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2")) {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                } else {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Stores the row's code, which the edit-mode loops and labelSavedLookups compare, ignoring
        // case, with country_Code.
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                TextView id1 = (TextView) view.findViewById(R.id.id);
                birth_country_id = id1.getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Keeps both the code and the shown name of the picked religion; only the name is sent on
        // save.
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                TextView id1 = (TextView) view.findViewById(R.id.id);
                religion_id = id1.getText().toString();

                TextView name1 = (TextView) view.findViewById(R.id.name);
                religion_name = name1.getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Example: with marital id "2" and gender "1" the husband row is hidden. Switching gender
        // to "2" then shows it through the gender listener, and changing the marital status away
        // from "2" hides it again here.
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                TextView id1 = (TextView) view.findViewById(R.id.id);

                marital_status_id = id1.getText().toString();
                if (marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2")) {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                } else {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // The issuing country code is sent as country_of_issue and must not be "0" when saving.
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {

                TextView id1 = (TextView) view.findViewById(R.id.id);

                issuing_country_id = id1.getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Validates first and saves only when every required rule passes and the device is online
        // at the time of the tap.
        bt_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every inline error label is hidden first, so none from an earlier attempt stays
                // on screen.
                st_error_first_name.setVisibility(View.GONE);
                st_error_middle_name.setVisibility(View.GONE);

                st_error_last_name.setVisibility(View.GONE);
                st_error_date_of_birth.setVisibility(View.GONE);
                st_error_issuing_date.setVisibility(View.GONE);
                st_error_expiry_date.setVisibility(View.GONE);
                st_error_passport_no.setVisibility(View.GONE);
                st_error_passport_issued_place.setVisibility(View.GONE);
                st_error_birth_place.setVisibility(View.GONE);
                st_error_fathername.setVisibility(View.GONE);
                st_error_Profession.setVisibility(View.GONE);
                st_error_gender.setVisibility(View.GONE);
                st_error_birth_country.setVisibility(View.GONE);
                st_error_religion.setVisibility(View.GONE);
                st_error_marital_status.setVisibility(View.GONE);
                st_error_issuing_country.setVisibility(View.GONE);
                st_error_eduction.setVisibility(View.GONE);


                // Education is read here but never checked. Middle name and husband name are not
                // checked either, so they may be empty.
                String st_first_name = et_first_name.getText().toString();
                String st_eduction = et_eduction.getText().toString();
                String st_last_name = et_last_name.getText().toString();
                String st_birth_place = et_birth_place.getText().toString();
                String st_date_of_birth = et_date_of_birth.getText().toString();
                String st_issuing_date = et_issuing_date.getText().toString();
                String et_expiry_date11 = et_expiry_date.getText().toString();
                String st_fathername = et_fathername.getText().toString();
                String st_Profession = et_Profession.getText().toString();
                String st_passport_no = et_passport_no.getText().toString();

                String st_passport_issued_place = et_passport_issued_place.getText().toString();


                // Each text needs at least three characters and each required choice must differ
                // from "0"; religion is not required. A two-letter first name such as "Al" fails
                // here and falls through to the first matching message below.
                if (st_first_name.length() >= 3 && st_last_name.length() >= 3 && st_birth_place.length() >= 3 && st_date_of_birth.length() >= 3 && st_issuing_date.length() >= 3 && et_expiry_date11.length() >= 3 && st_passport_no.length() >= 3 && st_passport_issued_place.length() >= 3 && st_fathername.length() >= 3 && st_Profession.length() >= 3 && !gender_id.equalsIgnoreCase("0") && !birth_country_id.equalsIgnoreCase("0") && !marital_status_id.equalsIgnoreCase("0") && !issuing_country_id.equalsIgnoreCase("0")) {
                    // check is read again here, so a connection gained or lost since onCreate is
                    // seen.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // The stored first name and customer id are passed to the analytics helper
                        // before the save request starts.
                        final String fname = SharedPref.getInstance(Kazakhstanfrompage2.this).getStringPref(SharedPref.fname_s);
                        final int customer_id = SharedPref.getInstance(Kazakhstanfrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Kazakhstanfrompage2.this, String.valueOf(customer_id), fname);


                        kazakhstansave2();
                    } else {
                        showNetDisabledAlertToUser(Kazakhstanfrompage2.this);
                    }
                } else if (st_first_name.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();

                } else if (st_last_name.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();

                } else if (st_birth_place.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();

                } else if (st_date_of_birth.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();

                } else if (st_fathername.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the Father name.", Toast.LENGTH_SHORT, true).show();

                } else if (st_Profession.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the profession.", Toast.LENGTH_SHORT, true).show();

                } else if (st_passport_no.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();

                } else if (st_passport_issued_place.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();

                } else if (gender_id.equalsIgnoreCase("0")) {

                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();

                } else if (birth_country_id.equalsIgnoreCase("0")) {

                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();

                } else if (marital_status_id.equalsIgnoreCase("0")) {

                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Select eduction", Toast.LENGTH_SHORT, true).show();

                } else if (issuing_country_id.equalsIgnoreCase("0")) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();

                } else if (st_issuing_date.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();

                } else if (et_expiry_date11.length() < 3) {
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();

                }
            }
        });
    }

    /**
     * Starts the four lookup requests one after another without waiting. They complete in any
     * order, and each callback fills only its own spinner.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();
        } else {
            showNetDisabledAlertToUser(Kazakhstanfrompage2.this);
        }
    }

    /**
     * showDialog calls this with the id it was given. Because the activity keeps each dialog it
     * creates, this runs only on the first open of each id, and the starting date and limits are
     * fixed at that point.
     */
    protected Dialog onCreateDialog(int id) {
        Calendar cal;
        DatePickerDialog dialog = null;
        switch (id) {
            case 0:
                cal = Calendar.getInstance();

                // A date of birth cannot be later than now. The picker opens on the shared
                // last-picked date, with one taken off the 1-based month.
                dialog = new DatePickerDialog(Kazakhstanfrompage2.this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                break;
            case 1:
                cal = Calendar.getInstance();

                // The passport issue date is capped at now in the same way.
                dialog = new DatePickerDialog(Kazakhstanfrompage2.this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay);
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                break;
            case 2:
                // passport expiry must be at least six months ahead
                cal = Calendar.getInstance();
                // Calendar.add carries into the year, so the minimum is the full instant six
                // months ahead, year included. The picker starts on that date.
                cal.add(Calendar.MONTH, 6);

                // Example: opened on 31 August, adding six months gives the last day of February,
                // because Calendar.add clamps the day to the length of the new month.
                dialog = new DatePickerDialog(Kazakhstanfrompage2.this, R.style.DialogTheme1, pDateSetListener2, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                break;
        }
        return dialog;
    }

    /**
     * Date of birth listener. monthOfYear is 0-based, so it is raised by one, and month and day
     * below 10 get a leading zero: monthOfYear 2 and day 5 give "03" and "05".
     */
    DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = pMonth + "";
            pDay1 = dayOfMonth + "";
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (pDay < 10) {
                pDay1 = "0" + pDay;
            }
            updateDisplay();
        }
    };
    /**
     * Issue date listener. It uses the same conversion and also overwrites the shared pYear,
     * pMonth and pDay, so all three pickers share one last-picked date.
     */
    DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = pMonth + "";
            pDay1 = dayOfMonth + "";
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (pDay < 10) {
                pDay1 = "0" + pDay;
            }
            updateDisplay1();
        }
    };
    /**
     * Expiry listener. The dialog's minimum date already keeps the picked day at least six months
     * ahead.
     */
    DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = pMonth + "";
            pDay1 = dayOfMonth + "";
            if (pMonth < 10) {
                pMonth1 = "0" + pMonth;
            }
            if (pDay < 10) {
                pDay1 = "0" + pDay;
            }
            updateDisplay2();
        }
    };

    /**
     * Joins year, padded month and padded day with hyphens, giving for example year-03-05; the
     * final empty append adds nothing.
     */
    private void updateDisplay() {
        et_date_of_birth.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
    }

    private void updateDisplay1() {
        et_issuing_date.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
    }

    private void updateDisplay2() {
        et_expiry_date.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
    }

    /**
     * Fetches the stored record for this reference and applicant so edit mode can prefill every
     * field. destinationId is the stored destination preference, the same value the two country
     * lookups append to their paths.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String st_Traveling_to_id = SharedPref.getInstance(Kazakhstanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        // Read from the label set in onCreate, so in edit mode it equals vad_id.
        final String Vad_no = tv_vedid_e1.getText().toString();
        final String url = "https://www.travelforms.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + url);
        try {

            final RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", Vad_no);
            params.put("destinationId", st_Traveling_to_id);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("applog1234", String.valueOf(errorResponse));
                    // Apart from logging and the parent handler, a failed fetch only hides the
                    // progress bar, leaving the fields empty.
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The JSONObject is turned back into text and parsed by Gson into the typed
                    // response. On a syntax error the field keeps its previous value, which is
                    // null the first time.
                    String json = String.valueOf(response);
                    Log.d("loginapi", json);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        meditapplicationResponseParser = gson.fromJson(json, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }

                    if (meditapplicationResponseParser != null) {
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            // Only the first entry of data is used to fill the form.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                            et_Profession.setText(meditapplicationResponseParser.data.get(0).profession);
                            et_husbandname.setText(meditapplicationResponseParser.data.get(0).husband_name);
                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            et_eduction.setText(meditapplicationResponseParser.data.get(0).education);

                            String st_gender = meditapplicationResponseParser.data.get(0).gender;
                            String st_religion = meditapplicationResponseParser.data.get(0).religion;
                            String st_marital_status = meditapplicationResponseParser.data.get(0).marital_status;
                            String st_country_of_birth = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String st_country_of_issue = meditapplicationResponseParser.data.get(0).country_of_issue;

                            // The religion label and religion_name come straight from the saved
                            // name, so a save without touching the religion spinner sends that
                            // name back unchanged.
                            tv_religion11.setText(st_religion);
                            religion_id = "1";
                            religion_name = st_religion;
                            // Saved codes go straight into the selection fields, so validation
                            // passes even if those spinners are never opened.
                            marital_status_id = st_marital_status;
                            birth_country_id = st_country_of_birth;
                            issuing_country_id = st_country_of_issue;
                            // Must come after the id assignments above, because it matches those
                            // ids against whichever lookup lists have already arrived.
                            labelSavedLookups();
                            // Maps "M" and "F" back to spinner ids "1" and "2" so the husband-name
                            // rule can use them. Any other value leaves both gender fields and the
                            // label as they were.
                            if (st_gender.equalsIgnoreCase("M")) {
                                tv_gender11.setText("Male");
                                gender_id = "M";
                                gender = "1";

                            } else if (st_gender.equalsIgnoreCase("F")) {
                                tv_gender11.setText("Female");
                                gender_id = "F";
                                gender = "2";

                            }

                        } else {
                            // A non-200 code shows a blocking dialog with a fixed message instead
                            // of a toast.
                            Registeralready("Your data not valid");
                        }
                    } else {
                        Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Labels the saved birth country, marital status and issuing country from lookup lists that
     * have already loaded.
     */
    private void labelSavedLookups() {
        // Each list is scanned only once it has loaded with code "200". Matching ignores case, a
        // later duplicate code overwrites the earlier label, and with no match the label is left
        // untouched.
        if (mBirthcountryResponseParser != null && mBirthcountryResponseParser.responseCode.equals("200")) {
            for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                if ((birth_country_id).equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                    tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                }
            }
        }
        if (mMarital_statusResponseParser != null && mMarital_statusResponseParser.responseCode.equals("200")) {
            for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                if ((marital_status_id).equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)) {
                    tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
                }
            }
        }
        if (mIssuecountryResponseParser != null && mIssuecountryResponseParser.responseCode.equals("200")) {
            for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                if ((issuing_country_id).equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
                    tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                }
            }
        }
    }

    /**
     * Builds the no-connection alert. The positive button opens the device settings screen as a
     * new task, and cancel only closes the alert. Connectivity is not rechecked on return, so the
     * lookup lists are not loaded afterwards; only the save button reads the connection again.
     */
    private void showNetDisabledAlertToUser(Kazakhstanfrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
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
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * GETs the birth country list for the stored destination id, which is appended to the path,
     * and fills the spinner with it.
     */
    private void birthcountry() {
        // All requests share this one progress bar and each callback hides it, so it disappears as
        // soon as the first of the parallel requests answers.
        progressBar1.setVisibility(View.VISIBLE);
        String st_Traveling_to_id = SharedPref.getInstance(Kazakhstanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        final String url = "https://www.travelforms.example/androidapi/birthAllCountry/" + st_Traveling_to_id;
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(url, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("applog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String json = String.valueOf(response);
                    Log.d("loginapi", json);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mBirthcountryResponseParser = gson.fromJson(json, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }

                    if (mBirthcountryResponseParser != null) {
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);


                            // In edit mode this labels the saved birth country if editapplication
                            // has already set its code. If it has not, labelSavedLookups does it
                            // when that response arrives.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if ((birth_country_id).equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }

                        } else {
                            // Both a non-200 code and an unparsable body leave the spinner without
                            // an adapter, and a generic server error toast is shown.
                            Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                        }
                    } else {
                        Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The religion list gets no edit-mode labelling here, because editapplication writes the saved
     * name straight to its label.
     */
    private void religion() {
        progressBar1.setVisibility(View.VISIBLE);

        final String url = "https://www.travelforms.example/androidapi/religion";
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(url, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("applog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String json = String.valueOf(response);
                    Log.d("loginapi", json);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mReligionResponseParser = gson.fromJson(json, ReligionResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }

                    if (mReligionResponseParser != null) {
                        if (mReligionResponseParser.responseCode.equals("200")) {
                            mreligionAdapter = new religionAdapter(getApplicationContext(), mReligionResponseParser);
                            sp_religion.setAdapter(mreligionAdapter);
                        } else {
                            Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                        }
                    } else {
                        Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Unlike the two country lists, the marital status list does not depend on the destination.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);
        final String url = "https://www.travelforms.example/androidapi/maritalstatus";
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(url, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("applog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String json = String.valueOf(response);
                    Log.d("loginapi", json);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mMarital_statusResponseParser = gson.fromJson(json, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }

                    if (mMarital_statusResponseParser != null) {
                        if (mMarital_statusResponseParser.responseCode.equals("200")) {
                            mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);


                            // Same edit-mode labelling as for birth country, matching on
                            // Marital_id and showing Marital_name.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    if ((marital_status_id).equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)) {
                                        tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
                                    }
                                }
                            }


                        } else {
                            Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                        }
                    } else {
                        Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Issuing countries come from their own list for the destination. Their code field is
     * countryCode and the shown name is Traveling_to_name, unlike the birth country list.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String st_Traveling_to_id = SharedPref.getInstance(Kazakhstanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        final String url = "https://www.travelforms.example/androidapi/issueAllCountry/" + st_Traveling_to_id;
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(url, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("applog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String json = String.valueOf(response);
                    Log.d("loginapi", json);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mIssuecountryResponseParser = gson.fromJson(json, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }

                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);

                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if ((issuing_country_id).equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                    }
                                }
                            }


                        } else {
                            Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                        }
                    } else {
                        Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends every field of this step in one POST. On success it opens document upload with the
     * applicant id the server returns.
     */
    private void kazakhstansave2() {

        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until a response or an exception re-enables it, so extra taps
        // are ignored while a save is in flight.
        bt_save.setEnabled(false);
        String execution_stamp = null;
        try {
            // The appkey is the Base64 of a fixed UTF-8 string. UTF-8 is always supported, so the
            // catch is not expected to run, and Base64.DEFAULT keeps a line terminator in the
            // output.
            byte[] bytes = "YOUR_APP_SECURITY_TOKEN".getBytes("UTF-8");

            execution_stamp = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The values are read again from the views, so they match what the click handler has just
        // validated.
        String st_first_name = et_first_name.getText().toString();
        String et_middle_name11 = et_middle_name.getText().toString();
        String st_eduction = et_eduction.getText().toString();

        String st_last_name = et_last_name.getText().toString();
        String st_birth_place = et_birth_place.getText().toString();

        String st_date_of_birth = et_date_of_birth.getText().toString();

        String st_issuing_date = et_issuing_date.getText().toString();
        String et_expiry_date11 = et_expiry_date.getText().toString();
        String st_fathername = et_fathername.getText().toString();
        String st_Profession = et_Profession.getText().toString();
        String st_husbandname = et_husbandname.getText().toString();
        String st_passport_no = et_passport_no.getText().toString();

        String st_passport_issued_place = et_passport_issued_place.getText().toString();

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();

        String ipaddress1 = Formatter.formatIpAddress(ipAddress);
        final String url = "https://www.travelforms.example/androidapi/saveKazakhstanVisaDetail";
        Log.e("", "URL IS NOW " + url);
        try {
            String finalExecution_stamp = execution_stamp;
            final RequestParams params = new RequestParams();
            // ref_no and vadId come from the labels: vadId is empty for a new applicant and holds
            // the saved id when editing or after an earlier successful save.
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", st_first_name);
            params.put("middle_name", et_middle_name11);
            params.put("last_name", st_last_name);
            // Lookup fields send the stored codes, gender sends "M" or "F", and religion sends its
            // name.
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", st_date_of_birth);
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", st_birth_place);
            params.put("religion", religion_name);
            params.put("educational_qualification", st_eduction);
            params.put("passport_date_of_issue", st_issuing_date);
            params.put("passport_validate_till", et_expiry_date11);
            params.put("father_name", st_fathername);
            params.put("passport_number", st_passport_no);
            params.put("place_of_issue", st_passport_issued_place);
            params.put("profession", st_Profession);
            params.put("husband_name", st_husbandname);
            params.put("marital_status", marital_status_id);
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", finalExecution_stamp);
            // Marks this request as the form's second stage.
            params.put("step", "2");


            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(url, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("applog1234", String.valueOf(errorResponse));
                    // On failure the progress bar is hidden and a server error is shown.
                    progressBar1.setVisibility(View.GONE);
                    // Re-enabling the button lets the user retry after a failure.
                    bt_save.setEnabled(true);
                    Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String json = String.valueOf(response);
                    Log.d("loginapi", json);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        // A parse error sets the field to null, so the server-error branch runs
                        // instead of reading an older response.
                        momansave2ResponseParser = gson.fromJson(json, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        momansave2ResponseParser = null;

                    }

                    if (momansave2ResponseParser != null) {
                        if (momansave2ResponseParser.responseCode.equals("200")) {

                            // On success the returned applicant id is kept in tv_vedid_e1, so a
                            // later save from this screen sends it as vadId.
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            intent.putExtra("Ref_no1", Ref_no);
                            intent.putExtra("visaTypeId", st_visaTypeId);
                            intent.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            // This screen is not finished, so pressing back on the upload page
                            // returns here with the fields still filled.
                            startActivity(intent);

                        } else if (momansave2ResponseParser.responseCode.equals("204")) {

                            // Code "204" carries a message from the server, which is shown as it
                            // is.
                            Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), momansave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();


                        } else {
                            Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                        }
                    } else {
                        Toasty.error(Kazakhstanfrompage2.this.getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building the request throws, the button is enabled again so the user can retry.
            bt_save.setEnabled(true);

        }
    }


    /**
     * Shows a custom dialog with a fixed title and the given message. It cannot be cancelled by
     * back or an outside tap; only its button closes it.
     */
    private void Registeralready(String msg) {
        final Dialog dialog = new Dialog(Kazakhstanfrompage2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog1);
        text.setText("TravelForms");
        TextView text1 = (TextView) dialog.findViewById(R.id.text_dialog);
        text1.setText(msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Skipped while the activity is finishing, so a late reply does not try to show a window
        // on a closing screen.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Excludes the whole view tree from autofill, so the system offers no saved values for any
     * field on this screen.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
