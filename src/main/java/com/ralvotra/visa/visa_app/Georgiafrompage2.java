/*
 * Runs the second step of a visa applicant form, which collects personal and passport details,
 * loads country lists from the server and posts the step to the save endpoint. onCreate reads the
 * launch extras and wires the views. It starts both country list requests and, when the mode flag
 * is "2", a request that pre-fills the form from the saved applicant. Spinner listeners and server
 * replies write the chosen ids into shared string fields. The save button checks those fields and
 * passes them to georgiasave2, and a 200 reply opens the document upload screen with the applicant
 * id the server returned.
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
 * Most selection state lives in String fields where "0" means nothing chosen. Both the save check
 * and the request body read these fields, so every listener and server reply that changes a
 * selection has to write them.
 */
public class Georgiafrompage2 extends Activity {
    /**
     * Ref_no and st_visaTypeId come from the launching intent and are passed on unchanged both to
     * the previous form page and to the upload screen.
     */
    String Ref_no,st_countrytype,st_service_fee,st_govt_fee,st_visaTypeId;
    RelativeLayout Rl_date_of_birth1,Rl_passport_issued_date1,Rl_passport_expiry_date1;
    /**
     * Each show/hide pair works as one control: the show layout is a tappable placeholder with a
     * text view, and tapping it hides the placeholder, reveals the real spinner row and opens the
     * dropdown.
     */
    RelativeLayout Rl_gender_show,Rl_gender_hide;
    RelativeLayout Rl_birth_country_show,Rl_birth_country_hide;
    RelativeLayout L1_family_husband_name;
    RelativeLayout Rl_religion_show,Rl_religion_hide;
    RelativeLayout Rl_passport_issued_country_show,Rl_passport_issued_country_hide;
    RelativeLayout Rl_marital_status_show,Rl_marital_status_hide;
    RelativeLayout Rl_back;
    gendertypeAdapter adaptergendertype1 ;
    IssuecountryAdapter mIssuedcountryAdapter;
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    Marital_statusAdapter mMarital_statusAdapter;
    Spinner sp_gender;
    BirthcountrySearchableSpinner  sp_birth_country;
    ReligionSearchableSpinner  sp_religion;
    MaritalstatusSearchableSpinner  sp_marital_status;
    IssuecountrySearchableSpinner  sp_issuing_country;
    /**
     * Parallel lists: the label at index i in gendertype_ar belongs to the id at the same index in
     * gendertype_id_ar. The adapter receives both, and the selection listener reads the id back
     * from the row view.
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();

    ArrayList<String> gendertype_id_ar = new ArrayList<String>();

    /**
     * Placeholder text views inside the show layouts. In edit mode editapplication writes the
     * saved gender and country names into them without moving the spinners.
     */
    TextView tv_gender11,tv_religion11,tv_birth_country11,tv_marital_status11,tv_passport_issued_country11;
    EditText  et_first_name,et_middle_name,et_last_name,et_birth_place,et_husbandname,et_fathername,et_passport_no,
            et_eduction,et_Profession,et_passport_issued_place;
    TextView  tv_vedid_e1,tv_Refno_e1;
    ImageView  img_date_of_birth,img_issuing_date,img_expiry_date;
    TextView  et_date_of_birth,et_issuing_date;
    /**
     * The save handler hides each of these error views at the start of every attempt. Validation
     * failures are reported through toasts.
     */
    TextView st_error_first_name,st_error_middle_name,st_error_last_name,st_error_date_of_birth,st_error_gender,st_error_religion,st_error_birth_country,st_error_issuing_date,
            st_error_birth_place,st_error_Profession,st_error_eduction,st_error_issuing_country,st_error_marital_status,
            st_error_fathername,st_error_passport_no,st_error_expiry_date,st_error_passport_issued_place;

