/*
 * Collects the second page of a visa application (names, parents' names, birth place, passport
 * number, four dates and two supporting-document choices) and posts it as step 2 to a remote
 * endpoint. onCreate binds the views, fills the two dropdown lists and wires four date pickers
 * through showDialog ids 0 to 3. When the launch extra st_otherdetails is "2", it also loads
 * earlier answers through editapplication. The save button requires every field to be at least
 * three characters long and a network to be present, then Turkeysave2 posts the form. A 200 reply
 * opens the document upload screen with the returned applicant id.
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
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Respone_prame.editapplicationResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave2ResponseParser;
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
 * Keeps all form state in fields shared by the listeners and the network callbacks. The launching
 * intent must carry extras, because onCreate reads them without a null check. Ref_no,
 * st_visaTypeId, vad_id and st_otherdetails come from those extras and are handed on by the back
 * button and by the upload screen intent.
 */
public class Turkeyfrompage2 extends Activity {
    String Ref_no;
    TextView tv_vedid_e1, tv_Refno_e1;
    String st_visaTypeId;

    TextView st_error_first_name,
            st_error_middle_name,
            st_error_last_name,
            st_error_date_of_birth,
            st_error_issuing_date,
            st_error_Documenteexpiry_date,
            st_error_expiry_date,
            st_error_passport_no,
            st_error_fathername,
            st_error_mothername,
            st_error_birth_place,
            st_error_issuing_country,
            st_error_passport_issued_place,
            st_error_marital_status,
            st_error_religion,
            st_error_eduction,
            st_error_gender,
            st_error_birth_country;

    /**
     * Both default to "0" when the matching extra is absent. With st_otherdetails "0", onCreate
     * neither clears the applicant id label nor loads stored answers.
     */
    String vad_id = "0", st_otherdetails = "0";

    Button bt_back, bt_save;
    private editapplicationResponseParser meditapplicationResponseParser;

    ImageView img_back_h;

    ProgressBar progressBar1;
    /**
     * Holds the latest network sample; it is written once in onCreate and again on every save tap.
     */
    boolean check = false;

    EditText et_first_name, et_middle_name, et_last_name, et_husbandname,
            et_fathername, et_mothername,
            et_birth_place,
            et_passport_no,
            et_passport_issued_place, et_eduction;

    private omansave2ResponseParser momansave2ResponseParser;

    TextView et_date_of_birth, et_issuing_date, et_expiry_date, et_Documentexpiry_date;

    String gender_id = "0", st_service_fee, st_govt_fee, birth_country_id = "0", religion_id = "0", st_countrytype,
            religion_name = "0", marital_status_id = "0", issuing_country_id = "0", gender;


    RelativeLayout Rl_gender_show,
            Rl_date_of_birth1,
            Rl_passport_issued_date1,
            Rl_passport_expiry_date1,
            Rl_passport_Documentexpiry_date1,
            Rl_religion_show, Rl_gender_hide,
            Rl_religion_hide, Rl_birth_country_show, Rl_birth_country_hide,
            Rl_marital_status_show, Rl_marital_status_hide,
            L1_family_husband_name,
            Rl_passport_issued_country_show, Rl_passport_issued_country_hide, Rl_back;

    Spinner sp_SupportingDocumentFrom, sp_SupportingDocumentsType;

    SupportingDocumentFrom_typeAdapter adapterSupportingDocumentFromtype1;
    SupportingDocumentsType_typeAdapter adapterSupportingDocumentsTypetype1;

    RelativeLayout Rl_SupportingDocumentFrom_show, Rl_SupportingDocumentsType_show, Rl_SupportingDocumentFrom_hide,
            Rl_SupportingDocumentsType_hide;
    /**
     * Values posted by Turkeysave2. They start at "0" and change either on a spinner selection or
     * when the edit response writes the server's values into them.
     */
    String SupportingDocumentsType_id = "0", SupportingDocumentFrom_id = "0";
    TextView tv_SupportingDocumentsType11, tv_SupportingDocumentFrom11;

    /**
     * Label and id lists run in parallel: index i of a label list and index i of its id list
     * describe the same entry. Both lists of a pair go to one adapter.
     */
    ArrayList<String> SupportingDocumentsType_ar = new ArrayList<String>();
    ArrayList<String> SupportingDocumentsType_id_ar = new ArrayList<String>();
    ArrayList<String> SupportingDocumentFrom_ar = new ArrayList<String>();
    ArrayList<String> SupportingDocumentFrom_id_ar = new ArrayList<String>();


