/*
 * Collects the second step of a visa application (names, date of birth, gender, passport number
 * and expiry, issuing country and sponsor details), posts it to the server and then opens the
 * document upload screen with the applicant id the server returns. onCreate reads the reference
 * number, visa type, applicant id and mode from the launching Intent, wires the views, and
 * requests the issuing-country list whenever the network is up. In mode "2" it also fetches the
 * saved applicant and fills the form. That reply and the country list meet through
 * issuing_country_id and mIssuecountryResponseParser. Date pickers write through the shared
 * pYear/pMonth/pDay fields into the date labels, and the save button validates the form, checks
 * the network again and then calls russiasave2.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * A single Activity holds the whole page. Its fields carry state between onCreate, the spinner and
 * date listeners, and the asynchronous reply callbacks, which all run on the main thread.
 */
public class Russiafrompage2 extends Activity {
    Button bt_save, bt_back;
    EditText et_first_name, et_middle_name, et_last_name,  et_passport_no, et_passport_issued_place, et_birth_place, et_fathername, et_husbandname, et_eduction, et_Profession;
    TextView tv_Refno_e1, tv_vedid_e1;
    /**
     * The string ids start at "0", and validation treats "0" as "nothing chosen". gender_id later
     * holds "M" or "F", and issuing_country_id holds whatever id the issuing spinner row or the
     * saved application supplies. st_otherdetails is the page mode, and vad_id is the applicant id
     * sent back when editing.
     */
    String st_visaTypeId, st_otherdetails = "0", vad_id = "0", Ref_no, gender_id = "0", issuing_country_id = "0";
    TextView st_error_first_name, st_error_middle_name, st_error_last_name, st_error_date_of_birth, st_error_passport_no, st_error_gender, st_error_issuing_country, st_error_birth_place, st_error_fathername, st_error_eduction, st_error_Profession, st_error_issuing_date, st_error_expiry_date, st_error_passport_issued_place, st_error_birth_country, st_error_marital_status, st_error_religion;
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    Spinner sp_gender;
    gendertypeAdapter adaptergendertype1;
    /**
     * These are parallel lists: index i of gendertype_ar is the label shown, and index i of
     * gendertype_id_ar is the id the adapter puts in the row, so both lists must stay the same
     * length and in the same order.
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    ImageView img_back_h, img_date_of_birth, img_issuing_date, img_expiry_date;
    ProgressBar progressBar1;
    /**
     * This is the last sampled network state. onCreate reads it to pick between loading and the
     * no-connection alert, and the save handler overwrites it.
     */
    boolean check = false;
    private omansave2ResponseParser momansave2ResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;
    String gender;
    RelativeLayout Rl_date_of_birth1, Rl_passport_expiry_date1, L1_Employmenworkingother, L1_family_husband_name;
    /**
     * Each "_show" layout is a tappable placeholder, and its "_hide" partner holds the real
     * spinner. Tapping a placeholder swaps the two and opens the spinner.
     */
    RelativeLayout Rl_gender_show, Rl_gender_hide, Rl_passport_issued_country_show, Rl_passport_issued_country_hide, Rl_marital_status_show, Rl_marital_status_hide, Rl_religion_show, Rl_birth_country_show, Rl_birth_country_hide, Rl_passport_issued_date1, Rl_religion_hide;
    /**
     * The "11" labels show a value loaded for editing. The date fields are TextViews filled by the
     * pickers or by the loaded application, not typed by the user.
     */
    TextView tv_gender11, tv_passport_issued_country11, tv_birth_country11, tv_marital_status11, tv_religion11, et_issuing_date, et_expiry_date, et_date_of_birth, et_CompanyContact, et_CompanyAddress, et_CompanyName;

    IssuecountryAdapter mIssuedcountryAdapter;
    IssuecountrySearchableSpinner sp_issuing_country;
    private IssuecountryResponseParser mIssuecountryResponseParser;

    String st_radio1;
    String st_service_fee, st_govt_fee, st_countrytype;


    MaritalstatusSearchableSpinner sp_marital_status;
    Marital_statusAdapter mMarital_statusAdapter;
    private Marital_statusResponseParser mMarital_statusResponseParser;


