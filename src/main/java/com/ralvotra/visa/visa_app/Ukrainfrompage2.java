/*
 * Runs the second step of an applicant's visa form: it collects personal, family and passport
 * details, checks them, and posts them to a save endpoint before opening the document upload
 * screen. On create it reads the reference number, visa type, applicant id and a mode flag from
 * the intent. While online it starts four lookup requests that fill the birth country, marital
 * status, issuing country and religion spinners. In mode "2" it also fetches the saved applicant
 * record and pre-fills the form. Spinner listeners, the edit response and the date pickers all
 * write shared id and date fields, which the save request then reads.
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
 * The screen is plain Activity state: the spinner listeners and the edit response write the
 * selection fields, and the save click reads them back. Country labels are resolved by whichever
 * reply arrives second, either the list request or the edit request.
 */
public class Ukrainfrompage2 extends Activity {

    //Api data
    IssuecountryAdapter mIssuedcountryAdapter;
    /**
     * A non-null adapter here, or in the two fields below, shows that the matching list request
     * returned code 200. editapplication tests the birth and issuing country adapters before it
     * walks the lists stored in the parsers.
     */
    Marital_statusAdapter mMarital_statusAdapter;
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    gendertypeAdapter adaptergendertype1;
    /**
     * Each parser holds the last successfully parsed reply of its request. The birth and issuing
     * country parsers are read again later, when the edit response has to turn stored country
     * codes into names.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;
    private omansave2ResponseParser momansave2ResponseParser;


    // Declaration.
    TextView tv_vedid_e1,tv_Refno_e1,tv_gender11,tv_birth_country11,tv_religion11,tv_marital_status11,tv_passport_issued_country11;
    /**
     * These error labels are set to GONE at the start of every save click; validation problems are
     * reported with toasts instead.
     */
    TextView st_error_first_name, st_error_middle_name, st_error_last_name,
            st_error_date_of_birth, st_error_issuing_date,
            st_error_expiry_date, st_error_passport_no, st_error_passport_issued_place,
            st_error_birth_place, st_error_fathername, st_error_Profession
            , st_error_gender, st_error_religion, st_error_birth_country,
            st_error_marital_status, st_error_issuing_country,st_error_eduction;
    EditText et_first_name, et_middle_name, et_eduction, et_last_name,
            et_birth_place, et_fathername,
            et_husbandname, et_Profession, et_passport_no,
            et_passport_issued_place;
    /**
     * The date fields are TextViews, not EditTexts, so they are filled only by the date pickers or
     * by the edit response, in year-month-day form with zero-padded month and day.
     */
    TextView et_date_of_birth, et_expiry_date, et_issuing_date;
    ImageView img_date_of_birth, img_expiry_date, img_issuing_date;
    Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    MaritalstatusSearchableSpinner sp_marital_status;
    IssuecountrySearchableSpinner sp_issuing_country;
    ReligionSearchableSpinner sp_religion;
    RelativeLayout Rl_date_of_birth1, Rl_passport_issued_date1, Rl_passport_expiry_date1;
    /**
     * pYear, pMonth and pDay form one date that all three pickers share. pMonth is 1-based here,
     * so the dialogs subtract one before passing it to DatePickerDialog, and each listener adds
     * one back.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * These are zero-padded copies of the month and day picked last, and the updateDisplay methods
     * use them to build the date string.
     */
    private String pMonth1, pDay1;
    Button bt_save, bt_back;
    ProgressBar progressBar1;
    /**
     * The defaults apply when the intent has no such extra. vad_id "0" stands for no saved
     * applicant, and st_otherdetails is the mode flag: "1" clears the applicant label, and "2"
     * loads the saved record for editing.
     */
    String Ref_no, vad_id = "0", st_visaTypeId, st_otherdetails = "0",st_countrytype,st_service_fee,st_govt_fee;

    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"; //Email Id pattrn

    /**
     * Every selection starts as "0", which means nothing is chosen yet, and the save check rejects
     * "0" for gender, birth country and issuing country. gender keeps the spinner's row id ("1" or
     * "2"), while gender_id keeps the letter sent to the server ("M" or "F").
     */
    String gender_id = "0", birth_country_id = "0", religion_id ="0",religion_name ="0",marital_status_id = "0",
            issuing_country_id= "0",gender = "0";
    /**
     * This holds the last connectivity result. onCreate and the save click refresh it, and
     * Lodingdata reads it.
     */
    boolean check = false;
    ImageView img_back_h;
    /**
     * This row holds the husband-name field. It is shown only when marital status id "2" is chosen
     * while gender holds "2".
     */
    RelativeLayout L1_family_husband_name;