    ImageView img_date_of_birth, img_issuing_date, img_expiry_date, img_Documentexpiry_date;


    TextView tv_birth_country11, tv_gender11, tv_marital_status11, tv_religion11, tv_passport_issued_country11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turkeyform2);
        Bundle extras = getIntent().getExtras();
        // Each extra is copied only when present, so the field defaults survive a missing key.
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
        View v;
        // The logo and the back icon belong to the header view test1, so they are looked up
        // through v rather than the activity.
        v = findViewById(R.id.test1);
        ImageView img_logo;
        img_logo = (ImageView) v.findViewById(R.id.imagelogo);

        img_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logo opens the main page, and finish drops this form from the back
                // stack so Back does not return to it.
                Intent deliverableintent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(deliverableintent);
                finish();


            }
        });

        disableAutofill();

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        img_back_h = (ImageView) v.findViewById(R.id.imageback);
        img_back_h.setVisibility(View.GONE);

        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);

        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        // Shows the reference number received in the extras; Turkeysave2 later posts this label's
        // text as ref_no.
        tv_Refno_e1.setText(Ref_no);

        st_error_first_name = (TextView) findViewById(R.id.tv_error_firstname);
        st_error_last_name = (TextView) findViewById(R.id.tv_error_l_name);

        st_error_date_of_birth = (TextView) findViewById(R.id.tv_error_date_of_birth);
        st_error_issuing_date = (TextView) findViewById(R.id.tv_error_passport_issued_date);
        st_error_expiry_date = (TextView) findViewById(R.id.tv_error_passport_expiry_date);
        st_error_Documenteexpiry_date = (TextView) findViewById(R.id.tv_error_Document_expiry_date);
        st_error_passport_no = (TextView) findViewById(R.id.tv_error_passport_no);
        st_error_birth_place = (TextView) findViewById(R.id.tv_error_birth_place);
        st_error_fathername = (TextView) findViewById(R.id.tv_error_father_name);
        st_error_mothername = (TextView) findViewById(R.id.tv_error_family_mother_name);


        // The date pickers start from these values until a date is picked. All four pickers share
        // them; pMonth is 1-based, as the listeners store it, and a picker is given pMonth - 1.
        Calendar calendar = Calendar.getInstance();
        pYear = calendar.get(Calendar.YEAR);
        pMonth = calendar.get(Calendar.MONTH) + 1;
        pDay = calendar.get(Calendar.DAY_OF_MONTH);


        // Entry 0 is a placeholder whose id is "0", and every other entry uses its label as its
        // id. Picking "Resident Permit" therefore sets SupportingDocumentsType_id to "Resident
        // Permit".
        SupportingDocumentsType_ar.add("Select");
        SupportingDocumentsType_ar.add("Visa");
        SupportingDocumentsType_ar.add("Resident Permit");


        SupportingDocumentsType_id_ar.add("0");
        SupportingDocumentsType_id_ar.add("Visa");
        SupportingDocumentsType_id_ar.add("Resident Permit");

        // Same layout as the type list: "0" for the placeholder, and the country or area name
        // itself for the rest, so choosing "Schengen" posts "Schengen".
        SupportingDocumentFrom_ar.add("Select Supporting Documents");
        SupportingDocumentFrom_ar.add("Ireland");
        SupportingDocumentFrom_ar.add("Schengen");
        SupportingDocumentFrom_ar.add("United States of America");
        SupportingDocumentFrom_ar.add("United Kingdom");

        SupportingDocumentFrom_id_ar.add("0");
        SupportingDocumentFrom_id_ar.add("Ireland");
        SupportingDocumentFrom_id_ar.add("Schengen");
        SupportingDocumentFrom_id_ar.add("United States of America");
        SupportingDocumentFrom_id_ar.add("United Kingdom");


        sp_SupportingDocumentFrom = (Spinner) findViewById(R.id.Sp_SupportingDocumentFrom);
        sp_SupportingDocumentsType = (Spinner) findViewById(R.id.Sp_SupportingDocumentsType);
        Rl_SupportingDocumentFrom_show = (RelativeLayout) findViewById(R.id.Rl_SupportingDocumentFrom_show);
        Rl_SupportingDocumentFrom_hide = (RelativeLayout) findViewById(R.id.Rl_SupportingDocumentFrom_hide);
        Rl_SupportingDocumentsType_show = (RelativeLayout) findViewById(R.id.Rl_SupportingDocumentsType_show);
        Rl_SupportingDocumentsType_hide = (RelativeLayout) findViewById(R.id.Rl_SupportingDocumentsType_hide);

        tv_SupportingDocumentsType11 = (TextView) findViewById(R.id.tv_SupportingDocumentsType11);
        tv_SupportingDocumentFrom11 = (TextView) findViewById(R.id.tv_SupportingDocumentFrom11);


        // One tap swaps the collapsed row for the spinner row and opens the spinner's dropdown
        // through performClick, so the list appears without a second tap.
        Rl_SupportingDocumentsType_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_SupportingDocumentsType_show.setVisibility(View.GONE);
                Rl_SupportingDocumentsType_hide.setVisibility(View.VISIBLE);
                sp_SupportingDocumentsType.performClick();


            }
        });

        Rl_SupportingDocumentFrom_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rl_SupportingDocumentFrom_show.setVisibility(View.GONE);
                Rl_SupportingDocumentFrom_hide.setVisibility(View.VISIBLE);
                sp_SupportingDocumentFrom.performClick();


            }
        });

        // Each adapter receives the labels and ids together; the selection listeners further down
        // read the id back out of the row view the adapter builds.
        adapterSupportingDocumentFromtype1 = new SupportingDocumentFrom_typeAdapter(Turkeyfrompage2.this,
                SupportingDocumentFrom_ar, SupportingDocumentFrom_id_ar);
        sp_SupportingDocumentFrom.setAdapter(adapterSupportingDocumentFromtype1);


        adapterSupportingDocumentsTypetype1 = new SupportingDocumentsType_typeAdapter(Turkeyfrompage2.this,
                SupportingDocumentsType_ar, SupportingDocumentsType_id_ar);
        sp_SupportingDocumentsType.setAdapter(adapterSupportingDocumentsTypetype1);


        // Connectivity is sampled here for the edit load below. The save button samples it again
        // before sending.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);


        et_birth_place = (EditText) findViewById(R.id.et_birth_place);

        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        img_date_of_birth = (ImageView) findViewById(R.id.bt_date_of_birth);

        Rl_date_of_birth1 = (RelativeLayout) findViewById(R.id.Rl_date_of_birth1);
        Rl_passport_issued_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_issued_date1);
        Rl_passport_expiry_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_expiry_date1);
        Rl_passport_Documentexpiry_date1 = (RelativeLayout) findViewById(R.id.Rl_passport_Document_expiry_date1);


        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        img_issuing_date = (ImageView) findViewById(R.id.bt_passport_issued_date);


        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        img_expiry_date = (ImageView) findViewById(R.id.bt_passport_expiry_date);


        et_Documentexpiry_date = (TextView) findViewById(R.id.et_Document_expiry_date);
        img_Documentexpiry_date = (ImageView) findViewById(R.id.bt_Document_expiry_date);


        et_fathername = (EditText) findViewById(R.id.et_family_father_name);
        et_mothername = (EditText) findViewById(R.id.et_family_mother_name);


        et_passport_no = (EditText) findViewById(R.id.et_passport_no);

        Rl_back = (RelativeLayout) findViewById(R.id.Rl_back);


        // The icon and the surrounding row open the same dialog id. Activity.showDialog calls
        // onCreateDialog only the first time for an id and reuses that dialog afterwards, so the
        // starting values computed there are fixed at the first opening.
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


        img_Documentexpiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(3);
            }
        });

        Rl_passport_Documentexpiry_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(3);
            }
        });



        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);
        // Returns to the first page, handing on the ids and forcing st_otherdetails to "2", then
        // finishes this page so it is not left behind on the stack.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Turkeyfrompage2.this, Turkeyfrompage.class);
                intent.putExtra("vad_id", vad_id);
                intent.putExtra("Ref_no", Ref_no);
                intent.putExtra("visaTypeId", st_visaTypeId);
                intent.putExtra("st_otherdetails", "2");
                startActivity(intent);
                finish();

            }
        });


        // Mode "1" clears the applicant id label, so a save posts an empty vadId. Mode "2" shows
        // the passed id and the back row and loads the stored answers.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");

        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_vedid_e1.setText(vad_id);
            Rl_back.setVisibility(View.VISIBLE);
            // The dropdown rows are reset to their collapsed state before the asynchronous load,
            // because the response writes the server's values into the collapsed labels
            // tv_SupportingDocumentsType11 and tv_SupportingDocumentFrom11.
            if (check) {
                Rl_SupportingDocumentFrom_show.setVisibility(View.VISIBLE);
                Rl_SupportingDocumentFrom_hide.setVisibility(View.GONE);
                Rl_SupportingDocumentsType_show.setVisibility(View.VISIBLE);
                Rl_SupportingDocumentsType_hide.setVisibility(View.GONE);
                editapplication();

            } else {

                // Without a network, no load is attempted and the form stays empty apart from the
                // ids.
                showNetDisabledAlertToUser(Turkeyfrompage2.this);
            }

        }


        // The id is read from the view with id R.id.id inside the selected row, not looked up in
        // the lists by position.
        sp_SupportingDocumentFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SupportingDocumentFrom_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


        sp_SupportingDocumentsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SupportingDocumentsType_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clears error labels that an earlier tap may have shown. This handler reports
                // problems only through toasts.
                st_error_first_name.setVisibility(View.GONE);
                st_error_last_name.setVisibility(View.GONE);
                st_error_date_of_birth.setVisibility(View.GONE);
                st_error_issuing_date.setVisibility(View.GONE);
                st_error_expiry_date.setVisibility(View.GONE);
                st_error_passport_no.setVisibility(View.GONE);
                st_error_birth_place.setVisibility(View.GONE);
                st_error_fathername.setVisibility(View.GONE);
                st_error_mothername.setVisibility(View.GONE);

                String name = et_first_name.getText().toString();
                String lname = et_last_name.getText().toString();
                // The local passport_no holds the birth place field, and birth_place holds the
                // passport number field. The toasts below follow that pairing: a short
                // et_birth_place text gives "Enter the Birth Place".
                String passport_no = et_birth_place.getText().toString();
                String date_of_birth = et_date_of_birth.getText().toString();
                String issued_date = et_issuing_date.getText().toString();
                String passport_expiry_date = et_expiry_date.getText().toString();
                String Documentexpiry_date = et_Documentexpiry_date.getText().toString();

                String father_name = et_fathername.getText().toString();


                String mother_name = et_mothername.getText().toString();

                String birth_place = et_passport_no.getText().toString();

                // Every required field must have at least three characters; the middle name is not
                // checked. A date set by a picker is ten characters long, for example year-03-05,
                // so it always passes.
                if (name.length() >= 3 && lname.length() >= 3 && passport_no.length() >= 3
                        && date_of_birth.length() >= 3 && issued_date.length() >= 3 && passport_expiry_date
                        .length() >= 3
                        && Documentexpiry_date.length() >= 3
                        && birth_place.length() >= 3 && father_name.length() >= 3
                        && mother_name.length() >= 3
                ) {
                    // Connectivity is sampled again at tap time, so a connection lost after
                    // onCreate stops the post and shows the settings prompt instead.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {

                        Turkeysave2();


                    } else {
                        showNetDisabledAlertToUser(Turkeyfrompage2.this);
                    }
                } else if (name.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();


                } else if (lname.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();


                } else if (passport_no.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();


                } else if (date_of_birth.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();


                } else if (father_name.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Father name.", Toast.LENGTH_SHORT, true).show();


                } else if (mother_name.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the mother name.", Toast.LENGTH_SHORT, true).show();


                } else if (birth_place.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();


                } else if (issued_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();


                } else if (passport_expiry_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();

                } else if (Documentexpiry_date.length() < 3) {
                    Toasty.error(getApplicationContext(), "Enter the Document expiry date.", Toast.LENGTH_SHORT, true).show();


                }


            }


        });


    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids match the showDialog calls: 0 is date of birth, 1 is passport issue, 2 is passport
        // expiry and 3 is document expiry. Any other id falls through to null.
        switch (id) {
            case 0:
                DatePickerDialog dialog2;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.get(Calendar.YEAR);
                calendar2.get(Calendar.MONTH);
                calendar2.get(Calendar.DAY_OF_MONTH);
                // Opens on the shared date (month converted back to 0-based) and caps selection at
                // the current moment, so a birth date cannot lie in the future.
                dialog2 = new DatePickerDialog(Turkeyfrompage2.this, R.style.DialogTheme1, pDateSetListener, pYear, pMonth - 1, pDay);
                dialog2.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                return dialog2;

            case 1:
                Calendar calendar11 = Calendar.getInstance();
                int mYear11 = calendar11.get(Calendar.YEAR);
                int mMonth11 = calendar11.get(Calendar.MONTH);
                int mday11 = calendar11.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog3;
                dialog3 = new DatePickerDialog(Turkeyfrompage2.this, R.style.DialogTheme1, pDateSetListener1, pYear, pMonth - 1, pDay);
                // The issue date gets the same starting point and the same cap at now; the three
                // ints above it are not passed to the dialog.
                dialog3.getDatePicker().setMaxDate(calendar11.getTimeInMillis());
                return dialog3;

            case 2:
                // expiry dates must lie at least six months ahead
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.MONTH, 6);
                int mYear1 = calendar1.get(Calendar.YEAR);
                int mMonth1 = calendar1.get(Calendar.MONTH);
                int mday1 = calendar1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog4;
                // The picker starts six months ahead.
                dialog4 = new DatePickerDialog(Turkeyfrompage2.this, R.style.DialogTheme1, pDateSetListener2, mYear1, mMonth1, mday1);
                // Dates earlier than six months from now cannot be chosen. Calendar.add rolls the
                // year over, so a picker opened in November gets a minimum in May of the next
                // year.
                dialog4.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                return dialog4;
            case 3:
                Calendar calendar3 = Calendar.getInstance();
                calendar3.add(Calendar.MONTH, 6);
                int mYear3 = calendar3.get(Calendar.YEAR);
                int mMonth3 = calendar3.get(Calendar.MONTH);
                int mday3 = calendar3.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog5;
                // Uses the same six-month minimum as case 2. The starting date takes the year and
                // day from the shared fields and the month from six months ahead.
                dialog5 = new DatePickerDialog(Turkeyfrompage2.this, R.style.DialogTheme1, pDateSetListener3, pYear, mMonth3, pDay);
                dialog5.getDatePicker().setMinDate(calendar3.getTimeInMillis());
                return dialog5;


        }
        // A null dialog makes showDialog show nothing for an unknown id.
        return null;

    }


    /**
     * Shared by all four listeners. The last date picked in any dialog overwrites them, so the
     * next dialog created for the first time opens on that date.
     */
    private int pYear;
    private int pMonth;
    private int pDay;

    /**
     * Two-digit month and day strings produced by the last listener to fire; the display methods
     * read them right after that listener sets them.
     */
    private String pMonth1, pDay1;

    /**
     * Stores the picked date and pads month and day to two digits. For example, monthOfYear 2 and
     * dayOfMonth 5 give pMonth 3, then pMonth1 "03" and pDay1 "05", shown as year-03-05.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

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
            if (pDay < 10) {
                pDay1 = "0" + dayOfMonth;

            }

            updateDisplay();

        }

    };


    /**
     * Writes year-month-day with hyphens into the date of birth view; the final append("") adds
     * nothing. Valid only right after the listener has filled pMonth1 and pDay1.
     */
    private void updateDisplay() {
        et_date_of_birth.setText(
                new StringBuilder()

                        .append(pYear).append("-").append(pMonth1).
                        append("-").append(pDay1).append(""));


    }


    /**
     * Same padding as the date of birth listener, but it hands off to updateDisplay1 so the result
     * lands in the issue date view.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener1 = new DatePickerDialog.OnDateSetListener() {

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
            if (pDay < 10) {
                pDay1 = "0" + dayOfMonth;

            }

            updateDisplay1();

        }

    };


    /**
     * Formats the issue date as year-month-day from the shared fields just set by its listener.
     */
    private void updateDisplay1() {
        et_issuing_date.setText(
                new StringBuilder()

                        .append(pYear).append("-").append(pMonth1).
                        append("-").append(pDay1).append(""));


    }


    /**
     * Padding and shared-field update for the passport expiry picker, which can only deliver dates
     * at least six months ahead.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener2 = new DatePickerDialog.OnDateSetListener() {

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
            if (pDay < 10) {
                pDay1 = "0" + dayOfMonth;

            }

            updateDisplay2();

        }

    };


    /**
     * Writes the padded passport expiry date into its view; Turkeysave2 posts that text as
     * passport_validate_till.
     */
    private void updateDisplay2() {
        et_expiry_date.setText(
                new StringBuilder()

                        .append(pYear).append("-").append(pMonth1).
                        append("-").append(pDay1).append(""));


    }


    /**
     * Padding and shared-field update for the document expiry picker, which ends in
     * updateDisplay3.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener3 = new DatePickerDialog.OnDateSetListener() {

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
            if (pDay < 10) {
                pDay1 = "0" + dayOfMonth;

            }

            updateDisplay3();

        }

    };


    /**
     * Writes the padded document expiry date into its view; Turkeysave2 posts that text under the
     * additional_document_upload key.
     */
    private void updateDisplay3() {
        et_Documentexpiry_date.setText(
                new StringBuilder()

                        .append(pYear).append("-").append(pMonth1).
                        append("-").append(pDay1).append(""));


    }

    /**
     * Fetches the stored answers for this reference and applicant id and fills the form with them.
     * Called from onCreate only in mode "2" and only when a network was found.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        // The destination id is read from shared preferences under the Traveling_to_id key and is
        // sent as destinationId.
        String  st_country_id1 = SharedPref.getInstance(this).getStringPref(SharedPref.Traveling_to_id);
        // This local shadows the field of the same name. It reads the label, which onCreate set to
        // the field's value just before calling this method.
        final String vad_id = tv_vedid_e1.getText().toString();

        String URL2 = "https://www" + ".visaportal" +
                ".example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + URL2);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("vadId", vad_id);
            params.put("destinationId", st_country_id1);

            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The post is asynchronous; the progress bar set visible above is hidden in both
            // callbacks.
            client.post(URL2, params, new JsonReplyHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The JSONObject is turned back into a string and parsed by Gson into the
                    // response parser class. A syntax error only prints a stack trace, leaving the
                    // field as it was.
                    String responseString = String.valueOf(response);
                    Log.d("loginapi", responseString);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        meditapplicationResponseParser = gson.fromJson(responseString, editapplicationResponseParser.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (meditapplicationResponseParser != null) {
                        // Only the first entry of data is read. The supporting document labels and
                        // ids both take the server's strings, matching the lists built in
                        // onCreate, where each id equals its label.
                        if (meditapplicationResponseParser.responseCode.equals("200")) {

                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_fathername.setText(meditapplicationResponseParser.data.get(0).father_name);
                            et_mothername.setText(meditapplicationResponseParser.data.get(0).mothers_name);
                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);

                            et_Documentexpiry_date.setText(meditapplicationResponseParser.data.get(0).Documentexpiry_date);

                            tv_SupportingDocumentsType11.setText(meditapplicationResponseParser.data.get(0).SupportingDocumentsType);

                            tv_SupportingDocumentFrom11.setText(meditapplicationResponseParser.data.get(0).SupportingDocumentFrom);


                            SupportingDocumentFrom_id=meditapplicationResponseParser.data.get(0).SupportingDocumentFrom;

                            SupportingDocumentsType_id=meditapplicationResponseParser.data.get(0).SupportingDocumentsType;


                        } else {

                            // Any response code other than "200" shows the blocking message dialog
                            // and leaves the form unchanged.
                            Registeralready("Your data not valid");


                        }

                    } else {
                        // A null parser means nothing could be parsed, so only a generic toast is
                        // shown.
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                    }
                }

                // A failed request hides the progress bar and shows an error; the form stays empty.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String responseString = String.valueOf(errorResponse);
                    Log.d("debug1234", responseString);
                    progressBar1.setVisibility(View.GONE);
                    Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void showNetDisabledAlertToUser(final Turkeyfrompage2 loginActivity) {
        // Offers two choices when no network is found: open the system settings or dismiss the
        // prompt.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Opens the device's settings screen. FLAG_ACTIVITY_NEW_TASK
                                // starts it in a task of its own.
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                loginActivity.startActivity(intent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

    }


    /**
     * Posts the whole form as step 2 and, on a 200 reply, opens the upload screen. Called only
     * from the save button after validation and a network check.
     */
    private void Turkeysave2() {
        progressBar1.setVisibility(View.VISIBLE);
        // The button stays disabled until one of the callbacks or the catch block below re-enables
        // it, so taps are ignored while the request runs.
        bt_save.setEnabled(false);

        String encodeString = null;
        try {
            // A fixed string is Base64-encoded and sent as appkey. Base64.DEFAULT ends the output
            // with a newline, and that newline is part of the sent value.
            encodeString = Base64.encodeToString("YOUR_APP_KEY".getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String name = et_first_name.getText().toString();
        String lname = et_last_name.getText().toString();

        String passport_no = et_birth_place.getText().toString();
        String date_of_birth = et_date_of_birth.getText().toString();
        String issued_date = et_issuing_date.getText().toString();
        String passport_expiry_date = et_expiry_date.getText().toString();
        String Documentexpiry_date = et_Documentexpiry_date.getText().toString();

        String father_name = et_fathername.getText().toString();
        String mother_name = et_mothername.getText().toString();
        String number = et_passport_no.getText().toString();



        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());


        String URL2 = "https://www" + ".visaportal.example/androidapi/saveTurkeyVisaDetail";
        Log.e("", "URL IS NOW " + URL2);

        try {
            RequestParams params = new RequestParams();
            // Reference number from the label that onCreate filled from the Ref_no extra.
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", name);
            params.put("last_name", lname);
            params.put("date_of_birth", date_of_birth);
            // city_of_birth takes the birth place field via the local passport_no, and
            // passport_number takes the passport number field via number, following the pairing
            // used in validation.
            params.put("city_of_birth", passport_no);
            params.put("passport_date_of_issue", issued_date);
            params.put("passport_validate_till", passport_expiry_date);
            params.put("father_name", father_name);
            params.put("passport_number", number);
            params.put("mothers_name", mother_name);



            // The two dropdown ids and the document expiry date go out under these upload keys.
            // Since each id equals its label, the server receives the chosen names or "0" for a
            // placeholder.
            params.put("passport_copy_upload", SupportingDocumentFrom_id);
            params.put("additional_document3_upload", SupportingDocumentsType_id);
            params.put("additional_document_upload", Documentexpiry_date);

            // The vadId is empty in mode "1", the passed id in mode "2", and the id returned by
            // the last successful save after one has happened.
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", encodeString);
            params.put("step", "2");

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(URL2, params, new JsonReplyHandler() {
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
                        e.printStackTrace();
                        momansave2ResponseParser = null;
                    }

                    // A JSON syntax error clears momansave2ResponseParser, so no earlier result
                    // is reused.
                    if (momansave2ResponseParser != null) {
                        // Only the literal code "200" counts as success; "204" carries a server
                        // message, and anything else gets a generic error.
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            tv_Refno_e1.setText(Ref_no);

                            // Storing the returned id in the label means a later save from this
                            // screen updates the same applicant. The upload screen is started
                            // without finishing this one, so Back returns here.
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);


                            Intent intent = new Intent(getApplicationContext(), Uploaddocument_comman.class);
                            intent.putExtra("Ref_no1", Ref_no);
                            intent.putExtra("visaTypeId", st_visaTypeId);
                            intent.putExtra("Vad_id", momansave2ResponseParser.data.st_Vad_id);
                            startActivity(intent);


                        } else if (momansave2ResponseParser.responseCode.equals("204")) {

                            // The server's own message is shown so the user sees why the step was
                            // refused.
                            Toasty.error(getApplicationContext(), momansave2ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();


                        } else {
                            Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

                    }


                }

                // A failed request hides the progress bar and shows an error; the form keeps its
                // contents for another attempt.
                @Override
                public void onFailure(final int statusCode, Header[] headers, Throwable throwable, final JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    String responseString2 = String.valueOf(errorResponse);
                    Log.d("debug1234", responseString2);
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
     * Shows text_display in a modal dialog titled VisaPortal. The dialog closes only through its
     * button.
     */
    private void Registeralready(String text_display) {
        final Dialog dialog1 = new Dialog(Turkeyfrompage2.this);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog gets no system title bar and the
        // layout supplies the title.
        dialog1.requestWindowFeature(1);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside taps cannot close it; only the button dismisses it.
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.alertview2);

        TextView text11 = (TextView) dialog1.findViewById(R.id.text_dialog1);
        text11.setText("VisaPortal");

        TextView text = (TextView) dialog1.findViewById(R.id.text_dialog);
        text.setText(text_display);
        Button dialogButton = (Button) dialog1.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();

            }
        });
        // Skips showing when the activity is finishing, since a dialog cannot attach to a window
        // that is being torn down.
        if (!isFinishing()) {
            dialog1.show();
        }
    }

    /**
     * Excludes the whole view tree from system autofill, so saved values are not suggested for any
     * field on this form.
     */
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }


}
