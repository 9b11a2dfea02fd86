/*
 * Second step of a visa application form: it collects an applicant's personal and passport
 * details, checks them, and posts them to a save endpoint. onCreate reads the reference number,
 * visa type, vad id and mode flag from the launching Intent, binds the views, and starts four list
 * requests (birth country, marital status, issuing country, religion) that fill searchable
 * spinners; in edit mode it also requests the stored applicant and prefills the form. Spinner
 * listeners copy the chosen ids into string fields that azerbajansave2 sends, and three date
 * pickers write yyyy-MM-dd text into their TextViews. A successful save opens the document upload
 * screen with the returned vad id.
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
 * Single activity holding all form state in fields; network callbacks, spinner listeners and date
 * listeners all read and write these same fields, so the value sent on save is whatever the last
 * writer left.
 */
public class Azerbajanfrompage2 extends Activity {
    Spinner sp_gender;
    /**
     * Parallel lists for the gender spinner: the label at index i pairs with the id at index i, so
     * "Select Gender" carries "0", "Male" "1" and "Female" "2".
     */
    ArrayList<String> gendertype_ar = new ArrayList<>();
    ArrayList<String> gendertype_id_ar = new ArrayList<>();
    /**
     * Holds the gender spinner id ("0", "1" or "2"), not the server code; the marital status
     * listener tests it against "2" to decide whether to show the husband name row.
     */
    String gender = "0";
    /**
     * Free-text inputs; the save check requires first, last, father name and passport number to
     * have at least three characters, while the rest are sent as typed, empty included.
     */
    EditText et_first_name, et_middle_name, et_last_name, et_passport_no, et_passport_issued_place, et_eduction, et_fathername, et_husbandname, et_mothername, et_birth_place;
    TextView st_error_first_name, st_error_middle_name, st_error_last_name, st_error_date_of_birth, st_error_issuing_date, st_error_expiry_date, st_error_passport_no, st_error_passport_issued_place, st_error_birth_place, st_error_fathername
            , st_error_mothername, st_error_gender, st_error_birth_country, st_error_religion, st_error_marital_status, st_error_issuing_country, st_error_eduction,
            tv_Refno_e1, tv_vedid_e1;
    /**
     * Date fields are TextViews, not EditTexts, so their text only comes from a date picker
     * listener or from editapplication's prefill.
     */
    TextView et_issuing_date, et_expiry_date, et_date_of_birth;
    ImageView img_date_of_birth, img_issuing_date, img_expiry_date, img_back_h;
    RelativeLayout Rl_gender_show, Rl_gender_hide, Rl_birth_country_show, Rl_birth_country_hide, Rl_religion_show, Rl_religion_hide, Rl_marital_status_show, Rl_marital_status_hide,
            Rl_passport_issued_country_show, Rl_passport_issued_country_hide, Rl_date_of_birth1, Rl_passport_issued_date1, Rl_passport_expiry_date1, Rl_back,L1_family_husband_name;

    Button bt_save, bt_back;


    TextView tv_gender11, tv_birth_country11, tv_religion11, tv_marital_status11, tv_passport_issued_country11;
    /**
     * Both keep "0" when the Intent has no such extra; st_otherdetails is compared with "1" and
     * "2" in onCreate, and every other value leaves the vad id label untouched.
     */
    String vad_id = "0", st_otherdetails = "0";
    /**
     * "0" marks "nothing chosen"; the save button refuses to send while gender_id or
     * birth_country_id is still "0", but the other ids may go out as "0".
     */
    String gender_id = "0", birth_country_id = "0", religion_id = "0", religion_name = "0", marital_status_id = "0", issuing_country_id = "0";

    String Ref_no,st_visaTypeId;
    ProgressBar progressBar1;
    /**
     * Cached connectivity result, set in onCreate and refreshed on each valid save tap; Lodingdata
     * reads it rather than checking again.
     */
    boolean check = false;
    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * Shared by all three date listeners: pMonth is 1-based, pMonth1 and pDay1 are the zero-padded
     * strings used in the displayed text, and each pick overwrites them for every picker.
     */
    private int pYear;
    private int pMonth;
    private String pMonth1;
    private String pDay1;
    private int pDay;


