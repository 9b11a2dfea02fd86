/*
 * Collects step two of a Thailand visa application (name, birth, passport and gender details),
 * either blank or pre-filled from a stored record, then posts it and opens the document upload
 * screen. onCreate reads the intent extras, binds the views and loads the birth-country and
 * issuing-country lists; in edit mode it also fetches the saved applicant record. These network
 * calls run in parallel, and each response fills shared fields such as birth_country_id,
 * issuing_country_id and the parsed lists. Country codes are turned into display names by
 * whichever response arrives second. The save button validates the form, checks connectivity again
 * and calls thailandsave2(), which builds the form body from the views and those shared ids.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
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
import com.ralvotra.visa.visa_app.Respone_prame.editapplicationResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave2ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.BirthcountrySearchableSpinner;
import com.ralvotra.visa.visa_app.SpinnerSearchable.IssuecountrySearchableSpinner;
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
 * One activity drives the whole form; the three date pickers, the spinner listeners and the save
 * request all write into and read from the instance fields declared below, so their order of
 * updates matters.
 */
public class Thailandfrompage2 extends Activity {
    /**
     * Reference number from the intent extras; it is shown in tv_Refno_e1, sent by
     * editapplication() and carried to the next and previous screens.
     */
    String Ref_no;
    EditText et_first_name, et_middle_name, et_last_name, et_birth_place;
    TextView et_date_of_birth,tv_vedid_e1;
    ImageView img_date_of_birth;
    RelativeLayout Rl_date_of_birth1;
    /**
     * Last picked date, shared by all three date listeners, with pMonth kept 1-based (January is
     * 1) and converted back to 0-based when a dialog is created.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Zero-padded text forms of pMonth and pDay, rebuilt on every date pick; for example, a month
     * of 3 becomes "03" and a month of 11 stays "11".
     */
    private String pMonth1;
    private String pDay1;
    TextView et_issuing_date;
    TextView et_expiry_date;
    RelativeLayout Rl_passport_issued_date1,Rl_passport_expiry_date1;
    ImageView img_issuing_date;
    ImageView img_expiry_date;
    EditText et_passport_no, et_passport_issued_place;
    Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    IssuecountrySearchableSpinner sp_issuing_country;
    String st_countrytype;
    Button bt_save,bt_back;
    TextView tv_Refno_e1;
    /**
     * vad_id and st_otherdetails keep "0" unless the intent supplies them; st_otherdetails "2"
     * switches the screen into edit mode and "1" clears the shown vad id.
     */
    String vad_id = "0",st_visaTypeId,st_otherdetails = "0";
    /**
     * Each of these holds "0" until a value is chosen, and the save validation treats "0" as
     * nothing selected. gender_id ends up as "M" or "F", and the two country ids hold the country
     * codes read from the spinner rows or the stored record.
     */
    String gender_id = "0", birth_country_id = "0", issuing_country_id = "0";
    String gender;
    TextView tv_gender11, tv_birth_country11, tv_passport_issued_country11;
    TextView st_error_first_name, st_error_middle_name, st_error_last_name,st_error_date_of_birth,
            st_error_issuing_date, st_error_expiry_date, st_error_passport_no, st_error_passport_issued_place,
            st_error_birth_place, st_error_gender, st_error_birth_country, st_error_issuing_country;
    /**
     * Response objects are kept in fields so that later callbacks can read them; editapplication()
     * scans the birth and issue lists here to turn a stored code into a name.
     */
    private editapplicationResponseParser meditapplicationResponseParser;
    birthcountryAdapter mbirthcountryAdapter;
    IssuecountryAdapter mIssuedcountryAdapter;
    gendertypeAdapter adaptergendertype1;
    /**
     * Parallel lists: the label at an index goes with the id at the same index, so "Male" pairs
     * with "1" and "Female" with "2".
     */
    ArrayList<String> gendertype_ar = new ArrayList<>();
    ArrayList<String> gendertype_id_ar = new ArrayList<>();
    /**
     * Each "show" layout covers its spinner in edit mode to display the stored value as text;
     * tapping it swaps in the "hide" layout and opens the spinner.
     */
    RelativeLayout Rl_gender_show, Rl_gender_hide, Rl_birth_country_show, Rl_birth_country_hide,
            Rl_passport_issued_country_show, Rl_passport_issued_country_hide,Rl_back;
    private omansave2ResponseParser momansave2ResponseParser;
    ProgressBar progressBar1;
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    ImageView img_back_h;
    /**
     * Connectivity flag set in onCreate and read by Lodingdata() and the edit-mode branch; the
     * save handler refreshes it before sending.
     */
    boolean check = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thailandform2);
        // The extras bundle is dereferenced directly, so this activity expects to be started with
        // at least one extra.
        Bundle extras = getIntent().getExtras();
        // Each value is copied only when present, so missing extras leave the field defaults such
        // as "0" in place.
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
        View toolbar1 = findViewById(R.id.test1);
        ImageView imgMenu = toolbar1.findViewById(R.id.imagelogo);
        // The toolbar logo leaves the form for the main menu and finishes this activity, so the
        // entered data is not kept.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(intent);
                finish();
            }
        });
        // Excludes the whole window from the platform autofill service so saved values are not
        // offered for the passport and identity fields.
        disableAutofill();
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        img_back_h = toolbar1.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);
        tv_vedid_e1 = findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = findViewById(R.id.tv_Refno_e1);
        // The save request reads the reference number back from this TextView instead of the
        // Ref_no field.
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
        st_error_gender = (TextView) findViewById(R.id.tv_error_gender);
        st_error_birth_country = (TextView) findViewById(R.id.tv_error_birth_country);
        st_error_issuing_country = (TextView) findViewById(R.id.tv_error_passport_issued_country);

        // Seeds the picker start date with today; Calendar months are 0-based, hence the +1 to
        // keep pMonth 1-based like the displayed text.
        final Calendar c = Calendar.getInstance();
        pYear = c.get(Calendar.YEAR);
        pMonth = c.get(Calendar.MONTH) + 1;
        pDay = c.get(Calendar.DAY_OF_MONTH);
        // Index 0 is the placeholder row whose id "0" maps to gender_id "0", which the save
        // validation rejects.
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");
        // Connectivity is checked here for the loads below. The save button checks it again
        // before sending.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_birth_place = (EditText) findViewById(R.id.et_birth_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);
        Rl_date_of_birth1 = findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1 = findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = findViewById(R.id.Rl_passport_expiry_date1);
        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);
        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);
        et_passport_no = (EditText) findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);
        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = findViewById(R.id.Sp_birth_country);
        sp_issuing_country = findViewById(R.id.Sp_passport_issued_country);

        Rl_gender_show = (RelativeLayout) findViewById(R.id.Rl_gender_show);
        Rl_gender_hide = (RelativeLayout) findViewById(R.id.Rl_gender_hide);
        Rl_birth_country_show = findViewById(R.id.Rl_birth_country_show);
        Rl_birth_country_hide = findViewById(R.id.Rl_birth_country_hide);
        Rl_passport_issued_country_show = findViewById(R.id.Rl_passport_issued_country_show);
        Rl_passport_issued_country_hide = findViewById(R.id.Rl_passport_issued_country_hide);
        Rl_back = findViewById(R.id.Rl_back);
        tv_gender11 = (TextView) findViewById(R.id.tv_gender11);
        tv_birth_country11 = (TextView) findViewById(R.id.tv_birth_country11);
        tv_passport_issued_country11 = (TextView) findViewById(R.id.tv_passport_issued_country11);

        // In edit mode these overlays show the loaded value as text. Hiding the overlay and
        // calling performClick opens the real spinner so the user can change the value.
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
        Rl_passport_issued_country_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rl_passport_issued_country_show.setVisibility(View.GONE);
                Rl_passport_issued_country_hide.setVisibility(View.VISIBLE);
                sp_issuing_country.performClick();
            }
        });
        // Dialog id 0 is the birth date, 1 the passport issue date and 2 the passport expiry date;
        // the icon and the surrounding row both open the same dialog.
        img_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
        // Goes back to the first form page in edit mode ("2") with the same ids, so that page can
        // reload the saved step one, and finishes this one.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Thailandfrompage2.this, Thailandfrompage.class);
                intent.putExtra("vad_id", vad_id);
                intent.putExtra("Ref_no", Ref_no);
                intent.putExtra("visaTypeId", st_visaTypeId);
                intent.putExtra("st_otherdetails", "2");
                startActivity(intent);
                finish();
            }
        });

        // The gender spinner is filled locally; the two country spinners get their adapters only
        // after their lists load.
        adaptergendertype1 = new gendertypeAdapter(this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // Mode switch: "1" leaves the vad id blank for a new application, while "2" shows the
        // existing vad id and loads the stored record.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            // The vad id must be in tv_vedid_e1 before editapplication() runs, because that method
            // reads it back from this view to build its request.
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
            // Offline in edit mode: the overlays keep their layout defaults and only the
            // no-internet dialog is shown.
            if (check) {
                Rl_gender_show.setVisibility(View.VISIBLE);
                Rl_gender_hide.setVisibility(View.GONE);
                Rl_birth_country_show.setVisibility(View.VISIBLE);
                Rl_birth_country_hide.setVisibility(View.GONE);
                Rl_passport_issued_country_show.setVisibility(View.VISIBLE);
                Rl_passport_issued_country_hide.setVisibility(View.GONE);
                editapplication();
            }else {
                showNetDisabledAlertToUser(Thailandfrompage2.this);
            }

        }

        // The country lists load in both modes whenever the device is online.
        if (check) {
            Lodingdata();
        } else if (!st_otherdetails.equalsIgnoreCase("2")) {
            showNetDisabledAlertToUser(Thailandfrompage2.this);
        }
        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // The gender id comes from the R.id.id TextView of the selected row view, not from
                // the position. "1" becomes "M", "2" becomes "F", and anything else resets to "0".
                gender = ((TextView) view1.findViewById(R.id.id)).getText().toString();
                if (gender.equalsIgnoreCase("1")) {
                    gender_id = "M";
                } else if (gender.equalsIgnoreCase("2")) {
                    gender_id = "F";
                } else {
                    gender_id = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // Stores the code shown in the selected row's R.id.id view, which thailandsave2()
                // sends as country_of_birth.
                birth_country_id = ((TextView) view1.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // Same approach as the birth country; the code in the row's id view becomes
                // country_of_issue on save.
                issuing_country_id = ((TextView) view1.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All error labels are hidden at the start of each attempt; the checks below
                // report only through toasts.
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

                // The three name-style values checked here come from the first-name, last-name and
                // birth-place fields; the middle name is not validated, so it can be left empty.
                String st_f_name = et_first_name.getText().toString();
                String st_m_name = et_last_name.getText().toString();
                String st_l_name = et_birth_place.getText().toString();
                String st_date_of_birth = et_date_of_birth.getText().toString();
                String st_issuing_date = et_issuing_date.getText().toString();
                String st_expiry_date = et_expiry_date.getText().toString();
                String st_passport_no = et_passport_no.getText().toString();
                String st_passport_issued_place = et_passport_issued_place.getText().toString();
                // A value fails if it is shorter than three characters, so an empty field or a
                // two-letter entry such as "Li" is rejected. A picked date like "1990-03-05" has
                // ten characters and passes, and a selector fails while its id is still "0".
                if ((st_f_name.length() < 3) || (st_m_name.length() < 3) || (st_l_name.length() < 3)
                        || (st_date_of_birth.length() < 3) || (st_issuing_date.length() < 3) || (st_expiry_date.length() < 3)
                        || (st_passport_no.length() < 3) || (st_passport_issued_place.length() < 3) || (gender_id.equalsIgnoreCase("0"))
                        || (birth_country_id.equalsIgnoreCase("0")) || (issuing_country_id.equalsIgnoreCase("0"))) {
                    // Only one toast appears per tap, for the first failing check in this chain.
                    // The two passport dates are checked last here, even though they come earlier
                    // in the combined condition.
                    if (st_f_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                    } else if (st_m_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_l_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
                    } else if (st_date_of_birth.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_passport_no.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_passport_issued_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passprt issued Place.", Toast.LENGTH_SHORT, true).show();
                    } else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                    } else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                    } else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issueding country", Toast.LENGTH_SHORT, true).show();
                    } else if (st_issuing_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_expiry_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                    }

                } else {
                    // Analytics are logged with the stored customer id and name just before the
                    // save request. The connectivity flag is read again here, so a connection
                    // enabled after onCreate is picked up.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    // When online, the stored full name and numeric customer id are sent to
                    // analytics first, and only then is the save request started.
                    if (check) {
                        String st_fullname = SharedPref.getInstance(Thailandfrompage2.this).getStringPref(SharedPref.fname_s);
                        int st_userid = SharedPref.getInstance(Thailandfrompage2.this).getIntPref(SharedPref.customer_id);
                        String userid2 = String.valueOf(st_userid);
                        CommonMethod.getAnalytics(Thailandfrompage2.this, userid2, st_fullname);
                        thailandsave2();
                    } else {
                        showNetDisabledAlertToUser(Thailandfrompage2.this);
                    }
                }
            }
        });
    }

    /**
     * Starts both country-list requests together; they share progressBar1, so the bar hides when
     * the first of them responds.
     */
    private void Lodingdata() {
        if (check) {
            birthcountry();
            issuing_country();
        } else {
            showNetDisabledAlertToUser(Thailandfrompage2.this);
        }
    }
    /**
     * The platform calls onCreateDialog only the first time each id is shown and then reuses that
     * dialog, so each picker's start date and limits are fixed when it is first opened.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:

                Calendar cal2 = Calendar.getInstance();

                // The birth date picker starts at the shared pYear/pMonth/pDay (pMonth - 1 turns
                // it back to 0-based) and cannot go past the moment it was created.
                DatePickerDialog dp2 = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                dp2.getDatePicker().setMaxDate(cal2.getTimeInMillis());
                return dp2;


            case 1:
                Calendar cal3 = Calendar.getInstance();

                // The issue-date picker also starts from the shared date, so if the birth date was
                // picked first, this picker opens on that date; future dates are blocked.
                DatePickerDialog dp3 = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay);
                dp3.getDatePicker().setMaxDate(cal3.getTimeInMillis());
                return dp3;


            case 2:
                // Passport expiry must be at least six months from today
                Calendar cal4 = Calendar.getInstance();
                // Calendar.add rolls the year over and clamps the day. For example, 15 Sep 2024 +
                // 6 months is 15 Mar 2025, and 31 Aug 2024 becomes 28 Feb 2025.
                cal4.add(Calendar.MONTH, 6);
                int month4 = cal4.get(Calendar.MONTH);
                DatePickerDialog dp4 = new DatePickerDialog(this,R.style.DialogTheme1, pDateSetListener2, cal4.get(Calendar.YEAR), month4, cal4.get(Calendar.DAY_OF_MONTH));
                // The expiry picker both opens on and cannot go before that six-month point,
                // measured from when the dialog was created.
                dp4.getDatePicker().setMinDate(cal4.getTimeInMillis());
                return dp4;

        }
        // Any other id gets no dialog.
        return null;
    }

    /**
     * Birth date listener: DatePicker gives a 0-based month. Picking 5 March 1990 passes thisMonth
     * 2, giving pMonth 3, pMonth1 "03" and pDay1 "05". The shared fields are overwritten, so they
     * now hold this date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datepicker, int thisYear, int thisMonth,
                              int thisDay) {
            pYear = thisYear;
            pMonth = thisMonth + 1;
            pDay = thisDay;
            pMonth1 = pMonth + "";
            pDay1 = pDay + "";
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
     * Writes the birth date as year-month-day text, such as "1990-03-05", and this text is what
     * both validation and the save request read.
     */
    private void updateDisplay() {
        et_date_of_birth.setText(new StringBuilder().append(pYear).append("-")
                .append(pMonth1).append("-").append(pDay1).append(""));
    }
    /**
     * Issue-date listener; it updates the same shared fields and differs from the birth date
     * listener only in the view it writes.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datepicker, int thisYear, int thisMonth,
                              int thisDay) {
            pYear = thisYear;
            pMonth = thisMonth + 1;
            pDay = thisDay;
            pMonth1 = pMonth + "";
            pDay1 = pDay + "";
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
     * Writes the padded issue date into et_issuing_date, which is sent as passport_date_of_issue.
     */
    private void updateDisplay1() {
        et_issuing_date.setText(new StringBuilder().append(pYear).append("-")
                .append(pMonth1).append("-").append(pDay1).append(""));
    }


    /**
     * Expiry listener; after this, the shared pYear/pMonth/pDay hold the expiry date.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datepicker, int thisYear, int thisMonth,
                              int thisDay) {
            pYear = thisYear;
            pMonth = thisMonth + 1;
            pDay = thisDay;
            pMonth1 = pMonth + "";
            pDay1 = pDay + "";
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
     * Writes the padded expiry date into et_expiry_date, which is sent as passport_validate_till.
     */
    private void updateDisplay2() {
        et_expiry_date.setText(new StringBuilder().append(pYear).append("-")
                .append(pMonth1).append("-").append(pDay1).append(""));
    }

    /**
     * Edit-mode loader: it posts the reference number, the vad id and the stored destination id,
     * and on success fills every field and the gender and country overlays from the first returned
     * record.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String Top_url = "";
        String st_Ryfziid = SharedPref.getInstance(Thailandfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        // Although the variable name suggests a gender id, it holds the vad id that onCreate put
        // into tv_vedid_e1.
        String st_gender_id = tv_vedid_e1.getText().toString();
        Top_url = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + Top_url);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", st_gender_id);
            params.put("destinationId", st_Ryfziid);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The handler runs on the main thread as the response arrives, and it may finish
            // before or after the two country-list loads.
            client.post(Top_url, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apitrace1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseObj) {
                    super.onSuccess(statusCode, headers, responseObj);
                    String response = String.valueOf(responseObj);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // On a parse error the field keeps whatever it held before, which is null
                        // on the first call, and the null check below then shows the server error
                        // toast.
                        meditapplicationResponseParser = gson.fromJson(response, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (meditapplicationResponseParser != null) {
                        // Only the first element of data is used; the date strings are shown
                        // exactly as the server sends them, without the padding the pickers apply.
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
                            String st_gender = meditapplicationResponseParser.data.get(0).gender;
                            String st_country_of_birth = meditapplicationResponseParser.data.get(0).country_of_birth;
                            String st_country_of_issue = meditapplicationResponseParser.data.get(0).country_of_issue;

                            // Starts with the raw country codes shown as text, then replaces them
                            // with names if the matching list has already loaded.
                            birth_country_id = st_country_of_birth;
                            issuing_country_id = st_country_of_issue;
                            tv_birth_country11.setText(birth_country_id);
                            tv_passport_issued_country11.setText(issuing_country_id);
                            // A non-null adapter means that list's parser was stored with a 200
                            // code. If the list has not loaded yet, its own callback resolves the
                            // name later, because st_otherdetails is "2".
                            if (mbirthcountryAdapter != null) {
                                for (int index = 0; index < mBirthcountryResponseParser.data.size(); index++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(index).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(index).country_name);
                                    }
                                }
                            }
                            if (mIssuedcountryAdapter != null) {
                                // Like the birth loop, this does not stop at a match, so the last
                                // entry whose code matches sets the name.
                                for (int index = 0; index < mIssuecountryResponseParser.data.size(); index++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(index).countryCode)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(index).Traveling_to_name);
                                    }
                                }
                            }

                            // Only "M" or "F" (any case) set gender_id. Any other value leaves
                            // gender_id and the overlay text unchanged, and the save validation
                            // will then require a gender choice.
                            if (st_gender.equalsIgnoreCase("M")){
                                tv_gender11.setText("Male");
                                gender_id = "M";
                            }else if (st_gender.equalsIgnoreCase("F")){
                                tv_gender11.setText("Female");
                                gender_id = "F";
                            }

                        } else {
                            // A reply that parses but has a code other than 200 shows a blocking
                            // dialog instead of a toast.
                            Registeralready("Your data not valid");
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();                        }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //---------------------------------------------Check internet connection   Method------------------------------------------------------------
    private void showNetDisabledAlertToUser(final Thailandfrompage2 loginActivity) {
        // Builds a dialog with the old traditional theme, tied to the activity passed in, which is
        // always this screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder
                .setMessage("Would you like to enable it?")
                .setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Opens the general system settings screen rather than a Wi-Fi or
                                // data page, so the user can turn on any connection.
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                callGPSSettingIntent
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog; the form stays as it is.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    //-----Get birth country list Api------------------------------------------------------------------------------------------------------------

    private void birthcountry() {
        // Loads the birth countries allowed for the destination stored in shared preferences under
        // Traveling_to_id, which is added as the last path segment of the request.
        progressBar1.setVisibility(View.VISIBLE);
        String Top_url = "";
        String st_birthcountry = SharedPref.getInstance(Thailandfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        Top_url = "https://www.visaportal.example/androidapi/birthAllCountry/"+st_birthcountry;
        Log.e("", "URL IS NOW " + Top_url);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(Top_url, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apitrace1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseObj) {
                    super.onSuccess(statusCode, headers, responseObj);
                    String response = String.valueOf(responseObj);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        mBirthcountryResponseParser = gson.fromJson(response, BirthcountryResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // In new-form mode this only fills the spinner. A non-200 code and an
                    // unparsable body both produce the same toast.
                    if (mBirthcountryResponseParser != null) {
                        if (mBirthcountryResponseParser.responseCode.equals("200")) {
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);
                            // The code is turned into a country name only if the edit record has
                            // already set birth_country_id. If this list arrives first,
                            // editapplication() resolves the code itself. The loop does not
                            // stop at a match, so the last matching entry wins.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int index = 0; index < mBirthcountryResponseParser.data.size(); index++) {
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(index).country_Code)) {
                                        tv_birth_country11.setText(mBirthcountryResponseParser.data.get(index).country_name);
                                    }
                                } }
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
    private void issuing_country() {

        // Mirrors birthcountry() for the issuing-country list and shares progressBar1 with it.
        progressBar1.setVisibility(View.VISIBLE);
        String Top_url = "";
        String st_birthcountry = SharedPref.getInstance(Thailandfrompage2.this).getStringPref(SharedPref.Traveling_to_id);
        Top_url = "https://www.visaportal.example/androidapi/issueAllCountry/"+st_birthcountry;
        Log.e("", "URL IS NOW " + Top_url);
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.get(Top_url, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apitrace1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseObj) {
                    super.onSuccess(statusCode, headers, responseObj);
                    String response = String.valueOf(responseObj);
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
                            // Edit mode only: this loop resolves a stored issuing country code,
                            // matching on countryCode and showing Traveling_to_name.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int index = 0; index < mIssuecountryResponseParser.data.size(); index++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(index).countryCode)) {
                                        tv_passport_issued_country11.setText(mIssuecountryResponseParser.data.get(index).Traveling_to_name);
                                    }
                                }
                            }
                        }else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                        }
                    }else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends all step-two fields as a form-encoded POST and, on a 200 reply, opens the document
     * upload screen with the vad id the server returns.
     */
    private void thailandsave2() {
        progressBar1.setVisibility(View.VISIBLE);
        // Disables save while the request is in flight so repeated taps cannot post the same step
        // twice; every failure, success and exception path enables it again.
        bt_save.setEnabled(false);
        String Top_url = "";
        String base64 = null;
        try {
            // appkey is the Base64 encoding of this fixed string's UTF-8 bytes. Base64.DEFAULT
            // adds a trailing newline, and that newline is sent too.
            String key = "APP_SECURITY_TOKEN";
            byte[] data = key.getBytes("UTF-8");
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Field values are read again from the views at send time, including the middle name,
        // which validation did not check.
        String st_f_name = et_first_name.getText().toString();
        String st_m_name = et_middle_name.getText().toString();
        String st_l_name = et_last_name.getText().toString();
        String st_l_place = et_birth_place.getText().toString();
        String st_date_of_birth = et_date_of_birth.getText().toString();
        String st_issuing_date = et_issuing_date.getText().toString();
        String st_expiry_date = et_expiry_date.getText().toString();
        String st_dob = st_date_of_birth;
        String st_passport_no = et_passport_no.getText().toString();
        String st_passport_issued_place = et_passport_issued_place.getText().toString();

        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        String ipAddress = Formatter.formatIpAddress(ip);

        Top_url = "https://www.visaportal.example/androidapi/saveThailandVisaDetail";
        Log.e("", "URL IS NOW " + Top_url);

        try {
            // ref_no and vadId are read from their TextViews. On a first save vadId is empty or
            // whatever onCreate set, and the server returns the real vad id in its reply.
            RequestParams params = new RequestParams();
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", st_f_name);
            params.put("middle_name", st_m_name);
            params.put("last_name", st_l_name);
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", st_dob);
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", st_l_place);
            params.put("passport_date_of_issue", st_issuing_date);
            params.put("passport_validate_till", st_expiry_date);
            params.put("passport_number", st_passport_no);
            params.put("place_of_issue", st_passport_issued_place);
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", base64);
            // Fixed step marker for the second page of this application flow.
            params.put("step", "2");
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(Top_url, params, new JsonReplyHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("apitrace1234", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    // On failure the button is enabled again and a generic toast is shown, so the
                    // user can retry with the same input.
                    bt_save.setEnabled(true);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseObj) {
                    super.onSuccess(statusCode, headers, responseObj);
                    String response = String.valueOf(responseObj);
                    Log.d("loginapi", response);
                    progressBar1.setVisibility(View.GONE);
                    bt_save.setEnabled(true);
                    Gson gson = new Gson();
                    try {
                        momansave2ResponseParser = gson.fromJson(response, omansave2ResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        momansave2ResponseParser = null;
                    }
                    // The parser is null when the response could not be mapped at all. A parse
                    // error clears it, so no stale object from an earlier save is checked here.
                    if (momansave2ResponseParser != null) {
                        // A 200 reply stores the returned vad id in tv_vedid_e1 and starts the
                        // upload screen without finishing this one, so going back returns to the
                        // filled form.
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            tv_Refno_e1.setText(Ref_no);
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);

                            Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            intent.putExtra("Ref_no1", Ref_no);
                            intent.putExtra("visaTypeId", st_visaTypeId);
                            intent.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(intent);
                        }else if (momansave2ResponseParser.responseCode.equals("204")) {
                            Toasty.error(getApplicationContext(), momansave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();
                        }else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();                        }
                    }else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();                    }
                }

            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or starting the request, such as from
            // RequestParams; the spinner stays visible in this path and only the button is enabled
            // again.
            e.printStackTrace();
            bt_save.setEnabled(true);
        }
    }

    /**
     * Shows a modal message dialog with a custom layout and a transparent background; only its
     * button can close it.
     */
    private void Registeralready(String text) {
        final Dialog dialog = new Dialog(Thailandfrompage2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps cannot close the dialog, so the user must press its
        // button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);

        TextView text1 = (TextView) dialog.findViewById(R.id.text_dialog1);
        text1.setText("VisaPortal");
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        text_dialog.setText(text);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is shown only while the activity is not finishing, since a late response
        // after the screen closes would otherwise try to attach a window to a finished activity.
        if (!isFinishing()) {
            dialog.show();
        }
    }
    /**
     * NO_EXCLUDE_DESCENDANTS applies to the decor view and every child view, so no single field
     * needs its own setting.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
