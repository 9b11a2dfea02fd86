/*
 * Second page of a visa applicant form. It collects personal and passport details, validates them,
 * posts them to a save endpoint, and on success moves to the document upload screen. onCreate
 * reads a reference number, visa type, applicant id and mode flag from the launching Intent. Mode
 * "2" prefills every field through editapplication. In every mode, four lookup lists (birth
 * country, marital status, issuing country, religion) load into searchable spinners when the
 * network is up. Spinner listeners, date dialogs and network callbacks all write into shared
 * fields that the save button validates and omansave2 sends. The edit fetch and the lookup fetches
 * run concurrently, so labels for stored codes are filled by whichever reply arrives second,
 * either in each list's own loop or through showLoadedLabels.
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
 * Activity whose instance fields are the form's state. Selection listeners, date listeners and
 * HTTP callbacks write into them, and the save path reads them back. No other copy of the chosen
 * values exists.
 */
public class Omanfrompage2 extends Activity {

    /**
     * Last parsed save reply. The save handler resets it to null when parsing fails, so an earlier
     * successful reply is never acted on a second time.
     */
    private omansave2ResponseParser momansave2ResponseParser;
    /**
     * Parsed edit reply. Only the first element of its data list is ever read, so a 200 reply must
     * carry at least one row.
     */
    private editapplicationResponseParser meditapplicationResponseParser;
    /**
     * The lookup parsers stay alive after loading so showLoadedLabels can search them later. Each
     * one is paired with the adapter built from it, and that adapter being non-null marks the list
     * as ready.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;

    /**
     * Row for the husband's name. Both the gender and marital listeners keep it visible only while
     * gender is "2" and marital_status_id is "2", so it tracks whichever of the two changed last.
     */
    RelativeLayout L1_family_husband_name;
    IssuecountryAdapter mIssuedcountryAdapter;
    Spinner sp_gender;
    /**
     * gender_id holds the letter sent to the server ("M" or "F"), or "0" when nothing is chosen.
     * In this and the other id fields, "0" means unset and blocks saving.
     */
    String gender_id = "0", issuing_country_id = "0";
    /**
     * birth_country_id holds a code taken either from the selected spinner row or from the edit
     * reply; Ref_no is copied from the Intent and shown on tv_Refno_e1.
     */
    String birth_country_id = "0", Ref_no;
    /**
     * st_visaTypeId arrives from the Intent and is passed on unchanged both to the previous page
     * and to the upload screen.
     */
    String st_visaTypeId,st_govt_fee,st_service_fee;
    BirthcountrySearchableSpinner sp_birth_country;
    ReligionSearchableSpinner sp_religion;
    EditText et_first_name, et_middle_name, et_last_name, et_birth_place, et_fathername,
            et_mothername, et_husbandname, et_passport_no, et_passport_issued_place,et_eduction;
    /**
     * These two labels double as request inputs: editapplication reads the applicant id from
     * tv_vedid_e1, and omansave2 reads both ref_no and vadId from their text rather than from the
     * fields.
     */
    TextView tv_Refno_e1, tv_vedid_e1;
    /**
     * gender keeps the adapter row id ("0", "1" or "2") and drives the husband-name rule, separate
     * from gender_id. st_otherdetails is the mode flag: "2" prefills from the server, "1" blanks
     * the applicant id, and the default "0" runs neither branch. religion_name, not religion_id,
     * is what the save sends.
     */
    String gender = "0", marital_status_id = "0", religion_id = "0", st_otherdetails = "0", religion_name = "0";
    ImageView img_date_of_birth, img_issuing_date, img_expiry_date,img_back_h;
    Button bt_save,bt_back;
    /**
     * Date texts are always written as year-month-day with zero-padded month and day, whether they
     * come from a picker or are copied straight from the edit reply.
     */
    TextView et_date_of_birth, et_issuing_date, et_expiry_date;