    /**
     * Ids passed to showDialog and switched on in onCreateDialog: 0 is date of birth, 1 passport
     * issue date, 2 passport expiry date.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID1 = 1;
    static final int DATE_DIALOG_ID2 = 2;

    IssuecountryAdapter mIssuedcountryAdapter;
    Marital_statusAdapter mMarital_statusAdapter;
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    /**
     * Parsers are kept as fields so editapplication can search an already loaded list for the
     * label matching a stored code.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    private omansave2ResponseParser momansave2ResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;

    BirthcountrySearchableSpinner sp_birth_country;
    com.ralvotra.visa.visa_app.SpinnerSearchable.MaritalstatusSearchableSpinner sp_marital_status;
    com.ralvotra.visa.visa_app.SpinnerSearchable.ReligionSearchableSpinner sp_religion;
    com.ralvotra.visa.visa_app.SpinnerSearchable.IssuecountrySearchableSpinner sp_issuing_country;
    gendertypeAdapter adaptergendertype1;
    String st_countrytype, st_govt_fee, st_service_fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order in onCreate matters: views are bound and the vad id label is set before
        // editapplication runs, because that method reads the vad id back from tv_vedid_e1.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.azerbajanform2);


        // getExtras is used without a null check, so this screen expects to be started with
        // extras; each individual extra is optional and missing ones keep their field defaults.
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
        // The header layout included as test1 supplies the logo and back image; tapping the logo
        // opens the main page and finishes this screen so it is not left on the back stack.
        View v = findViewById(R.id.test1);
        ImageView img = v.findViewById(R.id.imagelogo);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent k = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(k);
                finish();
            }
        });


        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        img_back_h = v.findViewById(R.id.imageback);
        // The header's own back image is hidden; navigation back goes through bt_back, which
        // rebuilds the previous screen with the current ids.
        img_back_h.setVisibility(View.GONE);
        L1_family_husband_name=(RelativeLayout)findViewById(R.id.L1_family_husband_name);
        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        // Ref_no is echoed into a label, and azerbajansave2 later reads ref_no back from this
        // label rather than from the field.
        tv_Refno_e1.setText(Ref_no);


        disableAutofill();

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
        st_error_mothername = (TextView) findViewById(R.id.tv_error_family_mother_name);
        st_error_gender = (TextView) findViewById(R.id.tv_error_gender);
        st_error_birth_country = (TextView) findViewById(R.id.tv_error_birth_country);
        st_error_religion = (TextView) findViewById(R.id.tv_error_religion);
        st_error_marital_status = (TextView) findViewById(R.id.tv_error_family_marital_status);
        st_error_issuing_country = (TextView) findViewById(R.id.tv_error_passport_issued_country);
        st_error_eduction = (TextView) findViewById(R.id.tv_error_eduction);


        // Calendar.MONTH is 0-based, so adding 1 makes pMonth a calendar month (January is 1);
        // onCreateDialog subtracts 1 again when seeding a DatePickerDialog.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);

        // Labels shown by gendertypeAdapter; the adapter also receives the id list, which the
        // selection listener reads back from each row.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");

        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");


        // Connectivity is first read here. The save button reads it again before sending, so a
        // connection enabled from the settings screen is picked up there.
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
        et_mothername = (EditText) findViewById(R.id.et_family_mother_name);
        et_husbandname = (EditText) findViewById(R.id.et_family_husband_name);

        et_passport_no = (EditText) findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);
        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = (BirthcountrySearchableSpinner) findViewById(R.id.Sp_birth_country);
        sp_religion = (ReligionSearchableSpinner) findViewById(R.id.Sp_religion);
        sp_marital_status = (com.ralvotra.visa.visa_app.SpinnerSearchable.MaritalstatusSearchableSpinner) findViewById(R.id.Sp_family_marital_status);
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

        // Each field has a "show" row holding a read-only label and a "hide" row holding the
        // spinner; tapping the label row swaps them and opens the spinner's dropdown with
        // performClick so one tap reaches the list.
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


        // The icon and the whole row open the same picker; Activity.showDialog calls
        // onCreateDialog only the first time an id is shown and reuses that dialog after, so each
        // picker's starting date and limits are fixed at first use.
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID);

            }
        });
        Rl_date_of_birth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID);

            }
        });

        img_issuing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID1);

            }
        });
        Rl_passport_issued_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID1);

            }
        });

        img_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID2);

            }
        });
        Rl_passport_expiry_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID2);

            }
        });

        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);
        // Goes back to the first form page, handing over vad_id, Ref_no and visaTypeId and setting
        // st_otherdetails to "2", then finishes this page.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent p = new Intent(Azerbajanfrompage2.this, Azerbajanfrompage.class);
                p.putExtra("vad_id", vad_id);
                p.putExtra("Ref_no", Ref_no);
                p.putExtra("visaTypeId", st_visaTypeId);
                p.putExtra("st_otherdetails", "2");
                startActivity(p);
                finish();

            }
        });
        // The gender spinner is filled locally, so it is usable even when the network lists below
        // fail.
        adaptergendertype1 = new gendertypeAdapter(this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);
        // "1" clears the vad id shown, so a new applicant is saved. "2" shows the stored vad id,
        // which editapplication and azerbajansave2 later read back from tv_vedid_e1.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
            // Edit mode needs a connection for editapplication; the label rows are made visible so
            // the stored gender, country, religion and status names appear in the tv_*11 labels
            // instead of the empty spinners.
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
                // Must run after tv_vedid_e1 was set on the line above, because editapplication
                // sends that label's text as vadId.
                editapplication();
            } else {
                showNetDisabledAlertToUser(Azerbajanfrompage2.this);
            }

        }
        // Runs in every mode, after the edit branch. Offline in edit mode, the edit branch has
        // already raised the no-internet alert, so it is not raised again here.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Azerbajanfrompage2.this);
        }

        // Each listener reads the hidden R.id.id TextView of the chosen row; for gender, id "1"
        // becomes "M" and "2" becomes "F", while "0" (the prompt row) resets gender_id so save
        // rejects it.
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gender = ((TextView) view.findViewById(R.id.id)).getText().toString();
                if (gender.equalsIgnoreCase("1")) {
                    gender_id = "M";
                } else if (gender.equalsIgnoreCase("2")) {
                    gender_id = "F";
                } else {
                    gender_id = "0";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // birth_country_id receives the row's id text, the same code editapplication compares with
        // country_Code when matching a stored country.
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                birth_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both id and name are kept, but only religion_name is sent by azerbajansave2.
                religion_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                religion_name = ((TextView) view.findViewById(R.id.name)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Visibility of the husband row is decided only here, from the gender value current at
        // that moment; the gender listener does not change it, so picking gender after marital
        // status leaves the row as it was.
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                marital_status_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                // the husband name field is only shown for marital status "2" with female gender
                if(marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2")){
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                }else{
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // issuing_country_id gets the row id, which issuing_country compares with countryCode when
        // it labels a stored country.
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                issuing_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Validates in place and only calls azerbajansave2 when every required value passes and
        // the device is online at tap time.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts by hiding every inline error label.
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
                st_error_mothername.setVisibility(View.GONE);
                st_error_gender.setVisibility(View.GONE);
                st_error_birth_country.setVisibility(View.GONE);
                st_error_religion.setVisibility(View.GONE);
                st_error_marital_status.setVisibility(View.GONE);
                st_error_issuing_country.setVisibility(View.GONE);
                st_error_eduction.setVisibility(View.GONE);


                // Only the values needed for validation matter here; azerbajansave2 reads all
                // fields again itself, so edits between tap and send are picked up.
                String first_name1 = et_first_name.getText().toString();
                String eduction1 = et_eduction.getText().toString();
                String last_name1 = et_last_name.getText().toString();
                String birth_place1 = et_birth_place.getText().toString();
                String date_of_birth1 = et_date_of_birth.getText().toString();
                String issuing_date1 = et_issuing_date.getText().toString();
                String expiry_date1 = et_expiry_date.getText().toString();
                String fathername1 = et_fathername.getText().toString();
                String mothername1 = et_mothername.getText().toString();
                String passport_no1 = et_passport_no.getText().toString();
                String passport_issued_place1 = et_passport_issued_place.getText().toString();


                // Minimum length three: "Al" fails while "Ali" passes; a date chosen with a picker
                // is ten characters ("2021-03-05"), so any picked date passes, and a prefilled
                // date passes if the server text is three or more characters long.
                if (first_name1.length() >= 3 && last_name1.length() >= 3 && date_of_birth1.length() >= 3 && issuing_date1.length() >= 3 && expiry_date1.length() >= 3
                        && passport_no1.length() >= 3 && fathername1.length() >= 3 && !gender_id.equalsIgnoreCase("0") && !birth_country_id.equalsIgnoreCase("0")) {

                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {

                        // Before the save request, the stored registration name and customer id
                        // are read from SharedPref and passed to CommonMethod.getAnalytics.
                        String register_id = SharedPref.getInstance(Azerbajanfrompage2.this).getStringPref(SharedPref.fname_s);
                        int customer_id = SharedPref.getInstance(Azerbajanfrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Azerbajanfrompage2.this,String.valueOf(customer_id),register_id);

                        azerbajansave2();
                    } else {
                        // Reached only if the form is valid but no connection is available when
                        // save is tapped.
                        showNetDisabledAlertToUser(Azerbajanfrompage2.this);

                    }
                } else if (first_name1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();

                } else if (last_name1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();

                } else if (date_of_birth1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();

                } else if (fathername1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Father name.", Toast.LENGTH_SHORT, true).show();

                } else if (passport_no1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();

                } else if (gender_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                } else if (birth_country_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();

                } else if (issuing_date1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();

                } else if (expiry_date1.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();

                }

            }
        });


    }



    /**
     * Starts the four list requests together; they run in parallel, and each one shows the shared
     * progress bar and hides it on its own reply, so the first reply to arrive hides it while
     * others may still be pending.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();

        } else {
            showNetDisabledAlertToUser(Azerbajanfrompage2.this);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DATE_DIALOG_ID:
                // c11 marks the current moment, used as the latest selectable date of birth.
                final Calendar c11 = Calendar.getInstance();
                int pYear11 = c11.get(Calendar.YEAR);
                int pMonth11 = c11.get(Calendar.MONTH);
                int pDay11 = c11.get(Calendar.DAY_OF_MONTH);


                // Seeded from the shared pYear/pMonth/pDay: today when no date has been picked
                // yet, otherwise the date last picked in any of the three pickers before this
                // dialog is first created.
                DatePickerDialog pDialog11 = new DatePickerDialog(this, R.style.DialogTheme1,
                        pDateSetListener,
                        pYear, pMonth - 1, pDay);
                // A date of birth cannot be in the future.
                pDialog11.getDatePicker().setMaxDate(c11.getTimeInMillis());


                return pDialog11;
            case DATE_DIALOG_ID1:
                Calendar c12 = Calendar.getInstance();
                int pYear12 = c12.get(Calendar.YEAR);
                int pMonth12 = c12.get(Calendar.MONTH);
                int pDay12 = c12.get(Calendar.DAY_OF_MONTH);


                // Same seed rule as the birth date picker; the issue date is also capped at today.
                DatePickerDialog pDialog12 = new DatePickerDialog(this, R.style.DialogTheme1,
                        pDateSetListener1,
                        pYear, pMonth - 1, pDay);
                pDialog12.getDatePicker().setMaxDate(c12.getTimeInMillis());

                return pDialog12;
            case DATE_DIALOG_ID2:
                // the passport expiry date must lie at least six months ahead
                Calendar c13 = Calendar.getInstance();
                // Calendar.add clamps the day to the target month's length: from 31 August, adding
                // six months gives the last day of February (28 or 29).
                c13.add(Calendar.MONTH, 6);
                int pYear13 = c13.get(Calendar.YEAR);
                int pMonth13 = c13.get(Calendar.MONTH);
                int pDay13 = c13.get(Calendar.DAY_OF_MONTH);
                // The picker starts on the six-month bound, and setMinDate keeps any pick at or
                // after it.
                final DatePickerDialog pDialog13 = new DatePickerDialog(this, R.style.DialogTheme1,
                        pDateSetListener2,
                        pYear13,
                        pMonth13,
                        pDay13);
                // setMinDate takes epoch milliseconds, including the current time of day, from
                // c13.
                pDialog13.getDatePicker().setMinDate(c13.getTimeInMillis());
                return pDialog13;


        }

        // Only the three ids above are handled.
        return null;
    }

    // updates the date in the TextView
    private void updateDisplay() {

        et_date_of_birth.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    // the call back received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Example: picking 5 March 2021 gives monthOfYear 2, so pMonth is 3, pMonth1 "03"
                // and pDay1 "05", and the field shows "2021-03-05".
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;

                    // Values of ten or more are used unpadded; below ten a leading "0" is added so
                    // the text is always yyyy-MM-dd.
                    pMonth1 = pMonth + "";
                    pDay1 = dayOfMonth + "";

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
     * Same format as updateDisplay, written to the passport issue date field.
     */
    private void updateDisplay1() {

        et_issuing_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {

                // Same conversion as pDateSetListener; it overwrites the shared date fields, which
                // changes the seed of any picker not yet created.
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
                    if (dayOfMonth < 10) {
                        pDay1 = "0" + dayOfMonth;
                    }

                    updateDisplay1();
                }
            };