    ReligionSearchableSpinner sp_religion;
    religionAdapter mreligionAdapter;
    /**
     * religion_id, religion_name and marital_status_id keep their "0" defaults here, because this
     * page neither sends nor changes them.
     */
    String religion_id = "0", religion_name = "0", marital_status_id = "0";
    private ReligionResponseParser mReligionResponseParser;


    birthcountryAdapter mbirthcountryAdapter;
    BirthcountrySearchableSpinner sp_birth_country;
    private BirthcountryResponseParser mBirthcountryResponseParser;

    String birth_country_id = "0";

    RelativeLayout Rl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.russiaform2);
        // This assumes the Intent carries extras. Each extra is copied only when present, so the
        // "0" defaults survive, while Ref_no stays null if it is missing.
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
        // R.id.test1 is the included header. The logo and back image are looked up inside it
        // rather than in the whole layout.
        View view = findViewById(R.id.test1);
        ImageView imglogo = view.findViewById(R.id.imagelogo);
        // Tapping the logo jumps to the main menu and finishes this page, so Back will not return
        // to the half-filled form.
        imglogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(i);
                finish();
            }
        });
        // Autofill is switched off for the whole window before any field is bound, so the system
        // does not offer saved values for these passport and identity fields.
        disableAutofill();
        progressBar1 = findViewById(R.id.progressBar1);
        img_back_h = view.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);
        tv_vedid_e1 = findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = findViewById(R.id.tv_Refno_e1);
        // Ref_no is shown right away. russiasave2 later reads this label, not the field, when
        // sending ref_no.
        tv_Refno_e1.setText(Ref_no);
        st_error_first_name = findViewById(R.id.tv_error_firstname);
        st_error_middle_name = findViewById(R.id.tv_error_m_name);
        st_error_last_name = findViewById(R.id.tv_error_l_name);
        st_error_date_of_birth = findViewById(R.id.tv_error_date_of_birth);
        st_error_expiry_date = findViewById(R.id.tv_error_passport_expiry_date);
        st_error_passport_no = findViewById(R.id.tv_error_passport_no);
        st_error_gender = findViewById(R.id.tv_error_gender);
        st_error_issuing_country = findViewById(R.id.tv_error_passport_issued_country);
        radioSexGroup = findViewById(R.id.radioGroup);
        L1_Employmenworkingother = findViewById(R.id.L1_Employmenworkingother);
        // pYear, pMonth and pDay are shared by every date picker. pMonth is 1-based, as the
        // listeners store it; a picker is given pMonth - 1.
        Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH) + 1;
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        // Position 0 is a prompt whose id is "0", so leaving it selected keeps gender_id at "0"
        // and makes validation fail with "Select gender".
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");

        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");
        // The network state is first sampled here. The save button samples it again before
        // sending, so a connection enabled later is picked up there.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = findViewById(R.id.et_f_name);
        et_middle_name = findViewById(R.id.et_m_name);
        et_last_name = findViewById(R.id.et_l_name);
        et_date_of_birth = findViewById(R.id.et_date_of_birth);
        et_CompanyName = findViewById(R.id.et_CompanyName);
        et_CompanyAddress = findViewById(R.id.et_CompanyAddress);
        et_CompanyContact = findViewById(R.id.et_CompanyContact);
        img_date_of_birth = findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1 = findViewById(R.id.Rl_date_of_birth1);
        // The employment/sponsor block is hidden only when the checked button's visible text is
        // "Not Working", ignoring case. Renaming that button text in the layout changes this
        // behaviour. The sponsor fields are still read and sent when hidden.
        radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioSexButton = (RadioButton) findViewById(checkedId);
                st_radio1 = radioSexButton.getText().toString();
                if (st_radio1.equalsIgnoreCase("Not Working")) {
                    L1_Employmenworkingother.setVisibility(View.GONE);
                } else {
                    L1_Employmenworkingother.setVisibility(View.VISIBLE);
                }
            }
        });

        Rl_passport_expiry_date1 = findViewById(R.id.Rl_passport_expiry_date1);
        et_expiry_date = findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = findViewById(R.id.bt_passport_expiry_date);
        et_passport_no = findViewById(R.id.et_passport_no);
        sp_gender = findViewById(R.id.Sp_gender);
        sp_issuing_country = findViewById(R.id.Sp_passport_issued_country);
        Rl_gender_show = findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = findViewById(R.id.Rl_gender_hide);
        Rl_passport_issued_country_show = findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back = findViewById(R.id.Rl_back);

        tv_gender11 = findViewById(R.id.tv_gender11);
        tv_passport_issued_country11 = findViewById(R.id.tv_passport_issued_country11);


        // Hiding the placeholder before performClick makes the real spinner visible, and
        // performClick opens its dropdown in the same tap.
        Rl_gender_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Rl_gender_show.setVisibility(View.GONE);
                Rl_gender_hide.setVisibility(View.VISIBLE);
                sp_gender.performClick();
            }
        });
        Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Rl_passport_issued_country_show.setVisibility(View.GONE);
                Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);
                sp_issuing_country.performClick();
            }
        });

        // Dialog ids 0 and 2 pick the date of birth and the passport expiry. The image button and
        // the surrounding row open the same dialog.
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


        bt_save = findViewById(R.id.bt_save);
        bt_back = findViewById(R.id.bt_back);
        // Returns to the first page with the same reference, visa type and applicant id, always
        // passing st_otherdetails as "2" whatever this page received. finish removes this page
        // from the back stack.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent a = new Intent(Russiafrompage2.this, Russiafrompage.class);
                a.putExtra("vad_id", vad_id);
                a.putExtra("Ref_no", Ref_no);
                a.putExtra("visaTypeId", st_visaTypeId);
                a.putExtra("st_otherdetails", "2");
                startActivity(a);
                finish();
            }
        });
        // The adapter must be set before editapplication's reply arrives. Gender is shown through
        // tv_gender11 in edit mode, not by moving the spinner.
        adaptergendertype1 = new gendertypeAdapter(Russiafrompage2.this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);
        // Mode "1" clears the applicant id label, so the save sends an empty vadId. Mode "2" shows
        // vad_id and reloads the saved applicant. Any other mode leaves the label as laid out.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2"))
        {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
            // In edit mode the placeholders are shown so that the labels filled by editapplication
            // are visible until the user taps to change a value.
            if (check) {
                Rl_gender_show.setVisibility(View.VISIBLE);
                Rl_gender_hide.setVisibility(View.GONE);
                Rl_passport_issued_country_show.setVisibility(View.VISIBLE);
                Rl_passport_issued_country_hide.setVisibility(View.GONE);
                editapplication();
            } else {
                showNetDisabledAlertToUser(Russiafrompage2.this);
            }
        }
        // The two requests run independently. The code-to-name lookup runs in issuing_country if
        // editapplication has already stored the country code in issuing_country_id, and in
        // editapplication if the issuing list has already loaded, so the label gets the name
        // whichever reply comes first.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Russiafrompage2.this);
        }



        // The spinner's position is ignored; the id is read from the row's R.id.id TextView. For
        // example, choosing "Female" gives id "2", which becomes gender_id "F", and the prompt
        // row's "0" resets gender_id to "0".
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

        // This replaces any country code editapplication stored whenever the spinner reports a
        // selection, so the id sent is the one the chosen row carries.
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                issuing_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Every error label is hidden at the start of each attempt. Failures are reported
                // only by toast below.
                st_error_first_name.setVisibility(View.GONE);
                st_error_middle_name.setVisibility(View.GONE);
                st_error_last_name.setVisibility(View.GONE);
                st_error_date_of_birth.setVisibility(View.GONE);
                st_error_expiry_date.setVisibility(View.GONE);
                st_error_passport_no.setVisibility(View.GONE);
                st_error_gender.setVisibility(View.GONE);
                st_error_issuing_country.setVisibility(View.GONE);
                String st_first_name = et_first_name.getText().toString();
                String st_last_name = et_last_name.getText().toString();
                String st_date_of_birth = et_date_of_birth.getText().toString();
                String st_expiry_date = et_expiry_date.getText().toString();
                String st_passport_no = et_passport_no.getText().toString();

                // Names, dates and passport number need at least three characters. For example,
                // the last name "Li" (length 2) is rejected with "Enter the Last name." A picked
                // date such as 2000-01-05 has ten characters and passes.
                if (st_first_name.length() < 3 || st_last_name.length() < 3 || st_date_of_birth.length() < 3  || st_expiry_date.length() < 3 || st_passport_no.length() < 3 || gender_id.equalsIgnoreCase("0") || issuing_country_id.equalsIgnoreCase("0")) {
                    // Only the first failing check is reported. Passport number is checked before
                    // gender and country, and expiry date last, so several missing fields are
                    // reported one per tap in that order.
                    if (st_first_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                    } else if (st_last_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_date_of_birth.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_passport_no.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                    } else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                    } else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                    } else if (st_expiry_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    // The network is sampled again at the moment of saving, so the decision does
                    // not depend on the state onCreate saw.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // Reads the stored first name and customer id from SharedPref and hands
                        // them to CommonMethod.getAnalytics before the request is sent.
                        String st_Auth_name = SharedPref.getInstance(Russiafrompage2.this).getStringPref(SharedPref.fname_s);
                        int st_Auth_id = SharedPref.getInstance(Russiafrompage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Russiafrompage2.this, String.valueOf(st_Auth_id), st_Auth_name);
                        russiasave2();
                    } else {
                        showNetDisabledAlertToUser(Russiafrompage2.this);
                    }
                }
            }
        });
    }

    /**
     * This is reached only from onCreate after check has already been tested, so the else branch
     * is a second guard against calling it offline.
     */
    private void Lodingdata() {
        if (check) {
            issuing_country();
        } else {
            showNetDisabledAlertToUser(Russiafrompage2.this);
        }
    }

    /**
     * DatePicker reports a 0-based month, which is stored 1-based and zero-padded. For example,
     * monthOfYear 2 and day 5 give pMonth1 "03" and pDay1 "05", so the label reads Y-03-05.
     * Because the fields are shared, a later picker opening from pYear/pMonth/pDay starts on this
     * date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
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
                    updateDisplay();
                }
            };
    /**
     * This has the same conversion as pDateSetListener but ends in updateDisplay1. It is the
     * listener for dialog id 1.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 =
            new DatePickerDialog.OnDateSetListener() {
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
     * This has the same conversion, writing the result to the passport expiry label through
     * updateDisplay2. It does not change the bounds set on the expiry picker.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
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
     * pYear, pMonth and pDay are the last picked or initial date in numbers, with a 1-based month.
     * pMonth1 and pDay1 are the same month and day as two-digit strings for display.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    private String pMonth1;
    private String pDay1;

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                Calendar cal = Calendar.getInstance();
                // The dialog opens on the shared date, converting pMonth back to the 0-based month
                // that DatePickerDialog expects.
                DatePickerDialog monthDatePickerDialog1 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                // The max date is set to the moment the dialog is built, so a birth date in the
                // future cannot be picked.
                monthDatePickerDialog1.getDatePicker().setMaxDate(cal.getTimeInMillis());
                return monthDatePickerDialog1;
            case 1:
                Calendar cal1 = Calendar.getInstance();
                DatePickerDialog monthDatePickerDialog2 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay);
                monthDatePickerDialog2.getDatePicker().setMaxDate(cal1.getTimeInMillis());
                return monthDatePickerDialog2;
            case 2:
                // expiry date must be at least six months ahead
                Calendar cal3 = Calendar.getInstance();
                // The picker starts on the minimum, six months ahead; adding six months to month
                // index 9 gives index 3 of the following year.
                cal3.add(Calendar.MONTH, 6);
                int pMonth3 = cal3.get(Calendar.MONTH);
                DatePickerDialog monthDatePickerDialog3 = new DatePickerDialog(this, R.style.DialogTheme1, pDateSetListener2, cal3.get(Calendar.YEAR), pMonth3, cal3.get(Calendar.DAY_OF_MONTH));
                // The same instant is used as the lower bound, so any expiry date less than six
                // months ahead cannot be chosen in the picker.
                monthDatePickerDialog3.getDatePicker().setMinDate(cal3.getTimeInMillis());
                return monthDatePickerDialog3;
            default:
                // Unknown ids return null, which showDialog treats as having no dialog to show.
                return null;
        }
    }

    final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";


    // shows the picked date of birth
    private void updateDisplay() {
        // Builds the text as year-month-day from the padded strings. This text is both shown and
        // sent as date_of_birth.
        et_date_of_birth.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    private void updateDisplay1() {
    }

    private void updateDisplay2() {
        // Writes the expiry in the same year-month-day form. It is sent as passport_validate_till.
        et_expiry_date.setText(
                new StringBuilder()
                        .append(pYear).append("-")
                        .append(pMonth1).append("-")
                        .append(pDay1).append(""));
    }

    /**
     * Loads a saved applicant for editing. It sends the reference number, the applicant id taken
     * from tv_vedid_e1 (set to vad_id just before this call) and the destination id from
     * SharedPref, then fills the form from the first record of the reply.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String Traveling_to_id = SharedPref.getInstance(Russiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String st_vadid = tv_vedid_e1.getText().toString();
        String URLIS = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + URLIS);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", st_vadid);
            params.put("destinationId", Traveling_to_id);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The reply callbacks run after onCreate has returned, so they can overwrite anything
            // the user typed or picked in the meantime.
            client.post(URLIS, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject errorResponse) {
                    super.onSuccess(statusCode, headers, errorResponse);
                    // The JSON object is turned back into text and parsed again with Gson into the
                    // response class. A reply that fails to parse is logged and leaves the parser
                    // field as it was, which is null on the first load.
                    String logindata = String.valueOf(errorResponse);
                    Log.d("loginapi", logindata);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        meditapplicationResponseParser = gson.fromJson(logindata, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // A missing parse result shows a generic server error. A parsed reply whose
                    // code is not "200" opens the modal message dialog instead.
                    if (meditapplicationResponseParser != null) {
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            // Only data.get(0) is used. The sponsor fields are filled even when
                            // the employment block is hidden.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            String st_gender = meditapplicationResponseParser.data.get(0).gender;
                            String st_country = meditapplicationResponseParser.data.get(0).country_of_issue;
                            String sponsorName = meditapplicationResponseParser.data.get(0).sponsorName;
                            String sponsorContNo = meditapplicationResponseParser.data.get(0).sponsorContNo;
                            String sponsorAdd = meditapplicationResponseParser.data.get(0).sponsorAdd;
                            et_CompanyName.setText(sponsorName);
                            et_CompanyContact.setText(sponsorContNo);
                            et_CompanyAddress.setText(sponsorAdd);
                            // issuing_country_id holds the country code, which is compared with
                            // countryCode here if the issuing list has already loaded, or in
                            // issuing_country when it arrives. Until then, the label shows the
                            // code itself.
                            issuing_country_id = st_country;
                            tv_passport_issued_country11.setText(issuing_country_id);
                            if (mIssuedcountryAdapter != null) {
                                // Every entry is scanned without stopping. If more than one entry
                                // shares the code, the name of the last one stays on the label.
                                for (int j = 0; j < mIssuecountryResponseParser.data.size(); j++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(j).countryCode)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(j).Traveling_to_name);
                                    }
                                }
                            }
                            // Only "M" or "F", in any case, sets the label and gender_id. Any
                            // other value leaves gender_id at its current value, so validation
                            // still asks for a gender.
                            if (st_gender.equalsIgnoreCase("M")) {
                                tv_gender11.setText("Male");
                                gender_id = "M";
                            } else if (st_gender.equalsIgnoreCase("F")) {
                                tv_gender11.setText("Female");
                                gender_id = "F";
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
     * Offers to open the system Settings screen. Cancel only closes the alert, and the page stays
     * without loaded data until it is opened again.
     */
    private void showNetDisabledAlertToUser(final Russiafrompage2 loginActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // FLAG_ACTIVITY_NEW_TASK starts Settings in its own task, and this
                                // page stays where it was behind it.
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
     * Fetches the issuing-country list for the destination stored in SharedPref, with the id
     * appended to the path. The parsed list is kept in mIssuecountryResponseParser for
     * editapplication's name lookup.
     */
    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String Traveling_to_id = SharedPref.getInstance(Russiafrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        String URLIS = "https://www.visaportal.example/androidapi/issueAllCountry/" + Traveling_to_id;
        Log.e("", "URL IS NOW " + URLIS);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(URLIS, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject errorResponse) {
                    super.onSuccess(statusCode, headers, errorResponse);
                    String logindata = String.valueOf(errorResponse);
                    Log.d("loginapi", logindata);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // A parse failure is logged and leaves the field unchanged, so the null
                        // check below reports "Server error." on a first load.
                        mIssuecountryResponseParser = gson.fromJson(logindata, IssuecountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mIssuecountryResponseParser != null) {
                        if (mIssuecountryResponseParser.responseCode.equals("200")) {
                            // The adapter is created only for a "200" reply. editapplication uses
                            // its being non-null as the sign that the list is ready for the
                            // lookup.
                            mIssuedcountryAdapter = new IssuecountryAdapter(getApplicationContext(), mIssuecountryResponseParser);
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                            // Only in edit mode is the stored code turned into a country name
                            // here. A new application has nothing to look up.
                            if (st_otherdetails.equalsIgnoreCase("2"))
                            {
                                for (int j = 0; j < mIssuecountryResponseParser.data.size(); j++)
                                {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(j).countryCode))
                                    {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(j).Traveling_to_name);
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
     * Sends step 2 of the applicant's data. All values are read from the views at call time, and
     * issuing country and gender come from the ids kept by the listeners and editapplication.
     */
    private void russiasave2() {
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until a reply or an exception comes back, so repeated taps
        // cannot send the same step twice while a request is pending.
        bt_save.setEnabled(false);
        String base64Auth;
        try {
            // The key string is sent as UTF-8 Base64. With Base64.DEFAULT the encoded text ends in
            // a line break, which is part of the value sent. If UTF-8 is unsupported, appkey goes
            // out as null.
            base64Auth = Base64.encodeToString("YOUR_APP_KEY".getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            base64Auth = null;
        }
        String st_First_name = et_first_name.getText().toString();
        String st_Middle_name = et_middle_name.getText().toString();
        String st_Last_name = et_last_name.getText().toString();
        String st_Date_Of_Birth = et_date_of_birth.getText().toString();
        String st_expiry_date = et_expiry_date.getText().toString();
        String st_CompanyName = et_CompanyName.getText().toString();
        String st_CompanyAddress = et_CompanyAddress.getText().toString();
        String st_CompanyContact = et_CompanyContact.getText().toString();
        String st_Passport_Number = et_passport_no.getText().toString();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        String URLIS = "https://www.visaportal.example/androidapi/saveRussiaVisaDetail";
        Log.e("", "URL IS NOW " + URLIS);
        try {
            RequestParams params = new RequestParams();
            // ref_no and vadId come from the labels, not the fields. In mode "1" the applicant id
            // label was cleared, so vadId is sent empty.
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", st_First_name);
            params.put("middle_name", st_Middle_name);
            params.put("last_name", st_Last_name);
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", st_Date_Of_Birth);
            params.put("gender", gender_id);
            params.put("sponsorName", st_CompanyName);
            params.put("sponsorContNo", st_CompanyContact);
            params.put("sponsorAdd", st_CompanyAddress);
            params.put("passport_validate_till", st_expiry_date);
            params.put("passport_number", st_Passport_Number);
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", base64Auth);
            // step is fixed at "2" for this page of the form.
            params.put("step", "2");



            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // Both callbacks turn the button back on before doing anything else, so a failed or
            // rejected save can be retried.
            client.post(URLIS, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("devlog1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject errorResponse) {
                    super.onSuccess(statusCode, headers, errorResponse);
                    String logindata = String.valueOf(errorResponse);
                    Log.d("loginapi", logindata);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(logindata, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        momansave2ResponseParser = null;
                    }
                    if (momansave2ResponseParser != null) {
                        // On "200" the returned applicant id replaces the label and is passed on
                        // as Vad_id. The upload screen is started without finishing this one, so
                        // Back returns here.
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            Intent a = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            a.putExtra("Ref_no1", Ref_no);
                            a.putExtra("visaTypeId", st_visaTypeId);
                            a.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(a);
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
            // If building or sending the request throws, the button is enabled again, but the
            // progress bar stays visible.
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

    /**
     * Shows a modal message with a custom layout and a fixed title. The dialog is not cancelable,
     * so only its button closes it.
     */
    private void Registeralready(String st_meg) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView text_dialog1 = (TextView) dialog.findViewById(R.id.text_dialog1);
        text_dialog1.setText("VisaPortal");
        text_dialog.setText(st_meg);
        Button btn_dialog = dialog.findViewById(R.id.btn_dialog);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing the dialog is skipped while the Activity is finishing, because a late network
        // reply could otherwise try to attach a window to a closing Activity.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS excludes the decor view and every view under
     * it from the autofill framework.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