    TextView et_expiry_date;
    ImageView img_back_h;
    Button bt_save,bt_back;
    ProgressBar  progressBar1;
    /**
     * Network state is first read in onCreate. The save button reads it again before sending;
     * every other check uses the stored value rather than the current connection.
     */
    boolean check = false;
    /**
     * Replaced by the "vad_id" extra when present. Requests read the applicant id from
     * tv_vedid_e1, not from this field, so the id reaches the server only after it has been copied
     * into that view.
     */
    String vad_id ="0";
    /**
     * Mode flag from the intent. "1" clears the applicant id view. "2" shows the id and the back
     * row and fetches the saved applicant. Any other value, including the default "0", takes
     * neither branch.
     */
    String    st_otherdetails ="0";
    /**
     * Holds "M", "F" or the sentinel "0". The letters are what gets posted as gender.
     */
    String gender_id = "0";
    String gender;
    /**
     * Country ids hold the code text of the selected row, or a code from the edit response. The
     * sentinel "0" makes the save check reject the form.
     */
    String birth_country_id = "0";
    String religion_id = "0";
    String religion_name = "0";
    String marital_status_id = "0";
    String issuing_country_id = "0";
    /**
     * Date state shared by all three date pickers. pMonth is 1-based, unlike Calendar.MONTH, so it
     * is shifted by one on the way in and out of DatePickerDialog.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Two-digit strings built by the date listeners. For example month 3 becomes "03" and day 12
     * stays "12". They stay null until a date has been picked.
     */
    private String pMonth1,pDay1;
    private  editapplicationResponseParser meditapplicationResponseParser;
    /**
     * Country parsers keep the last successful list reply. editapplication reads them again to
     * turn saved country codes into names, but only after checking the matching adapter, which is
     * created only from a 200 reply.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private omansave2ResponseParser momansave2ResponseParser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gerogiaform2);
        // The activity has to be started with an extras bundle: getExtras returns null otherwise,
        // and the getString calls below would then throw.
        Bundle bundle = getIntent().getExtras();
        // Each value is overwritten only when its extra is present, so vad_id and st_otherdetails
        // keep their "0" defaults when the caller leaves them out.
        if (bundle.getString("Ref_no") != null) {
            Ref_no = bundle.getString("Ref_no");
        }
        if (bundle.getString("visaTypeId") != null) {
            st_visaTypeId = bundle.getString("visaTypeId");
        }
        if (bundle.getString("vad_id") != null) {
            vad_id = bundle.getString("vad_id");
        }
        if (bundle.getString("st_otherdetails") != null) {
            st_otherdetails = bundle.getString("st_otherdetails");
        }
        // test1 is the shared header layout; the logo and back image are looked up inside it.
        // Tapping the logo opens the main page and finishes this screen.
        View test1 = (View)findViewById(R.id.test1);

        ImageView   imagelogo = (ImageView)test1.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });
        disableAutofill();
        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        img_back_h = (ImageView)test1.findViewById(R.id.imageback);
        // The header back image is hidden. Going back to the first page is handled by bt_back,
        // which also passes the ids along.
        img_back_h.setVisibility(View.GONE);
        tv_vedid_e1 = (TextView)findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView)findViewById(R.id.tv_Refno_e1);
        tv_Refno_e1.setText(Ref_no);
        st_error_first_name = (TextView)findViewById(R.id.tv_error_firstname);
        st_error_middle_name = (TextView)findViewById(R.id.tv_error_m_name);
        st_error_last_name= (TextView)findViewById(R.id.tv_error_l_name);
        st_error_date_of_birth= (TextView)findViewById(R.id.tv_error_date_of_birth);
        st_error_issuing_date= (TextView)findViewById(R.id.tv_error_passport_issued_date);
        st_error_expiry_date= (TextView)findViewById(R.id.tv_error_passport_expiry_date);
        st_error_passport_no= (TextView)findViewById(R.id.tv_error_passport_no);
        st_error_passport_issued_place= (TextView)findViewById(R.id.tv_error_passport_issued_place);
        st_error_birth_place= (TextView)findViewById(R.id.tv_error_birth_place);
        st_error_gender= (TextView)findViewById(R.id.tv_error_gender);

        st_error_birth_country= (TextView)findViewById(R.id.tv_error_birth_country);
        st_error_issuing_country= (TextView)findViewById(R.id.tv_error_passport_issued_country);
        // Today's date seeds pYear/pMonth/pDay, so the birth date and issue date pickers open on
        // today unless a date was picked earlier.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);

        // Index 0 is the prompt with id "0". An untouched gender spinner therefore leaves
        // gender_id at "0", and the save check stops with "Select gender".
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");
        // Stored in check and reused by Lodingdata and the edit branch; the save button reads it
        // again.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = (EditText)findViewById(R.id.et_f_name);
        et_middle_name = (EditText)findViewById(R.id.et_m_name);
        et_last_name = (EditText)findViewById(R.id.et_l_name);
        et_birth_place = (EditText)findViewById(R.id.et_birth_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView)findViewById(R.id.bt_date_of_birth);

        Rl_date_of_birth1  = (RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1 = (RelativeLayout)findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = (RelativeLayout)findViewById(R.id.Rl_passport_expiry_date1);

        et_issuing_date =(TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);

        et_expiry_date =(TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);

        et_passport_no = (EditText)findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText)findViewById(R.id.et_passport_issued_place);

        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = (BirthcountrySearchableSpinner) findViewById(R.id.Sp_birth_country);
        sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);
        Rl_gender_show = (RelativeLayout) findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = (RelativeLayout) findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show = (RelativeLayout) findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide = (RelativeLayout) findViewById(R.id.Rl_birth_country_hide);
        Rl_passport_issued_country_show = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back = (RelativeLayout) findViewById(R.id.Rl_back);

        tv_gender11 = (TextView)findViewById(R.id.tv_gender11);
        tv_birth_country11 = (TextView)findViewById(R.id.tv_birth_country11);
        tv_passport_issued_country11 = (TextView)findViewById(R.id.tv_passport_issued_country11);
        // Hiding the placeholder before performClick means a single tap both reveals the spinner
        // row and opens its dropdown. The birth and issuing country rows below follow the same
        // pattern.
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

        Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_passport_issued_country_show.setVisibility(View.GONE);
                Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);
                sp_issuing_country.performClick();
            }

        });
        // Dialog id 0 is the birth date, 1 the passport issue date and 2 the expiry date in
        // onCreateDialog. The icon and the surrounding row open the same dialog.
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(0);
            }
        });
        Rl_date_of_birth1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(0);
            }
        });
        img_issuing_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(1);
            }
        });
        Rl_passport_issued_date1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(1);
            }
        });
        img_expiry_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(2);
            }
        });
        Rl_passport_expiry_date1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(2);
            }
        });
        bt_save = (Button)findViewById(R.id.bt_save);
        bt_back = (Button)findViewById(R.id.bt_back);
        // Reopens the first form page with the mode flag fixed to "2", whatever this page's own
        // mode is, along with vad_id, Ref_no and the visa type. finish() removes this page so the
        // two pages do not pile up on the stack.
        bt_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent smartphone = new Intent(Georgiafrompage2.this, Georgiafrompage.class);
                smartphone.putExtra("vad_id", vad_id);
                smartphone.putExtra("Ref_no", Ref_no);
                smartphone.putExtra("visaTypeId", st_visaTypeId);
                String    st_otherdetails1 ="2";
                smartphone.putExtra("st_otherdetails", st_otherdetails1);
                startActivity(smartphone);
                finish();
            }
        });
        // The gender listener looks for a TextView with id R.id.id in each row this adapter builds
        // and reads the numeric id from it.
        adaptergendertype1 = new gendertypeAdapter(Georgiafrompage2.this, gendertype_ar,gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // Mode "1" blanks the applicant id view, so a save in that mode posts an empty vadId.
        if(st_otherdetails.equalsIgnoreCase("1")){
            tv_vedid_e1.setText("");
        }else if(st_otherdetails.equalsIgnoreCase("2")){

            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
            // With a connection, edit mode shows the placeholders so they can carry the saved
            // values, then fetches the applicant. Without one the alert appears here, and the
            // check below skips a second alert for mode "2".
            if (check) {
                Rl_gender_show.setVisibility(View.VISIBLE);
                Rl_gender_hide.setVisibility(View.GONE);
                Rl_birth_country_show.setVisibility(View.VISIBLE);
                Rl_birth_country_hide.setVisibility(View.GONE);

                Rl_passport_issued_country_show.setVisibility(View.VISIBLE);
                Rl_passport_issued_country_hide.setVisibility(View.GONE);
                editapplication();
            }
            else
            {
                showNetDisabledAlertToUser(Georgiafrompage2.this);
            }
        }

        // Country lists load in every mode when the stored check is true. In edit mode they run
        // alongside editapplication and may finish before or after it, which is why both sides try
        // to replace country codes with names.
        if (check) {
            Lodingdata();
        }
        else if (!st_otherdetails.equalsIgnoreCase("2"))
        {
            showNetDisabledAlertToUser(Georgiafrompage2.this);
        }
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int arg2, long arg3) {
                // The hidden id view of the chosen row holds "0", "1" or "2". The branch below
                // maps these to the codes the server receives.
                TextView id_view = (TextView)view.findViewById(R.id.id);
                gender = id_view.getText().toString();
                // The server expects "M" / "F"; "0" means nothing chosen yet.
                if (gender.equalsIgnoreCase("1")) {

                    gender_id = "M";

                }else if (gender.equalsIgnoreCase("2")) {

                    gender_id = "F";

                }
                else
                {
                    gender_id = "0";
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Every selection replaces birth_country_id with the code text of the chosen row. That
        // value is posted as country_of_birth and checked against "0" on save.
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int arg2, long arg3) {
                TextView id_view = (TextView)view.findViewById(R.id.id);
                birth_country_id = id_view.getText().toString();
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



        // Same handling for the passport issuing country. The stored code is posted as
        // country_of_issue.
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int arg2, long arg3) {
                TextView id_view = (TextView)view.findViewById(R.id.id);
                issuing_country_id = id_view.getText().toString();
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Save flow: hide every error view, read the text fields, stop at the first missing value,
        // check the connection again, log analytics, then call georgiasave2.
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
                st_error_gender.setVisibility(View.GONE);
                st_error_birth_country.setVisibility(View.GONE);
                st_error_issuing_country.setVisibility(View.GONE);
                String f_first_name = et_first_name.getText().toString();
                String f_last_name = et_last_name.getText().toString();
                String   f_birth_place = et_birth_place.getText().toString();
                String   f_date_of_birth = et_date_of_birth.getText().toString();
                String   f_issuing_date = et_issuing_date.getText().toString();
                String    f_expiry_date = et_expiry_date.getText().toString();
                String    f_passport_no = et_passport_no.getText().toString();
                String    f_passport_issued_place = et_passport_issued_place.getText().toString();
                // Every text field except middle name needs at least three characters, and none of
                // the three ids may be "0". A picked date looks like "2000-01-05", ten characters,
                // so any picked date passes and an empty date view fails.
                if(f_first_name.length()<3 || f_last_name.length()<3 || f_birth_place.length()<3  ||f_date_of_birth.length() <3 || f_issuing_date.length() <3|| f_expiry_date.length() <3 || f_passport_no.length() <3 || f_passport_issued_place.length() <3 || gender_id.equalsIgnoreCase("0") || birth_country_id.equalsIgnoreCase("0") || issuing_country_id.equalsIgnoreCase("0")){
                    // Only the first failure in this chain is shown, in this order: first name,
                    // last name, birth place, birth date, passport number, issue place, gender,
                    // birth country, issuing country, issue date, expiry date.
                    if(f_first_name.length()<3){
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();

                    }
                    else if(f_last_name.length()<3){
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();

                    }
                    else if(f_birth_place.length()<3){
                        Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();

                    }


                    else if(f_date_of_birth.length()<3){

                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();

                    }
                    else if(f_passport_no.length()<3){

                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();

                    }
                    else if(f_passport_issued_place.length()<3){

                        Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();

                    }
                    else if (gender_id.equalsIgnoreCase("0")) {

                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();

                    }  else if (birth_country_id.equalsIgnoreCase("0")) {

                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();

                    } else if (issuing_country_id.equalsIgnoreCase("0")) {

                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();

                    } else if(f_issuing_date.length()<3){

                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();

                    }
                    else if(f_expiry_date.length()<3){

                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();

                    }



                }

                else {
                    // The connection is read again here, so a connection lost since onCreate is
                    // caught before the request is built.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // Before sending, the customer code and first name stored in shared
                        // preferences are passed to CommonMethod.getAnalytics.
                        SharedPref sharedPref = SharedPref.getInstance(Georgiafrompage2.this);
                        String fname= sharedPref.getStringPref(sharedPref.fname_s);

                        int customer_code= sharedPref.getIntPref(sharedPref.customer_id);
                        CommonMethod.getAnalytics(Georgiafrompage2.this, String.valueOf(customer_code), fname);
                        georgiasave2();
                    } else {
                        showNetDisabledAlertToUser(Georgiafrompage2.this);
                    }
                }
            }
        });

    }
    /**
     * Starts both country list requests together. Its own check repeats the caller's, and with
     * check false it would show the no-internet alert instead.
     */
    private void Lodingdata() {
        if (check) {

                birthcountry();
                 issuing_country();


        }
        else
        {
            showNetDisabledAlertToUser(Georgiafrompage2.this);
        }
    }
    /**
     * Called by showDialog. Activity keeps the dialog returned for each id and calls this only on
     * the first showDialog for that id, so each picker's opening date is fixed when it is first
     * shown.
     */
    protected Dialog onCreateDialog(int id) {
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        switch (id) {

            case 0:
                // The birth date picker opens on the shared pYear/pMonth/pDay, so if the issue
                // date was picked first it opens on that day. The max date of today blocks future
                // dates.
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                return dialog;
            case 1:
                final Calendar cal1 = Calendar.getInstance();
                int year1 = cal1.get(Calendar.YEAR);
                int month1 = cal1.get(Calendar.MONTH);
                int day1 = cal1.get(Calendar.DAY_OF_MONTH);
                final Calendar cal2 = Calendar.getInstance();

                // The issue date picker also opens on the shared date, and its max date of now
                // blocks issue dates in the future.
                DatePickerDialog dialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay);
                dialog1.getDatePicker().setMaxDate(cal2.getTimeInMillis());
                return dialog1;
            case 2:
                // The passport has to stay valid for at least six more months.
                final Calendar cal3 = Calendar.getInstance();
                cal3.add(Calendar.MONTH, 6);
                // Calendar.add carries into the year: month index 8 plus 6 gives month index 2 of
                // the following year. That is why year2, month2 and day2 are read after the add.
                int year2 = cal3.get(Calendar.YEAR);
                int month2 = cal3.get(Calendar.MONTH);
                int day2 = cal3.get(Calendar.DAY_OF_MONTH);

                // The picker starts on the six-month date.
                DatePickerDialog dialog2  =  new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener2, year2, month2, day2);
                // Earlier days cannot be picked, so any expiry date sent is at least six months
                // after the moment this dialog was first created.
                dialog2.getDatePicker().setMinDate(cal3.getTimeInMillis());
                return dialog2;

        }
        // Only ids 0, 1 and 2 are requested in this class.
        return null;
    }
    /**
     * Converts the picker's 0-based month and pads both parts. For example monthOfYear 2 and day 7
     * give pMonth 3, "03" and "07". Because it writes the shared fields, a picker created later
     * opens on this date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth+"";
                    pDay1 = dayOfMonth+"";
                    if(pMonth<10){
                        pMonth1 ="0"+pMonth;
                    }
                    if(dayOfMonth<10){
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay();
                }
            };
    /**
     * Builds the yyyy-MM-dd text from pYear and the padded strings. It depends on the listener
     * having filled pMonth1 and pDay1 first.
     */
    private void updateDisplay() {

        et_date_of_birth.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }
    /**
     * Same conversion as the birth date listener, but the result goes to the issue date view.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth+"";
                    pDay1 = dayOfMonth+"";
                    if(pMonth<10){
                        pMonth1 ="0"+pMonth;
                    }
                    if(dayOfMonth<10){
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay1();
                }
            };
    private void updateDisplay1() {

        et_issuing_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }
    /**
     * Same conversion again, ending in the expiry date view.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear+1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth+"";
                    pDay1 = dayOfMonth+"";
                    if(pMonth<10){
                        pMonth1 ="0"+pMonth;
                    }
                    if(dayOfMonth<10){
                        pDay1 = "0"+dayOfMonth;
                    }
                    updateDisplay2();
                }
            };
    private void updateDisplay2() {

        et_expiry_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Fetches the saved applicant by reference number, applicant id and destination id, then fills
     * the form and the selection fields from the first record in the reply.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        SharedPref sharedPref = SharedPref.getInstance(Georgiafrompage2.this);
        String Traveling_to_id = sharedPref.getStringPref(sharedPref.Traveling_to_id);
        // This local shadows the vad_id field. Its value comes from tv_vedid_e1, which the mode
        // "2" branch sets from the field just before calling this method.
        String   vad_id = tv_vedid_e1.getText().toString();

        final String URL = "https://api.portal.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + URL);
        try {

            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", vad_id);
            params.put("destinationId", Traveling_to_id);

            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type","application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String responseString = String.valueOf(response);
                    Log.d("loginapi",responseString);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // On a parse error the field keeps its earlier value, which is null for
                        // the first request, so the reply ends in the "Server error." toast.
                        meditapplicationResponseParser = gson.fromJson(responseString, editapplicationResponseParser.class);
                    }
                    catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if(meditapplicationResponseParser != null) {

                        // On 200 only element 0 of data is used. The date strings are written as
                        // the server sends them, so a later save posts them back in that format
                        // unless the user picks new dates.
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            String gender_a = meditapplicationResponseParser.data.get(0).gender;
                            String countrycode = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String country_of_issue = meditapplicationResponseParser.data.get(0).country_of_issue;


                            // The country text views first show the raw codes. The lists that
                            // have already loaded replace them with names here when a code
                            // matches, and the other lists do so when they arrive.
                            birth_country_id = countrycode;
                            issuing_country_id =country_of_issue;
                            tv_birth_country11.setText(countrycode);
                            tv_passport_issued_country11.setText(issuing_country_id);
                            // A non-null adapter means the birth country list came back with 200,
                            // so its parser data can be searched here. The last matching entry
                            // sets the name.
                            if (mbirthcountryAdapter != null) {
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
                            // Only "M" or "F" change the gender text and gender_id, and the
                            // spinner position is left alone. Any other value leaves gender_id as
                            // it was.
                            if(gender_a.equalsIgnoreCase("M")){
                                tv_gender11.setText("Male");
                                gender_id ="M";
                            }else if (gender_a.equalsIgnoreCase("F")){
                                tv_gender11.setText("Female");
                                gender_id ="F";
                            }


                        }
                        else {
                            // A reply with a code other than 200 opens the message dialog instead
                            // of filling the form.
                            Registeralready("Your data not valid");
                        }
                    }
                    else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                    super.onFailure(statusCode, headers, throwable, response);
                    Log.d("applog1234",String.valueOf(response));
                    progressBar1.setVisibility(View.GONE);

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the no-internet dialog. The positive button opens the general system Settings screen
     * in a new task, and Cancel only closes the dialog.
     */
    private void showNetDisabledAlertToUser(final Georgiafrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity,AlertDialog.THEME_TRADITIONAL);

        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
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
     * Loads the birth country list with a GET whose last path segment is the destination id from
     * shared preferences. This request and the issuing country request share progressBar1, so
     * whichever finishes first hides it.
     */
    private void birthcountry() {
        progressBar1.setVisibility(View.VISIBLE);
        SharedPref sharedPref = SharedPref.getInstance(Georgiafrompage2.this);
        String Traveling_to_id = sharedPref.getStringPref(sharedPref.Traveling_to_id);
        final String URL =  "https://api.portal.example/androidapi/birthAllCountry/"+Traveling_to_id;
        Log.e("", "URL IS NOW " + URL);
        try {


            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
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
                    if (mBirthcountryResponseParser != null) {

                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            // The adapter is built from the whole parsed reply. The selection
                            // listener reads each row's code from its R.id.id view.
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);
                            // In edit mode the saved code is swapped for the country name. This
                            // finds a match if the applicant response has already set
                            // birth_country_id; otherwise that response swaps it itself.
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

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                    super.onFailure(statusCode, headers, throwable, response);
                    Log.d("applog1234", String.valueOf(response));
                    progressBar1.setVisibility(View.GONE);

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Mirrors birthcountry for issuing countries. Its entries expose the code as countryCode and
     * the display name as Traveling_to_name.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        SharedPref sharedPref = SharedPref.getInstance(Georgiafrompage2.this);
        String Traveling_to_id = sharedPref.getStringPref(sharedPref.Traveling_to_id);
        final String URL =  "https://api.portal.example/androidapi/issueAllCountry/"+Traveling_to_id;
        Log.e("", "URL IS NOW " + URL);
        try {

            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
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
                    if (mIssuecountryResponseParser != null) {

                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            // In edit mode the saved issuing code is looked up the same way. Any
                            // match sets the issuing country text view to that entry's name.
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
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

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                    super.onFailure(statusCode, headers, throwable, response);
                    Log.d("applog1234", String.valueOf(response));
                    progressBar1.setVisibility(View.GONE);

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts this step of the form. The save button stays disabled from here until a reply, a
     * failure or an exception turns it back on, which blocks a second submit while one is in
     * flight.
     */
    private void georgiasave2() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String encoded = null;
        try {
            // The appkey is the Base64 form of a fixed string. Base64.DEFAULT adds a trailing
            // newline, and that newline is part of the posted value.
            encoded = Base64.encodeToString("YOUR_APP_KEY".getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String   f_first_name = et_first_name.getText().toString();
        String  f_middle_name= et_middle_name.getText().toString();
        String   f_last_name = et_last_name.getText().toString();
        String   f_birth_place = et_birth_place.getText().toString();
        String  f_date_of_birth = et_date_of_birth.getText().toString();
        String  f_issuing_date = et_issuing_date.getText().toString();
        String    f_expiry_date= et_expiry_date.getText().toString();
       String    f_passport_no = et_passport_no.getText().toString();
        String    f_passport_issued_place = et_passport_issued_place.getText().toString();


        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        final String URL = "https://api.portal.example/androidapi/saveGeorgiaVisaDetail";
        Log.e("", "URL IS NOW " + URL);
        try {

            RequestParams params = new RequestParams();

            // ref_no and vadId are read from the header text views, not from the fields. In mode
            // "1" vadId is sent as an empty string.
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", f_first_name);
            params.put("middle_name", f_middle_name);
            params.put("last_name", f_last_name);
            params.put("country_of_issue",issuing_country_id);
            params.put("date_of_birth", f_date_of_birth);
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", f_birth_place);
            params.put("passport_date_of_issue", f_issuing_date);
            params.put("passport_validate_till", f_expiry_date);
            params.put("passport_number", f_passport_no);
            params.put("place_of_issue", f_passport_issued_place);
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", encoded);
            // "step" is sent as "2" for this page.
            params.put("step", "2");


            AsyncHttpClient client = new AsyncHttpClient();

            client.addHeader("Content-Type","application/x-www-form-urlencoded");

            client.post(URL, params, new JsonReplyHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String responseString = String.valueOf(response);
                    Log.d("loginapi",responseString);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(responseString, omansave2ResponseParser.class);
                    }
                    catch (JsonSyntaxException e) {
                        // Clearing the field here keeps an earlier reply from being acted on when
                        // this one fails to parse.
                        momansave2ResponseParser = null;
                        e.printStackTrace();
                    }
                    if(momansave2ResponseParser != null) {

                        // On 200 the returned applicant id is shown and passed to the upload
                        // screen together with Ref_no and the visa type. This activity is not
                        // finished, so it stays under the upload screen.
                        if (momansave2ResponseParser.responseCode.equals("200")) {

                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent smartphone = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            smartphone.putExtra("Ref_no1", Ref_no);
                            smartphone.putExtra("visaTypeId", st_visaTypeId);
                            smartphone.putExtra("Vad_id",momansave2ResponseParser.data.st_Vad_id);
                            startActivity(smartphone);

                        }
                        else if (momansave2ResponseParser.responseCode.equals("204")) {

                            Toasty.error(getApplicationContext(), momansave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                        }



                        else {

                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }
                    else {

                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                    super.onFailure(statusCode, headers, throwable, response);
                    Log.d("applog1234",String.valueOf(response));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

    /**
     * Shows a custom dialog with a fixed title and the given message. It cannot be dismissed by
     * back or outside taps, only by its button, and it is not shown while the activity is
     * finishing.
     */
    private void Registeralready(String st_message) {
        final Dialog dialog = new Dialog(Georgiafrompage2.this);
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog1);
        text.setText("Application Portal");
        TextView text1 = (TextView) dialog.findViewById(R.id.text_dialog);
        text1.setText(st_message);



        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();



            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }
    /**
     * Marks the decor view and all its children as excluded from autofill services, so no form
     * field here gets autofill suggestions.
     */
    private void disableAutofill(){
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