    /**
     * Same format, written to the passport expiry date field.
     */
    private void updateDisplay2() {

        et_expiry_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    private DatePickerDialog.OnDateSetListener pDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {

                // Same conversion again; the picked value is at or after the six-month bound set
                // on this dialog.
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
                    if (dayOfMonth < 10) {
                        pDay1 = "0" + dayOfMonth;
                    }

                    updateDisplay2();
                }
            };


    /**
     * Posts ref_no, vadId (read from tv_vedid_e1) and the destination id from SharedPref, then on
     * a "200" reply prefills every text field and the stored codes from the first data record.
     */
    private void editapplication() {

        // The shared progress bar; the list requests started right after this may hide it before
        // this reply arrives.
        progressBar1.setVisibility(View.VISIBLE);

        String destinationId = SharedPref.getInstance(Azerbajanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);

        String vadId = tv_vedid_e1.getText().toString();


        String URL = "https://www.travelapply.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + URL);

        try {

            RequestParams params = new RequestParams();

            params.put("ref_no", Ref_no);
            params.put("vadId", vadId);
            params.put("destinationId", destinationId);

            // Logs the full request parameters.
            Log.d("paramslogin", params.toString());


            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");

            client.post(URL, params,
                    new JsonReplyHandler(getApplicationContext()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            Log.d("netlog1234", String.valueOf(errorResponse));
                            // On failure the progress bar is hidden and the form stays empty for
                            // the user to fill in.
                            progressBar1.setVisibility(View.GONE);
                        }


                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("loginapi", responseString);

                            progressBar1.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            try {
                                // A JsonSyntaxException leaves the field as it was, null on the
                                // first call, which falls into the "Server error." branch.
                                meditapplicationResponseParser = gson.fromJson(responseString, editapplicationResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                            if (meditapplicationResponseParser != null)
                            {
                                // responseCode is compared as a string; any value other than "200"
                                // shows the dialog rather than a toast.
                                if (meditapplicationResponseParser.responseCode.equals("200")) {
                                    // Only the first record of data is used; the reply is expected
                                    // to hold at least one.
                                    et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                                    et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                                    et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                                    et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                                    et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                                    et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                                    et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                                    et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                                    et_mothername.setText(meditapplicationResponseParser.data.get(0).mothers_name);
                                    et_husbandname.setText(meditapplicationResponseParser.data.get(0).husband_name);
                                    et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                                    et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                                    et_eduction.setText(meditapplicationResponseParser.data.get(0).education);
                                    tv_religion11.setText(meditapplicationResponseParser.data.get(0).religion);
                                    // Seeds the religion values with the stored name, so a save
                                    // without touching the religion spinner still sends the stored
                                    // religion.
                                    religion_id = "1";
                                    religion_name = meditapplicationResponseParser.data.get(0).religion;
                                    // Stored codes go straight into the fields that azerbajansave2
                                    // sends, so an unchanged spinner keeps the stored value.
                                    marital_status_id = meditapplicationResponseParser.data.get(0).marital_status;
                                    issuing_country_id = meditapplicationResponseParser.data.get(0).country_of_issue;

                                    // This local `gender` holds the server's "M"/"F" code and
                                    // hides the field of the same name, which keeps the spinner
                                    // id and is set below.
                                    String gender = meditapplicationResponseParser.data.get(0).gender;
                                    String birth_country = meditapplicationResponseParser.data.get(0).country_of_birth;
                                    // The stored country code is copied straight into
                                    // birth_country_id. The labels are filled here from the lists
                                    // that have already loaded, or by each list's own response.
                                    birth_country_id = birth_country;
                                    // An adapter is only built after its list reply returned
                                    // "200", so a non-null adapter means the matching parser and
                                    // its data are present.
                                    if (mbirthcountryAdapter != null) {
                                        for(int i = 0;i<mBirthcountryResponseParser.data.size();i++){
                                            if(birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)){
                                                tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                            }
                                        }
                                    }
                                    if (mMarital_statusAdapter != null) {
                                        for(int i =0;i<mMarital_statusResponseParser.data.size();i++){
                                            if(marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)){
                                                tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
                                            }
                                        }
                                    }
                                    if (mIssuedcountryAdapter != null) {
                                        for(int i = 0;i<mIssuecountryResponseParser.data.size();i++){
                                            if(issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)){
                                                tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                            }
                                        }
                                    }
                                    // Maps the server code back to both forms: "M" gives spinner
                                    // id "1" and "F" gives "2", which the marital listener reads;
                                    // any other code leaves gender and gender_id unchanged.
                                    if (gender.equalsIgnoreCase("M")) {
                                        tv_gender11.setText("Male");
                                        gender_id = "M";
                                        Azerbajanfrompage2.this.gender = "1";

                                    } else if (gender.equalsIgnoreCase("F")) {
                                        tv_gender11.setText("Female");
                                        gender_id = "F";
                                        Azerbajanfrompage2.this.gender = "2";

                                    }

                                } else {

                                    // Valid reply with a non-"200" code: shown in a dialog that
                                    // only its button closes.
                                    Registeralready("Your data not valid");

                                }
                            } else {
                                // No parsed reply at all, either empty or not valid JSON.
                                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                            }
                        }
                    });
        } catch (Exception unused) {
            unused.printStackTrace();
        }
    }
    /**
     * Offers to open the system settings; the connection is not rechecked when the user comes
     * back, only on the next valid save tap.
     */
    private void showNetDisabledAlertToUser(final Azerbajanfrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // ACTION_SETTINGS opens the general settings screen;
                                // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the alert; lists that were not loaded stay empty
                        // until the screen is opened again.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Fetches birth countries for the destination stored in SharedPref, appended as the last path
     * segment, so the list depends on where the user is travelling.
     */
    private void birthcountry() {
        {

            progressBar1.setVisibility(View.VISIBLE);

            String Traveling_to_id = SharedPref.getInstance(Azerbajanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);


            String URL = "https://www.travelapply.example/androidapi/birthAllCountry/" + Traveling_to_id;
            Log.e("", "URL IS NOW " + URL);

            try {


                AsyncHttpClient client = new AsyncHttpClient();
                client.addHeader("Content-Type", "application/x-www-form-urlencoded");

                client.get(URL,
                        new JsonReplyHandler(getApplicationContext()) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                                  JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);

                                Log.d("netlog1234", String.valueOf(errorResponse));
                                progressBar1.setVisibility(View.GONE);
                            }


                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                String responseString = String.valueOf(response);
                                Log.d("loginapi", responseString);

                                progressBar1.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                try {
                                    mBirthcountryResponseParser = gson.fromJson(responseString, BirthcountryResponseParser.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                                if (mBirthcountryResponseParser != null)
                                {
                                    if (mBirthcountryResponseParser.responseCode.equals("200")) {

                                        // Setting a new adapter replaces any earlier list on the
                                        // spinner.
                                        mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                                        sp_birth_country.setAdapter(mbirthcountryAdapter);
                                        // Edit mode labels the stored birth country only if
                                        // editapplication has already set birth_country_id;
                                        // otherwise editapplication does it when its own reply
                                        // arrives.
                                        if(st_otherdetails.equalsIgnoreCase("2") ){
                                            for(int i = 0;i<mBirthcountryResponseParser.data.size();i++){
                                                if(birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)){
                                                    tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                                }
                                            }
                                        }

                                    } else {

                                        // The reply parsed but its code was not "200"; the spinner
                                        // keeps no adapter and the matching label is never filled
                                        // from this list.
                                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                                    }
                                } else {
                                    // Parsing failed or the reply was empty.
                                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                                }
                            }
                        });
            } catch (Exception unused) {
                unused.printStackTrace();
            }
        }
    }

    /**
     * Loads the religion list. Edit mode sets no label here, because editapplication shows the
     * stored religion name itself.
     */
    private void religion() {
        {

            // Same request pattern as birthcountry, but with no destination segment.
            progressBar1.setVisibility(View.VISIBLE);


            String URL = "https://www.travelapply.example/androidapi/religion";
            Log.e("", "URL IS NOW " + URL);

            try {


                AsyncHttpClient client = new AsyncHttpClient();
                client.addHeader("Content-Type", "application/x-www-form-urlencoded");

                client.get(URL,
                        new JsonReplyHandler(getApplicationContext()) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                                  JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);

                                Log.d("netlog1234", String.valueOf(errorResponse));
                                progressBar1.setVisibility(View.GONE);
                            }


                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                String responseString = String.valueOf(response);
                                Log.d("loginapi", responseString);

                                progressBar1.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                try {
                                    mReligionResponseParser = gson.fromJson(responseString, ReligionResponseParser.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                                if (mReligionResponseParser != null)
                                {
                                    if (mReligionResponseParser.responseCode.equals("200")) {
                                        // Only the list is attached; religion_name changes when
                                        // the user picks a row, replacing the stored name
                                        // editapplication set.
                                        mreligionAdapter = new religionAdapter(getApplicationContext(), mReligionResponseParser);
                                        sp_religion.setAdapter(mreligionAdapter);

                                    } else {

                                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                                    }
                                } else {
                                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                                }
                            }
                        });
            } catch (Exception unused) {
                unused.printStackTrace();
            }
        }
    }

    /**
     * Loads marital statuses. In edit mode the label is set here if marital_status_id already
     * matches an entry when the response arrives; otherwise editapplication sets it.
     */
    private void marital_status() {
        {

            // Same pattern; the list is not tied to the destination.
            progressBar1.setVisibility(View.VISIBLE);


            String URL = "https://www.travelapply.example/androidapi/maritalstatus";
            Log.e("", "URL IS NOW " + URL);

            try {


                AsyncHttpClient client = new AsyncHttpClient();
                client.addHeader("Content-Type", "application/x-www-form-urlencoded");

                client.get(URL,
                        new JsonReplyHandler(getApplicationContext()) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                                  JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);

                                Log.d("netlog1234", String.valueOf(errorResponse));
                                progressBar1.setVisibility(View.GONE);
                            }


                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                String responseString = String.valueOf(response);
                                Log.d("loginapi", responseString);

                                progressBar1.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                try {
                                    mMarital_statusResponseParser = gson.fromJson(responseString, Marital_statusResponseParser.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                                if (mMarital_statusResponseParser != null)
                                {
                                    if (mMarital_statusResponseParser.responseCode.equals("200")) {
                                        // After this, editapplication can also label the stored
                                        // status, whichever of the two replies comes last.
                                        mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
                                        sp_marital_status.setAdapter(mMarital_statusAdapter);
                                        if(st_otherdetails.equalsIgnoreCase("2") ){
                                            // Case-insensitive match of the stored id against each
                                            // Marital_id; the last matching entry wins if several
                                            // match.
                                            for(int i =0;i<mMarital_statusResponseParser.data.size();i++){
                                                if(marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)){
                                                    tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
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
            } catch (Exception unused) {
                unused.printStackTrace();
            }
        }
    }

    /**
     * Issuing countries are fetched for the stored destination in the same way as birth countries.
     */
    private void issuing_country() {
        {

            progressBar1.setVisibility(View.VISIBLE);

            String Traveling_to_id = SharedPref.getInstance(Azerbajanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);


            String URL = "https://www.travelapply.example/androidapi/issueAllCountry/" + Traveling_to_id;
            Log.e("", "URL IS NOW " + URL);

            try {


                AsyncHttpClient client = new AsyncHttpClient();
                client.addHeader("Content-Type", "application/x-www-form-urlencoded");

                client.get(URL,
                        new JsonReplyHandler(getApplicationContext()) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                                  JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);

                                Log.d("netlog1234", String.valueOf(errorResponse));
                                progressBar1.setVisibility(View.GONE);
                            }


                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                String responseString = String.valueOf(response);
                                Log.d("loginapi", responseString);

                                progressBar1.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                try {
                                    mIssuecountryResponseParser = gson.fromJson(responseString, IssuecountryResponseParser.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                                if (mIssuecountryResponseParser != null)
                                {
                                    if (mIssuecountryResponseParser.responseCode.equals("200")) {


                                        mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                                        // The adapter is built from the whole parser, as for the
                                        // other lists.
                                        sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                                        if(st_otherdetails.equalsIgnoreCase("2") ){
                                            for(int i = 0;i<mIssuecountryResponseParser.data.size();i++){
                                                // In edit mode issuing_country_id holds the stored
                                                // code once editapplication has answered.
                                                if(issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)){
                                                    tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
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
            } catch (Exception unused) {
                unused.printStackTrace();
            }
        }
    }

    /**
     * Sends the whole form as step "2" of the application; the save button is disabled for the
     * duration so a second tap cannot post the same data again.
     */
    private void azerbajansave2() {

        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);

        // The appkey parameter is the Base64 text of a fixed key; UTF-8 is a charset every Java
        // platform must support, so the catch branch is not expected to run.
        String key = "APP_SECURITY_TOKEN";
        String appkey;
        try {
            appkey = Base64.encodeToString(key.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            appkey = null;
        }
        // Values are read again at send time rather than taken from the click handler, so this
        // method sends exactly what the fields show now.
        String first_name1 = et_first_name.getText().toString();
        String middle_name1 = et_middle_name.getText().toString();
        String eduction1 = et_eduction.getText().toString();
        String last_name1 = et_last_name.getText().toString();
        String birth_place1 = et_birth_place.getText().toString();
        String date_of_birth1 = et_date_of_birth.getText().toString();
        String issuing_date1 = et_issuing_date.getText().toString();
        String expiry_date1 = et_expiry_date.getText().toString();
        String fathername1 = et_fathername.getText().toString();
        String mothername1 = et_mothername.getText().toString();
        String husbandname1 = et_husbandname.getText().toString();
        String passport_no1 = et_passport_no.getText().toString();
        String passport_issued_place1 = et_passport_issued_place.getText().toString();

        String useripaddress = Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());

        String URL = "https://www.travelapply.example/androidapi/saveAzerbaijanVisaDetail";
        Log.e("", "URL IS NOW " + URL);

        try {

            RequestParams params = new RequestParams();

            // ref_no comes from the label set in onCreate (and reset on success), which holds
            // Ref_no.
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", first_name1);
            params.put("middle_name", middle_name1);
            params.put("last_name", last_name1);
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", date_of_birth1);
            // Server codes: gender "M" or "F", the birth country code, and the religion name
            // rather than its id.
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", birth_place1);
            params.put("religion", religion_name);
            params.put("educational_qualification", eduction1);
            params.put("passport_date_of_issue", issuing_date1);
            params.put("passport_validate_till", expiry_date1);
            params.put("father_name", fathername1);
            params.put("passport_number", passport_no1);
            params.put("place_of_issue", passport_issued_place1);
            params.put("mothers_name", mothername1);
            params.put("husband_name", husbandname1);
            // marital_status and country_of_issue may still be "0" here, because the save check
            // does not require them.
            params.put("marital_status", marital_status_id);
            // Empty for a new applicant (mode "1"); in edit mode it holds the stored vad id, and
            // after a successful save the id the server returned.
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", appkey);
            params.put("step", "2");


            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");

            client.post(URL, params,
                    new JsonReplyHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            Log.d("netlog1234", String.valueOf(errorResponse));
                            // Each failure path re-enables save so the user can retry.
                            progressBar1.setVisibility(View.GONE);
                            bt_save.setEnabled(true);
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }


                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            String responseString = String.valueOf(response);
                            Log.d("loginapi", responseString);

                            progressBar1.setVisibility(View.GONE);
                            bt_save.setEnabled(true);
                            Gson gson = new Gson();
                            try {
                                momansave2ResponseParser = gson.fromJson(responseString, omansave2ResponseParser.class);
                            } catch (JsonSyntaxException e) {
                                // Setting null on a parse error keeps a reply from an earlier save
                                // from being used again.
                                momansave2ResponseParser = null;
                                e.printStackTrace();
                            }

                            if (momansave2ResponseParser != null)
                            {
                                // Only "200" moves on; "204" carries a message meant for the user,
                                // and any other code shows a generic error.
                                if (momansave2ResponseParser.responseCode.equals("200")) {
                                    tv_Refno_e1.setText(Ref_no);
                                    // Keeping the returned vad id on this screen means a later
                                    // save from here, after coming back from the upload screen,
                                    // sends that id.
                                    tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                                    // This screen is not finished, so returning from the upload
                                    // screen comes back to this filled form.
                                    Intent in = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                                    in.putExtra("Ref_no1", Ref_no);
                                    in.putExtra("visaTypeId", st_visaTypeId);
                                    in.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                                    startActivity(in);


                                } else if (momansave2ResponseParser.responseCode.equals("204")) {

                                    Toasty.error(getApplicationContext(), momansave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

                                } else {

                                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                                }
                            } else {
                                Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                            }
                        }
                    });
        } catch (Exception unused) {
            unused.printStackTrace();
            // An exception thrown while building or starting the request skips the callbacks, so
            // the button is re-enabled here; the progress bar stays visible.
            bt_save.setEnabled(true);
        }
    }

    /**
     * Shows a message in a custom dialog without a title bar, with a fixed heading text and the
     * given message as body.
     */
    private void Registeralready(String responseMessage) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable by back press or outside taps; only the dialog's button closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);

        TextView st_mesage_heder = (TextView) dialog.findViewById(R.id.text_dialog1);
        st_mesage_heder.setText("TravelApply");

        TextView st_mesage = (TextView) dialog.findViewById(R.id.text_dialog);
        st_mesage.setText(responseMessage);
        Button bt_dialog = (Button) dialog.findViewById(R.id.btn_dialog);
        bt_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing a dialog for an activity that is finishing would fail because its window is
        // going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }
    private void disableAutofill() {
        // Excludes this screen and every child view from the platform's autofill;
        // setImportantForAutofill exists only from API level 26.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

    }
}
