/*
 * Collects an applicant's personal and passport details on one form screen, loads the pick lists
 * for the form from a server, and posts the filled form as step "2". onCreate reads the intent
 * extras and binds the views. When st_otherdetails is "2" and the device is online,
 * editapplication prefills the form from a saved record, and Lodingdata starts the four list
 * requests. Spinner listeners write the chosen ids into shared String fields, where "0" means
 * nothing is chosen. The save button checks those fields and the text boxes, then calls
 * malaysiasave2, which opens the upload screen on success. The prefill and list replies can arrive
 * in any order, so both sides match country ids to labels.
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
 * An Activity that keeps all form state in plain fields. Each id field starts at "0" until a
 * spinner selection or the prefill reply sets it.
 */
public class Malaysiafrompage2 extends Activity {
    /**
     * Stays null until the birth-country list request succeeds and parses; fillCountryLabels
     * checks this before matching.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    /**
     * Parsed marital-status list; after a successful reply its handler scans it to fill the
     * placeholder label in edit mode.
     */
    private Marital_statusResponseParser mMarital_statusResponseParser;
    /**
     * Stays null until the issuing-country list request succeeds; fillCountryLabels reads it
     * together with mBirthcountryResponseParser.
     */
    private IssuecountryResponseParser mIssuecountryResponseParser;
    /**
     * Each request shows this bar when it starts and hides it on its own reply. With up to five
     * requests running together, the first reply hides it even if others are still pending.
     */
    ProgressBar progressBar1;

    /**
     * Parsed applicant record from editapplication; only element 0 of its data list is read.
     */
    private editapplicationResponseParser meditapplicationResponseParser;

    /**
     * Adapters built from each parsed list reply and set on the matching searchable spinner.
     */
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    Marital_statusAdapter mMarital_statusAdapter;
    IssuecountryAdapter mIssuedcountryAdapter;
    /**
     * vad_id defaults to "0" and Ref_no and st_visaTypeId to null; onCreate overwrites each only
     * when the intent carries that key.
     */
    String st_visaTypeId, Ref_no, vad_id = "0";
    /**
     * "1" blanks the vad id label so a save sends an empty vadId. "2" shows vad_id, reveals
     * Rl_back, prefills the form, and turns on label matching in the list handlers.
     */
    String st_otherdetails = "0";
    /**
     * Set to "M", "F" or "0" by the gender listener or the prefill; "0" blocks saving, and the
     * letter is what the save request sends.
     */
    String gender_id = "0";
    /**
     * Holds the chosen or prefilled birth country code, compared case-insensitively with
     * country_Code in the birth list.
     */
    String birth_country_id = "0";
    /**
     * Set together with religion_name by the religion spinner listener from the selected row's
     * hidden views.
     */
    String religion_id = "0";
    String religion_name = "0";
    /**
     * Set by the marital-status listener; together with gender it decides whether the husband-name
     * row is visible.
     */
    String marital_status_id = "0";
    /**
     * Holds the chosen or prefilled issuing country code, compared with countryCode in the issuing
     * list; "0" blocks saving.
     */
    String issuing_country_id = "0";
    String  st_countrytype;
   Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    ReligionSearchableSpinner sp_religion ;
   MaritalstatusSearchableSpinner sp_marital_status;
    IssuecountrySearchableSpinner sp_issuing_country;

