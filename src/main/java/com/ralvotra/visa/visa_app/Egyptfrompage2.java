/*
 * Second step of a visa application form for one applicant: it collects name, birth, marital,
 * profession and passport details, checks them on the device, and posts them as step "2" of a save
 * request, then opens the document upload page with the applicant id the server returns. onCreate
 * reads the reference number, visa type, applicant id and a mode flag from the intent. In mode "2"
 * it first fetches the saved record with editapplication. With a connection it also fetches three
 * lookup lists (birth countries, marital statuses, issuing countries) that fill the searchable
 * spinners. These requests finish in any order, so the code that turns saved ids into label names
 * appears both in the record callback and in each list callback, and whichever response arrives
 * second finds the other's data already stored. Chosen ids are kept in string fields where "0"
 * means nothing is chosen, and the three date pickers share pYear, pMonth and pDay.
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
 * All network callbacks below run on the thread that started the request, which here is always the
 * main thread, so they update views and the shared id fields directly without locking.
 */
public class Egyptfrompage2  extends Activity{
    /**
     * Ref_no stays null unless the intent carries it, and vad_id falls back to "0". Ref_no is
     * shown in tv_Refno_e1 and passed on to the upload page, while the save request reads the
     * reference number back from that TextView.
     */
    String Ref_no, vad_id="0";
    /**
     * st_otherdetails is the page mode: "1" blanks the applicant id label, "2" loads the saved
     * record for editing, and any other value, including the default "0", does neither.
     * st_visaTypeId is only passed through to the previous page and the upload page.
     */
    String st_countrytype, st_visaTypeId, st_otherdetails = "0";
    RelativeLayout Rl_gender_show, Rl_gender_hide, Rl_birth_country_show, Rl_birth_country_hide,
            Rl_marital_status_show, Rl_marital_status_hide, Rl_passport_issued_country_show,
            Rl_passport_issued_country_hide, Rl_back;
    TextView tv_gender11, tv_birth_country11, tv_marital_status11, tv_passport_issued_country11, tv_religion11;
    Button bt_back, bt_save;
    BirthcountrySearchableSpinner sp_birth_country;
    MaritalstatusSearchableSpinner sp_marital_status;
    IssuecountrySearchableSpinner sp_issuing_country;
    Spinner sp_gender;
    ReligionSearchableSpinner sp_religion;

    /**
     * Each id keeps "0" until a spinner or the saved record sets it, and the save check rejects
     * any id still equal to "0". gender_id ends up as "M" or "F" rather than the spinner's "1" or
     * "2".
     */
    String gender_id = "0", birth_country_id = "0", marital_status_id = "0", issuing_country_id = "0";

    /**
     * Result of the connectivity check in onCreate. The save button overwrites it with a fresh
     * check before sending.
     */
    boolean check = false;

    /**
     * Each adapter is only created after its list response has parsed with code "200", so
     * editapplication treats a non-null adapter as proof that the matching parser field holds a
     * usable list.
     */
    IssuecountryAdapter mIssuedcountryAdapter;