    /**
     * Inline error labels. The save handler hides them all at the start of each attempt; the
     * failure messages in that handler go out as toasts.
     */
    TextView st_error_first_name,tv_gender11,tv_birth_country11,tv_religion11,
            tv_marital_status11,tv_passport_issued_country11,st_error_eduction,
            st_error_middle_name, st_error_last_name, st_error_date_of_birth,
            st_error_issuing_date, st_error_expiry_date, st_error_passport_no,
            st_error_passport_issued_place, st_error_birth_place, st_error_fathername,
            st_error_mothername,
            st_error_gender, st_error_birth_country, st_error_religion, st_error_marital_status,
            st_error_issuing_country;

    /**
     * Each lookup spinner has a show/hide layout pair. Edit mode makes the show layouts visible;
     * tapping one hides it, reveals its hide partner and opens the spinner's list
     * programmatically.
     */
    RelativeLayout Rl_gender_show,Rl_back,Rl_gender_hide,Rl_birth_country_hide,Rl_birth_country_show,
        Rl_religion_show,Rl_religion_hide,Rl_marital_status_show,Rl_marital_status_hide,
            Rl_passport_issued_country_show, Rl_passport_issued_country_hide,Rl_date_of_birth1,
            Rl_passport_issued_date1,Rl_passport_expiry_date1;
    /**
     * One progress bar shared by all five requests started from onCreate. Each request shows it at
     * the start and hides it in both callbacks.
     */
    ProgressBar progressBar1;
    /**
     * pYear, pMonth and pDay are shared by all three date listeners. pMonth is 1-based, which is
     * why the birth and issue dialogs receive pMonth - 1.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * pDay1 and pMonth1 are the zero-padded text forms that the updateDisplay methods join into
     * the date strings.
     */
    private String pDay1;
    private String pMonth1;
    /**
     * Adapter for the fixed gender list, built from the two parallel lists below.
     */
    gendertypeAdapter adaptergendertype1;
    IssuecountrySearchableSpinner sp_issuing_country;
    MaritalstatusSearchableSpinner sp_marital_status;
    Marital_statusAdapter mMarital_statusAdapter;
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    /**
     * Applicant id from the Intent, defaulting to "0". Mode "2" copies it into tv_vedid_e1, from
     * where both requests read it.
     */
    String vad_id="0", st_countrytype;
    /**
     * Network availability as last measured. It is set in onCreate and again on each valid save
     * press.
     */
    boolean check = false;
    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * Parallel lists: the name at index i pairs with the id at index i, so index 0 is the prompt
     * with id "0", then "Male"/"1" and "Female"/"2".
     */
    ArrayList<String> gendertype_ar = new ArrayList<>();
    ArrayList<String> gendertype_id_ar = new ArrayList<>();
    /**
     * Wires the form in a fixed order. It reads the extras, binds views, fills the gender spinner,
     * then branches on the mode flag and network state. Only after that does it attach the
     * selection listeners and the save handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omanform2);
        // getExtras is dereferenced without a check, so this screen must be launched with extras.
        // Each key is copied only when present, and absent keys keep the field defaults.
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

        // Header views live inside the included test1 view, so they are looked up through it. The
        // logo leaves the form for the main page and finishes this activity.
        View view = findViewById(R.id.test1);
        ImageView imagelogo = view.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });

        progressBar1 = findViewById(R.id.progressBar1);
        // The header's back arrow is hidden; bt_back inside Rl_back handles going back from this
        // page.
        img_back_h = (ImageView)view.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);

        L1_family_husband_name = (RelativeLayout) findViewById(R.id.L1_family_husband_name);
        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        // Shows the reference number straight away, because omansave2 later posts this label's
        // text as ref_no.
        tv_Refno_e1.setText(Ref_no);

        // Opt out of autofill for the whole window before the inputs are bound.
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

        // Seeds the shared date state with today. The first opening of the birth or issue dialog
        // therefore starts on today; the +1 turns Calendar's 0-based month into the 1-based
        // pMonth.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);

        // The prompt row carries id "0". The gender listener maps it to gender_id "0", which the
        // save validation rejects with "Select gender".
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");


        // Connectivity is first checked here. Lodingdata uses this stored value; the save button
        // checks again before sending.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        // Binds the inputs. The three date fields are TextViews, so users can fill them only
        // through the date dialogs or the edit reply.
        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_birth_place = (EditText) findViewById(R.id.et_birth_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1 = (RelativeLayout)findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1 = (RelativeLayout)findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = (RelativeLayout)findViewById(R.id.Rl_passport_expiry_date1);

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
        sp_marital_status = (MaritalstatusSearchableSpinner) findViewById(R.id.Sp_family_marital_status);
        sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);
        et_eduction =(EditText)findViewById(R.id.et_eduction);

        Rl_gender_show = (RelativeLayout)findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = (RelativeLayout)findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show = (RelativeLayout)findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide = (RelativeLayout)findViewById(R.id.Rl_birth_country_hide);
        Rl_religion_show = (RelativeLayout)findViewById(R.id.Rl_religion_show);
        Rl_religion_hide = (RelativeLayout)findViewById(R.id.Rl_religion_hide);
        Rl_marital_status_show = (RelativeLayout)findViewById(R.id.Rl_marital_status_show);
        Rl_marital_status_hide = (RelativeLayout)findViewById(R.id.Rl_marital_status_hide);
        Rl_passport_issued_country_show = (RelativeLayout)findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = (RelativeLayout)findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back = (RelativeLayout)findViewById(R.id.Rl_back);

        tv_gender11=(TextView)findViewById(R.id.tv_gender11);
        tv_birth_country11=(TextView)findViewById(R.id.tv_birth_country11);
        tv_religion11=(TextView)findViewById(R.id.tv_religion11);
        tv_marital_status11=(TextView)findViewById(R.id.tv_marital_status11);
        tv_passport_issued_country11=(TextView)findViewById(R.id.tv_passport_issued_country11);

        // Swaps the covering layout for the spinner's own layout and opens the list in the same
        // tap, so the user never needs a second tap after the label disappears.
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

        // The icon and the surrounding row open the same managed dialog. Ids 0, 1 and 2 map to
        // birth, issue and expiry in onCreateDialog.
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
        // Save and back buttons. The save button is disabled while omansave2's request is in
        // flight.
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);


        // Goes back to the first page with the same reference, applicant id and visa type. It
        // sends "2" as st_otherdetails, the value that puts this page into prefilling mode, and
        // finishes this page.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Omanfrompage2.this, Omanfrompage.class);
                intent.putExtra("vad_id", vad_id);
                intent.putExtra("Ref_no", Ref_no);
                intent.putExtra("visaTypeId", st_visaTypeId);
                intent.putExtra("st_otherdetails", "2");
                startActivity(intent);
                finish();
            }
        });

        // The gender spinner is filled locally and needs no network, unlike the four lookup
        // spinners.
        adaptergendertype1 = new gendertypeAdapter(Omanfrompage2.this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // Mode "1" blanks the applicant id label, so a save posts an empty vadId. Mode "2" must
        // set the label before editapplication runs, because that request reads vadId back from
        // this label.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);

            // Shows the covering layouts so the labels filled from the edit reply are what the
            // user sees, instead of spinners still at their first row.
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
                showNetDisabledAlertToUser(Omanfrompage2.this);
            }
        }

        // The lookup lists load in both modes. When offline in edit mode, the alert appears once,
        // above, and not here.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Omanfrompage2.this);
        }

        // Reads the id from the row view's R.id.id child rather than using position. Id "1" maps
        // to "M", "2" to "F", and anything else, including the prompt, to "0".
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_id = (TextView) view.findViewById(R.id.id);
                gender = tv_id.getText().toString();
                if (gender.equalsIgnoreCase("1")) {
                    gender_id = "M";
                } else if (gender.equalsIgnoreCase("2")) {
                    gender_id = "F";
                } else {
                    gender_id = "0";
                }
                // Applies the same husband-name rule as the marital listener, so the row stays
                // correct whichever of gender or marital status is picked first.
                if (marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2")) {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                } else {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The chosen code is whatever text the adapter placed in the row's id view. It is compared
        // against "0" at save time and sent as country_of_birth.
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView list_id = (TextView) view.findViewById(R.id.id);
                birth_country_id = list_id.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Both id and display name are kept, because the save request sends the name as religion;
        // the id is never checked or sent.
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView list_id = (TextView) view.findViewById(R.id.id);
                TextView list_name = (TextView) view.findViewById(R.id.name);
                religion_id = list_id.getText().toString();
                religion_name = list_name.getText().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Marital id "2" combined with gender "2" reveals the husband-name row. Any other pair
        // hides it, although its text is still sent on save.
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView list_id = (TextView) view.findViewById(R.id.id);
                marital_status_id = list_id.getText().toString();
                if (marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2")) {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                } else {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The issuing country code ends up as country_of_issue in the save request and must be
        // non-"0" to pass validation.
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView list_id = (TextView) view.findViewById(R.id.id);
                issuing_country_id = list_id.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Validation has two stages. One combined test covers every required field; if it fails,
        // an else-if chain toasts only the first failure found in its own order. Middle name,
        // husband name, education and religion are not required.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides every inline error label first, so none left over from a previous attempt
                // stays on screen.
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

                // Reads the current text at press time. omansave2 reads the fields again itself
                // rather than receiving these values.
                String fname = et_first_name.getText().toString();
                String tv_marital = et_eduction.getText().toString();

                String lname = et_last_name.getText().toString();
                String birth_place = et_birth_place.getText().toString();
                String date_of_birth = et_date_of_birth.getText().toString();
                String passport_issued_date = et_issuing_date.getText().toString();
                String expiry_date = et_expiry_date.getText().toString();
                String fathername = et_fathername.getText().toString();
                String mothername = et_mothername.getText().toString();
                String passport_no = et_passport_no.getText().toString();
                String passport_issued_place = et_passport_issued_place.getText().toString();

                // Text fields need at least three characters, and the date texts are tested only
                // by length. The four selections must differ from "0". For example, a three-letter
                // first name passes, while "Al" fails.
                if (fname.length() >= 3 && lname.length() >= 3 && birth_place.length() >= 3 && date_of_birth.length() >= 3 && passport_issued_date.length() >= 3 && expiry_date.length() >= 3 && passport_no.length() >= 3
                        && passport_issued_place.length() >= 3 && fathername.length() >= 3 && mothername.length() >= 3 && !gender_id.equalsIgnoreCase("0") && !birth_country_id.equalsIgnoreCase("0") && !marital_status_id.equalsIgnoreCase("0") && !issuing_country_id.equalsIgnoreCase("0")) {
                    // Re-checks connectivity at press time, since the value stored in onCreate may
                    // be out of date.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // Sends an analytics event with the stored customer id and name before the
                        // save request starts.
                        String fname_s = SharedPref.getInstance(Omanfrompage2.this).getStringPref(SharedPref.fname_s);
                        int customer_id = SharedPref.getInstance(Omanfrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Omanfrompage2.this, String.valueOf(customer_id), fname_s);
                        omansave2();
                    } else {
                        showNetDisabledAlertToUser(Omanfrompage2.this);
                    }

                } else if (fname.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                } else if (lname.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                } else if (birth_place.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
                } else if (date_of_birth.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                } else if (fathername.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Father name.", Toast.LENGTH_SHORT, true).show();
                } else if (mothername.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the mother name.", Toast.LENGTH_SHORT, true).show();
                } else if (passport_no.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                } else if (passport_issued_place.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();
                } else if (gender_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                } else if (birth_country_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                } else if (marital_status_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select eduction", Toast.LENGTH_SHORT, true).show();
                } else if (issuing_country_id.equalsIgnoreCase("0")) {
                    Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                } else if (passport_issued_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
                } else if (expiry_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    /**
     * Starts four independent GET requests. They run concurrently, finish in any order, and each
     * installs its own spinner adapter. The check repeats onCreate's, which only calls this method
     * when check is already true.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();
        } else {
            showNetDisabledAlertToUser(Omanfrompage2.this);
        }
    }

    /**
     * Called through the managed-dialog mechanism: showDialog builds each id's dialog once and
     * reuses it afterwards. The start dates set here therefore apply only on the first opening,
     * and ids other than 0 to 2 return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                Calendar maxcaln = Calendar.getInstance();
                int year2 = maxcaln.get(Calendar.YEAR);
                int month2 = maxcaln.get(Calendar.MONTH);
                int day2 = maxcaln.get(Calendar.DAY_OF_MONTH);
                // Birth date dialog: it starts at the shared date state and is capped at the
                // current moment, so a future birth date can't be picked.
                DatePickerDialog dateDialog2 = new DatePickerDialog(this, R.style.DialogTheme1,pDateSetListener, pYear, pMonth - 1, pDay);

                dateDialog2.getDatePicker().setMaxDate(maxcaln.getTimeInMillis());
                return dateDialog2;
            case 1:
                Calendar maxcal = Calendar.getInstance();
                int year = maxcal.get(Calendar.YEAR);
                int month = maxcal.get(Calendar.MONTH);
                int day = maxcal.get(Calendar.DAY_OF_MONTH);
                // Issue date dialog: it is built like the birth one, with its own listener, also
                // capped at now so a future issue date can't be picked.
                DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.DialogTheme1,pDateSetListener1, pYear, pMonth - 1, pDay);

                dateDialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());
                return dateDialog;

            case 2:
                // Expiry date must lie at least six months ahead
                Calendar current_date = Calendar.getInstance();
                // Calendar.add carries into the next year and clamps the day to the target month's
                // length; for example, month index 9 plus six becomes month index 3 of the
                // following year. This dialog starts on that date and ignores the shared
                // pYear/pMonth/pDay.
                current_date.add(Calendar.MONTH, 6);
                int year3 = current_date.get(Calendar.YEAR);
                int month3 = current_date.get(Calendar.MONTH);
                int day3 = current_date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dateDialog3 = new DatePickerDialog(this, R.style.DialogTheme1,pDateSetListener2, year3, month3, day3);

                dateDialog3.getDatePicker().setMinDate(current_date.getTimeInMillis());
                return dateDialog3;
        }
        return null;
    }

    /**
     * Stores the pick in the shared fields, then zero-pads. monthOfYear 0 and day 5 give pMonth 1,
     * pMonth1 "01" and pDay1 "05", and updateDisplay then writes the birth date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            pYear = year;
            // +1 because DatePicker months are 0-based; onCreateDialog subtracts it back when
            // opening the birth and issue dialogs.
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
            updateDisplay();
        }
    };

    /**
     * Same steps as the birth listener but writes the issue date. Because it updates the shared
     * state, a birth dialog first opened after this starts on the picked issue date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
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
     * Expiry listener. It also overwrites the shared date state, even though the expiry dialog
     * itself starts from today plus six months.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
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
     * Joins the shared state as year-month-day, so it must run after a listener has set pMonth1
     * and pDay1. Year Y with "01" and "05" gives "Y-01-05".
     */
    private void updateDisplay() {
        et_date_of_birth.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));

    }

    /**
     * Writes the issue date from the same shared state that the listener just filled.
     */
    private void updateDisplay1() {
        et_issuing_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));

    }

    /**
     * Writes the expiry date in the same format.
     */
    private void updateDisplay2() {
        et_expiry_date.setText(new StringBuilder().append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));

    }

    /**
     * Prefills the form for an existing applicant. It POSTs the reference, the applicant id from
     * its label and the destination id from SharedPref. A 200 reply copies the first data row into
     * the text fields and the stored codes into the id fields.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String destinationId = SharedPref.getInstance(Omanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        // Reads the id from the label, which onCreate has already set to vad_id in this mode.
        final String vadId = tv_vedid_e1.getText().toString();
        String delete_uri = "https://www.traveldesk.example/androidapi/getVisaApplicantDetailsForEdit";

        Log.e("", "URL IS NOW " + delete_uri);
        try {
            RequestParams param = new RequestParams();
            param.put("ref_no", Ref_no);
            param.put("vadId", vadId);
            param.put("destinationId", destinationId);

            Log.d("paramslogin", param.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The form-encoded POST runs asynchronously, so onCreate continues and starts the
            // lookup requests before this reply arrives.
            client.post(delete_uri, param, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apilog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    final String st = String.valueOf(response);
                    Log.d("loginapi", st);
                    progressBar1.setVisibility(View.GONE);


                    // A malformed body leaves the field at its earlier value, which is null on the
                    // first call. The null check then turns that case into a server-error toast.
                    Gson gson = new Gson();
                    try {
                        meditapplicationResponseParser = gson.fromJson(st, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (meditapplicationResponseParser != null) {
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            // Text fields take the server values as they are, dates included, so
                            // their format is whatever the reply holds.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                            et_mothername.setText(meditapplicationResponseParser.data.get(0).mothers_name);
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
                            String st_marital = meditapplicationResponseParser.data.get(0).marital_status;
                            String st_country_of_birth = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String st_country_of_issue = meditapplicationResponseParser.data.get(0).country_of_issue;

                            // The religion label is set from the reply's name directly; the
                            // religion list is never matched. Since religion_name is what the save
                            // sends, the stored name goes back out unchanged unless the user picks
                            // another.
                            tv_religion11.setText(st_religion);
                            religion_id ="1";
                            religion_name=st_religion;
                            // The codes must be stored before showLoadedLabels runs, so it can
                            // match them against lists that already arrived. Lists that arrive
                            // later match against these same fields in their own handlers.
                            marital_status_id=st_marital;
                            birth_country_id=st_country_of_birth;
                            issuing_country_id=st_country_of_issue;
                            showLoadedLabels();

                            // Sets both the server letter and the row-style id, so validation and
                            // the husband-name rule both see a chosen gender. Values other than
                            // "M" or "F" leave both fields unchanged.
                            if(st_gender.equalsIgnoreCase("M")){
                                tv_gender11.setText("Male");
                                gender_id="M";
                                gender="1";
                            }else if(st_gender.equalsIgnoreCase("F")){
                                tv_gender11.setText("Female");
                                gender_id="F";
                                gender="2";
                            }

                        } else {
                            // A reply that parses but is not 200 shows a blocking dialog instead
                            // of a toast.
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
     * Offers to open system settings when no network is found. It is reached from onCreate and
     * from the save button.
     */
    private void showNetDisabledAlertToUser(final Omanfrompage2 loginActivity1) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity1, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
            .setTitle("No Internet Connection")
            .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the general settings screen. FLAG_ACTIVITY_NEW_TASK starts it as a
                    // separate task, and this activity stays in place.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    loginActivity1.startActivity(intent);
                }
            });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the alert. Nothing is retried, so the lists or the save run
                // again only after a later trigger.
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Loads birth countries for the destination id stored in SharedPref; the id goes in the URL
     * path. A 200 reply replaces the spinner's adapter.
     */
    private void birthcountry() {
        progressBar1.setVisibility(View.VISIBLE);
        String destinationId = SharedPref.getInstance(Omanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String delete_uri = "https://www.traveldesk.example/androidapi/birthAllCountry/" + destinationId;

        Log.e("", "URL IS NOW " + delete_uri);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(delete_uri, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apilog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    final String st = String.valueOf(response);
                    Log.d("loginapi", st);
                    progressBar1.setVisibility(View.GONE);


                    Gson gson = new Gson();
                    try {
                        mBirthcountryResponseParser = gson.fromJson(st, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // A parse failure or a non-200 code both give the same "Server error." toast,
                    // and the spinner keeps any earlier adapter.
                    if (mBirthcountryResponseParser != null) {
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);


                            // Edit mode only: show the name that matches the country code
                            // editapplication stored. If this list arrives before that response,
                            // editapplication fills the label once its reply arrives.
                            if(st_otherdetails.equalsIgnoreCase("2")){
                                // Scans every row without breaking, so if a code appears twice the
                                // last match sets the label. The comparison ignores case.
                                for(int f=0;f<mBirthcountryResponseParser.data.size();f++){
                                    if(birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(f).country_Code)){
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(f).country_name);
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
     * Loads the religion list. Unlike the other lists it does no label matching in edit mode,
     * because editapplication already writes the religion name into its label.
     */
    private void religion() {
        progressBar1.setVisibility(View.VISIBLE);
        String delete_uri = "https://www.traveldesk.example/androidapi/religion";

        Log.e("", "URL IS NOW " + delete_uri);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(delete_uri, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apilog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    final String st = String.valueOf(response);
                    Log.d("loginapi", st);
                    progressBar1.setVisibility(View.GONE);


                    Gson gson = new Gson();
                    try {
                        mReligionResponseParser = gson.fromJson(st, ReligionResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mReligionResponseParser != null) {
                        if (mReligionResponseParser.responseCode.equals("200")) {
                            // The adapter is built from the parsed reply; the religion listener
                            // later reads both id and name from the rows it creates.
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads marital statuses. The list is global, with no destination id in the URL.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);
        String delete_uri = "https://www.traveldesk.example/androidapi/maritalstatus";

        Log.e("", "URL IS NOW " + delete_uri);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(delete_uri, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apilog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    final String st = String.valueOf(response);
                    Log.d("loginapi", st);
                    progressBar1.setVisibility(View.GONE);


                    Gson gson = new Gson();
                    try {
                        mMarital_statusResponseParser = gson.fromJson(st, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mMarital_statusResponseParser != null) {
                        if (mMarital_statusResponseParser.responseCode.equals("200")) {
                            mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);

                            // Edit mode only: show the name for the stored marital status id. If
                            // the editapplication reply comes later, it fills the label itself.
                            if(st_otherdetails.equalsIgnoreCase("2")){
                                // Matches on Marital_id against the id stored by editapplication
                                // and shows Marital_name. If the list has no matching row, the
                                // label stays as it was.
                                for(int f=0;f<mMarital_statusResponseParser.data.size();f++){
                                    if(marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(f).Marital_id)){
                                        tv_marital_status11.setText(mMarital_statusResponseParser.data.get(f).Marital_name);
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
     * Loads issuing countries for the stored destination id, mirroring the birth country request
     * but with its own endpoint and field names.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String destinationId = SharedPref.getInstance(Omanfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String delete_uri = "https://www.traveldesk.example/androidapi/issueAllCountry/" + destinationId;

        Log.e("", "URL IS NOW " + delete_uri);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(delete_uri, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apilog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    final String st = String.valueOf(response);
                    Log.d("loginapi", st);
                    progressBar1.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    try {
                        mIssuecountryResponseParser = gson.fromJson(st, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);

                            // Edit mode only: show the name for the stored issuing country code.
                            // If the editapplication reply comes later, it fills the label itself.
                            if(st_otherdetails.equalsIgnoreCase("2")){
                                for(int f=0;f<mIssuecountryResponseParser.data.size();f++){
                                    // Issuing rows are matched on countryCode, and their display
                                    // text comes from Traveling_to_name.
                                    if(issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(f).countryCode)){
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(f).Traveling_to_name);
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
     * Posts the whole form. The save button stays disabled until a reply or an exception, so one
     * tap sends at most one request.
     */
    private void omansave2() {
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String appkey = null;
        try {
            // appkey is the Base64 text of a fixed string's UTF-8 bytes. If the encoding call
            // throws, appkey stays null.
            byte[] data1 = "APP_KEY_PLACEHOLDER".getBytes("UTF-8");
            appkey = Base64.encodeToString(data1, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Re-reads every field, including the optional middle name, husband name and education,
        // which validation never checked.
        String firstname = et_first_name.getText().toString();
        String middlename = et_middle_name.getText().toString();
        String eduction = et_eduction.getText().toString();
        String lastname = et_last_name.getText().toString();
        String birth_place = et_birth_place.getText().toString();
        String date_of_birth = et_date_of_birth.getText().toString();
        String passport_issued_date = et_issuing_date.getText().toString();
        String expiry_date = et_expiry_date.getText().toString();
        String Fathername = et_fathername.getText().toString();
        String Mothername = et_mothername.getText().toString();
        String husbandname = et_husbandname.getText().toString();
        String passport_no = et_passport_no.getText().toString();
        String passport_issued_place = et_passport_issued_place.getText().toString();

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        String delete_uri = "https://www.traveldesk.example/androidapi/saveOmanVisaDetail";

        Log.e("", "URL IS NOW " + delete_uri);
        try {
            RequestParams param = new RequestParams();
            // ref_no and vadId come from the two labels rather than from the fields. In mode "1"
            // vadId is therefore empty until a save reply fills the label.
            param.put("ref_no", tv_Refno_e1.getText().toString());
            param.put("first_name", firstname);
            param.put("middle_name", middlename);
            param.put("last_name", lastname);
            param.put("country_of_issue", issuing_country_id);
            param.put("date_of_birth", date_of_birth);
            // gender sends the "M"/"F" letter, and religion sends the display name. The country
            // and marital fields send the codes held in the id fields.
            param.put("gender", gender_id);
            param.put("country_of_birth", birth_country_id);
            param.put("city_of_birth", birth_place);
            param.put("religion", religion_name);
            param.put("educational_qualification", eduction);
            param.put("passport_date_of_issue", passport_issued_date);
            param.put("passport_validate_till", expiry_date);
            param.put("father_name", Fathername);
            param.put("passport_number", passport_no);
            param.put("place_of_issue", passport_issued_place);
            param.put("mothers_name", Mothername);
            param.put("husband_name", husbandname);
            param.put("marital_status", marital_status_id);
            param.put("vadId", tv_vedid_e1.getText().toString());
            param.put("appkey", appkey);
            param.put("step", "2");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // This handler is built without a Context, unlike the edit and lookup requests.
            client.post(delete_uri, param, new JsonReplyHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apilog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    // Re-enables saving on failure so the user can retry after the error toast.
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    final String st = String.valueOf(response);
                    Log.d("loginapi", st);
                    progressBar1.setVisibility(View.GONE);
                    // Re-enables saving before the reply is examined, so every outcome below
                    // leaves the button usable.
                    bt_save.setEnabled(true);


                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(st, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        // Clears any previous reply so a malformed body can't reuse an earlier 200
                        // and navigate again.
                        momansave2ResponseParser = null;
                        e.printStackTrace();
                    }
                    if (momansave2ResponseParser != null) {
                        // On 200 the returned applicant id is written into the label, so a later
                        // save from this still-running screen posts that id as vadId. The upload
                        // screen receives it, and this activity is not finished.
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            intent.putExtra("Ref_no1", Ref_no);
                            intent.putExtra("visaTypeId", st_visaTypeId);
                            intent.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(intent);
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
            // If building the request throws, neither callback runs, and without this line the
            // save button would stay disabled.
            bt_save.setEnabled(true);
        }
    }
    /**
     * Shows a message in the app's custom dialog layout. It cannot be cancelled by tapping outside
     * or pressing back, so only its button closes it.
     */
    private void Registeralready(String message) {
        final Dialog dialog = new Dialog(Omanfrompage2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text_dialog1 = (TextView)dialog.findViewById(R.id.text_dialog1);
        text_dialog1.setText("TravelDesk");
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(message);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The reply may arrive after the activity has begun finishing, and showing a dialog then
        // can fail, so it is skipped.
        if (!isFinishing()) {
            dialog.show();
        }
    }
    /**
     * Marks the decor view and all its descendants as not important for autofill, which excludes
     * the whole form from autofill services. The constant needs API level 26 or later.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(
            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /**
     * Fills the birth country, marital status and issuing country labels from any lookup lists
     * that have already loaded.
     */
    private void showLoadedLabels() {
        // The adapter is assigned only after that list's reply parsed with code 200, so a non-null
        // adapter guarantees the matching parser holds data. editapplication calls this right
        // after storing the codes, covering lists that won the race.
        if (mbirthcountryAdapter != null) {
            for (int f = 0; f < mBirthcountryResponseParser.data.size(); f++) {
                if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(f).country_Code)) {
                    tv_birth_country11.setText(mBirthcountryResponseParser.data.get(f).country_name);
                }
            }
        }
        if (mMarital_statusAdapter != null) {
            for (int f = 0; f < mMarital_statusResponseParser.data.size(); f++) {
                if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(f).Marital_id)) {
                    tv_marital_status11.setText(mMarital_statusResponseParser.data.get(f).Marital_name);
                }
            }
        }
        if (mIssuedcountryAdapter != null) {
            for (int f = 0; f < mIssuecountryResponseParser.data.size(); f++) {
                if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(f).countryCode)) {
                    tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(f).Traveling_to_name);
                }
            }
        }
    }
}
