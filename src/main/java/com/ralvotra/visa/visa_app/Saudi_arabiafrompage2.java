/*
 * Collects the second step of a Saudi Arabia visa form (applicant names, birth details, passport
 * data, gender, marital status, religion and countries) and posts it with step number 2. onCreate
 * reads the reference number, visa type, applicant id and a mode flag from the Intent. Mode "2"
 * fetches the saved applicant through editapplication() and prefills the form, and every mode
 * loads four lookup lists through Lodingdata(). Spinner listeners copy the selected ids into
 * string fields, where "0" means nothing chosen. The Save handler checks those fields and the text
 * inputs before saudisave2() sends them, and a 200 reply opens the document upload screen with the
 * returned applicant id.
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

public class Saudi_arabiafrompage2 extends Activity {

    /**
     * Year, 1-based month and day of the last date picked in any of the three pickers. All three
     * date listeners write these same fields, and onCreate starts them at today.
     */
    private int pYear;
    /**
     * Zero-padded month text built from pMonth by the date listeners, for example 3 becomes "03".
     * It stays null until a date is picked, and pDay1 below works the same way for the day.
     */
    private String pMonth1;
    private int pMonth;
    private String pDay1;
    private int pDay;
    ProgressBar progressBar1;
    ImageView img_back_h,img_date_of_birth,img_issuing_date,img_expiry_date;
    /**
     * Ref_no, st_visaTypeId, vad_id and st_otherdetails come from the Intent extras; vad_id and
     * st_otherdetails keep "0" when their extra is absent. gender holds the gender spinner's id
     * ("0", "1" or "2") and is separate from gender_id, which is the value that gets sent.
     */
    String Ref_no,st_visaTypeId,vad_id="0",st_otherdetails="0",st_service_fee,st_govt_fee,gender="0";
    /**
     * Inline error labels. The Save handler hides every one of them at the start of each press and
     * reports problems through toasts instead.
     */
    TextView tv_vedid_e1,tv_Refno_e1,st_error_first_name,st_error_middle_name,st_error_last_name,st_error_passport_no,
            st_error_Profession,st_error_date_of_birth,st_error_issuing_date,st_error_expiry_date,st_error_religion,
    st_error_passport_issued_place,st_error_birth_place,st_error_fathername,st_error_issuing_country,st_error_birth_country,st_error_gender ,st_error_marital_status,st_error_eduction;
    /**
     * Labels on the overlay layouts that sit in front of each spinner; edit mode writes the stored
     * value's display name into them.
     */
    TextView tv_gender11,tv_birth_country11,tv_religion11,tv_marital_status11,tv_passport_issued_country11;
    /**
     * Husband name row, shown only when gender is "2" and marital_status_id is "2".
     */
    RelativeLayout L1_family_husband_name;
    /**
     * Each ..._show layout is an overlay that displays a tv_...11 label. Clicking it hides the
     * overlay, reveals the matching ..._hide layout and opens the spinner.
     */
    RelativeLayout Rl_back,Rl_marital_status_show,Rl_marital_status_hide,Rl_date_of_birth1,Rl_passport_issued_date1,Rl_passport_expiry_date1,Rl_gender_show,Rl_gender_hide,Rl_birth_country_show,Rl_birth_country_hide,Rl_religion_show,Rl_religion_hide,Rl_passport_issued_country_show,Rl_passport_issued_country_hide;
    /**
     * Selected ids kept as strings, with "0" meaning nothing chosen. The Save checks test
     * gender_id, birth_country_id, marital_status_id and issuing_country_id against "0".
     * saudisave2() posts religion_name, not religion_id.
     */
    String st_countrytype,gender_id = "0",birth_country_id = "0",religion_id = "0",religion_name = "0",marital_status_id = "0",issuing_country_id = "0";

    EditText et_fathername, et_Profession, et_husbandname, et_first_name, et_middle_name, et_birth_place, et_last_name, et_passport_no, et_passport_issued_place;
    /**
     * Date fields are TextViews filled only by the pickers or the edit prefill. The pickers write
     * them as year-month-day with a zero-padded month and day.
     */
    TextView et_date_of_birth,et_issuing_date, et_expiry_date;
    EditText  et_eduction;
    Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    ReligionSearchableSpinner sp_religion;
    MaritalstatusSearchableSpinner sp_marital_status;
    IssuecountrySearchableSpinner sp_issuing_country;
    Button bt_save, bt_back;

    /**
     * Network availability, read once in onCreate and again on each Save press.
     */
    boolean check = false;


    /**
     * Parsed lookup replies. When their adapters exist, editapplication() scans them to turn a
     * stored id into a display name.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    private omansave2ResponseParser momansave2ResponseParser;
    /**
     * Adapters stay null until their list request succeeds. editapplication() takes a non-null
     * adapter as the sign that the matching parser data can be scanned.
     */
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    Marital_statusAdapter mMarital_statusAdapter;
    IssuecountryAdapter mIssuedcountryAdapter;
    private editapplicationResponseParser meditapplicationResponseParser;

    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Gender display names and ids kept index-aligned: "Select Gender" pairs with "0", "Male" with
     * "1" and "Female" with "2".
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();

    gendertypeAdapter adaptergendertype1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saudi_arabiaform2);
        // getExtras() is used without a null check, so this screen must be started with extras.
        // Each key overrides its field default only when it is present.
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
        // view.
        View v = findViewById(R.id.test1);

        ImageView img = (ImageView) v.findViewById(R.id.imagelogo);
        // The logo returns to the main menu screen and finishes this one, dropping any unsaved
        // input.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        img_back_h = (ImageView) v.findViewById(R.id.imageback);
        // The header's own back arrow is hidden; this screen navigates back with bt_back instead.
        img_back_h.setVisibility(View.GONE);


        L1_family_husband_name= (RelativeLayout) findViewById(R.id.L1_family_husband_name);

        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        // Ref_no is shown here, and saudisave2() later reads it back from this label as the ref_no
        // parameter.
        tv_Refno_e1.setText(Ref_no);
        // Runs before any field is filled and excludes the whole window from autofill.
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


        // Start the shared picker state at today. pMonth is stored 1-based, so onCreateDialog
        // subtracts one before passing it to DatePickerDialog, which expects 0 to 11.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);

        // The gender list is built locally rather than fetched like the other lists.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");

        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");

        // Checked once here; this value decides whether the edit prefill and the lookup loads run
        // below.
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

        Rl_gender_show= (RelativeLayout) findViewById(R.id.Rl_gender_show);
        Rl_gender_hide= (RelativeLayout) findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show=(RelativeLayout) findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide=(RelativeLayout) findViewById(R.id.Rl_birth_country_hide);
        Rl_religion_show=(RelativeLayout) findViewById(R.id.Rl_religion_show);
        Rl_religion_hide= (RelativeLayout) findViewById(R.id.Rl_religion_hide);
        Rl_marital_status_show=(RelativeLayout) findViewById(R.id.Rl_marital_status_show);
        Rl_marital_status_hide=(RelativeLayout) findViewById(R.id.Rl_marital_status_hide);
        Rl_passport_issued_country_show=(RelativeLayout) findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide=(RelativeLayout) findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back=(RelativeLayout) findViewById(R.id.Rl_back);

        tv_gender11=(TextView)findViewById(R.id.tv_gender11);
        tv_birth_country11=(TextView)findViewById(R.id.tv_birth_country11);
        tv_religion11=(TextView)findViewById(R.id.tv_religion11);
        tv_marital_status11=(TextView)findViewById(R.id.tv_marital_status11);
        tv_passport_issued_country11=(TextView)findViewById(R.id.tv_passport_issued_country11);




        // Overlay click swaps in the real spinner and opens its dropdown at once, so a single tap
        // both reveals and opens the choice list.
        Rl_gender_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_gender_show.setVisibility(View.GONE);
                Rl_gender_hide.setVisibility(View.VISIBLE);

                sp_gender.performClick();
            }
        });
        // Same swap-and-open pattern as gender, for birth country.
        Rl_birth_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rl_birth_country_show.setVisibility(View.GONE);
                Rl_birth_country_hide.setVisibility(View.VISIBLE);

                sp_birth_country.performClick();
            }
        });
        // Same pattern for religion.
        Rl_religion_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_religion_show.setVisibility(View.GONE);
                Rl_religion_hide.setVisibility(View.VISIBLE);

                sp_religion.performClick();
            }
        });
        // Same pattern for marital status.
        Rl_marital_status_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_marital_status_show.setVisibility(View.GONE);
                Rl_marital_status_hide.setVisibility(View.VISIBLE);

                sp_marital_status.performClick();
            }
        });
        // Same pattern for the passport issuing country.
        Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_passport_issued_country_show.setVisibility(View.GONE);
                Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);

                sp_issuing_country.performClick();
            }
        });

        // The calendar icon and the surrounding row both open picker 0, the date of birth picker.
        // Activity.showDialog builds it through onCreateDialog on first use and reuses that dialog
        // afterwards.
        img_date_of_birth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(0);
            }
        });
        Rl_date_of_birth1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(0);
            }
        });

        // Picker 1 fills the passport issue date.
        img_issuing_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(1);
            }
        });
        Rl_passport_issued_date1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(1);
            }
        });

        // Picker 2 fills the passport expiry date.
        img_expiry_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(2);
            }
        });
        Rl_passport_expiry_date1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(2);
            }
        });

        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);

        // Back goes to the first page of the form with the same reference, visa type and applicant
        // id, then closes this page. It passes "2" as st_otherdetails, the value this screen
        // itself treats as edit mode.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Saudi_arabiafrompage2.this, Saudi_arabiafrompage.class);
                i.putExtra("vad_id", vad_id);
                i.putExtra("Ref_no", Ref_no);
                i.putExtra("visaTypeId", st_visaTypeId);
                i.putExtra("st_otherdetails", "2");
                startActivity(i);
                finish();
            }
        });


        // gendertypeAdapter receives both lists; the listener below reads the id from each row
        // view's R.id.id text.
        adaptergendertype1 = new gendertypeAdapter(Saudi_arabiafrompage2.this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // Mode "1" clears the applicant id label, so saudisave2() posts an empty vadId. Mode "2"
        // shows the passed vad_id, reveals Rl_back and brings the overlays to the front so the
        // prefilled labels are visible. Any other value, including the default "0", leaves the id
        // label as laid out.
        if(st_otherdetails.equalsIgnoreCase("1"))
        {
            tv_vedid_e1.setText("");
        }
        else if(st_otherdetails.equalsIgnoreCase("2"))
        {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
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
                // Prefill runs only when online. Its reply arrives asynchronously and may land
                // before or after the lookup lists.
                editapplication();
            } else {
                showNetDisabledAlertToUser(Saudi_arabiafrompage2.this);
            }
        }


        // The lookup lists are loaded in every mode. When offline in edit mode, the no-internet
        // alert has already been shown above, so it is not shown again here.
        if (check) {
            Lodingdata();

        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Saudi_arabiafrompage2.this);
        }

        //Spinner1 gendertype selected
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                // On selecting a spinner item
                gender = ((TextView) view.findViewById(R.id.id)).getText().toString();

                // gender_id is the code sent to the server: "1" maps to "M" and "2" to "F".
                // Anything else resets it to "0", which Save rejects.
                if(gender.equalsIgnoreCase("1"))
                {
                    gender_id="M";
                }else if(gender.equalsIgnoreCase("2"))
                {
                    gender_id="F";
                }else
                {
                    gender_id = "0";
                }

                // Marital status id "2" together with gender "2" shows the husband name row. For
                // example, Female with any other status hides it.
                if(marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2"))
                {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                }
                else {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        //Spinner  birth country selected
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                // On selecting a spinner item
                birth_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        //Spinner  religion selected
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                // On selecting a spinner item
                religion_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
                religion_name = ((TextView) view.findViewById(R.id.name)).getText().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        //Spinner  marital status selected
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // On selecting a spinner item
                marital_status_id = ((TextView) view.findViewById(R.id.id)).getText().toString();

                // The same husband-name rule as in the gender listener, so it applies whichever
                // spinner changes last. It reads gender, which the gender listener or the edit
                // prefill sets.
                if(marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2"))
                {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                }
                else {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        //Spinner  sp_issuing_country
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                // On selecting a spinner item
                issuing_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // OnClick the Save button.
        bt_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clear every inline error label before validating; any problem found below is
                // shown as a toast.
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

                // Middle name and education are read but not required here. saudisave2() reads all
                // fields again itself.
                String st_first_name = et_first_name.getText().toString();
                String st_eduction = et_eduction.getText().toString();
                String st_last_name = et_last_name.getText().toString();
                String st_birth_place = et_birth_place.getText().toString();
                String st_date_of_birth = et_date_of_birth.getText().toString();
                String st_issuing_date = et_issuing_date.getText().toString();
                String st_expiry_date = et_expiry_date.getText().toString();
                String st_fathername = et_fathername.getText().toString();
                String st_Profession = et_Profession.getText().toString();

                String st_passport_no = et_passport_no.getText().toString();
                String st_passport_issued_place = et_passport_issued_place.getText().toString();



                // Each required text must have at least three characters, so an empty date label
                // fails. When all pass, the four selection ids are checked in turn, and only then
                // is connectivity checked again before sending.
                if (((st_first_name.length()) >= 3 && (st_last_name.length()) >= 3 && (st_birth_place.length()) >= 3 && (st_date_of_birth.length()) >= 3 && (st_issuing_date.length()) >= 3 && (st_expiry_date.length()) >= 3 && (st_passport_no.length()) >= 3 && (st_passport_issued_place.length()) >= 3 && (st_fathername.length()) >= 3 && (st_Profession.length()) >= 3)) {
                    // Only the first missing selection is reported on each press.
                    if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (marital_status_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select eduction", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                    }
                    else
                    {
                        // check is read again here, so this reflects connectivity at the moment
                        // Save is pressed.
                        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                        if (check) {
                            // Before sending, the stored first name and customer id are passed to
                            // CommonMethod.getAnalytics.
                            String fname = SharedPref.getInstance(Saudi_arabiafrompage2.this).getStringPref(SharedPref.fname_s);
                            int st_id = SharedPref.getInstance(Saudi_arabiafrompage2.this).getIntPref(SharedPref.customer_id);
                            CommonMethod.getAnalytics(Saudi_arabiafrompage2.this, String.valueOf(st_id), fname);

                            // saudisave2() rereads every field itself rather than using the
                            // strings gathered above.
                            saudisave2();

                        } else {
                            showNetDisabledAlertToUser(Saudi_arabiafrompage2.this);
                        }
                    }
                }

                else  if (st_first_name.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_last_name.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_birth_place.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_date_of_birth.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_fathername.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Father name.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_Profession.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Profession.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_passport_no.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_passport_issued_place.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (gender_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                }
                else if (birth_country_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                }
                else if (marital_status_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select eduction", Toast.LENGTH_SHORT, true).show();
                }
                else if (issuing_country_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_issuing_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
                }
                else  if (st_expiry_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    /**
     * Starts the four lookup requests one after another without waiting, so they run concurrently
     * and each fills its own spinner when it returns. onCreate calls this only when check is true,
     * so from there the else branch is not reached.
     */
    private void Lodingdata() {

        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();

        } else {
            showNetDisabledAlertToUser(Saudi_arabiafrompage2.this);
        }
    }

    /**
     * Builds one of the three pickers for the id passed to showDialog. The Activity caches the
     * result, so each picker's starting date is fixed when its id is first shown, and ids other
     * than 0, 1 and 2 get null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                Calendar cal = Calendar.getInstance();
                int pYear0 = cal.get(Calendar.YEAR);
                int pMonth0 = cal.get(Calendar.MONTH);
                int pDay0 = cal.get(Calendar.DAY_OF_MONTH);
                // Pickers 0 and 1 start at the shared pYear, pMonth and pDay, which hold today or
                // the last date picked in any picker. They cap selection at the current moment, so
                // neither a birth date nor an issue date can be in the future.
                DatePickerDialog date = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                date.getDatePicker().setMaxDate(cal.getTimeInMillis());
                return date;

            case 1:

                Calendar cal1 = Calendar.getInstance();
                int pYear1 = cal1.get(Calendar.YEAR);
                int pMonth1 = cal1.get(Calendar.MONTH);
                int pDay1 = cal1.get(Calendar.DAY_OF_MONTH);
                // Same start and upper bound as the birth picker, reporting to the issue date
                // listener.
                DatePickerDialog date1 = new DatePickerDialog(this, R.style.DialogTheme1,pDateSetListener1, pYear, pMonth - 1, pDay);
                date1.getDatePicker().setMaxDate(cal1.getTimeInMillis());

                return date1;
            case 2:

                // Passport expiry must be at least six months from today
                Calendar cal2 = Calendar.getInstance();
                // Calendar handles the year rollover when six months are added; for example, month
                // index 9 plus 6 becomes index 3 of the next year. That instant is both the
                // starting date and the minimum, so earlier expiry dates cannot be picked.
                cal2.add(Calendar.MONTH, 6);
                int pYear2 = cal2.get(Calendar.YEAR);
                int pMonth2 = cal2.get(Calendar.MONTH);
                int pDay2 = cal2.get(Calendar.DAY_OF_MONTH);
                // Unlike pickers 0 and 1, this uses the 0-based month straight from Calendar, so
                // no minus one is needed.
                DatePickerDialog date2 = new DatePickerDialog(this, R.style.DialogTheme1,pDateSetListener2, pYear2, pMonth2, pDay2);
                date2.getDatePicker().setMinDate(cal2.getTimeInMillis());


                return date2;

        }
        return null;
    }
    /**
     * Stores the picked date in the shared fields, turning the 0-based month into a 1-based one
     * and zero-padding a month or day below 10, then writes the date of birth label. For example,
     * year Y, monthOfYear 2 and day 7 give pMonth 3, pMonth1 "03", pDay1 "07" and the label
     * Y-03-07.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear+1;
            pDay = dayOfMonth;
            pMonth1 = pMonth+"";
            pDay1 = dayOfMonth+"";
            if(pMonth<10)
            {
                pMonth1 = "0"+pMonth;

            }
            if(dayOfMonth<10)
            {
                pDay1 = "0"+dayOfMonth;
            }
            updateDisplay();
        }
    };
    /**
     * Same conversion as pDateSetListener, writing the passport issue date label instead.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear+1;
            pDay = dayOfMonth;
            pMonth1 = pMonth+"";
            pDay1 = dayOfMonth+"";
            if(pMonth<10)
            {
                pMonth1 = "0"+pMonth;

            }
            if(dayOfMonth<10)
            {
                pDay1 = "0"+dayOfMonth;
            }
            updateDisplay1();
        }
    };
    /**
     * Same conversion, writing the passport expiry label. It also overwrites pYear, pMonth and
     * pDay, so a birth or issue picker opened for the first time afterwards starts from this date,
     * within its maximum.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear+1;
            pDay = dayOfMonth;
            pMonth1 = pMonth+"";
            pDay1 = dayOfMonth+"";
            if(pMonth<10)
            {
                pMonth1 = "0"+pMonth;

            }
            if(dayOfMonth<10)
            {
                pDay1 = "0"+dayOfMonth;
            }
            updateDisplay2();
        }
    };

    /**
     * Each updateDisplay variant formats pYear, pMonth1 and pDay1 as year-month-day into one date
     * label, so the listener must set pMonth1 and pDay1 first.
     */
    private void updateDisplay() {
        et_date_of_birth.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }
    private void updateDisplay1() {
        et_issuing_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }
    private void updateDisplay2() {
        et_expiry_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }
    /**
     * Fetches the saved applicant for edit mode and copies the first record into the form. The
     * spinners' selections are not moved; the ids are stored in the fields Save checks, and the
     * overlay labels get display names. A non-200 code opens the Registeralready dialog, and a
     * reply Gson cannot map shows a server error toast.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);

        String country_to = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
        // Reads the label rather than vad_id; in this mode onCreate has already set the label to
        // vad_id.
        String st_vadid = tv_vedid_e1.getText().toString();
        final String URL = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + URL);

        try {
            RequestParams params = new RequestParams();

            String ref_no = Ref_no;
            params.put("ref_no", ref_no);
            params.put("vadId", st_vadid);
            // destinationId is the Traveling_to_id stored in SharedPref, the same value the
            // country list requests use.
            params.put("destinationId", country_to);

            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apifailure", String.valueOf(errorResponse));

                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                    super.onSuccess(statusCode, headers, responses);
                    // The JSONObject is turned back into text so Gson can map it onto the parser
                    // class; a JsonSyntaxException is only logged.
                    String response = String.valueOf(responses);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {

                        meditapplicationResponseParser = gson.fromJson(response, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (meditapplicationResponseParser != null) {
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            // Only data.get(0) is used. profession_id goes into the free-text
                            // profession field as it stands.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                            et_husbandname.setText(meditapplicationResponseParser.data.get(0).husband_name);
                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            et_eduction.setText(meditapplicationResponseParser.data.get(0).education);
                            et_Profession.setText(meditapplicationResponseParser.data.get(0).profession_id);
                            String  st_gender = meditapplicationResponseParser.data.get(0).gender;
                            String  st_religion= meditapplicationResponseParser.data.get(0).religion;
                            String    st_marital_status= meditapplicationResponseParser.data.get(0).marital_status;
                            String st_birth_country = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String st_issuing_country1 = meditapplicationResponseParser.data.get(0).country_of_issue;

                            // The religion label shows the returned text directly, and religion_id
                            // is set to "1". religion_name keeps the text that saudisave2() will
                            // post back.
                            tv_religion11.setText(st_religion);
                            religion_id = "1";
                            religion_name = st_religion;

                            // Copying the ids lets Save pass its "0" checks without the user
                            // reopening each dropdown.
                            marital_status_id = st_marital_status;
                            birth_country_id = st_birth_country;
                            issuing_country_id = st_issuing_country1;
                            // If a lookup list has already arrived, the stored id is matched
                            // against it here to show the name; otherwise the list's own handler
                            // does this when it arrives.
                            if (mbirthcountryAdapter != null) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }
                            if (mMarital_statusAdapter != null) {
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)) {
                                        tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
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

                            // Maps the server's M or F back to both gender fields, so Save and the
                            // husband name rule see the same state as after a manual pick. Any
                            // other value leaves gender as it was.
                            if(st_gender.equalsIgnoreCase("M"))
                            {
                                tv_gender11.setText("Male");
                                gender_id="M";
                                gender="1";
                            }
                            else if(st_gender.equalsIgnoreCase("F"))
                            {
                                tv_gender11.setText("Female");
                                gender_id = "F";
                                gender = "2";
                            }


                            } else {


                             // A non-200 code is reported with a fixed message in the custom
                             // dialog, not with the server's text.
                             String responseMessage = "Your data not valid";
                             Registeralready(responseMessage);


                        }

                    } else {
                        Toasty.error(getApplicationContext(), "Server error."
                                ,
                                Toast.LENGTH_SHORT, true).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a no-internet alert whose positive button opens the system Settings screen, with
     * FLAG_ACTIVITY_NEW_TASK added to that Intent. Cancel only closes the alert, so the form stays
     * as it is and nothing retries automatically.
     */
    private void showNetDisabledAlertToUser(Saudi_arabiafrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder
                .setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        }
                );
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    /**
     * GETs the birth country list for the destination stored in SharedPref, which is appended to
     * the path. On a 200 code it installs the list as the birth country spinner's adapter.
     */
    private void birthcountry() {

        // The progress bar is shared with the other requests started from onCreate, and every
        // success or failure handler here hides it.
        progressBar1.setVisibility(View.VISIBLE);
        String st_to_id = SharedPref.getInstance(Saudi_arabiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        final String URL = "https://www.visaportal.example/androidapi/birthAllCountry/" + st_to_id;
        Log.e("", "URL IS NOW " + URL);

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apifailure", String.valueOf(errorResponse));


                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                    super.onSuccess(statusCode, headers, responses);
                    String response = String.valueOf(responses);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {

                        mBirthcountryResponseParser = gson.fromJson(response, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mBirthcountryResponseParser != null) {
                        // A non-200 code and an unparsable reply both end in the same generic
                        // toast.
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);

                            // Edit mode only. This matches birth_country_id as it stands when this
                            // list arrives. That value is set by editapplication()'s response,
                            // which is a separate request running at the same time. If that
                            // response lands later, editapplication() fills the label itself.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    String st_birth_country_id = mBirthcountryResponseParser.data.get(i).country_Code;
                                    if (birth_country_id.equalsIgnoreCase(st_birth_country_id)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }
                        } else {
                            Toasty.error(getApplicationContext(), "Server error."
                                    ,
                                    Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        Toasty.error(getApplicationContext(), "Server error."
                                ,
                                Toast.LENGTH_SHORT, true).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * GETs the religion list, with no destination in the path, and installs it as the religion
     * spinner's adapter. Unlike the other lists it does no edit-mode lookup, because
     * editapplication() writes the religion label from the returned text itself.
     */
    private void religion() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.visaportal.example/androidapi/religion";
        Log.e("", "URL IS NOW " + URL);

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apifailure", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                    super.onSuccess(statusCode, headers, responses);
                    String response = String.valueOf(responses);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {

                        mReligionResponseParser = gson.fromJson(response, ReligionResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mReligionResponseParser != null) {
                        if (mReligionResponseParser.responseCode.equals("200")) {
                            mreligionAdapter = new religionAdapter(getApplicationContext(), mReligionResponseParser);
                            sp_religion.setAdapter(mreligionAdapter);
                        }else{
                            Toasty.error(getApplicationContext(), "Server error."
                                    ,
                                    Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        Toasty.error(getApplicationContext(), "Server error."
                                ,
                                Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * GETs the marital status list and installs its adapter. In edit mode it also fills the
     * marital status label from the stored id.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);

        final String URL = "https://www.visaportal.example/androidapi/maritalstatus";
        Log.e("", "URL IS NOW " + URL);

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apifailure", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                    super.onSuccess(statusCode, headers, responses);
                    String response = String.valueOf(responses);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {

                        mMarital_statusResponseParser = gson.fromJson(response, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mMarital_statusResponseParser != null) {
                        if (mMarital_statusResponseParser.responseCode.equals("200")) {
                            mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);

                            // Same lookup as in birthcountry(): the stored marital_status_id is
                            // matched to Marital_id to show its name on the overlay label. If
                            // editapplication() sets the id later, it fills the label itself.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    String st_marital_status1_id = mMarital_statusResponseParser.data.get(i).Marital_id;
                                    if (marital_status_id.equalsIgnoreCase(st_marital_status1_id)) {
                                        tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
                                    }
                                }
                            }

                        }else{
                            Toasty.error(getApplicationContext(), "Server error."
                                    ,
                                    Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        Toasty.error(getApplicationContext(), "Server error.",
                                Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * GETs the passport issuing country list for the stored destination and installs its adapter.
     * In edit mode it matches issuing_country_id against countryCode and shows Traveling_to_name,
     * sharing that job with editapplication() as birthcountry() does.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String st_to_id = SharedPref.getInstance(Saudi_arabiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        final String URL = "https://www.visaportal.example/androidapi/issueAllCountry/" + st_to_id;
        Log.e("", "URL IS NOW " + URL);

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URL, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apifailure", String.valueOf(errorResponse));


                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                    super.onSuccess(statusCode, headers, responses);
                    String response = String.valueOf(responses);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {

                        mIssuecountryResponseParser = gson.fromJson(response, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    String st_issuing_country_id = mIssuecountryResponseParser.data.get(i).countryCode;
                                    if (issuing_country_id.equalsIgnoreCase(st_issuing_country_id)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                    }
                                }
                            }
                        }else{
                            Toasty.error(getApplicationContext(), "Server error."
                                    ,
                                    Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        Toasty.error(getApplicationContext(), "Server error."
                                ,
                                Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the whole second-step form as URL-encoded fields with step "2". The Save button stays
     * disabled while the request is in flight, so a second press cannot send a duplicate. Success,
     * failure and an exception while building the request each turn it back on.
     */
    private void saudisave2() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String secreat_id = "APP_KEY_PLACEHOLDER";
        byte[] data = new byte[0];
        String base64 = null;
        // The app key string is UTF-8 encoded and then Base64 encoded with the DEFAULT flag, which
        // ends the output with a line break.
        try {
            data = secreat_id.getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Every field is read again here, including middle name, education and husband name, which
        // Save does not check. The husband name is sent even when its row is hidden.
        String st_first_name = et_first_name.getText().toString();
        String st_middle_name = et_middle_name.getText().toString();
        String st_eduction = et_eduction.getText().toString();
        String st_last_name = et_last_name.getText().toString();
        String st_birth_place = et_birth_place.getText().toString();
        String st_date_of_birth = et_date_of_birth.getText().toString();

        String st_issuing_date = et_issuing_date.getText().toString();
        String st_expiry_date = et_expiry_date.getText().toString();
        String st_fathername = et_fathername.getText().toString();
        String st_Profession = et_Profession.getText().toString();
        String st_husbandname = et_husbandname.getText().toString();

        String st_passport_no = et_passport_no.getText().toString();
        String st_passport_issued_place = et_passport_issued_place.getText().toString();

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        final String URL = "https://www.visaportal.example/androidapi/saveSaudiVisaDetail";
        Log.e("", "URL IS NOW " + URL);

        try {
            RequestParams params = new RequestParams();


            // ref_no comes from the label that onCreate set from the Ref_no extra.
            String ref_no = tv_Refno_e1.getText().toString();
            params.put("ref_no",ref_no);
            params.put("first_name", st_first_name);
            params.put("middle_name", st_middle_name);
            params.put("last_name", st_last_name);
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", st_date_of_birth);
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", st_birth_place);
            // The religion text, not its id, is sent as religion.
            params.put("religion", religion_name);
            params.put("educational_qualification", st_eduction);
            params.put("passport_date_of_issue", st_issuing_date);
            params.put("passport_validate_till", st_expiry_date);

            params.put("father_name", st_fathername);
            params.put("passport_number", st_passport_no);
            params.put("place_of_issue", st_passport_issued_place);
            params.put("profession_id", st_Profession);
            params.put("husband_name", st_husbandname);
            params.put("marital_status", marital_status_id);
            // vadId is empty for a new application in mode "1" and holds the passed id in edit
            // mode.
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", base64);
            params.put("step", "2");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apifailure", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                    super.onSuccess(statusCode, headers, responses);
                    String response = String.valueOf(responses);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);

                    Gson gson = new Gson();
                    try {
                        // A parse error sets the field to null so that a previous successful reply
                        // cannot be taken for this one.
                        momansave2ResponseParser = gson.fromJson(response, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        momansave2ResponseParser = null;
                    }
                    if (momansave2ResponseParser != null) {
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            // On success the labels hold the reference and the returned applicant
                            // id. The upload screen receives them under the keys Ref_no1,
                            // visaTypeId and Vad_id. This activity is not finished, so going back
                            // returns to the filled form.
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);

                            Intent i=new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            i.putExtra("Ref_no1", Ref_no);
                            i.putExtra("visaTypeId", st_visaTypeId);
                            i.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(i);

                        }
                        else if (momansave2ResponseParser.responseCode.equals("204"))
                        {
                            // Code 204 carries a server message that is shown as it is; any other
                            // code gets the generic text.
                            Toasty.error(getApplicationContext(),momansave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                        }
                        else {
                            Toasty.error(getApplicationContext(),"Server error.", Toast.LENGTH_SHORT, true).show();
                        }

                    } else {
                        Toasty.error(getApplicationContext(),"Server error.", Toast.LENGTH_SHORT, true).show();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            bt_save.setEnabled(true);
        }

    }
    /**
     * Shows a custom dialog with a title and the given message that cannot be cancelled, so only
     * its button closes it. isFinishing() is checked so the dialog is not shown for an activity
     * that is closing, since a reply can arrive after the user has left.
     */
    private void Registeralready(String responseMessage) {
        final Dialog dialog = new Dialog(Saudi_arabiafrompage2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the alertview2 layout supply its own look.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog1);
        TextView text1 = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText("VisaPortal");
        text1.setText(responseMessage);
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
     * Marks the window's root view and all its descendants as not important for autofill, so the
     * autofill service ignores every field on this form.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