    /**
     * Result of the last network check; taken once in onCreate and read again in the save handler
     * just before posting.
     */
    boolean check = false;
    EditText et_first_name,et_middle_name,et_last_name ,et_eduction;
    TextView et_date_of_birth;
    EditText  et_birth_place;
    TextView et_issuing_date,et_expiry_date;
    EditText  et_fathername,et_Profession,et_husbandname,et_passport_no,et_passport_issued_place;
    /**
     * Date fields shared by all three pickers. pMonth is 1-based (1 to 12), so each picker is
     * built with pMonth - 1. Because they are shared, a date picked in one picker becomes the
     * start date of a picker opened for the first time afterwards.
     */
    private int pYear,pDay,pMonth;
    /**
     * Two-digit strings built from the last picked month and day, used by the three display
     * methods.
     */
    private String pMonth1,pDay1;
    Button bt_save,bt_back;
    RelativeLayout L1_family_husband_name;
    /**
     * Hidden id of the selected gender row: "0", "1" (Male) or "2" (Female). It differs from
     * gender_id, which holds the letter sent to the server.
     */
    String gender = "0";
    String st_service_fee,st_govt_fee;
    /**
     * Per-field error labels; the save handler hides all of them at the start of every attempt.
     */
    TextView tv_vedid_e1, st_error_first_name, st_error_middle_name, st_error_last_name,
            st_error_date_of_birth,
            st_error_issuing_date,st_error_expiry_date,
            st_error_fathername,st_error_Profession,
            st_error_gender,st_error_birth_country,
            st_error_religion,st_error_eduction,
            st_error_marital_status, st_error_issuing_country,
            st_error_passport_no,
            st_error_passport_issued_place,
            st_error_birth_place;
    /**
     * Each _show and _hide pair swaps a placeholder row, which shows a text label, with the real
     * spinner row.
     */
    RelativeLayout Rl_gender_show, Rl_gender_hide, Rl_birth_country_show, Rl_birth_country_hide,
            Rl_religion_show, Rl_religion_hide,
            Rl_marital_status_show, Rl_marital_status_hide, Rl_passport_issued_country_show,
            Rl_passport_issued_country_hide,
            Rl_date_of_birth1,Rl_passport_issued_date1,Rl_passport_expiry_date1,
            Rl_back;
    /**
     * Placeholder labels that show prefilled values in edit mode until the user taps the row and
     * reveals the real spinner.
     */
    TextView tv_religion11,tv_gender11, tv_birth_country11, tv_marital_status11, tv_passport_issued_country11;
    TextView tv_Refno_e1;
    ImageView img_date_of_birth,img_issuing_date,img_expiry_date;
    ImageView img_back_h;
    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    gendertypeAdapter adaptergendertype1;
    /**
     * Parallel lists: the label at position i pairs with the id at position i. Position 0 is the
     * placeholder row, with id "0".
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.malaysiaform2);

        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check. Each key is copied only when present, so a
        // missing key keeps the field default, for example "0" for vad_id.
        if (extras.getString("Ref_no")!=null){
            Ref_no=extras.getString("Ref_no");
        }
        if (extras.getString("visaTypeId")!=null){
            st_visaTypeId=extras.getString("visaTypeId");
        }
        if (extras.getString("vad_id")!=null){
            vad_id=extras.getString("vad_id");
        }
        if (extras.getString("st_otherdetails")!=null){
            st_otherdetails=extras.getString("st_otherdetails");
        }

        // The header is an included layout, so its logo and back images are looked up inside that
        // view rather than on the activity.
        View include = (View) findViewById(R.id.test1);
        ImageView imageback = (ImageView) include.findViewById(R.id.imagelogo);

        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logo goes to the main screen and finishes this one, so the form
                // state is dropped.
                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });

        progressBar1=findViewById(R.id.progressBar1);
        img_back_h = (ImageView) include.findViewById(R.id.imageback);
        // The header back image is hidden; going back is handled by bt_back inside Rl_back
        // instead.
        img_back_h.setVisibility(View.GONE);


        L1_family_husband_name=(RelativeLayout)findViewById(R.id.L1_family_husband_name);

        tv_vedid_e1=(TextView)findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1=(TextView)findViewById(R.id. tv_Refno_e1);
        // The reference number is shown here and read back from this label as ref_no when saving.
        tv_Refno_e1.setText(Ref_no);

        // Called after setContentView, so the window's decor view already exists when the autofill
        // flag is set on it.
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
        st_error_Profession = (TextView) findViewById(R.id.tv_error_family_Profession);
        st_error_gender = (TextView) findViewById(R.id.tv_error_gender);
        st_error_birth_country = (TextView) findViewById(R.id.tv_error_birth_country);
        st_error_religion = (TextView) findViewById(R.id.tv_error_religion);
        st_error_marital_status = (TextView) findViewById(R.id.tv_error_family_marital_status);
        st_error_issuing_country = (TextView) findViewById(R.id.tv_error_passport_issued_country);
        st_error_eduction = (TextView) findViewById(R.id.tv_error_eduction);
        // calender
        final Calendar c = Calendar.getInstance();
        // Seeds the shared picker date with today. The month is shifted to 1-based here and
        // shifted back by - 1 in onCreateDialog.
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);
        // Row order must match gendertype_id_ar, because the listener reads the id shown in the
        // row, not the label text.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");

        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");

        // Decides below whether to prefill and load the lists, or to show the no-internet alert.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_birth_place = (EditText) findViewById(R.id.et_birth_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1= (RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1= (RelativeLayout) findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1= (RelativeLayout) findViewById(R.id.Rl_passport_expiry_date1);

        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);
        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);

        et_fathername = (EditText) findViewById(R.id.et_family_father_name);
        et_Profession = (EditText) findViewById(R.id.et_family_Profession);
        et_husbandname = (EditText) findViewById(R.id.et_family_husband_name);
        et_passport_no = (EditText) findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);
                sp_gender=(Spinner) findViewById(R.id.Sp_gender);

        sp_birth_country=(BirthcountrySearchableSpinner)findViewById(R.id.Sp_birth_country);
        sp_religion =(ReligionSearchableSpinner)findViewById(R.id.Sp_religion);
        sp_marital_status=(MaritalstatusSearchableSpinner)findViewById(R.id.Sp_family_marital_status);
        sp_issuing_country=(IssuecountrySearchableSpinner)findViewById(R.id.Sp_passport_issued_country);
        et_eduction=(EditText)findViewById(R.id.et_eduction);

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
        // Tapping a placeholder row hides it, shows the real spinner row, and opens the spinner's
        // dropdown with performClick, so one tap both swaps and opens.
        Rl_gender_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once swapped, nothing in the shown code brings the placeholder back; later
                // choices come only from the spinner.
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

        //calender
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showDialog builds the dialog through onCreateDialog only the first time an id is
                // used, then shows the cached dialog again.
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

        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the first form page with the current vad_id, Ref_no and visaTypeId.
                // st_otherdetails is always "2" here, whatever this page was opened with.
                Intent i=new Intent(Malaysiafrompage2.this,Malaysiafrompage.class);
                i.putExtra("vad_id",vad_id);
                i.putExtra("Ref_no",Ref_no);
                i.putExtra("visaTypeId",st_visaTypeId);
                i.putExtra("st_otherdetails","2");
                startActivity(i);
                finish();
            }
        });
        // The adapter gets the id list so that each row view carries an R.id.id text, which the
        // selection listener reads.
        adaptergendertype1=new gendertypeAdapter(this,gendertype_ar,gendertype_id_ar);
         sp_gender.setAdapter(adaptergendertype1);
        // for check otherdetila
        if (st_otherdetails.equalsIgnoreCase("1")){
            tv_vedid_e1.setText("");
        }else if (st_otherdetails.equalsIgnoreCase("2")){
            tv_vedid_e1.setText(vad_id);
             Rl_back.setVisibility(View.VISIBLE);
            // In edit mode the placeholder rows are shown and the spinners hidden, so the labels
            // filled from the saved record stay visible until the user taps a row.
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
                showNetDisabledAlertToUser(Malaysiafrompage2.this);
            }

        }
        // List loading runs in both modes. When offline in mode "2", the alert was already shown
        // above, so the else-if skips a second alert.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Malaysiafrompage2.this);
        }
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the hidden id from the selected row view. For example, choosing Female
                // gives gender "2" and gender_id "F", and choosing the placeholder gives "0",
                // which blocks saving.
                gender=((TextView)view.findViewById(R.id.id)).getText().toString();
                if (gender.equalsIgnoreCase("1")){
                    gender_id="M";
                }else if (gender.equalsIgnoreCase("2")){
                    gender_id="F";
                }else {
                    gender_id="0";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The country code comes from the row's hidden id view, not from the spinner
                // position, so it stays correct whatever order the list arrives in.
                birth_country_id=((TextView)view.findViewById(R.id.id)).getText().toString();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both the id and the visible name are read from the selected row's views.
                religion_id=((TextView)view.findViewById(R.id.id)).getText().toString();
                religion_name=((TextView)view.findViewById(R.id.name)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                marital_status_id=((TextView)view.findViewById(R.id.id)).getText().toString();
                // The husband row shows only when marital id "2" is chosen while gender is "2".
                // The test runs only when the marital status changes, so changing gender
                // afterwards does not update the row.
                if (marital_status_id.equalsIgnoreCase("2")&&gender.equalsIgnoreCase("2")){
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                }else{
                    L1_family_husband_name.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                issuing_country_id=((TextView)view.findViewById(R.id.id)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the error labels from any earlier attempt before the fields are read
                // again.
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
                // Text is read at click time, so edits made after a prefill are what get checked.
                String  fname = et_first_name.getText().toString();
                String edutioan = et_eduction.getText().toString();
                String lname = et_last_name.getText().toString();
                String  birth_place = et_birth_place.getText().toString();
                String  birth_date = et_date_of_birth.getText().toString();
                String  passport_issued_date = et_issuing_date.getText().toString();
                String  passport_expiry_date = et_expiry_date.getText().toString();
                String  f_name = et_fathername.getText().toString();
                String  profession = et_Profession.getText().toString();
                String passport_no = et_passport_no.getText().toString();
                String passport_issued_place = et_passport_issued_place.getText().toString();
                // Each required text needs at least 3 characters, and gender, birth country and
                // issuing country must not be "0". A picked date is ten characters (yyyy-MM-dd),
                // so a date passes once any date is chosen. A last name of "Al" (2 characters)
                // fails. Middle name, education, father name, profession and husband name are not
                // checked.
                if (fname.length() >= 3 && lname.length() >= 3 && birth_place.length() >= 3
                        && birth_date.length() >= 3
                        && passport_issued_date.length() >= 3 && passport_expiry_date.length() >= 3
                        && passport_no.length() >= 3 && passport_issued_place.length() >= 3&&
                        !gender_id.equalsIgnoreCase("0")&& !birth_country_id.equalsIgnoreCase("0")
                        && !issuing_country_id.equalsIgnoreCase("0")) {

                       // check is read again here, so a connection lost or gained after the page
                       // opened is detected before sending.
                       check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                       if (check) {
                        // Sends an analytics event with the stored first name and customer id
                        // before the save request starts.
                        String fname_s = SharedPref.getInstance(Malaysiafrompage2.this).getStringPref(SharedPref.fname_s);
                        String ctid_s = String.valueOf(SharedPref.getInstance(Malaysiafrompage2.this).getIntPref(SharedPref.customer_id));
                        CommonMethod.getAnalytics(Malaysiafrompage2.this,ctid_s,fname_s);
                        // Posts the form; the button is disabled inside malaysiasave2 until the
                        // reply.
                        malaysiasave2();

                    } else {
                        showNetDisabledAlertToUser(Malaysiafrompage2.this);
                    }

                } else {

                    // Reports only the first failing field, in an order that differs from the
                    // combined test. The two passport dates are checked last, so when both the
                    // issue date and gender are missing, "Select gender" is shown.
                    if (fname.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                     } else if (lname.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                    } else if (birth_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
                    } else if (birth_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();

                    } else if (passport_no.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                    } else if (passport_issued_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();

                    } else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();

                    } else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();

                    } else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();

                    }

                    else if (passport_issued_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();

                    }
                    else if (passport_expiry_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();

                    }




                 }

            }
        });
    }
    /**
     * Starts the four list requests one after another without waiting. Their replies come back in
     * any order, and each one sets its own adapter.
     */
    private void Lodingdata() {
        // Repeats the network test. onCreate already calls this only when check is true, so the
        // else branch is reached only if it is called from elsewhere.
        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();
        } else {
            showNetDisabledAlertToUser(Malaysiafrompage2.this);
        }

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Runs once per id, the first time showDialog uses it, so each picker's start date and
        // limits are fixed at that first opening.
        switch (id) {
            // date picker
            case 0:
                final Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                // The birth date picker starts at the shared pYear, pMonth - 1 and pDay, and
                // cannot go past today, so no future birth date can be picked.
                DatePickerDialog dpd= new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                final Calendar cCurrent = Calendar.getInstance();
                int currentYear1 = cCurrent.get(Calendar.YEAR);
                int currentMonth1 = cCurrent.get(Calendar.MONTH);
                int currentDay1 = cCurrent.get(Calendar.DAY_OF_MONTH);
                dpd.getDatePicker().setMaxDate(cCurrent.getTimeInMillis());
                return dpd;

// date picker
            case 1:
                final Calendar c1 = Calendar.getInstance();

                int currentYear2 = c1.get(Calendar.YEAR);
                int currentMonth2 = c1.get(Calendar.MONTH);
                int currentDay2 = c1.get(Calendar.DAY_OF_MONTH);
                // The issue date picker starts from the same shared date and is also capped at
                // today.
                DatePickerDialog dpd1= new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay);
                final Calendar cCurrent1 = Calendar.getInstance();
                dpd1.getDatePicker().setMaxDate(cCurrent1.getTimeInMillis());
                return dpd1;
            case 2:
                final Calendar c2 = Calendar.getInstance();
                c2.add(Calendar.MONTH, 6);
                int currentYear3 = c2.get(Calendar.YEAR);
                int currentMonth3 = c2.get(Calendar.MONTH);
                int currentDay3 = c2.get(Calendar.DAY_OF_MONTH);
                // The earliest selectable expiry date is six months after the day the dialog is
                // first built. A picker opened on the 15th of month m cannot go below the 15th of
                // month m+6. The picker starts on that date.
                DatePickerDialog dpd2= new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener2, currentYear3, currentMonth3, currentDay3);
                dpd2.getDatePicker().setMinDate(c2.getTimeInMillis());
                return dpd2;

        }
        // Any other id gives no dialog.
        return null;
    }

    /**
     * Birth date callback: stores the picked date in the shared fields, converts the 0-based month
     * to 1-based, and pads both parts to two digits. monthOfYear 2 and dayOfMonth 7 give pMonth1
     * "03" and pDay1 "07".
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1=String.valueOf(pMonth);
                    pDay1=String.valueOf(pDay);
                    if (pMonth<10){
                        pMonth1="0"+pMonth;
                    }
                    // Padding tests dayOfMonth, which equals pDay at this point, so it matches the
                    // month test above.
                    if (dayOfMonth<10){
                        pDay1="0"+dayOfMonth;
                    }
                    updateDisplay();
                }
            };
    /**
     * Writes the birth date as year-MM-dd. The save sends this label text as it is, so this format
     * is the one the server receives. The trailing append("") adds nothing.
     */
    private void updateDisplay() {

        et_date_of_birth.setText(new StringBuilder().append(pYear)
                .append("-").append(pMonth1).append
                        ("-").append (pDay1).append (""));
     }
    /**
     * Issue date callback, the same as pDateSetListener except that it writes to et_issuing_date.
     * It also moves the shared date that the other pickers start from.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1=String.valueOf(pMonth);
                    pDay1=String.valueOf(pDay);
                    if (pMonth<10){
                        pMonth1="0"+pMonth;
                    }
                    if (dayOfMonth<10){
                        pDay1="0"+dayOfMonth;
                    }
                    updateDisplay1();
                }
            };

    /**
     * Writes the issue date label in the same year-MM-dd form.
     */
    private void updateDisplay1() {

        et_issuing_date.setText(new StringBuilder().append(pYear)
                .append("-").append(pMonth1).append
                        ("-").append (pDay1).append (""));
    }

    /**
     * Expiry date callback; the same conversion and padding as the other two, shown in
     * et_expiry_date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1=String.valueOf(pMonth);
                    pDay1=String.valueOf(pDay);
                    if (pMonth<10){
                        pMonth1="0"+pMonth;
                    }
                    if (dayOfMonth<10){
                        pDay1="0"+dayOfMonth;
                    }
                    updateDisplay2();
                }
            };
    /**
     * Writes the expiry date label in the same year-MM-dd form.
     */
    private void updateDisplay2() {

        et_expiry_date.setText(new StringBuilder().append(pYear)
                .append("-").append(pMonth1).append
                        ("-").append (pDay1).append (""));
     }

    /**
     * Posts ref_no, vadId and the stored destination id to fetch one saved applicant, then copies
     * the reply into the form fields and labels.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String tocountry_id= SharedPref.getInstance(Malaysiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        // This local shadows the vad_id field and reads the label, which onCreate set to vad_id in
        // mode "2" before calling this method.
        String vad_id=tv_vedid_e1.getText().toString();
        String url = "https://api.travelforms.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + url);
        try {

            RequestParams params1 = new RequestParams();
            params1.put("ref_no", Ref_no);
            params1.put("vadId", vad_id);
            params1.put("destinationId", tocountry_id);

            Log.d("paramslogin", params1.toString());
            AsyncHttpClient client1 = new AsyncHttpClient();
            client1.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client1.post(url, params1, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String data = String.valueOf(response);
                    Log.d("loginapi", data);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // If parsing fails, the field keeps its earlier value (null on the first
                        // call), and that null leads to the "Server error." toast below.
                        meditapplicationResponseParser = gson.fromJson(data, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (meditapplicationResponseParser != null) {
                        // responseCode is compared as the string "200"; any other code opens the
                        // Registeralready dialog.
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                            // The dates are copied as the server's strings without reformatting,
                            // and a save without re-picking sends them back unchanged.
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            // This local variable shadows the field gender, which is set below
                            // to the spinner's id for the marital-status check.
                            String   gender= meditapplicationResponseParser.data.get(0).gender;
                            // Country codes from the record, matched against the list replies to
                            // show names on the placeholder labels.
                            String country_of_birth=meditapplicationResponseParser.data.get(0).country_of_birth;
                            String country_of_issue= meditapplicationResponseParser.data.get(0).country_of_issue;
                            // These ids are matched against the country lists to fill the
                            // placeholder labels, here if a list has already loaded, or when that
                            // list's response arrives.
                            birth_country_id=country_of_birth;
                            issuing_country_id=country_of_issue;
                            fillCountryLabels();
                            // The gender letter sets three things: the placeholder label,
                            // gender_id for the save, and the field gender ("1" or "2") used by
                            // the husband-row test. Any other letter leaves all three as they
                            // were.
                            if (gender.equalsIgnoreCase("M")){
                                tv_gender11.setText("Male");
                                gender_id="M";
                                Malaysiafrompage2.this.gender="1";
                            }else if (gender.equalsIgnoreCase("F")){
                                tv_gender11.setText("Female");
                                gender_id="F";
                                Malaysiafrompage2.this.gender="2";
                            }

                        } else {
                            Registeralready("Your data not valid");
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
     * Matches the current country ids to names in whichever lists have already loaded. Together
     * with the same scan in the list handlers, this covers both orders. If the birth list arrives
     * first, its scan finds no match for "0"; when the record arrives later, this call fills the
     * label. A full scan runs, so the last matching row wins.
     */
    private void fillCountryLabels() {
        if (mBirthcountryResponseParser != null && "200".equals(mBirthcountryResponseParser.responseCode)) {
            for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                    tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                }
            }
        }
        // The issuing list uses different member names (countryCode, Traveling_to_name) from the
        // birth list, so the two loops are not interchangeable.
        if (mIssuecountryResponseParser != null && "200".equals(mIssuecountryResponseParser.responseCode)) {
            for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
                    tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                }
            }
        }
    }

    /**
     * Builds and shows an alert offering to open settings. The screen stays open either way, and
     * nothing is retried after the user returns.
     */
    private void showNetDisabledAlertToUser(final Malaysiafrompage2  loginActivity) {
        // The positive button opens the general system Settings screen, not a network-specific
        // one.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginActivity.startActivity(callGPSSettingIntent);
            }
        });

        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Cancel only closes the alert; the form stays without lists or prefill.
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }
    /**
     * Fetches birth countries for the destination id stored in SharedPref, appended to the request
     * path.
     */
    private void birthcountry() {
        progressBar1.setVisibility(View.VISIBLE);
        String srcountry_id= SharedPref.getInstance(Malaysiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String url = "https://api.travelforms.example/androidapi/birthAllCountry/"+srcountry_id;
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client1 = new AsyncHttpClient();
            client1.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client1.get(url ,new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String data = String.valueOf(response);
                    Log.d("loginapi", data);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mBirthcountryResponseParser = gson.fromJson(data, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // A null parser or a code other than "200" both end in the same "Server
                    // error." toast, and the spinner keeps no adapter.
                    if (mBirthcountryResponseParser != null) {
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            mbirthcountryAdapter = new birthcountryAdapter (getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);
                            // In edit mode, shows the birth country name if the prefill reply has
                            // already set birth_country_id. Otherwise fillCountryLabels does it
                            // when that reply comes.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);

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
    /**
     * Fetches the religion list with no parameters. This handler does no label matching in edit
     * mode.
     */
    private void religion() {
        progressBar1.setVisibility(View.VISIBLE);
        String url = "https://api.travelforms.example/androidapi/religion";
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client1 = new AsyncHttpClient();
            client1.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client1.get(url ,new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String data = String.valueOf(response);
                    Log.d("loginapi", data);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mReligionResponseParser = gson.fromJson(data, ReligionResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mReligionResponseParser != null) {
                        if (mReligionResponseParser.responseCode.equals("200")) {
                            mreligionAdapter= new religionAdapter (getApplicationContext(), mReligionResponseParser);
                            sp_religion.setAdapter(mreligionAdapter);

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
     * Fetches the marital-status list with no parameters.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);
        String url = "https://api.travelforms.example/androidapi/maritalstatus";
        Log.e("", "URL IS NOW " + url);
        try {
            AsyncHttpClient client1 = new AsyncHttpClient();
            client1.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client1.get(url ,new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String data = String.valueOf(response);
                    Log.d("loginapi", data);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mMarital_statusResponseParser = gson.fromJson(data, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mMarital_statusResponseParser != null) {
                        if (mMarital_statusResponseParser.responseCode.equals("200")) {
                            mMarital_statusAdapter= new Marital_statusAdapter (getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);

                            // In edit mode, shows the marital-status name matching the current
                            // marital_status_id.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches issuing countries for the same stored destination id used by birthcountry and
     * editapplication.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String tocountry_id= SharedPref.getInstance(Malaysiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String url = "https://api.travelforms.example/androidapi/issueAllCountry/"+tocountry_id;
        Log.e("", "URL IS NOW " + url);
        try  {
            AsyncHttpClient client1= new AsyncHttpClient();
            client1.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client1.get(url ,new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);

                }
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String data = String.valueOf(response);
                    Log.d("loginapi", data);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mIssuecountryResponseParser= gson.fromJson(data, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            mIssuedcountryAdapter= new IssuecountryAdapter (getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                            // In edit mode, shows the issuing country name if the prefill has
                            // already set issuing_country_id; fillCountryLabels covers the other
                            // order.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Parsed save reply. It is reset to null on a parse error, so a stale reply from an earlier
     * save is never acted on.
     */
    private omansave2ResponseParser momansave2ResponseParser;
    private void malaysiasave2() {
        progressBar1.setVisibility(View.VISIBLE);
        // Disabled so a second tap cannot post twice. It is enabled again on failure, on success,
        // and if building the request throws.
        bt_save.setEnabled(false);
        String login_id = null;
        byte[] data = null;
        try {
            // Encodes a fixed key string as UTF-8, then Base64, and sends it as appkey. UTF-8 is
            // always supported, so the catch leaves login_id null only in theory.
            data = "YOUR_APP_KEY".getBytes("UTF-8");
            login_id = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Fields are read again here rather than passed from the click handler, so they hold the
        // same text that was just checked.
        String fname=et_first_name.getText().toString();
        String mname=et_middle_name.getText().toString();
        String edutioan=et_eduction.getText().toString();
        String lname=et_last_name.getText().toString();
        String birth_place=et_birth_place.getText().toString();
        String birth_date=et_date_of_birth.getText().toString();
        String  passport_issued_date=et_issuing_date.getText().toString();
        String passport_expiry_date=et_expiry_date.getText().toString();
        String  f_name=et_fathername.getText().toString();
        String  profession=et_Profession.getText().toString();
        String  husband_name=et_husbandname.getText().toString();
        String passport_no=et_passport_no.getText().toString();
        String passport_issued_place=et_passport_issued_place.getText().toString();

        // Formats the Wi-Fi interface's IPv4 address as dotted text.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ipaddressinStrings = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        String url = "https://api.travelforms.example/androidapi/saveMalaysiaVisaDetail";
        Log.e("", "URL IS NOW " + url);
        try {
            RequestParams params1 = new RequestParams();
            // ref_no and vadId are taken from the labels. In mode "1" vadId is empty; in mode "2"
            // it is the vad_id from the intent; after a successful save it is the id the server
            // returned.
            params1.put("ref_no", tv_Refno_e1.getText().toString());
            params1.put("first_name", fname);
            params1.put("middle_name", mname);
            params1.put("last_name", lname);
            params1.put("country_of_issue", issuing_country_id);
            params1.put("date_of_birth", birth_date);
            params1.put("gender", gender_id);
            params1.put("country_of_birth", birth_country_id);
            params1.put("city_of_birth", birth_place);
            params1.put("passport_date_of_issue", passport_issued_date);
            params1.put("passport_validate_till", passport_expiry_date);
            params1.put("passport_number", passport_no);
            params1.put("place_of_issue", passport_issued_place);
            params1.put("vadId", tv_vedid_e1.getText().toString());
            params1.put("appkey", login_id);
            // Marks this request as the second step of the application.
            params1.put("step","2");

            AsyncHttpClient client1 = new AsyncHttpClient();
            client1.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client1.post(url, params1, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    // The failure handler always shows the generic toast; errorResponse is only
                    // logged.
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String data = String.valueOf(response);
                    Log.d("loginapi", data);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(data, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        momansave2ResponseParser = null;
                        e.printStackTrace();
                    }
                    if (momansave2ResponseParser != null) {
                        // On "200" the new vad id is written to the label and passed on, with
                        // Ref_no1 and visaTypeId, to the upload screen. This activity is not
                        // finished, so going back and saving again sends the new vad id.
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent i = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            i.putExtra("Ref_no1",Ref_no);
                            i.putExtra("visaTypeId",st_visaTypeId);
                            i.putExtra("Vad_id",momansave2ResponseParser.data.st_Vad_id);
                            startActivity(i);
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
        } catch (Exception e) {
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

    /**
     * Shows a custom dialog with a fixed heading and the given message. It cannot be cancelled by
     * back or outside taps, only by its button.
     */
    private void Registeralready(String st_title) {
        final Dialog dialog3 = new Dialog(this);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show.
        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog3.setCancelable(false);
        dialog3.setContentView(R.layout.alertview2);
        TextView mSelang_adress1 = (TextView) dialog3.findViewById(R.id.text_dialog1);
        mSelang_adress1.setText("TravelForms");
        TextView mTitle1 = (TextView) dialog3.findViewById(R.id.text_dialog);
        mTitle1.setText(st_title);
        Button mSelang_adress = (Button) dialog3.findViewById(R.id.btn_dialog);
        mSelang_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.dismiss();
                }
        });
        // Skipped while the activity is finishing, since the reply that triggers this can arrive
        // after the user has left the screen.
        if (!isFinishing()) {
            dialog3.show();
        }
    }



    /**
     * IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS on the decor view covers every field in the
     * window, so no field needs its own setting.
     */
    private void disableAutofill() {
        // Keep autofill away from this form and its fields
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
