/*
 * Collects an applicant's personal and passport details, fills four pick lists from a web API, and
 * posts the form to the server as step "2". onCreate reads the extras and binds the views. In mode
 * "2" it first requests the stored applicant and then starts the list downloads. Every reply
 * arrives on its own asynchronous callback. The callbacks share the id fields and the label
 * TextViews, so whichever reply comes second can turn a stored code into its display name. Three
 * date pickers share pYear/pMonth/pDay and write yyyy-MM-dd text. The save button validates the
 * form, then singaporesave2 posts it and, on code "200", opens the document upload screen.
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
 * Holds all form state in fields. The string ids below start at "0", which the save check treats
 * as nothing chosen. The views are bound once in onCreate and reused by every callback.
 */
public class Singaporefrompage2 extends Activity {
    /**
     * Both default to "0" when the caller passes no such extra. st_otherdetails picks the mode:
     * "1" sends an empty vadId, "2" loads the stored applicant for editing, and any other value
     * does neither.
     */
    String vad_id="0",st_otherdetails="0";

    Button bt_back,bt_save;
    /**
     * gender_id holds the letter sent to the server ("M", "F" or "0"). religion_id and
     * religion_name both follow the religion spinner, but only the name is posted.
     * marital_status_id is read from the selected row's id TextView or from the edit response.
     */
    String gender_id="0",birth_country_id="0",religion_id="0",religion_name="0",marital_status_id="0";
    /**
     * Code posted as country_of_issue. It is set either by the issuing country spinner or by
     * editapplication, and save refuses "0".
     */
    String issuing_country_id="0";
    ImageView img_back_h;
    TextView tv_vedid_e1, tv_Refno_e1;
    String Ref_no;
    TextView st_error_first_name, st_error_middle_name,st_error_last_name;
    TextView st_error_date_of_birth,st_error_issuing_date,st_error_expiry_date;
    TextView st_error_passport_no,st_error_passport_issued_place,st_error_birth_place;
    TextView st_error_fathername,st_error_Profession,st_error_gender,st_error_birth_country;
    TextView st_error_religion,st_error_marital_status,st_error_issuing_country,st_error_eduction;
    /**
     * Each *_show row is a tappable label used in edit mode, and its *_hide partner holds the
     * spinner. The show listeners in onCreate swap the two.
     */
    RelativeLayout Rl_gender_show,Rl_gender_hide,Rl_birth_country_show,Rl_birth_country_hide,Rl_religion_show;
    RelativeLayout Rl_religion_hide,Rl_marital_status_show,Rl_marital_status_hide,Rl_passport_issued_country_show;
    RelativeLayout Rl_passport_issued_country_hide,Rl_back,Rl_date_of_birth1,Rl_passport_issued_date1,Rl_passport_expiry_date1;

    /**
     * Labels inside the *_show rows. They are filled from the edit response, or by matching a
     * stored code against a loaded list.
     */
    TextView tv_gender11,tv_birth_country11,tv_religion11,tv_marital_status11,tv_passport_issued_country11;


    /**
     * Row holding the husband name field. Only the marital status listener toggles it.
     */
    RelativeLayout L1_family_husband_name;
    EditText et_first_name, et_middle_name, et_last_name,et_birth_place,et_eduction;
    TextView et_date_of_birth,et_issuing_date,et_expiry_date;
    EditText et_fathername, et_Profession, et_husbandname,et_passport_no,et_passport_issued_place;
    ImageView img_date_of_birth,img_issuing_date,img_expiry_date;
    Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    ReligionSearchableSpinner sp_religion;
    MaritalstatusSearchableSpinner sp_marital_status;
    IssuecountrySearchableSpinner sp_issuing_country;