    /**
     * Each spinner has a show/hide row pair. In edit mode the show row covers the spinner and
     * displays a text label with the saved value. Tapping it swaps in the real spinner and opens
     * it.
     */
    RelativeLayout Rl_gender_show, Rl_gender_hide,
            Rl_birth_country_show, Rl_birth_country_hide,
            Rl_religion_show, Rl_religion_hide,
            Rl_marital_status_show, Rl_marital_status_hide,
            Rl_passport_issued_country_show, Rl_passport_issued_country_hide,
            Rl_back;
    //Arraylist
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    /**
     * Row ids run parallel to gendertype_ar by index: "Select Gender" is "0", "Male" is "1" and
     * "Female" is "2". The gender listener maps the id it reads to the letter sent on save.
     */
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();

    /**
     * This sets up all views and listeners, picks the new or edit path from st_otherdetails, and
     * starts the network loads. Each extra replaces its field default only when that extra is
     * present and not null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ukrainform2);

        Bundle b = getIntent().getExtras();
        if (b.getString("Ref_no") != null) {
            Ref_no = b.getString("Ref_no");
        }
        if (b.getString("visaTypeId") != null) {
            st_visaTypeId = b.getString("visaTypeId");
        }
        if (b.getString("vad_id") != null) {
            vad_id = b.getString("vad_id");
        }
        if (b.getString("st_otherdetails") != null) {
            st_otherdetails = b.getString("st_otherdetails");
        }

        // test1 is an included header that holds the logo and back image, so those two views are
        // looked up inside it rather than in the activity root.
        View v = findViewById(R.id.test1);
        ImageView logo = v.findViewById(R.id.imagelogo);
        // Tapping the logo opens the main page and finishes this screen, which drops any unsaved
        // input.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        }); //handle this click

        disableAutofill(); //Disable the Oto fill

        progressBar1 = findViewById(R.id.progressBar1);

        // The header's back image is hidden; bt_back and the logo are the ways out of this screen.
        img_back_h = v.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);

        // Its visibility changes only in the marital status listener.
        L1_family_husband_name = findViewById(R.id.L1_family_husband_name);
        tv_vedid_e1 =  findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 =  findViewById(R.id.tv_Refno_e1);
        // Ref_no is shown here and read back from this view when saving, so it must be set before
        // ukrainsave2 runs.
        tv_Refno_e1.setText(Ref_no);
        // error text
        st_error_first_name = findViewById(R.id.tv_error_firstname);
        st_error_middle_name = findViewById(R.id.tv_error_m_name);
        st_error_last_name = findViewById(R.id.tv_error_l_name);

        st_error_date_of_birth = findViewById(R.id.tv_error_date_of_birth);
        st_error_issuing_date = findViewById(R.id.tv_error_passport_issued_date);
        st_error_expiry_date = findViewById(R.id.tv_error_passport_expiry_date);

        st_error_passport_no = findViewById(R.id.tv_error_passport_no);
        st_error_passport_issued_place = findViewById(R.id.tv_error_passport_issued_place);

        st_error_birth_place = findViewById(R.id.tv_error_birth_place);
        st_error_fathername = findViewById(R.id.tv_error_father_name);
        st_error_Profession = findViewById(R.id.tv_error_family_Profession);
        st_error_gender = findViewById(R.id.tv_error_gender);
        st_error_birth_country = findViewById(R.id.tv_error_birth_country);
        st_error_religion = findViewById(R.id.tv_error_religion);
        st_error_marital_status = findViewById(R.id.tv_error_family_marital_status);
        st_error_issuing_country = findViewById(R.id.tv_error_passport_issued_country);
        st_error_eduction = findViewById(R.id.tv_error_eduction);

        //date time function
        final Calendar c = Calendar.getInstance();
        // The current date seeds the shared picker fields, with the month stored 1-based. A
        // Calendar.MONTH of 2 becomes pMonth 3, and the dialogs pass 3 - 1 = 2 back to
        // DatePickerDialog.
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);

        // Labels are added in the same order as the ids below, so both lists stay aligned by
        // position.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");

        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");

        // Connectivity is first checked here, and Lodingdata relies on this stored value. The save
        // button checks it again before sending.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext()); //internet check

        // general text edit
        et_first_name = findViewById(R.id.et_f_name);
        et_middle_name = findViewById(R.id.et_m_name);
        et_last_name = findViewById(R.id.et_l_name);
        et_birth_place = findViewById(R.id.et_birth_place);
        et_date_of_birth = findViewById(R.id.et_date_of_birth);
        img_date_of_birth = findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1 = findViewById(R.id.Rl_date_of_birth1);

        Rl_passport_issued_date1 = findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = findViewById(R.id.Rl_passport_expiry_date1);

        et_issuing_date = findViewById(R.id.et_passport_issued_date);
        img_issuing_date = findViewById(R.id.bt_passport_issued_date);
        et_expiry_date = findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = findViewById(R.id.bt_passport_expiry_date);

        // family text edit
        et_fathername = findViewById(R.id.et_family_father_name);
        et_Profession = findViewById(R.id.et_family_Profession);
        et_husbandname = findViewById(R.id.et_family_husband_name);

        // passport text edit
        et_passport_no = findViewById(R.id.et_passport_no);
        et_passport_issued_place = findViewById(R.id.et_passport_issued_place);

        // spinner
        sp_gender = findViewById(R.id.Sp_gender);
        sp_birth_country = findViewById(R.id.Sp_birth_country);
        sp_religion = findViewById(R.id.Sp_religion);
        sp_marital_status = findViewById(R.id.Sp_family_marital_status);
        sp_issuing_country = findViewById(R.id.Sp_passport_issued_country);
        et_eduction = findViewById(R.id.et_eduction);

        //relative layout show and hide
        Rl_gender_show = findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show = findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide = findViewById(R.id.Rl_birth_country_hide);
        Rl_religion_show = findViewById(R.id.Rl_religion_show);
        Rl_religion_hide = findViewById(R.id.Rl_religion_hide);
        Rl_marital_status_show = findViewById(R.id.Rl_marital_status_show);
        Rl_marital_status_hide = findViewById(R.id.Rl_marital_status_hide);
        Rl_passport_issued_country_show = findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back = findViewById(R.id.Rl_back);
        tv_gender11 = findViewById(R.id.tv_gender11);
        tv_birth_country11 = findViewById(R.id.tv_birth_country11);
        tv_religion11 = findViewById(R.id.tv_religion11);
        tv_marital_status11 = findViewById(R.id.tv_marital_status11);
        tv_passport_issued_country11 = findViewById(R.id.tv_passport_issued_country11);

        // Each show row hides itself and reveals the real spinner in the same step, then
        // performClick opens the dropdown, so one tap both reveals and opens the list.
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

        //button click
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {
            // Dialog ids are 0 for date of birth, 1 for passport issue date and 2 for passport
            // expiry date. Both the calendar icon and the surrounding row open the same dialog,
            // and onCreateDialog builds it.
            @Override
            public void onClick(View v) { //Birth  date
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
            public void onClick(View v) { //Issuing date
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
            public void onClick(View v) { //Expired date

                showDialog(2);
            }
        });
        Rl_passport_expiry_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(2);
            }
        });


        bt_save = findViewById(R.id.bt_save);
        bt_back = findViewById(R.id.bt_back);
        // Going back starts the first page again with the same applicant id, reference number and
        // visa type, plus st_otherdetails "2". It then finishes this screen, so this page is not
        // left on the back stack.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Ukrainfrompage2.this, Ukrainfrompage.class);
                intent.putExtra("vad_id", vad_id);
                intent.putExtra("Ref_no", Ref_no);
                intent.putExtra("visaTypeId", st_visaTypeId);
                intent.putExtra("st_otherdetails", "2");
                startActivity(intent);
                Ukrainfrompage2.this.finish();
            }
        });

        // The gender list is local, so its adapter is set at once. The other four spinners get
        // adapters only when their requests succeed.
        adaptergendertype1 = new gendertypeAdapter(Ukrainfrompage2.this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);
        // Mode "1" leaves the applicant label empty, so a save in that mode sends an empty vadId.
        // Mode "2" shows vad_id there, which is what editapplication and ukrainsave2 read.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);

            // In edit mode the cover rows are shown before the fetch, so saved values appear as
            // labels instead of whatever first row a spinner would show. When offline, only the
            // alert is shown and no fetch is made.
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

                editapplication();
            } else {
                showNetDisabledAlertToUser(Ukrainfrompage2.this);
            }
        }
        // The lookup lists load in both modes, in parallel with editapplication. In edit mode the
        // offline alert was already raised above, so the else-if keeps it from appearing twice.
        if (check) {

            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2"))
            showNetDisabledAlertToUser(Ukrainfrompage2.this);

        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The selected row's id comes from its view with id R.id.id. Choosing "Female"
                // reads "2" and sets gender_id to "F", while the placeholder row reads "0" and
                // clears the choice.
                gender = ((TextView) view.findViewById(R.id.id)).getText().toString();
                if (gender.equalsIgnoreCase("1")) {
                    gender_id = "M";
                }
                else if (gender.equalsIgnoreCase("2")) {
                    gender_id = "F";
                }
                else
                    gender_id = "0";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The birth country code is the text of the row's id view, and it is checked
                // against "0" on save.
                birth_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The religion name is stored as well as the id because the save request sends the
                // name, and the edit response also returns a name.
                religion_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                religion_name = ((TextView) view.findViewById(R.id.name)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The husband row depends on gender as it stands when marital status is picked. A
                // later change of gender does not run this test again until marital status is
                // selected again.
                marital_status_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

                if (marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2")) {//Female with marital status id 2
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                }
                else
                    L1_family_husband_name.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The passport issuing country code is read the same way as the birth country.
                issuing_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A save runs in four steps: clear the error labels, check fields in a fixed order, check
        // connectivity again, then log analytics and send.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

                // The text is read once into locals, so the checks below all work on the same
                // values.
                CharSequence st_f_name = et_first_name.getText().toString();
                CharSequence st_eduction = et_eduction.getText().toString();
                CharSequence st_l_name = et_last_name.getText().toString();
                CharSequence st_birth_place = et_birth_place.getText().toString();
                CharSequence st_date_of_birth = et_date_of_birth.getText().toString();
                CharSequence st_issuing_date = et_issuing_date.getText().toString();
                CharSequence st_expiry_date = et_expiry_date.getText().toString();
                CharSequence st_fathername = et_fathername.getText().toString();
                CharSequence st_Profession = et_Profession.getText().toString();
                CharSequence st_passport_no = et_passport_no.getText().toString();
                CharSequence st_passport_issued_place = et_passport_issued_place.getText().toString();

                // Any required text under three characters, or any required selection still "0",
                // blocks the save. "Al" as a first name fails, while a picked date such as
                // year-03-05 is 10 characters and passes. Middle name, education, father name,
                // profession, husband name, religion and marital status are not checked.
                if (st_f_name.length() < 3 || st_l_name.length() < 3 || st_birth_place.length() < 3 || st_date_of_birth.length() < 3 ||
                        st_issuing_date.length() < 3 || st_expiry_date.length() < 3 || st_passport_no.length() < 3 || st_passport_issued_place.length() < 3
                        || (gender_id.equalsIgnoreCase("0")) || (birth_country_id.equalsIgnoreCase("0")) || (issuing_country_id.equalsIgnoreCase("0"))) {

                    // Only the first failing field produces a toast. Issue and expiry dates are
                    // reported after the three selections, even though the condition above tests
                    // them earlier.
                    if (st_f_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_l_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_birth_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Birth Place", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_date_of_birth.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_passport_no.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_passport_issued_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_issuing_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toasty.LENGTH_SHORT, true).show();
                    }
                    else if (st_expiry_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toasty.LENGTH_SHORT, true).show();
                    }
                }
                else {
                    // Connectivity is checked again at save time, because it may have changed
                    // since the screen opened.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // The analytics call is given the stored customer id and first name from
                        // SharedPref before the request goes out; a customer id that is missing
                        // comes back from getIntPref as whatever that method returns.
                        String st_name = SharedPref.getInstance(Ukrainfrompage2.this).getStringPref(SharedPref.fname_s);

                        int customer_id = SharedPref.getInstance(Ukrainfrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Ukrainfrompage2.this, String.valueOf(customer_id), st_name);
                        ukrainsave2();
                    } else {
                        showNetDisabledAlertToUser(Ukrainfrompage2.this);
                    }
                }
            }
        });
    }

    /**
     * This fires four independent asynchronous requests without waiting on any of them. Each one
     * shows the shared progress bar and hides it when its own reply comes, so the bar can
     * disappear while others are still loading.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();

        } else {
            showNetDisabledAlertToUser(Ukrainfrompage2.this);
        }
    }

    /**
     * These are managed dialogs, so the Activity calls this only the first time each id is shown
     * and reuses the dialog afterwards. The start date therefore comes from the shared p-fields as
     * they were at that first opening.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dialog1 = null;
        switch (id) {

            // The expiry picker opens six months from now and cannot go earlier than that.
            case 2:

                //future
                final Calendar c3 = Calendar.getInstance();
                // Calendar.add carries into the year: a month index of 10 plus 6 becomes index 4
                // of the following year.
                c3.add(Calendar.MONTH, 6);// Adding 6 months
                int cyear3 = c3.get(Calendar.YEAR);
                int cmonth3 = c3.get(Calendar.MONTH);
                int cday3 = c3.get(Calendar.DAY_OF_MONTH);
                dialog1 = new DatePickerDialog(this, R.style.DialogTheme1,
                        pDateSetListener2, cyear3, cmonth3, cday3);
                dialog1.getDatePicker().setMinDate(c3.getTimeInMillis());

                break;
            case 1:

                //currentday
                final Calendar c2 = Calendar.getInstance();
                int cyear2 = c2.get(Calendar.YEAR);
                int cmonth2 = c2.get(Calendar.MONTH);
                int cday2 = c2.get(Calendar.DAY_OF_MONTH);
                // The issue date picker starts at the shared picked date, converted back to
                // 0-based, and is capped at today because an issue date cannot lie in the future.
                dialog1 = new DatePickerDialog(this, R.style.DialogTheme1,
                        pDateSetListener1, pYear, pMonth - 1, pDay);
                dialog1.getDatePicker().setMaxDate(c2.getTimeInMillis());
                //current day
                break;


            // The birth date picker uses the same seed and the same cap at today as the issue date
            // picker.
            case 0:



                final Calendar c1 = Calendar.getInstance();
                int cyear1 = c1.get(Calendar.YEAR);
                int cmonth1 = c1.get(Calendar.MONTH);
                int cday1 = c1.get(Calendar.DAY_OF_MONTH);
                //current day
                dialog1 = new DatePickerDialog(this, R.style.DialogTheme1,
                        pDateSetListener, pYear, pMonth - 1, pDay);
                dialog1.getDatePicker().setMaxDate(c1.getTimeInMillis());
                //current day
                break;
            // Any other id returns null, so showDialog with an unknown id displays nothing.
            default:
                dialog1 = null;
                break;
        }
        return dialog1;
    }

    /**
     * This handles the birth date picker. It writes the picked date into the shared p-fields,
     * which also changes the start date of any picker not yet created.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            pYear = year;
            // DatePicker months are 0-based, so one is added here to store pMonth 1-based as
            // onCreate does.
            pMonth = monthOfYear + 1;
            pDay = dayOfMonth;
            pMonth1 = "" + pMonth;
            pDay1 = "" + dayOfMonth;

            // Month and day are zero-padded to two digits: month index 2 and day 5 give pMonth1
            // "03" and pDay1 "05", which displays as year-03-05.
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
     * Writes the shared picked date into the date of birth field as year-month-day.
     */
    @SuppressWarnings("deprecation")
    private void updateDisplay() {
        et_date_of_birth.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));

    }

    /**
     * This handles the issue date picker, with the same shared-field update and padding as the
     * birth date listener.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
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
            updateDisplay1();
        }
    };

    /**
     * Writes the shared picked date into the passport issue date field.
     */
    @SuppressWarnings("deprecation")
    private void updateDisplay1() {
        et_issuing_date.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));

    }

    /**
     * This handles the expiry date picker and also overwrites the shared p-fields. The birth and
     * issue pickers, if not yet created, would then open at the expiry date, although their
     * max-date cap still applies.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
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
     * Writes the shared picked date into the passport expiry date field.
     */
    @SuppressWarnings("deprecation")
    private void updateDisplay2() {
        et_expiry_date.setText(new StringBuilder()
                .append(pYear).append("-").append(pMonth1).append("-")
                .append(pDay1).append(""));
    }

    /**
     * Fetches the saved applicant record and copies its first entry into the form fields and
     * selection state. It sends the reference number, the applicant id shown in its label, and the
     * stored destination id.
     */
    private void editapplication() { //API for edit Application
        progressBar1.setVisibility(View.VISIBLE);
        String destination_name = SharedPref.getInstance(Ukrainfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String st_vadid = tv_vedid_e1.getText().toString();
        String sURL = "https://www.travel-portal.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + sURL);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", st_vadid);
            params.put("destinationId", destination_name);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The response object is turned back into a string and then parsed by Gson into the
            // typed parser. If parsing fails, the field keeps its earlier value, which is null on
            // a first call, and the server-error toast is shown.
            client.post(sURL, params, new JsonReplyHandler(getApplicationContext())
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        meditapplicationResponseParser = gson.fromJson(resp, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (meditapplicationResponseParser != null) {

                        // Any code other than "200" opens the blocking message dialog instead of
                        // filling the form.
                        if (meditapplicationResponseParser.responseCode.equals("200")) { //Check response code

                            // Only the first record in data is used.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);

                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);

                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                            et_Profession.setText(meditapplicationResponseParser.data.get(0).profession);
                            et_husbandname.setText(meditapplicationResponseParser.data.get(0).husband_name);
                            et_eduction.setText(meditapplicationResponseParser.data.get(0).education);
                            // The saved religion is kept by name, so it is sent again on save
                            // unless another religion is picked; the religion spinner itself is
                            // not moved to it.
                            religion_name = meditapplicationResponseParser.data.get(0).religion;
                            tv_religion11.setText(religion_name);
                            // The saved marital status id is stored for marital_status's reply to
                            // turn into a label; this method does not set that label itself.
                            marital_status_id = meditapplicationResponseParser.data.get(0).marital_status;

                            // This local gender hides the field of the same name, so the field is
                            // written below through Ukrainfrompage2.this.
                            String gender = meditapplicationResponseParser.data.get(0).gender;
                            String country_of_birth = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String country_of_issue = meditapplicationResponseParser.data.get(0).country_of_issue;

                            // These codes are matched against the country lists to show the
                            // names on the cover labels, here if a list has already loaded, or
                            // when that list arrives.
                            birth_country_id = country_of_birth;
                            issuing_country_id = country_of_issue;
                            if (mbirthcountryAdapter != null) {
                                // The loop has no break, so if several entries match the code
                                // case-insensitively, the last one's name is shown.
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }
                            if (mIssuedcountryAdapter != null) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                    }
                                }
                            }

                            // The letter is mapped back to both forms the screen uses: "M" gives
                            // gender_id "M" and gender "1". Any value other than M or F leaves
                            // both fields unchanged.
                            if (gender.equalsIgnoreCase("M")) {
                                tv_gender11.setText("Male");
                                gender_id = "M";
                                Ukrainfrompage2.this.gender = "1";
                            }
                            else if (gender.equalsIgnoreCase("F")) {
                                tv_gender11.setText("Female");
                                gender_id = "F";
                                Ukrainfrompage2.this.gender = "2";
                            }
                        }
                        else {
                            // Registeralready shows a dialog that cannot be cancelled and carries
                            // this fixed message.
                            Registeralready("Your data not valid");
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                    // On failure only the progress bar is hidden; the form stays empty and no
                    // message is shown.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apierror", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Offers to open the system settings screen. Nothing reloads when the user comes back, so the
     * lists stay empty until the screen is opened again.
     */
    private void showNetDisabledAlertToUser(Ukrainfrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity,AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // FLAG_ACTIVITY_NEW_TASK starts settings in its own task.
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        });
        // Cancel only closes the alert and leaves the screen as it is.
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
     * Loads the birth country list for the stored destination id, which is appended to the path,
     * and binds it to the birth country spinner.
     */
    private void birthcountry() {
        progressBar1.setVisibility(View.VISIBLE);
        String destination_name = SharedPref.getInstance(Ukrainfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String sURL = "https://www.travel-portal.example/androidapi/birthAllCountry/" + destination_name;
        Log.e("", "URL IS NOW " + sURL);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(sURL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mBirthcountryResponseParser = gson.fromJson(resp, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mBirthcountryResponseParser != null) {

                        if (mBirthcountryResponseParser.responseCode.equals("200")) { //Check response code

                            // Setting this adapter is what tells editapplication that the list has
                            // arrived and can be searched for the saved code.
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);

                            // show the stored birth country when editing
                            if (st_otherdetails.equalsIgnoreCase("2")) {

                                // In edit mode, this walks the list and shows the name whose
                                // country_Code matches the stored code; with no match, the label
                                // stays as it is.
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }
                        }
                        else {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apierror", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the religion list, which does not depend on the destination. Unlike the country and
     * marital lists, it needs no edit-mode label lookup, because editapplication sets the religion
     * label straight from the saved name.
     */
    private void religion() {
        progressBar1.setVisibility(View.VISIBLE);

        String sURL = "https://www.travel-portal.example/androidapi/religion";
        Log.e("", "URL IS NOW " + sURL);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(sURL, new JsonReplyHandler(getApplicationContext())
            {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mReligionResponseParser = gson.fromJson(resp, ReligionResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mReligionResponseParser != null) {

                        if (mReligionResponseParser.responseCode.equals("200")) { //Check response code

                            // Binding the adapter makes the religion listener fire for the shown
                            // row, which updates religion_id and religion_name.
                            mreligionAdapter = new religionAdapter(getApplicationContext(), mReligionResponseParser);
                            sp_religion.setAdapter(mreligionAdapter);
                        }
                        else {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                      JSONObject errorResponse) {

                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apierror", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the marital status list and, in edit mode, turns the stored marital_status_id into its
     * label.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);
        String sURL = "https://www.travel-portal.example/androidapi/maritalstatus";
        Log.e("", "URL IS NOW " + sURL);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(sURL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();

                    try {
                        mMarital_statusResponseParser = gson.fromJson(resp, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mMarital_statusResponseParser != null) {

                        if (mMarital_statusResponseParser.responseCode.equals("200")) { //Check response code

                            mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);

                            // show the stored marital status when editing
                            if (st_otherdetails.equalsIgnoreCase("2")) {

                                // This matches on Marital_id and shows Marital_name.
                                // marital_status_id is still "0" if the edit response has not yet
                                // arrived.
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)) {
                                        tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
                                    }
                                }
                            }
                        }
                        else {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                      JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apierror", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the passport issuing country list for the stored destination id and binds it to the
     * issuing country spinner.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String destination_name = SharedPref.getInstance(Ukrainfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String sURL = "https://www.travel-portal.example/androidapi/issueAllCountry/" + destination_name;
        Log.e("", "URL IS NOW " + sURL);

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(sURL, new JsonReplyHandler(getApplicationContext())
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mIssuecountryResponseParser = gson.fromJson(resp, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {

                        if (mIssuecountryResponseParser.responseCode.equals("200")) { //Check response code

                            // As with birth countries, a non-null adapter here lets
                            // editapplication resolve the issuing country label as soon as its own
                            // response arrives.
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);

                            // show the stored issuing country when editing
                            if (st_otherdetails.equalsIgnoreCase("2")) {

                                // Issuing countries are matched on countryCode and shown with
                                // Traveling_to_name.
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                    }
                                }
                            }
                        }
                        else {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apierror", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the whole second step to the save endpoint and, on code 200, moves to document upload.
     * Save stays disabled from here until a reply or an exception, so it cannot be sent twice.
     */
    private void ukrainsave2() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        byte[] data = null;//security
        String base64 = null;
        try {
            // A fixed key string is turned into UTF-8 bytes and Base64-encoded for the appkey
            // parameter. With Base64.DEFAULT the encoded text ends in a newline.
            data = "APP_KEY_PLACEHOLDER".getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String st_f_name = et_first_name.getText().toString();
        String st_m_name = et_middle_name.getText().toString();

        String st_eduction = et_eduction.getText().toString();
        String st_l_name = et_last_name.getText().toString();
        String st_birth_place = et_birth_place.getText().toString();
        String st_date_of_birth = et_date_of_birth.getText().toString();
        String st_issuing_date = et_issuing_date.getText().toString();
        String st_expiry_date = et_expiry_date.getText().toString();
        String st_fathername = et_fathername.getText().toString();
        String st_Profession = et_Profession.getText().toString();
        String st_husbandname = et_husbandname.getText().toString();
        String st_passport_no = et_passport_no.getText().toString();
        String st_passport_issued_place = et_passport_issued_place.getText().toString();

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(getApplicationContext().WIFI_SERVICE);
        int status =  wm.getConnectionInfo().getIpAddress();
        String normal = Formatter.formatIpAddress(status);
        String sURL = "https://www.travel-portal.example/androidapi/saveUkraineVisaDetail";
        Log.e("", "URL IS NOW " + sURL);

        try {
            // The reference number and applicant id are read from their labels rather than from
            // fields. After a successful save the applicant label holds the id the server
            // returned, so a later save sends that id.
            RequestParams params1 = new RequestParams();
            params1.put("ref_no", tv_Refno_e1.getText().toString());
            params1.put("first_name", st_f_name);
            params1.put("middle_name", st_m_name);
            params1.put("last_name", st_l_name);
            // Countries go as codes and gender as "M" or "F". Religion goes by name, and marital
            // status by list id, or "0" if none was chosen.
            params1.put("country_of_issue", issuing_country_id);
            params1.put("date_of_birth",st_date_of_birth);
            params1.put("gender", gender_id );
            params1.put("country_of_birth", birth_country_id);
            params1.put("city_of_birth", st_birth_place);
            params1.put("passport_date_of_issue", st_issuing_date);
            params1.put("passport_validate_till", st_expiry_date);
            params1.put("passport_number", st_passport_no);
            params1.put("place_of_issue", st_passport_issued_place);
            params1.put("religion", religion_name);
            params1.put("educational_qualification", st_eduction);
            params1.put("father_name", st_fathername);
            params1.put("profession", st_Profession);
            params1.put("husband_name", st_husbandname);
            params1.put("marital_status", marital_status_id);
            params1.put("vadId",tv_vedid_e1.getText().toString());
            params1.put("appkey", base64);
            // Step "2" tells the endpoint which page of the application these fields belong to.
            params1.put("step", "2");
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(sURL, params1, new JsonReplyHandler()
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String resp = String.valueOf(response);
                    Log.d("loginapi", resp);
                    progressBar1.setVisibility(View.GONE);
                    // Save is enabled again on every reply, so it can be retried after an error
                    // code.
                    bt_save.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(resp, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // This clears the parser so a failed parse cannot reuse the result of an
                        // earlier successful save.
                        momansave2ResponseParser = null;
                    }
                    if (momansave2ResponseParser != null) {
                        // On code "200", the labels are updated and the upload screen is started
                        // with the new applicant id. This screen stays on the back stack, so
                        // returning to it finds the updated labels.
                        if (momansave2ResponseParser.responseCode.equals("200"))
                        { //Check response code

                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            intent.putExtra("Ref_no1", Ref_no);
                            intent.putExtra("visaTypeId", st_visaTypeId);
                            intent.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(intent);
                        }
                        else if (momansave2ResponseParser.responseCode.equals("204"))
                        {
                            // For code "204", the server's own responseMessage is shown instead of
                            // the generic error.
                            Toasty.error(getApplicationContext(), momansave2ResponseParser.responseMessage, Toasty.LENGTH_SHORT, true).show();
                        }
                        else
                        {
                            Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apierror", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    // On failure, save is enabled again and a generic error toast is shown.
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toasty.LENGTH_SHORT, true).show();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building the request throws, save is enabled again, but the progress bar stays
            // visible.
            bt_save.setEnabled(true);
        }

    }
    /**
     * Shows a dialog that blocks the screen with a fixed title and the given message. Only its
     * button can close it, because back presses and outside touches are turned off.
     */
    private void Registeralready(String data) {//alert
        final Dialog dialog = new Dialog(Ukrainfrompage2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text1 = dialog.findViewById(R.id.text_dialog1);
        text1.setText("Travel Desk");
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(data);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Showing a dialog for an activity that is already finishing fails, so the dialog is
        // skipped when a late reply arrives during shutdown.
        if (!isFinishing()) {
            dialog.show();
        }

    }
    /**
     * Keeps the system autofill service away from this window and all its child views; this View
     * flag exists from API level 26.
     */
    private void disableAutofill() { //Disable the Oto fill
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