    private IssuecountryResponseParser mIssuecountryResponseParser;
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private Marital_statusResponseParser mMarital_statusResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;
    birthcountryAdapter mbirthcountryAdapter;
    Marital_statusAdapter mMarital_statusAdapter;
    gendertypeAdapter adaptergendertype1;
    private omansave2ResponseParser momansave2ResponseParser;
    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    TextView tv_vedid_e1, tv_Refno_e1, st_error_first_name,st_error_middle_name, st_error_last_name, st_error_date_of_birth, st_error_issuing_date,st_error_expiry_date,
            st_error_passport_no,st_error_passport_issued_place,st_error_fathername,st_error_mothername, st_error_gender, st_error_birth_country, st_error_birth_place,
            st_error_eduction,st_error_marital_status,st_error_issuing_country;
    String gender;
    EditText et_first_name, et_middle_name, et_last_name, et_passport_no, et_passport_issued_place, et_profession;
    ProgressBar progressBar1;
    TextView et_date_of_birth, et_issuing_date,et_expiry_date;
    ImageView img_back_h, img_date_of_birth, img_issuing_date,img_expiry_date;
    /**
     * Parallel lists: the entry at each index of gendertype_ar is labelled with the id at the same
     * index of gendertype_id_ar. Index 0 is the placeholder with id "0", and the gender listener
     * maps "1" and "2" to "M" and "F".
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    RelativeLayout Rl_date_of_birth1,Rl_passport_issued_date1,Rl_passport_expiry_date1,L1_family_husband_name;
    private int pYear;
    /**
     * The 1-based month (monthOfYear + 1); the pickers are given pMonth - 1.
     */
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded text forms of pMonth and pDay written by every date listener, so all three date
     * fields read as year-MM-dd.
     */
    private String pDay1, pMonth1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.egyptform2);
        // Each extra is copied only when present, so a missing extra leaves the field default in
        // place: null for Ref_no and visaTypeId, "0" for vad_id and st_otherdetails.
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
        // The logo sits inside the included header view. Tapping it opens the main page and
        // finishes this one, so Back from the main page does not return to this half-filled form.
        View view = (View) findViewById(R.id.test1);
        ImageView logoto = (ImageView) view.findViewById(R.id.imagelogo);
        logoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentmai = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intentmai);
                finish();
            }
        });
        // Turned off before any field is looked up, so the system autofill service never offers
        // values for the passport and personal fields in this window.
        disableAutofill();
        img_back_h = (ImageView) view.findViewById(R.id.imageback);
        // The header's own back image is hidden; going back is handled by bt_back, which passes
        // state to the previous page.
        img_back_h.setVisibility(View.GONE);

        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        // If Ref_no is still null, TextView treats the null text as empty, and the save request
        // later sends an empty reference number.
        tv_Refno_e1.setText(Ref_no);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        st_error_first_name = (TextView) findViewById(R.id.tv_error_firstname);
        st_error_middle_name = (TextView) findViewById(R.id.tv_error_m_name);
        st_error_last_name = (TextView) findViewById(R.id.tv_error_l_name);
        st_error_date_of_birth = (TextView) findViewById(R.id.tv_error_date_of_birth);
        st_error_issuing_date = (TextView) findViewById(R.id.tv_error_passport_issued_date);
        st_error_expiry_date = (TextView) findViewById(R.id.tv_error_passport_expiry_date);

        st_error_passport_no = (TextView) findViewById(R.id.tv_error_passport_no);
        st_error_passport_issued_place = (TextView) findViewById(R.id.tv_error_passport_issued_place);
        st_error_gender = (TextView) findViewById(R.id.tv_error_gender);
        st_error_birth_country = (TextView) findViewById(R.id.tv_error_birth_country);
        st_error_marital_status = (TextView) findViewById(R.id.tv_error_family_marital_status);
        st_error_issuing_country = (TextView) findViewById(R.id.tv_error_passport_issued_country);


        // The pickers for birth and issue dates start from pYear, pMonth and pDay, so the first
        // dialog opens on today. pMonth is stored 1-based, matching what the date listeners write.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);


        // Position 0 is the "Select Gender" placeholder, whose id "0" keeps the save check failing
        // until Male or Female is picked.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");

        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");

        // Connectivity is first checked here; the save button checks it again before sending,
        // and every other network decision on this page uses this value.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1 = (RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_expiry_date1);

        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);
        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);

        et_profession = (EditText) findViewById(R.id.et_profession);
        et_passport_no = (EditText) findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);

        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = (BirthcountrySearchableSpinner) findViewById(R.id.Sp_birth_country);
        sp_marital_status = (MaritalstatusSearchableSpinner) findViewById(R.id.Sp_family_marital_status);
        sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);
        Rl_gender_show = (RelativeLayout) findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = (RelativeLayout) findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show = (RelativeLayout) findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide = (RelativeLayout) findViewById(R.id.Rl_birth_country_hide);
        Rl_marital_status_show = (RelativeLayout) findViewById(R.id.Rl_marital_status_show);
        Rl_marital_status_hide = (RelativeLayout) findViewById(R.id.Rl_marital_status_hide);
        Rl_passport_issued_country_show = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = (RelativeLayout) findViewById(R.id.Rl_passport_issued_country_hide);


        Rl_back = (RelativeLayout) findViewById(R.id.Rl_back);


        tv_gender11 = (TextView) findViewById(R.id.tv_gender11);
        tv_birth_country11 = (TextView) findViewById(R.id.tv_birth_country11);
        tv_marital_status11 = (TextView) findViewById(R.id.tv_marital_status11);
        tv_passport_issued_country11 = (TextView) findViewById(R.id.tv_passport_issued_country11);


        // Each pair of rows works the same way: the "show" row holds a label with the current
        // choice, and tapping it swaps in the "hide" row that contains the spinner and opens the
        // spinner's list with performClick.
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
        // The icon and the surrounding row open the same managed dialog. The ids 0, 1 and 2 select
        // the birth, issue and expiry pickers in onCreateDialog.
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
                showDialog(DATE_DIALOG_ID4);
            }
        });

        Rl_passport_issued_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID4);
            }
        });

        img_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID5);
            }
        });

        Rl_passport_expiry_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID5);
            }
        });

        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);
        // Going back passes "2" as st_otherdetails, the same value that on this page means "load
        // the saved record", together with the current vad_id and reference number, and finishes
        // this page.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent il = new Intent(Egyptfrompage2.this, Egyptfrompage.class);
                il.putExtra("vad_id", vad_id);
                il.putExtra("Ref_no", Ref_no);
                il.putExtra("visaTypeId", st_visaTypeId);
                il.putExtra("st_otherdetails", "2");
                startActivity(il);
                finish();
            }
        });

        // The adapter gets both parallel lists; the gender listener reads the id back from the row
        // view's R.id.id TextView.
        adaptergendertype1 = new gendertypeAdapter(this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // The mode is applied before the lists are requested. In mode "2" the applicant id label
        // must be filled first, because editapplication reads the id from that label.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);

            // In edit mode the label rows are shown instead of the spinners, so the saved choices
            // appear as names until the user taps a row to change one.
            if (check) {
                Rl_gender_show.setVisibility(View.VISIBLE);
                Rl_gender_hide.setVisibility(View.GONE);
                Rl_birth_country_show.setVisibility(View.VISIBLE);
                Rl_birth_country_hide.setVisibility(View.GONE);
                Rl_marital_status_show.setVisibility(View.VISIBLE);
                Rl_marital_status_hide.setVisibility(View.GONE);
                Rl_passport_issued_country_show.setVisibility(View.VISIBLE);
                Rl_passport_issued_country_hide.setVisibility(View.GONE);
                // The record request starts before the list requests from Lodingdata below. Its
                // response can still arrive before or after theirs, which is why both sides try to
                // resolve label names.
                editapplication();
            } else {
                // When offline in mode "2", only this dialog is shown; the check below skips its
                // own.
                showNetDisabledAlertToUser(Egyptfrompage2.this);
            }
        }

        // Online in any mode, the three lookup lists are fetched. Offline outside mode "2", the
        // dialog is shown here; in mode "2" the branch above has already shown it, so only one
        // dialog appears.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Egyptfrompage2.this);
        }


        // The listener reads the id TextView of the selected row, not the position. "1" becomes
        // "M", "2" becomes "F", and anything else, including the placeholder's "0", resets
        // gender_id to "0", so picking the placeholder again clears an earlier choice.
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View view, int i, long l) {
                TextView id_1 = (TextView) view.findViewById(R.id.id);
                gender = id_1.getText().toString();
                if (gender.equalsIgnoreCase("1")) {
                    gender_id = "M";
                } else if (gender.equalsIgnoreCase("2")) {
                    gender_id = "F";
                } else {
                    gender_id = "0";
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Unlike the other spinners, this row is read through R.id.code, so birth_country_id holds
        // the country code. editapplication and birthcountry compare it with country_Code.
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View view, int i, long l) {
                TextView code = (TextView) view.findViewById(R.id.code);
                birth_country_id = code.getText().toString();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // marital_status_id receives the row's id text, which the label lookups compare with
        // Marital_id.
        sp_marital_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View view, int i, long l) {
                TextView id_1 = (TextView) view.findViewById(R.id.id);
                marital_status_id = id_1.getText().toString();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // issuing_country_id receives the row's id text, which the label lookups compare with
        // countryCode.
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View view, int i, long l) {
                TextView id_1 = (TextView) view.findViewById(R.id.id);
                issuing_country_id = id_1.getText().toString();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_error_first_name.setVisibility(View.GONE);
                st_error_middle_name.setVisibility(View.GONE);
                st_error_last_name.setVisibility(View.GONE);
                st_error_date_of_birth.setVisibility(View.GONE);
                st_error_issuing_date.setVisibility(View.GONE);
                st_error_expiry_date.setVisibility(View.GONE);
                st_error_passport_no.setVisibility(View.GONE);
                st_error_passport_issued_place.setVisibility(View.GONE);
                st_error_gender.setVisibility(View.GONE);
                st_error_birth_country.setVisibility(View.GONE);

                st_error_marital_status.setVisibility(View.GONE);
                st_error_issuing_country.setVisibility(View.GONE);

                // The middle name is not read here, so it is the only optional text field;
                // egyptsave2 still sends it, possibly empty.
                String st_first_name = et_first_name.getText().toString();
                String st_last = et_last_name.getText().toString();
                String st_date_of_birth = et_date_of_birth.getText().toString();
                String st_issuing_date = et_issuing_date.getText().toString();
                String st_expiry_date = et_expiry_date.getText().toString();

                String st_profession = et_profession.getText().toString();
                String et_passport_number = et_passport_no.getText().toString();
                String et_issued_place = et_passport_issued_place.getText().toString();


                // Every text field except the middle name must have at least 3 characters, and
                // every id must differ from "0". For example, a first name "Al" has length 2 and
                // blocks saving. A picked date such as year-03-05 is always long enough, so an
                // empty date field is what fails.
                if (st_first_name.length() < 3 || st_last.length() < 3 || st_date_of_birth.length() < 3 ||
                        st_issuing_date.length() < 3 || st_expiry_date.length() < 3 || et_passport_number.length() < 3 || et_issued_place.length() < 3
                        || st_profession.length() < 3 || gender_id.equalsIgnoreCase("0") || birth_country_id.equalsIgnoreCase("0")
                        || marital_status_id.equalsIgnoreCase("0") || issuing_country_id.equalsIgnoreCase("0") ) {
                    // Only one toast is shown: the first failing test in this chain. The chain
                    // checks the two passport dates last, so a missing issue or expiry date is
                    // reported only once every other field passes.
                    if (st_first_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                    } else if (st_last.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_date_of_birth.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_profession.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the profession.", Toast.LENGTH_SHORT, true).show();
                    } else if (et_passport_number.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                    } else if (et_issued_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();
                    } else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                    } else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                    } else if (marital_status_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select eduction", Toast.LENGTH_SHORT, true).show();
                    } else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_issuing_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
                    }
                    else if (st_expiry_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    // check is read again here, so saving uses the network state at the time of
                    // the tap.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // An analytics event is logged with the stored first name and customer id
                        // before each save request is sent.
                        String app_name = SharedPref.getInstance(Egyptfrompage2.this).getStringPref(SharedPref.fname_s);
                        int customer_id = SharedPref.getInstance(Egyptfrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Egyptfrompage2.this, String.valueOf(customer_id), app_name);
                        egyptsave2();
                    } else {
                        showNetDisabledAlertToUser(Egyptfrompage2.this);
                    }
                }
            }
        });

    }

    /**
     * The three GET requests run in parallel and share progressBar1. Each response hides it, so
     * the bar disappears when the first of them (or the record request) finishes, even if others
     * are still pending. The else branch is only reached if check is false when this method is
     * called.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            marital_status();

            issuing_country();
        } else {
            showNetDisabledAlertToUser(Egyptfrompage2.this);
        }
    }

    /**
     * Ids for the managed date dialogs created in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID4 = 1;
    static final int DATE_DIALOG_ID5 = 2;

    /**
     * Activity.showDialog calls this only the first time a given id is shown and reuses the same
     * dialog afterwards. So each picker's start date and limits are fixed when it is first opened,
     * and reopening it shows the last date chosen in it.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                final Calendar m3 = Calendar.getInstance();
                int year5 = m3.get(Calendar.YEAR);
                int month5 = m3.get(Calendar.MONTH);
                int day5 = m3.get(Calendar.DAY_OF_MONTH);


                // The birth date picker starts on the shared pYear/pMonth/pDay (the picker takes a
                // 0-based month, hence pMonth - 1) and cannot go past the moment it is created.
                // Since every listener writes the shared fields, a date picked in another dialog
                // becomes this dialog's start date if it is opened for the first time afterwards.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener,
                        pYear, pMonth - 1, pDay);
                datePickerDialog2.getDatePicker().setMaxDate(m3.getTimeInMillis());
                return datePickerDialog2;
            case DATE_DIALOG_ID4:
                final Calendar m4 = Calendar.getInstance();
                int year6 = m4.get(Calendar.YEAR);
                int month6 = m4.get(Calendar.MONTH);
                int day6 = m4.get(Calendar.DAY_OF_MONTH);

                // The issue date picker uses the same shared start date and also has today as its
                // maximum.
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1,
                        pYear, pMonth - 1, pDay);
                datePickerDialog1.getDatePicker().setMaxDate(m4.getTimeInMillis());
                return datePickerDialog1;
            case DATE_DIALOG_ID5:

                // expiry date must be at least six months ahead
                final Calendar m5 = Calendar.getInstance();
                // Calendar.add carries the month over into the year and keeps the day valid for
                // the new month. For example, month index 9 plus 6 becomes index 3 of the next
                // year, and day 31 becomes the last day of a 30-day month.
                m5.add(Calendar.MONTH,6);
                int year7 = m5.get(Calendar.YEAR);
                int month7 = m5.get(Calendar.MONTH);
                int day7 = m5.get(Calendar.DAY_OF_MONTH);

                // The picker starts on today plus six months.
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener2,
                        year7, month7, day7);
                // The minimum date is the same instant the picker starts on, so no earlier expiry
                // can be chosen. The shared pYear/pMonth/pDay fields are not used as the start
                // here.
                datePickerDialog3.getDatePicker().setMinDate(m5.getTimeInMillis());
                return datePickerDialog3;
        }

        // An id other than the three above gets no dialog.
        return null;

    }


    /**
     * All three listeners store the chosen date in the shared fields and differ only in the field
     * they update. For example, monthOfYear 2 and dayOfMonth 5 give pMonth 3, pMonth1 "03" and
     * pDay1 "05".
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear + 1;
                    pDay = dayOfMonth;
                    pMonth1 = pMonth + "";
                    pDay1 = dayOfMonth + "";
                    // Padding keeps the text at a fixed width: months and days below 10 get a
                    // leading zero, so the field always has the form year-MM-dd.
                    if (pMonth < 10) {
                        pMonth1 = "0" + pMonth;
                    }
                    if (dayOfMonth < 10) {
                        pDay1 = "0" + dayOfMonth;
                    }

                    // Must run after pMonth1 and pDay1 are set, because the display reads only the
                    // padded strings and pYear.
                    updateDisplay();
                }
            };
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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

    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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
     * Builds year-MM-dd from pYear and the padded strings; the trailing empty append changes
     * nothing.
     */
    private void updateDisplay() {
        et_date_of_birth.setText(
                new StringBuilder()
                        .append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    private void updateDisplay1() {
        et_issuing_date.setText(
                new StringBuilder()
                        .append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    private void updateDisplay2() {
        et_expiry_date.setText(
                new StringBuilder()
                        .append(pYear).append("-").append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Loads the saved applicant record for edit mode. The request posts the reference number, the
     * applicant id and the destination id stored in shared preferences, then fills every text
     * field from the first record and turns the stored ids into label names where the matching
     * list has already arrived.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String Traveling_fromid = SharedPref.getInstance(Egyptfrompage2.this).
                getStringPref(SharedPref.Traveling_to_id);
        // The id comes from the label, which onCreate set to vad_id just before calling this
        // method.
        String vedveid = tv_vedid_e1.getText().toString();

        String urlRequest = "https://www.traveldesk.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + urlRequest);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", vedveid);
            params.put("destinationId", Traveling_fromid);
            Log.d("paramslogin", params.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(urlRequest, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String urlstring1 = String.valueOf(response);
                    Log.d("loginapi", urlstring1);
                    progressBar1.setVisibility(View.GONE);
                    //Defining a Gson object
                    Gson gson = new Gson();
                    try {
                        // If the JSON does not match the parser class, the exception is logged and
                        // the field keeps its earlier value, which is null on the first call,
                        // leading to the "Server error." toast below.
                        meditapplicationResponseParser = gson.fromJson(urlstring1, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (meditapplicationResponseParser != null) {
                        // Any response code other than "200" is treated as a rejected record and
                        // shown in the custom dialog rather than as a toast.
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            // Only the first entry of data is used; the text fields take the
                            // stored strings directly, including the dates in the server's own
                            // format.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_profession.setText(meditapplicationResponseParser.data.get(0).profession_id);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            String genser_s = meditapplicationResponseParser.data.get(0).gender;
                            String Maritals_s = meditapplicationResponseParser.data.get(0).marital_status;
                            String birth_s = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String passport_s = meditapplicationResponseParser.data.get(0).country_of_issue;

                            // The saved ids replace the "0" defaults, so the save check passes for
                            // these fields without the user reopening the spinners.
                            marital_status_id = Maritals_s;
                            birth_country_id = birth_s;

                            issuing_country_id = passport_s;
                            // Each label is resolved only if its list has already been loaded.
                            // Otherwise the list's own callback does it later using the ids set
                            // above. The loops do not stop at the first match, so with duplicate
                            // codes the last matching entry wins.
                            if (mbirthcountryAdapter != null) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)){
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(i).country_name);
                                    }
                                }
                            }
                            if (mMarital_statusAdapter != null) {
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)){
                                        tv_marital_status11.setText(mMarital_statusResponseParser.data.get(i).Marital_name);
                                    }
                                }
                            }
                            if (mIssuedcountryAdapter != null) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)){
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(i).Traveling_to_name);
                                    }
                                }
                            }

                            // Only "M" or "F", in either case, set the label and gender_id. Any
                            // other stored value leaves gender_id at "0", so saving stays blocked
                            // until the user picks a gender.
                            if (genser_s.equalsIgnoreCase("M")) {
                                tv_gender11.setText("Male");
                                gender_id = "M";
                            } else if (genser_s.equalsIgnoreCase("F")) {
                                tv_gender11.setText("Female");
                                gender_id = "F";
                            }

                        } else {
                            // Shown through the non-cancelable dialog, which the user must close
                            // with its button.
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
     * The same dialog is used for every offline case: the positive button opens the system
     * settings screen, and Cancel only closes the dialog and leaves the page as it is.
     */
    private void showNetDisabledAlertToUser(final Egyptfrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                // FLAG_ACTIVITY_NEW_TASK starts the settings screen as its own
                                // task, on top of this one.
                                Intent i = new Intent(Settings.ACTION_SETTINGS);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(i);
                            }
                        }
                );
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );

        alertDialogBuilder.create().show();
    }

    /**
     * Fetches the birth country list for the destination stored in shared preferences, attaches it
     * to the birth country spinner, and in edit mode names the saved country if its code is
     * already known.
     */
    private void birthcountry() {
        progressBar1.setVisibility(View.VISIBLE);
        String Traveling_fromid = SharedPref.getInstance(Egyptfrompage2.this).
                getStringPref(SharedPref.Traveling_to_id);

        // The destination id is appended as the last path segment; the URL has no query string.
        String urlRequest = "https://www.traveldesk.example/androidapi/birthAllCountry"+"/" + Traveling_fromid;
        Log.e("", "URL IS NOW " + urlRequest);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(urlRequest, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String urlstring1 = String.valueOf(response);
                    Log.d("loginapi", urlstring1);
                    progressBar1.setVisibility(View.GONE);
                    //Defining a Gson object
                    Gson gson = new Gson();
                    try {
                        mBirthcountryResponseParser = gson.fromJson(urlstring1, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // A null parser (unparsable body) and a code other than "200" both end in the
                    // same toast, and the spinner keeps whatever adapter it had.
                    if (mBirthcountryResponseParser != null) {
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            // The adapter is built with the application context rather than the
                            // activity.
                            mbirthcountryAdapter = new birthcountryAdapter(Egyptfrompage2.this.getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);
                            // The name label is matched against birth_country_id as set by
                            // editapplication. If that response is handled after this list
                            // arrived, editapplication fills the label itself. With no match the
                            // label is left unchanged.
                            if (st_otherdetails.equalsIgnoreCase("2")){
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)){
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
     * Unlike the two country lists, this request has no destination segment, so every destination
     * gets the same marital status list.
     */
    private void marital_status() {
        progressBar1.setVisibility(View.VISIBLE);

        String urlRequest = "https://www.traveldesk.example/androidapi/maritalstatus";
        Log.e("", "URL IS NOW " + urlRequest);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(urlRequest, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String urlstring1 = String.valueOf(response);
                    Log.d("loginapi", urlstring1);
                    progressBar1.setVisibility(View.GONE);
                    //Defining a Gson object
                    Gson gson = new Gson();
                    try {
                        mMarital_statusResponseParser = gson.fromJson(urlstring1, Marital_statusResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mMarital_statusResponseParser != null) {
                        if (mMarital_statusResponseParser.responseCode.equals("200")) {
                            mMarital_statusAdapter = new Marital_statusAdapter(Egyptfrompage2.this.getApplicationContext(), mMarital_statusResponseParser);
                            sp_marital_status.setAdapter(mMarital_statusAdapter);
                            // As with birth country, the label is filled here if marital_status_id
                            // was already set from the saved record, otherwise by editapplication.
                            if (st_otherdetails.equalsIgnoreCase("2")){
                                for (int i = 0; i < mMarital_statusResponseParser.data.size(); i++) {
                                    if (marital_status_id.equalsIgnoreCase(mMarital_statusResponseParser.data.get(i).Marital_id)){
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
     * Same flow as birthcountry, for the passport issuing country list. The label is matched on
     * countryCode and shows Traveling_to_name.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String Traveling_fromid = SharedPref.getInstance(Egyptfrompage2.this).
                getStringPref(SharedPref.Traveling_to_id);

        String urlRequest = "https://www.traveldesk.example/androidapi/issueAllCountry"+"/" + Traveling_fromid;
        Log.e("", "URL IS NOW " + urlRequest);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(urlRequest, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String urlstring1 = String.valueOf(response);
                    Log.d("loginapi", urlstring1);
                    progressBar1.setVisibility(View.GONE);
                    //Defining a Gson object
                    Gson gson = new Gson();
                    try {
                        mIssuecountryResponseParser = gson.fromJson(urlstring1, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            mIssuedcountryAdapter = new IssuecountryAdapter(Egyptfrompage2.this.getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                            // As with birth country, the label is filled here if
                            // issuing_country_id was already set from the saved record, otherwise
                            // by editapplication.
                            if (st_otherdetails.equalsIgnoreCase("2")){
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)){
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
     * Sends the whole page as step "2" of the save request. Text comes straight from the fields,
     * and ids come from the fields set by the spinners or the saved record. On code "200" it opens
     * the upload page with the applicant id the server returned.
     */
    private void egyptsave2() {
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until a callback or the catch block re-enables it, so repeated
        // taps cannot send overlapping save requests.
        bt_save.setEnabled(false);
        byte[] data = null;
        String base64 = null;
        try {
            // The app key string is sent as Base64 of its UTF-8 bytes. Base64.DEFAULT ends the
            // output with a newline, and that newline is part of the value posted as appkey.
            data = "YOUR_APP_KEY".getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Fields are read again rather than reused from the save button, so the values sent are
        // the ones present when this method runs.
        String st_first_name = et_first_name.getText().toString();
        String st_middle_name = et_middle_name.getText().toString();
        String st_last = et_last_name.getText().toString();
        String st_date_of_birth = et_date_of_birth.getText().toString();
        String st_issuing_date = et_issuing_date.getText().toString();
        String st_expiry_date = et_expiry_date.getText().toString();
        String st_profession = et_profession.getText().toString();
        String et_passport_number = et_passport_no.getText().toString();
        String et_issued_place = et_passport_issued_place.getText().toString();

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        String urlRequest = "https://www.traveldesk.example/androidapi/saveEgyptVisaDetail";
        Log.e("", "URL IS NOW " + "https://www.traveldesk.example/androidapi/saveEgyptVisaDetail");
        Log.e("", "URL IS NOW " + urlRequest);
        try {
            RequestParams params = new RequestParams();
            // The reference number and applicant id are read from their labels, not from Ref_no
            // and vad_id. In mode "1" the applicant id label was blanked, so vadId goes out as an
            // empty string.
            params.put("ref_no", tv_Refno_e1.getText().toString());

            params.put("first_name", st_first_name);
            params.put("middle_name", st_middle_name);
            params.put("last_name", st_last);
            // The ids are sent exactly as stored: country codes and marital id from the spinner
            // rows or the saved record, and gender as "M" or "F".
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", st_date_of_birth);
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);

            params.put("passport_date_of_issue",st_issuing_date);
            params.put("passport_validate_till",st_expiry_date);

            params.put("profession_id",st_profession);
            params.put("passport_number",et_passport_number);
            params.put("place_of_issue",et_issued_place);

            params.put("marital_status", marital_status_id);

            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", base64);
            // The step number tells the server which part of the application these fields belong
            // to.
            params.put("step", "2");


            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // Both callbacks hide the progress bar and re-enable the save button before handling
            // the result.
            client.post(urlRequest, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String urlstring1 = String.valueOf(response);
                    Log.d("loginapi", urlstring1);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    //Defining a Gson object
                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(urlstring1, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        // Setting the field to null here means a response from an earlier save
                        // cannot be mistaken for this one when parsing fails.
                        momansave2ResponseParser = null;
                        e.printStackTrace();
                    }
                    if (momansave2ResponseParser != null) {
                        // On success the labels are updated and the upload page opens with the
                        // reference number, visa type and new applicant id. This activity is not
                        // finished, so Back from the upload page returns to the filled form.
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent il = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            il.putExtra("Ref_no1", Ref_no);
                            il.putExtra("visaTypeId", st_visaTypeId);
                            il.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(il);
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
     * Shows the message in the custom alert layout with a fixed title. The dialog cannot be
     * dismissed by Back or by tapping outside, only by its button.
     */
    private void Registeralready(String Message) {
        final Dialog dialog = new Dialog(Egyptfrompage2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog1);
        text.setText("TravelDesk");
        TextView text1 = (TextView) dialog.findViewById(R.id.text_dialog);
        text1.setText(Message);

        Button btn = (Button) dialog.findViewById(R.id.btn_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing a dialog for an activity that is finishing can fail with a window token error,
        // so a late response after the page closes shows nothing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Excludes the window's decor view and all its descendants from autofill, which covers every
     * field on the page.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

}