    /**
     * Raw id from the gender spinner row: "0", "1" or "2". The marital status listener tests this
     * value, not gender_id, and editapplication sets it to match a stored gender.
     */
    String gender = "0";
    String st_countrytype,st_govt_fee,st_service_fee,st_visaTypeId;
    IssuecountryAdapter mIssuedcountryAdapter;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    /**
     * This is set in onCreate from the network state at that moment, and Lodingdata reuses it. The
     * save button reads it again before sending.
     */
    boolean check = false;
    gendertypeAdapter adaptergendertype1;
    /**
     * Parallel lists: the label at index i pairs with the id at the same index. So "Male" is id
     * "1", "Female" is id "2", and the prompt at index 0 is id "0".
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    Marital_statusAdapter mMarital_statusAdapter;
    private Marital_statusResponseParser mMarital_statusResponseParser;

    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Parsed replies are kept in fields because the edit callback and the list callbacks read each
     * other's results. For example, editapplication scans mBirthcountryResponseParser.data once
     * mbirthcountryAdapter exists.
     */
    private editapplicationResponseParser meditapplicationResponseParser;
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private ReligionResponseParser mReligionResponseParser;
    private omansave2ResponseParser momansave2ResponseParser;
    /**
     * An adapter here is non-null only after its list reply was parsed with code "200".
     * editapplication uses that as the sign that the list can be searched.
     */
    birthcountryAdapter mbirthcountryAdapter;
    religionAdapter mreligionAdapter;
    /**
     * One progress bar is shared by every request here. Each request shows it and each callback
     * hides it, so with several requests in flight the first one to finish hides it.
     */
    ProgressBar progressBar1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any of the findViewById calls below, or they find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singaporeform2);

        // getExtras() is used without a null check, so this screen expects to be started with
        // extras. Each value is copied only when its key is present. Missing keys keep the field
        // defaults: Ref_no stays null, and vad_id and st_otherdetails stay "0".
        Bundle mBundl = getIntent().getExtras();

        if (mBundl.getString("Ref_no") != null) {
            Ref_no = mBundl.getString("Ref_no");
        }
        if (mBundl.getString("visaTypeId") != null) {
            st_visaTypeId = mBundl.getString("visaTypeId");
        }
        if (mBundl.getString("vad_id") != null) {
            vad_id = mBundl.getString("vad_id");
        }
        if (mBundl.getString("st_otherdetails") != null) {
            st_otherdetails = mBundl.getString("st_otherdetails");
        }
        // test1 is the included header. The logo and the back image are looked up inside it, not
        // in the whole layout.
        View test=findViewById(R.id.test1);
        ImageView imagelogo=(ImageView)test.findViewById(R.id.imagelogo);
        // Tapping the logo opens Mainpage_withslidermenu and finishes this screen. Anything typed
        // here is dropped without saving.
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(mIntent);
                finish();
            }
        });
        disableAutofill();
        progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
        img_back_h=(ImageView)test.findViewById(R.id.imageback);
        // The header back image is hidden, so the only way back to the first page is bt_back,
        // which passes the ids along.
        img_back_h.setVisibility(View.GONE);

        L1_family_husband_name=(RelativeLayout)findViewById(R.id.L1_family_husband_name);
        tv_vedid_e1=findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1=findViewById(R.id.tv_Refno_e1);
        // singaporesave2 later posts this label's text as ref_no, so the label is the value that
        // is sent.
        tv_Refno_e1.setText(Ref_no);
        // Error labels are bound here and hidden at the start of every save attempt. The
        // validation messages themselves appear as toasts.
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
        // These seed the initial date of a picker when it is first created. pMonth is 1-based
        // here as in the set listeners, which overwrite all three fields with the chosen date.
        final Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        // The ids become the hidden id text of each spinner row. The gender listener maps "1" to
        // "M" and "2" to "F".
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");

        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_birth_place = (EditText) findViewById(R.id.et_birth_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1=(RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1=(RelativeLayout) findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1=(RelativeLayout) findViewById(R.id.Rl_passport_expiry_date1);

        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);
        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);

        et_fathername = (EditText) findViewById(R.id.et_family_father_name);
        et_Profession = (EditText) findViewById(R.id.et_family_Profession);
        et_husbandname = (EditText) findViewById(R.id.et_family_husband_name);
        et_passport_no=(EditText)findViewById(R.id.et_passport_no);
        et_passport_issued_place=(EditText)findViewById(R.id.et_passport_issued_place);

        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = (BirthcountrySearchableSpinner) findViewById(R.id.Sp_birth_country);
        sp_religion = (ReligionSearchableSpinner) findViewById(R.id.Sp_religion);
        sp_marital_status = (MaritalstatusSearchableSpinner) findViewById(R.id.Sp_family_marital_status);
        sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);
        et_eduction = (EditText) findViewById(R.id.et_eduction);

        Rl_gender_show=(RelativeLayout)findViewById(R.id.Rl_gender_show);
        Rl_gender_hide=(RelativeLayout)findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show=(RelativeLayout)findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide=(RelativeLayout)findViewById(R.id.Rl_birth_country_hide);
        Rl_religion_show=(RelativeLayout)findViewById(R.id.Rl_religion_show);
        Rl_religion_hide=(RelativeLayout)findViewById(R.id.Rl_religion_hide);
        Rl_marital_status_show=(RelativeLayout)findViewById(R.id.Rl_marital_status_show);
        Rl_marital_status_hide=(RelativeLayout)findViewById(R.id.Rl_marital_status_hide);
        Rl_passport_issued_country_show=(RelativeLayout)findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide=(RelativeLayout)findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back=(RelativeLayout)findViewById(R.id.Rl_back);

        tv_gender11=(TextView)findViewById(R.id.tv_gender11);
        tv_birth_country11=(TextView)findViewById(R.id.tv_birth_country11);
        tv_religion11=(TextView)findViewById(R.id.tv_religion11);
        tv_marital_status11=(TextView)findViewById(R.id.tv_marital_status11);
        tv_passport_issued_country11=(TextView)findViewById(R.id.tv_passport_issued_country11);


        // Each show row works the same way. It hides the label row, reveals the spinner row, and
        // calls performClick to open the dropdown, so one tap both switches the row and opens the
        // picker.
        Rl_gender_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Rl_gender_show.setVisibility(View.GONE);
                Rl_gender_hide.setVisibility(View.VISIBLE);
                sp_gender.performClick();
            }
        });
        Rl_birth_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_birth_country_show.setVisibility(View.GONE);
                Rl_birth_country_hide.setVisibility(View.VISIBLE);
                sp_birth_country.performClick();
            }
        });
        Rl_religion_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_religion_show.setVisibility(View.GONE);
                Rl_religion_hide.setVisibility(View.VISIBLE);
                sp_religion.performClick();
            }
        });

        Rl_marital_status_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_marital_status_show.setVisibility(View.GONE);
                Rl_marital_status_hide.setVisibility(View.VISIBLE);
                sp_marital_status.performClick();
            }
        });
        Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_passport_issued_country_show.setVisibility(View.GONE);
                Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);
                sp_issuing_country.performClick();
            }
        });
        // The image and its surrounding row open the same picker. Id 0 is the date of birth, 1 the
        // passport issue date and 2 the expiry date, matching the DIALOG_ID constants in
        // onCreateDialog.
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });
        Rl_date_of_birth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                showDialog(2);
            }
        });

        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);
        // Returns to the first form page with st_otherdetails "2" plus the current vad_id, Ref_no
        // and visaTypeId. This page is finished, so it does not stay on the back stack.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Singaporefrompage2.this,Singaporefrompage.class);
                mIntent.putExtra("vad_id",vad_id);
                mIntent.putExtra("Ref_no",Ref_no);
                mIntent.putExtra("visaTypeId",st_visaTypeId);
                mIntent.putExtra("st_otherdetails","2");
                startActivity(mIntent);
                finish();
            }
        });
        // Row 0 is the "Select Gender" prompt with id "0". Until the user picks another row, the
        // listener keeps gender_id at "0" and save refuses the form.
        adaptergendertype1 = new gendertypeAdapter(Singaporefrompage2.this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // In mode "1" the vad id text is emptied, so singaporesave2 sends an empty vadId.
        if (st_otherdetails.equalsIgnoreCase("1"))//new ved id
        {
            tv_vedid_e1.setText("");

        }
        else if (st_otherdetails.equalsIgnoreCase("2"))//old ved id
        {
            // The vad id must be in the label before editapplication runs, because that request
            // reads vadId from tv_vedid_e1.
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
            // With a connection, the show rows replace the spinner rows. The stored values loaded
            // by editapplication then appear as plain labels until the user taps one to change it.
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

                // This request is sent before the list requests in Lodingdata, but the replies can
                // arrive in either order. Both the edit callback and the country list callbacks
                // try to resolve the country labels, so either order fills them.
                editapplication();



            } else {
                showNetDisabledAlertToUser(Singaporefrompage2.this);
            }

        }
        // In mode "2" without a connection, the alert was already shown in the branch above, so
        // this branch skips a second one. The lists load only when check was true at creation.
        if(check){
            Lodingdata();
        }
        else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Singaporefrompage2.this);

        }
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the hidden id TextView of the chosen row rather than using the position.
                // For example, choosing "Female" reads "2", so gender becomes "2" and gender_id
                // becomes "F".
                gender = ((TextView)view.findViewById(R.id.id)).getText().toString();
               if(gender.equalsIgnoreCase("1"))
               {
                   gender_id="M";
               }
               else if(gender.equalsIgnoreCase("2"))
               {
                   gender_id="F";
               }
               else
               {
                   gender_id="0";
               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code comes from the selected row's id TextView, and save posts it as
                // country_of_birth.
                birth_country_id = ((TextView)view.findViewById(R.id.id)).getText().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both the id and the display name are kept. singaporesave2 posts only
                // religion_name, which editapplication also fills from the stored record.
                religion_id = ((TextView)view.findViewById(R.id.id)).getText().toString();
                religion_name = ((TextView)view.findViewById(R.id.name)).getText().toString();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This code is posted as marital_status. The listener also decides whether the
                // husband name row is visible.
                marital_status_id = ((TextView)view.findViewById(R.id.id)).getText().toString();
                // This compares against the raw gender spinner id in gender, not gender_id. The
                // husband name row is shown only for marital status id "2" together with gender
                // id "2".
                if(marital_status_id.equalsIgnoreCase("2") && gender.equalsIgnoreCase("2"))
                {
                    L1_family_husband_name.setVisibility(View.VISIBLE);
                }
                else
                {
                    L1_family_husband_name.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This code is posted as country_of_issue, and the save check refuses it while it
                // is still "0".
                issuing_country_id = ((TextView)view.findViewById(R.id.id)).getText().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Every error label is hidden before the new values are checked, so no label from
                // an earlier attempt stays visible.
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

                String st_first_name= et_first_name.getText().toString();
                String st_eduction= et_eduction.getText().toString();
                String st_last_name= et_last_name.getText().toString();
                String st_birth_place = et_birth_place.getText().toString();
                String st_date_of_birth= et_date_of_birth.getText().toString();
                String st_issuing_date= et_issuing_date.getText().toString();
                String st_expiry_date = et_expiry_date.getText().toString();
                String st_fathername= et_fathername.getText().toString();
                String st_Profession= et_Profession.getText().toString();
                String st_passport_no= et_passport_no.getText().toString();
                String st_passport_issued_place= et_passport_issued_place.getText().toString();

                // Eight text fields need at least three characters, and gender, birth country and
                // issuing country must not be "0". For example, a first name "Al" has length 2 and
                // fails. Middle name, education, father name, profession, husband name, religion
                // and marital status are not checked here. A picked date is always ten characters
                // long, so it passes.
                if (st_first_name.length() >= 3 && st_last_name.length()>=3 && st_birth_place.length()>=3 && st_date_of_birth.length()>=3 &&
                        st_issuing_date.length()>=3 && st_expiry_date.length()>=3 && st_passport_no.length()>=3 && st_passport_issued_place.length()>=3
                &&!gender_id.equalsIgnoreCase("0") && !birth_country_id.equalsIgnoreCase("0") && !issuing_country_id.equalsIgnoreCase("0")){
                    // The connectivity flag is read again here, so a connection enabled after
                    // onCreate is picked up.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // Reads the stored first name and customer id from SharedPref and passes
                        // them to CommonMethod.getAnalytics before the save request starts.
                        String fname_s= SharedPref.getInstance(Singaporefrompage2.this).getStringPref(SharedPref.fname_s);
                        int customer_id= SharedPref.getInstance(Singaporefrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Singaporefrompage2.this,String.valueOf(customer_id),fname_s);
                        singaporesave2();

                    } else {
                        showNetDisabledAlertToUser(Singaporefrompage2.this);
                    }
                }
                else
                {
                    // Only the first failing check in this chain is reported. The two passport
                    // dates are tested last, after the country checks, so a missing issue date is
                    // reported only once the earlier fields pass.
                    if(st_first_name.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                    } else if (st_last_name.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_birth_place.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_date_of_birth.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_passport_no.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_passport_issued_place.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();
                    }

                    else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                    } else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                    }
                   else if (st_issuing_date.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_expiry_date.length()<3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                    }

                }
            }
        });
    }

    /**
     * Starts four independent GET requests without waiting for any of them. Each callback fills
     * its own spinner, so the replies may be handled in any order.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            marital_status();
            issuing_country();
            religion();
        } else {
            showNetDisabledAlertToUser(Singaporefrompage2.this);
        }
    }
    /**
     * Ids passed to showDialog by the date click listeners. onCreateDialog switches on them.
     */
    static final int DIALOG_ID = 0;
    static final int DIALOG_ID1 = 1;
    static final int DIALOG_ID2 = 2;
    /**
     * Shared picker state. All three date listeners write pYear, pMonth (1-based) and pDay, plus
     * the zero-padded pMonth1 and pDay1 that build the displayed text.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    private String pMonth1;
    private String pDay1;

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DIALOG_ID:
                Calendar c2 = Calendar.getInstance();
                int pyear = c2.get(Calendar.YEAR);
                int pmonth = c2.get(Calendar.MONTH);
                int pday = c2.get(Calendar.DAY_OF_MONTH);
                // DatePickerDialog takes a 0-based month, hence pMonth - 1: with pMonth 3 (March),
                // the picker opens on month 2. The maximum date is the current time, so no future
                // birth date can be chosen.
                DatePickerDialog dp = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener,
                        pYear, pMonth - 1, pDay);
                dp.getDatePicker().setMaxDate(c2.getTimeInMillis());
                return dp;


            case DIALOG_ID1:
                Calendar c3 = Calendar.getInstance();
                int pyear1 = c3.get(Calendar.YEAR);
                int pmonth1 = c3.get(Calendar.MONTH);
                int pday1 = c3.get(Calendar.DAY_OF_MONTH);
                // The issue date picker also starts from the shared fields. If a birth date was
                // picked first, it opens on that date. Its maximum is likewise today.
                DatePickerDialog dp1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1,
                        pYear, pMonth - 1, pDay);
                dp1.getDatePicker().setMaxDate(c3.getTimeInMillis());
                return dp1;

            case DIALOG_ID2:
                // expiry date must lie at least six months ahead
                Calendar cb = Calendar.getInstance();
                // Calendar.add clamps the day to the length of the target month. For example, 31
                // August plus six months gives the last day of February.
                cb.add(Calendar.MONTH, 6);
                int pyear2 = cb.get(Calendar.YEAR);
                int pmonth2 = cb.get(Calendar.MONTH);
                int pday2 = cb.get(Calendar.DAY_OF_MONTH);
                // Unlike the other two pickers, this one opens on the six-month date itself rather
                // than on the shared fields.
                DatePickerDialog dp2 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener2,
                        pyear2, pmonth2, pday2);
                dp2.getDatePicker().setMinDate(cb.getTimeInMillis());
                return dp2;

        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener pDateSetListener =

            new DatePickerDialog.OnDateSetListener() {

                // Converts the 0-based month to 1-based and pads both parts to two digits. For
                // example, year 1990, monthOfYear 0 and day 5 give pMonth 1, pMonth1 "01", pDay1
                // "05", and the text "1990-01-05".
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = String.valueOf(pMonth);
                    pDay1 = String.valueOf(dayOfMonth);
                    // The month is padded only below 10, so December stays "12" while January
                    // becomes "01".
                    if (pMonth < 10) {
                        pMonth1 = "0" + pMonth;

                    }
                    if (dayOfMonth < 10) {
                        pDay1 = "0" + dayOfMonth;

                    }
                    // The shared fields are updated first because updateDisplay reads them rather
                    // than taking the date as arguments.
                    updateDisplay();
                }
            };

    /**
     * The text set here is read back verbatim by the save button and by singaporesave2 as
     * date_of_birth. No separate date value is kept.
     */
    private void updateDisplay() {
        et_date_of_birth.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }
    /**
     * Same conversion as pDateSetListener, but the result goes to the passport issue date field.
     * It also overwrites the shared fields the birth picker started from.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =

            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = String.valueOf(pMonth);
                    pDay1 = String.valueOf(dayOfMonth);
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
     * Builds the same yyyy-MM-dd text for the issue date, which save posts as
     * passport_date_of_issue.
     */
    private void updateDisplay1() {
        et_issuing_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append("")
        );
    }
    /**
     * Same conversion a third time, for the expiry date field.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 =

            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = String.valueOf(pMonth);
                    pDay1 = String.valueOf(dayOfMonth);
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
     * Builds the yyyy-MM-dd expiry text, which save posts as passport_validate_till.
     */
    private void updateDisplay2() {
        et_expiry_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append("")
        );
    }

        /**
         * Asks the server for the stored applicant by ref_no, vadId and the destination id kept in
         * SharedPref under Traveling_to_id, then copies that record into the form and the id
         * fields.
         */
        private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String page_id= SharedPref.getInstance(Singaporefrompage2.this).getStringPref(SharedPref.Traveling_to_id);
            // vadId is taken from the label, which onCreate filled with vad_id just before this
            // call.
            String st_vedid=tv_vedid_e1.getText().toString();
        String userurl = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";

        Log.e("", "URL IS NOW " + userurl);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
                params.put("vadId", st_vedid);
            params.put("destinationId", page_id);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(userurl, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        // A JsonSyntaxException is only printed, and the field keeps its earlier
                        // value. That value is null on the first call, which leads to the "Server
                        // error." toast below.
                        meditapplicationResponseParser = gson.fromJson(reponsevaluev, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // On code "200" the response must carry at least one entry in data, and only
                    // the first one is used. Religion is kept by name, marital status by id.
                    if (meditapplicationResponseParser != null) {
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
                            et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                            et_Profession.setText(meditapplicationResponseParser.data.get(0).profession);
                            et_husbandname.setText(meditapplicationResponseParser.data.get(0).husband_name);
                            et_eduction.setText(meditapplicationResponseParser.data.get(0).education);
                            // Religion is stored and shown by name only, so no lookup in the
                            // religion list is needed.
                            religion_name=meditapplicationResponseParser.data.get(0).religion;
                            tv_religion11.setText(religion_name);
                            // Only the code is stored here. The marital label is set by
                            // marital_status when its list is handled.
                            marital_status_id=meditapplicationResponseParser.data.get(0).marital_status;
                            String st_gender=meditapplicationResponseParser.data.get(0).gender;
                            String st_birth_country_id=meditapplicationResponseParser.data.get(0).country_of_birth;
                            String st_issuing_country_id=meditapplicationResponseParser.data.get(0).country_of_issue;
                            // These codes become the values posted on save, even if the user never
                            // opens those spinners.
                            birth_country_id=st_birth_country_id;
                            issuing_country_id=st_issuing_country_id;
                            // The list may not be loaded yet, and a null adapter skips the lookup.
                            // birthcountry then resolves the label itself when its reply comes.
                            // The loop does not stop at a match, so the last matching row wins.
                            if (mbirthcountryAdapter != null) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if(birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)){
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }
                            // Same lookup for the issuing country. It uses the countryCode and
                            // Traveling_to_name fields of that list's rows.
                            if (mIssuedcountryAdapter != null) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if(issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)){
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                    }
                                }
                            }
                            // Sets both gender_id for the request and the raw gender id, so the
                            // husband row rule sees "2" for a stored "F". Any stored value other
                            // than M or F leaves both unchanged.
                            if(st_gender.equalsIgnoreCase("M"))
                            {
                                tv_gender11.setText("Male");
                                gender_id="M";
                                gender="1";
                            }
                            else if (st_gender.equalsIgnoreCase("F"))
                            {
                                tv_gender11.setText("Female");
                                gender_id="F";
                                gender="2";
                            }
                        } else {

                            // A non-200 code shows a blocking dialog rather than a toast, and the
                            // form keeps whatever it already held.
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
     * Offers to open the system Settings screen. Nothing reloads when the user comes back: the
     * lists load only from onCreate, and only the save button checks connectivity again.
     */
    private void showNetDisabledAlertToUser(final Singaporefrompage2 loginActivity) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        // The settings screen is started with FLAG_ACTIVITY_NEW_TASK, so it opens
                        // as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(intent);
                    }
                });

        // Cancel only closes the alert. The form stays as it is, with any unloaded lists left
        // empty.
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
     * Loads the birth country list for the destination id stored in SharedPref, which is appended
     * to the request path.
     */
    private void birthcountry() {
        progressBar1.setVisibility(View.VISIBLE);
        String page_id = SharedPref.getInstance(Singaporefrompage2.this).getStringPref(SharedPref.Traveling_to_id);

        String userurl = "https://www.visaportal.example/androidapi/birthAllCountry/" + page_id;
        Log.e("", "URL IS NOW " + userurl);
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(userurl, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mBirthcountryResponseParser = gson.fromJson(reponsevaluev, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mBirthcountryResponseParser != null) {
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);
                            // In mode "2", this resolves the label when the edit reply came first
                            // and already set birth_country_id. If the edit reply comes later,
                            // editapplication does the lookup instead.
                            if (st_otherdetails.equalsIgnoreCase(("2"))) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if(birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)){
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
     * Loads the religion list. Unlike the other lists, there is no label lookup here, because
     * editapplication shows the stored religion name directly.
     */
    private void religion() {
        progressBar1.setVisibility(View.VISIBLE);
        String userurl = "https://www.visaportal.example/androidapi/religion";
        Log.e("", "URL IS NOW " + userurl);
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(userurl, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mReligionResponseParser = gson.fromJson(reponsevaluev, ReligionResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mReligionResponseParser != null) {
                        if (mReligionResponseParser.responseCode.equals("200")) {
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
     * Loads the marital status list. Its rows carry Marital_id and Marital_name, which the
     * edit-mode lookup below compares against marital_status_id.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);
        String userurl = "https://www.visaportal.example/androidapi/maritalstatus";
        Log.e("", "URL IS NOW " + userurl);
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(userurl, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mMarital_statusResponseParser = gson.fromJson(reponsevaluev, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mMarital_statusResponseParser != null) {
                        if (mMarital_statusResponseParser.responseCode.equals("200")) {
                            mMarital_statusAdapter = new Marital_statusAdapter(getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);
                            // The label is resolved from marital_status_id, which the edit
                            // response fills when it arrives before this list.
                            if (st_otherdetails.equalsIgnoreCase(("2"))) {
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads passport issuing countries for the destination. Its rows use countryCode and
     * Traveling_to_name, unlike the birth list's country_Code and country_name.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String page_id = SharedPref.getInstance(Singaporefrompage2.this).getStringPref(SharedPref.Traveling_to_id);

        String userurl = "https://www.visaportal.example/androidapi/issueAllCountry/" + page_id;
        Log.e("", "URL IS NOW " + userurl);
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(userurl, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();

                    try {
                        mIssuecountryResponseParser = gson.fromJson(reponsevaluev, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                            // Mirrors the lookup in editapplication, so the label fills no matter
                            // which of the two replies arrives first.
                            if (st_otherdetails.equalsIgnoreCase(("2"))) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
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

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts the whole form as form-encoded parameters with step "2". On code "200", it opens the
     * upload screen with the returned vad id.
     */
    private void singaporesave2() {
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until a callback or the catch block re-enables it, so repeated
        // taps cannot send the form twice while a request is in flight.
        bt_save.setEnabled(false);
        String appkey=null;
        try {
            // The appkey parameter is the Base64 encoding of this fixed string's UTF-8 bytes. If
            // encoding failed, appkey would stay null.
            byte[] bData = "YOUR_APP_KEY".getBytes("UTF-8");
            appkey = Base64.encodeToString(bData, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The fields are read again rather than reusing the values checked in the click handler.
        // The husband name is sent even when its row is hidden.
        String st_first_name= et_first_name.getText().toString();
        String st_middle_name= et_middle_name.getText().toString();
        String st_eduction= et_eduction.getText().toString();
        String st_last_name= et_last_name.getText().toString();
        String st_birth_place = et_birth_place.getText().toString();
        String st_date_of_birth= et_date_of_birth.getText().toString();
        String st_issuing_date= et_issuing_date.getText().toString();
        String st_expiry_date = et_expiry_date.getText().toString();
        String st_fathername= et_fathername.getText().toString();
        String st_Profession= et_Profession.getText().toString();
        String st_husbandname= et_husbandname.getText().toString();
        String st_passport_no= et_passport_no.getText().toString();
        String st_passport_issued_place= et_passport_issued_place.getText().toString();


        WifiManager wm = (WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        String userurl = "https://www.visaportal.example/androidapi/saveSingaporeVisaDetail";
        Log.e("", "URL IS NOW " + userurl);

        try {
            RequestParams params = new RequestParams();
            // ref_no and vadId come from the labels. In mode "1" vadId is therefore empty, and
            // after a successful save the label holds the id the server returned.
            params.put("ref_no",tv_Refno_e1.getText().toString());
            params.put("first_name", st_first_name);
            params.put("middle_name",st_middle_name);
            params.put("last_name", st_last_name);
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", st_date_of_birth);

            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", st_birth_place);
            params.put("passport_date_of_issue", st_issuing_date);
            params.put("passport_validate_till", st_expiry_date);
            params.put("passport_number", st_passport_no);
            params.put("place_of_issue", st_passport_issued_place);
            // The religion is posted by name, while the marital status and both countries are
            // posted as codes.
            params.put("religion", religion_name);
            params.put("educational_qualification", st_eduction);
            params.put("father_name", st_fathername);
            params.put("profession", st_Profession);
            params.put("husband_name", st_husbandname);
            params.put("marital_status", marital_status_id);

            params.put("vadId",tv_vedid_e1.getText().toString());
            params.put("appkey", appkey);
            params.put("step",  "2");
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(userurl, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();

                    try {
                        momansave2ResponseParser = gson.fromJson(reponsevaluev, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Set explicitly, so a reply that fails to parse cannot reuse an earlier
                        // successful parse.
                        momansave2ResponseParser = null;
                    }
                    if (momansave2ResponseParser != null) {
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            // The labels are refreshed before the upload screen opens, and this
                            // activity is not finished. Returning to it shows the new vad id, and
                            // a second save sends that id.
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);

                            Intent mIntent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            mIntent.putExtra("Ref_no1", Ref_no);
                            mIntent.putExtra("visaTypeId", st_visaTypeId);
                            mIntent.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(mIntent);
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
            // Re-enables the button if building or sending the request threw before any callback
            // could do so.
            bt_save.setEnabled(true);
        }


    }
    /**
     * Shows a dialog with no title, a transparent window background and the given message. It
     * cannot be cancelled by back or outside taps, only by its button.
     */
    private void Registeralready(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog1);
        // The header text in this dialog is fixed, while the body shows the msg argument.
        text_dialog.setText("VisaPortal");
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The reply may arrive after the user left, so the dialog is shown only while this
        // activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }
    /**
     * Marks the decor view, and with it every view in the window, as excluded from autofill, so no
     * field here is offered autofill suggestions.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

	
}
