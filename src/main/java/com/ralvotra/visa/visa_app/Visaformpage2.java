/*
 * Collects one applicant's names, birth details, gender and passport data, checks them, and posts
 * them as step 2 of an application, then opens document upload with the vad id the server returns.
 * onCreate reads the reference number, visa type, vad id and mode from the intent extras. In edit
 * mode it first fetches the stored applicant and only then loads the birth and issuing country
 * lists, so their spinners can be set to the stored codes; otherwise it loads the lists at once.
 * Spinner listeners keep gender_id, birth_country_id and issuing_country_id in step with the
 * selections, and "0" in any of them counts as unset and blocks saving. Three date pickers that
 * share one seed date fill the date views.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import java.util.Locale;

import org.json.JSONObject;

/**
 * Second page of the USA, Kenya, Sri Lanka and Vietnam visa forms: personal and passport details
 * of one applicant. Saving sends step 2 and opens document upload. The subclasses give the
 * destination id, the save path, their first page and the title.
 */
public abstract class Visaformpage2 extends Activity {

    /**
     * Sent as destinationId when loading the applicant, and appended as the last path segment of
     * both country-list URLs.
     */
    protected abstract String destinationId();

    /**
     * Appended to the API base URL to form the endpoint that save2 posts to.
     */
    protected abstract String savePath();

    /**
     * The activity bt_back returns to, always opened in edit mode with this applicant's ids.
     */
    protected abstract Class<?> firstPage();

    /**
     * Shown in the header's tv_user11 view.
     */
    protected abstract String pageTitle();

    /**
     * st_otherdetails: "1" new applicant (empty vad id), "2" edit (loads the applicant), others
     * keep the layout's empty vad id.
     */
    String vad_id = "0", st_otherdetails = "0";
    /**
     * Both stay null when the intent lacks them; they are forwarded unchanged to the first page
     * and to document upload.
     */
    String Ref_no, st_visaTypeId;
    /**
     * gender holds the spinner item id ("0", "1" or "2"), while gender_id holds the "M"/"F" code
     * that is sent. The country ids hold the server's country codes. A value of "0" in gender_id
     * or in either country id means nothing is chosen, and saving is refused.
     */
    String gender = "0", gender_id = "0", birth_country_id = "0", issuing_country_id = "0";

    Button bt_back, bt_save;
    TextView tv_vedid_e1, tv_Refno_e1;
    EditText et_first_name, et_middle_name, et_last_name, et_birth_place, et_passport_no, et_passport_issued_place;
    TextView et_date_of_birth, et_issuing_date, et_expiry_date;
    Spinner sp_gender;
    BirthcountrySearchableSpinner sp_birth_country;
    IssuecountrySearchableSpinner sp_issuing_country;
    ProgressBar progressBar1;

    /**
     * Network availability at the last check; it is read in onCreate and again on each save tap.
     */
    boolean check = false;
    gendertypeAdapter adaptergendertype1;
    /**
     * Parallel lists: index 0 is the placeholder with id "0", index 1 is Male with "1", and index
     * 2 is Female with "2". The positions 1 and 2 that edit mode selects depend on this order.
     */
    ArrayList<String> gendertype_ar = new ArrayList<String>();
    ArrayList<String> gendertype_id_ar = new ArrayList<String>();
    birthcountryAdapter mbirthcountryAdapter;
    IssuecountryAdapter mIssuedcountryAdapter;
    /**
     * Each reply's parsed form is kept in these fields, and the next reply of the same kind
     * overwrites it.
     */
    private BirthcountryResponseParser mBirthcountryResponseParser;
    private IssuecountryResponseParser mIssuecountryResponseParser;
    private editapplicationResponseParser meditapplicationResponseParser;
    private omansave2ResponseParser momansave2ResponseParser;

    /**
     * Ids passed to showDialog: 0 opens the date-of-birth picker, 1 the issue-date picker and 2
     * the expiry-date picker.
     */
    static final int DIALOG_ID = 0;
    static final int DIALOG_ID1 = 1;
    static final int DIALOG_ID2 = 2;
    /** Seed of the pickers; pMonth stays 0-based as DatePicker and Calendar use it. */
    private int pYear;
    private int pMonth;
    private int pDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visaform2);

        // Expects the intent to carry extras. Each key is copied only when present, so a missing
        // key leaves the field at its default.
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
        View test = findViewById(R.id.test1);
        ((TextView) test.findViewById(R.id.tv_user11)).setText(pageTitle());
        ImageView imagelogo = (ImageView) test.findViewById(R.id.imagelogo);
        // The logo goes to the main page and finishes this screen, so any unsaved input is
        // dropped.
        imagelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(mIntent);
                finish();
            }
        });
        // The header's back arrow is hidden, so the logo and bt_back are the ways to leave this
        // screen.
        test.findViewById(R.id.imageback).setVisibility(View.GONE);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        tv_vedid_e1 = (TextView) findViewById(R.id.tv_vedid_e1);
        tv_Refno_e1 = (TextView) findViewById(R.id.tv_Refno_e1);
        tv_Refno_e1.setText(Ref_no);

        // Seeds all three pickers with today's date until the user picks one.
        final Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH);
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        gendertype_ar.add("Select Gender");
        gendertype_ar.add("Male");
        gendertype_ar.add("Female");
        gendertype_id_ar.add("0");
        gendertype_id_ar.add("1");
        gendertype_id_ar.add("2");

        // Checked once here. When offline, neither the applicant nor the lists load, and only the
        // alert appears.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        et_first_name = (EditText) findViewById(R.id.et_f_name);
        et_middle_name = (EditText) findViewById(R.id.et_m_name);
        et_last_name = (EditText) findViewById(R.id.et_l_name);
        et_birth_place = (EditText) findViewById(R.id.et_birth_place);
        et_passport_no = (EditText) findViewById(R.id.et_passport_no);
        et_passport_issued_place = (EditText) findViewById(R.id.et_passport_issued_place);
        et_date_of_birth = (TextView) findViewById(R.id.et_date_of_birth);
        et_issuing_date = (TextView) findViewById(R.id.et_passport_issued_date);
        et_expiry_date = (TextView) findViewById(R.id.et_passport_expiry_date);
        sp_gender = (Spinner) findViewById(R.id.Sp_gender);
        sp_birth_country = (BirthcountrySearchableSpinner) findViewById(R.id.Sp_birth_country);
        sp_issuing_country = (IssuecountrySearchableSpinner) findViewById(R.id.Sp_passport_issued_country);

        et_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DIALOG_ID);
            }
        });
        et_issuing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DIALOG_ID1);
            }
        });
        et_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DIALOG_ID2);
            }
        });

        bt_save = (Button) findViewById(R.id.bt_save);
        bt_back = (Button) findViewById(R.id.bt_back);
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "2" so the first page opens in edit mode for the same applicant, and
                // finishes this screen.
                Intent mIntent = new Intent(Visaformpage2.this, firstPage());
                mIntent.putExtra("vad_id", vad_id);
                mIntent.putExtra("Ref_no", Ref_no);
                mIntent.putExtra("visaTypeId", st_visaTypeId);
                mIntent.putExtra("st_otherdetails", "2");
                startActivity(mIntent);
                finish();
            }
        });
        adaptergendertype1 = new gendertypeAdapter(Visaformpage2.this, gendertype_ar, gendertype_id_ar);
        sp_gender.setAdapter(adaptergendertype1);

        // In new mode the vad id view is blanked, so the save sends an empty vadId. In edit mode
        // the view shows vad_id, which both the load and the save read back from it, and bt_back
        // is revealed.
        if (st_otherdetails.equalsIgnoreCase("1")) {
            tv_vedid_e1.setText("");
        } else if (st_otherdetails.equalsIgnoreCase("2")) {
            tv_vedid_e1.setText(vad_id);
            bt_back.setVisibility(View.VISIBLE);
        }
        // In edit mode the lists load once the applicant is back, so they can select its values.
        if (check) {
            if (st_otherdetails.equalsIgnoreCase("2")) {
                editapplication();
            } else {
                Lodingdata();
            }
        } else {
            showNetDisabledAlertToUser(Visaformpage2.this);
        }

        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner item view carries its id in a TextView with R.id.id, and all three
                // listeners read the value from there rather than from the position. For example,
                // the item at position 1 yields "1", which maps to gender_id "M"; the placeholder
                // yields "0".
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
        sp_birth_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Replaces birth_country_id with the code of the selected entry. Until a selection
                // arrives, it keeps "0" or the value stored by the edit load.
                birth_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_issuing_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the birth country: the selected entry's code replaces
                // issuing_country_id.
                issuing_country_id = ((TextView) view.findViewById(R.id.id)).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String st_first_name = et_first_name.getText().toString();
                String st_last_name = et_last_name.getText().toString();
                String st_birth_place = et_birth_place.getText().toString();
                String st_date_of_birth = et_date_of_birth.getText().toString();
                String st_issuing_date = et_issuing_date.getText().toString();
                String st_expiry_date = et_expiry_date.getText().toString();
                String st_passport_no = et_passport_no.getText().toString();
                String st_passport_issued_place = et_passport_issued_place.getText().toString();

                // Each required text must be at least 3 characters long, and the middle name is
                // not checked. A picked date is 10 characters, so any picked or loaded date
                // passes, and an untouched date view fails. The three selections must not be "0".
                if (st_first_name.length() >= 3 && st_last_name.length() >= 3 && st_birth_place.length() >= 3 && st_date_of_birth.length() >= 3
                        && st_issuing_date.length() >= 3 && st_expiry_date.length() >= 3 && st_passport_no.length() >= 3 && st_passport_issued_place.length() >= 3
                        && !gender_id.equalsIgnoreCase("0") && !birth_country_id.equalsIgnoreCase("0") && !issuing_country_id.equalsIgnoreCase("0")) {
                    // Rechecks the network at tap time because the result from onCreate may be
                    // stale.
                    check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
                    if (check) {
                        // Sends the customer id and first name stored in SharedPref to analytics
                        // before the save request.
                        String fname_s = SharedPref.getInstance(Visaformpage2.this).getStringPref(SharedPref.fname_s);
                        int customer_id = SharedPref.getInstance(Visaformpage2.this).getIntPref(SharedPref.customer_id);
                        CommonMethod.getAnalytics(Visaformpage2.this, String.valueOf(customer_id), fname_s);
                        save2();
                    } else {
                        showNetDisabledAlertToUser(Visaformpage2.this);
                    }
                } else {
                    // Only the first failing check is reported. This chain tests the two passport
                    // dates after gender and the countries, so a missing date is reported only
                    // once the selections are made.
                    if (st_first_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the First Name .", Toast.LENGTH_SHORT, true).show();
                    } else if (st_last_name.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Last name.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_birth_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Birth Place", Toast.LENGTH_SHORT, true).show();
                    } else if (st_date_of_birth.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the date of birth.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_passport_no.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the Passport Number.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_passport_issued_place.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issued Place.", Toast.LENGTH_SHORT, true).show();
                    } else if (gender_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select gender", Toast.LENGTH_SHORT, true).show();
                    } else if (birth_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select Birth country", Toast.LENGTH_SHORT, true).show();
                    } else if (issuing_country_id.equalsIgnoreCase("0")) {
                        Toasty.error(getApplicationContext(), "Select issuing country", Toast.LENGTH_SHORT, true).show();
                    } else if (st_issuing_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport issuing date.", Toast.LENGTH_SHORT, true).show();
                    } else if (st_expiry_date.length() < 3) {
                        Toasty.error(getApplicationContext(), "Enter the passport expiry date.", Toast.LENGTH_SHORT, true).show();
                    }
                }
            }
        });
    }

    private void Lodingdata() {
        // Starts both list requests together. They run independently and each fills its own
        // spinner.
        birthcountry();
        issuing_country();
    }

    /**
     * Date of birth and issue date lie no later than today; the expiry date at least six months
     * ahead.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_ID:
                // showDialog builds each id's dialog through this method once and then reuses it.
                // The seed date and the limits are therefore fixed when a picker first opens, and
                // the max date is the moment of creation.
                DatePickerDialog dp = new DatePickerDialog(this, R.style.DialogTheme1, dateSetListener(et_date_of_birth), pYear, pMonth, pDay);
                dp.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                return dp;
            case DIALOG_ID1:
                DatePickerDialog dp1 = new DatePickerDialog(this, R.style.DialogTheme1, dateSetListener(et_issuing_date), pYear, pMonth, pDay);
                dp1.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                return dp1;
            case DIALOG_ID2:
                // Today plus six months. Calendar.add clamps the day, so a 31st whose target month
                // has 30 days becomes the 30th. The same value is both the seed and the earliest
                // date allowed.
                Calendar cb = Calendar.getInstance();
                cb.add(Calendar.MONTH, 6);
                DatePickerDialog dp2 = new DatePickerDialog(this, R.style.DialogTheme1, dateSetListener(et_expiry_date),
                        cb.get(Calendar.YEAR), cb.get(Calendar.MONTH), cb.get(Calendar.DAY_OF_MONTH));
                dp2.getDatePicker().setMinDate(cb.getTimeInMillis());
                return dp2;
        }
        // Reached only for an id that none of the three cases handles.
        return null;
    }

    /**
     * Writes the picked date as yyyy-MM-dd into the given view.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener(final TextView tv_date) {
        return new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Storing the pick moves the shared seed. A picker opened for the first time
                // afterwards, which for the expiry picker is not possible, starts on the last date
                // picked in either of the other two.
                pYear = year;
                pMonth = monthOfYear;
                pDay = dayOfMonth;
                // monthOfYear is 0-based and is shifted by one for display: monthOfYear 0 with
                // dayOfMonth 5 prints as "-01-05".
                tv_date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        };
    }

    /**
     * Loads the stored applicant for Ref_no and the vad id, then the lists.
     */
    private void editapplication() {
        progressBar1.setVisibility(View.VISIBLE);
        String userurl = "https://www.visaportal.example/androidapi/getVisaApplicantDetailsForEdit";
        Log.e("", "URL IS NOW " + userurl);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            // Read from the view, which onCreate set to vad_id in edit mode.
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("destinationId", destinationId());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(userurl, params, new JsonReplyHandler(getApplicationContext()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("requestfail", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                    // The lists still load after a failure, just without stored codes to select.
                    Lodingdata();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String reponsevaluev = String.valueOf(response);
                    Log.d("loginapi", reponsevaluev);
                    progressBar1.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    try {
                        // A parse failure leaves the field as it was. The field starts null, so on
                        // a first call the failure falls through to the server-error toast.
                        meditapplicationResponseParser = gson.fromJson(reponsevaluev, editapplicationResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (meditapplicationResponseParser != null) {
                        if (meditapplicationResponseParser.responseCode.equals("200")) {
                            // Only the first entry of data is used; a "200" reply is expected to
                            // hold at least one.
                            et_first_name.setText(meditapplicationResponseParser.data.get(0).first_name);
                            et_middle_name.setText(meditapplicationResponseParser.data.get(0).middle_name);
                            et_last_name.setText(meditapplicationResponseParser.data.get(0).last_name);
                            et_birth_place.setText(meditapplicationResponseParser.data.get(0).city_of_birth);
                            et_passport_no.setText(meditapplicationResponseParser.data.get(0).passport_number);
                            et_passport_issued_place.setText(meditapplicationResponseParser.data.get(0).place_of_issue);
                            et_date_of_birth.setText(meditapplicationResponseParser.data.get(0).date_of_birth);
                            et_issuing_date.setText(meditapplicationResponseParser.data.get(0).passport_date_of_issue);
                            et_expiry_date.setText(meditapplicationResponseParser.data.get(0).passport_validate_till);
                            // The stored codes are kept so that the list loaders started at the
                            // end of this method can select the matching entries.
                            birth_country_id = meditapplicationResponseParser.data.get(0).country_of_birth;
                            issuing_country_id = meditapplicationResponseParser.data.get(0).country_of_issue;
                            String st_gender = meditapplicationResponseParser.data.get(0).gender;
                            // Maps the stored "M" or "F" to spinner positions 1 and 2, matching
                            // gendertype_ar. Any other value leaves gender unset.
                            if (st_gender.equalsIgnoreCase("M")) {
                                gender = "1";
                                gender_id = "M";
                                sp_gender.setSelection(1);
                            } else if (st_gender.equalsIgnoreCase("F")) {
                                gender = "2";
                                gender_id = "F";
                                sp_gender.setSelection(2);
                            }
                        } else {
                            // A non-200 reply shows a blocking notice, and the form fields are
                            // left as they were.
                            Registeralready("Your data not valid");
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
                    }
                    // Runs at the end of every successful callback, after the stored codes are
                    // set, so the selection step in both loaders can see them.
                    Lodingdata();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNetDisabledAlertToUser(final Activity activity) {
        // "Enable Internet" opens the system settings in a new task, and Cancel only closes the
        // alert.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection").setPositiveButton(" Enable Internet ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private void birthcountry() {
        // Both loaders show and hide the same progressBar1, so it disappears when the first of the
        // two replies arrives.
        progressBar1.setVisibility(View.VISIBLE);
        // The country list is requested per destination through the last path segment.
        String userurl = "https://www.visaportal.example/androidapi/birthAllCountry/" + destinationId();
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
                            // The adapter is built from the whole reply, so spinner positions
                            // follow the order of data.
                            mbirthcountryAdapter = new birthcountryAdapter(getApplicationContext(), mBirthcountryResponseParser);
                            sp_birth_country.setAdapter(mbirthcountryAdapter);
                            // Stored codes are matched only in edit mode. The loop does not break,
                            // so with duplicate codes the last match is selected; with no match
                            // the spinner keeps the adapter's default position.
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mBirthcountryResponseParser.data.size(); i++) {
                                    // The birth list matches on country_Code, while the issuing
                                    // list matches on countryCode.
                                    if (birth_country_id.equalsIgnoreCase(mBirthcountryResponseParser.data.get(i).country_Code)) {
                                        sp_birth_country.setSelection(i);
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

    private void issuing_country() {
        progressBar1.setVisibility(View.VISIBLE);
        String userurl = "https://www.visaportal.example/androidapi/issueAllCountry/" + destinationId();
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
                            // Mirrors the birth-country handling, with the issuing list's
                            // countryCode field compared against issuing_country_id.
                            sp_issuing_country.setAdapter(mIssuedcountryAdapter);
                            if (st_otherdetails.equalsIgnoreCase("2")) {
                                for (int i = 0; i < mIssuecountryResponseParser.data.size(); i++) {
                                    if (issuing_country_id.equalsIgnoreCase(mIssuecountryResponseParser.data.get(i).countryCode)) {
                                        sp_issuing_country.setSelection(i);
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
     * Sends step 2; on "200" the returned vad id is shown and passed to document upload.
     */
    private void save2() {
        // Saving stays disabled until a reply arrives, to prevent a second submission. Both
        // callbacks and the catch re-enable it.
        progressBar1.setVisibility(View.VISIBLE);
        bt_save.setEnabled(false);
        String appkey = null;
        try {
            // The key is sent Base64-encoded as appkey. UTF-8 is a charset every Java platform
            // supports, so the catch does not run in practice.
            byte[] bData = "YOUR_APP_KEY".getBytes("UTF-8");
            appkey = Base64.encodeToString(bData, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String userurl = "https://www.visaportal.example/androidapi/" + savePath();
        Log.e("", "URL IS NOW " + userurl);
        try {
            RequestParams params = new RequestParams();
            // Taken from the header view, which holds Ref_no.
            params.put("ref_no", tv_Refno_e1.getText().toString());
            params.put("first_name", et_first_name.getText().toString());
            params.put("middle_name", et_middle_name.getText().toString());
            params.put("last_name", et_last_name.getText().toString());
            params.put("country_of_issue", issuing_country_id);
            params.put("date_of_birth", et_date_of_birth.getText().toString());
            params.put("gender", gender_id);
            params.put("country_of_birth", birth_country_id);
            params.put("city_of_birth", et_birth_place.getText().toString());
            params.put("passport_date_of_issue", et_issuing_date.getText().toString());
            params.put("passport_validate_till", et_expiry_date.getText().toString());
            params.put("passport_number", et_passport_no.getText().toString());
            params.put("place_of_issue", et_passport_issued_place.getText().toString());
            // Empty for a new applicant and the stored vad id in edit mode. After a successful
            // save, the id the server returns replaces it in this view.
            params.put("vadId", tv_vedid_e1.getText().toString());
            params.put("appkey", appkey);
            // Marks the request as carrying the second page's data.
            params.put("step", "2");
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
                        // Reset so that an earlier successful reply still held in the field is not
                        // handled as this one.
                        momansave2ResponseParser = null;
                    }
                    if (momansave2ResponseParser != null) {
                        if (momansave2ResponseParser.responseCode.equals("200")) {
                            // Shown in the view so that a later save from this screen sends the
                            // returned id as vadId.
                            tv_vedid_e1.setText(momansave2ResponseParser.data.st_Vad_id);
                            // This screen is not finished, so it stays on the back stack. Upload
                            // receives the reference number under "Ref_no1".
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
            // If building the request throws, no callback runs, so the button is re-enabled here.
            bt_save.setEnabled(true);
        }
    }

    private void Registeralready(String msg) {
        // A custom dialog with no title on a transparent background. It cannot be cancelled, so
        // only its button closes it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview2);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog1);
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
        // The reply can arrive after the activity starts finishing. Showing a dialog then can
        // fail, so the dialog is skipped in that case.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
