/*
 * Collects the first step of a visa application (home address, city, state, postcode, destination
 * address and contact, arrival date, mobile with country code, email and purpose of visit) and
 * posts it to a save endpoint; on success it opens Azerbajanfrompage2 with the returned reference
 * number. Intent extras set the visa and fee values, and st_otherdetails picks the mode: "2" or
 * "3" reload an earlier application by reference number through getdata_refno, and any other value
 * starts with stored profile data. The country-code list always comes from mobile_code, which
 * matches the list against mobile_code_id1 to fill the code label and mobile_code_id. All three
 * requests are asynchronous, share one progress bar and write the same activity fields from their
 * callbacks.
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
import com.ralvotra.visa.visa_app.Respone_prame.Country_ISDcodeResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.getdata_refnoResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.omansave1ResponseParser;
import com.ralvotra.visa.visa_app.SpinnerSearchable.Mobile_codeSearchableSpinner;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class Azerbajanfrompage extends Activity {
 /**
  * Network state taken once in onCreate; Lodingdata later tests this same flag, not the live
  * connection.
  */
 boolean check = false;
 ProgressBar progressBar1;

 /**
  * Country-code id sent as country_isd_code; "0" means none chosen and blocks the save. Set by the
  * spinner listener or by a match in mobile_code.
  */
 String mobile_code_id = "0";
 /**
  * Code that mobile_code matches its list against; it starts as the stored profile code and is
  * replaced by the loaded code in getdata_refno.
  */
 String mobile_code_id1 = "0";
 /**
  * Stays "0" unless mode "2" or "3" supplies a reference number in the extras.
  */
 String Ref_no = "0";
 String vad_id = "0";
 /**
  * Mode flag from the extras; "2" and "3" reload a saved application, any other value starts with
  * profile data.
  */
 String st_otherdetails = "0";
 ImageView img_back_h;
TextView et_arrival_date;
 ImageView img_arrival_date;
 TextView tv_Ref_no1;
 String st_govt_fee, st_service_fee, st_processing_time;
 String st_currency_id, insurancetype;


 EditText et_current_address;
 TextView sterror_current_address;
 EditText et_city;
 TextView sterror_city;

 EditText et_contact_number;

 EditText et_hotal_address;
 EditText et_state;
 TextView sterror_state;
 EditText et_pincode;
 RelativeLayout Rl_arrival_date1;

 TextView sterror_arrival_date;
 EditText et_mobile;
 TextView sterror_mobile;
 EditText et_email;
 TextView sterror_email;

 Mobile_codeSearchableSpinner sp_mobile_code;

 Button bt_save;
 TextView sterror_pincode;

 String st_destinationId, st_visaTypeId, st_visaType, st_visaTypeName, st_entryType, st_visaValidity, st_stayValidity, st_detail, st_isActive, st_priority;
private Country_ISDcodeResponseParser mCountry_ISDcodeResponseParser;
 CountryisdcodeAdapter mCountryisdcodeAdapter;
 String st_service_fee_e, st_processing_time_e;
 String st_visaFeeId;
 final String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
RelativeLayout Rl_mobile_code_hide;
 RelativeLayout Rl_mobile_code_show;
 TextView tv_mobile_code11;
 TextView tv_PurposeofVisit11;
 RelativeLayout Rl_PurposeofVisit_hide;
 RelativeLayout Rl_PurposeofVisit_show;
 Spinner sp_PurposeofVisit;
 /**
  * Sent as purposeOfVisit; "0" is the id of the placeholder row, so it is sent when no purpose is
  * picked.
  */
 String PurposeofVisit_id = "0";
 String st_PurposeofVisit;
 /**
  * Zero-padded month and day strings built by the date listener for the displayed date.
  */
 private String pMonth1;
 private String pDay1;

 /**
  * Order in this method: read extras, bind views, prefill mobile and email from stored prefs,
  * start the requests for the mode, then attach the listeners.
  */
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  setContentView(R.layout.azerbajanform1);
  // Each extra is copied only when present, so a missing key leaves the field at its default ("0"
  // or null).
  Bundle extras = getIntent().getExtras();
  if (extras.getString("visaTypeId") != null) {
   st_visaTypeId = extras.getString("visaTypeId");
  }
  if (extras.getString("destinationId") != null) {
   st_destinationId = extras.getString("destinationId");

  }
  if (extras.getString("visaType") != null) {
   st_visaType = extras.getString("visaType");

  }

  if (extras.getString("visaTypeName") != null) {
   st_visaTypeName = extras.getString("visaTypeName");
  }
  if (extras.getString("entryType") != null) {
   st_entryType = extras.getString("entryType");

  }
  if (extras.getString("visaValidity") != null) {
   st_visaValidity = extras.getString("visaValidity");

  }
  if (extras.getString("stayValidity") != null) {
   st_stayValidity = extras.getString("stayValidity");

  }
  if (extras.getString("detail") != null) {
   st_detail = extras.getString("detail");

  }
  if (extras.getString("isActive") != null) {
   st_isActive = extras.getString("isActive");

  }
  if (extras.getString("priority") != null) {
   st_priority = extras.getString("priority");

  }

  if (extras.getString("currency_id") != null) {
   st_currency_id = extras.getString("currency_id");

  }

  if (extras.getString("govt_fee") != null) {
   st_govt_fee = extras.getString("govt_fee");
   Log.d("govt_fee", st_govt_fee);

  }

  if (extras.getString("service_fee") != null) {
   st_service_fee = extras.getString("service_fee");
   Log.d("service_fee", st_service_fee);

  }


  if (extras.getString("processing_time") != null) {
   st_processing_time = extras.getString("processing_time");

  }

  if (extras.getString("service_fee_e") != null) {
   st_service_fee_e = extras.getString("service_fee_e");

  }
  if (extras.getString("processing_time_e") != null) {
   st_processing_time_e = extras.getString("processing_time_e");

  }
  if (extras.getString("visaFeeId") != null) {
   st_visaFeeId = extras.getString("visaFeeId");

  }
  if (extras.getString("st_otherdetails") != null) {
   st_otherdetails = extras.getString("st_otherdetails");

  }
  if (extras.getString("insurancetype") != null) {
   insurancetype = extras.getString("insurancetype");

  }
  // Modes "2" and "3" both read the reference number and vad_id; the other modes keep "0" for
  // both.
  if (st_otherdetails.equalsIgnoreCase("2")) {
   if (extras.getString("Ref_no") != null) {
    Ref_no = extras.getString("Ref_no");

   }
   if (extras.getString("vad_id") != null) {
    vad_id = extras.getString("vad_id");

   }


  }

  if (st_otherdetails.equalsIgnoreCase("3")) {
   if (extras.getString("Ref_no") != null) {
    Ref_no = extras.getString("Ref_no");

   }
   if (extras.getString("vad_id") != null) {
    vad_id = extras.getString("vad_id");

   }


  }

  // The logo and back button live inside the included header view, so they are found through it
  // rather than the activity root.
  progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
  View headerview = (View) findViewById(R.id.test1);

  ImageView im = (ImageView) headerview.findViewById(R.id.imagelogo);
  // The logo returns to the main page and closes this screen.
  im.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    Intent go = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
    startActivity(go);
    finish();
   }
  });

  disableAutofill();
  img_back_h = (ImageView) headerview.findViewById(R.id.imageback);
  // The back button is hidden, so its listener below only runs if the view is shown again
  // elsewhere.
  img_back_h.setVisibility(View.GONE);
  img_back_h.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    Intent go = new Intent(getApplicationContext(), Applyvisawithdestination.class);
    startActivity(go);
    finish();
   }
  });

  // pMonth is zero-based here, as Calendar gives it; the date listener later stores it one-based.
  final Calendar c = Calendar.getInstance();
  pYear = c.get(Calendar.YEAR);
  pMonth = c.get(Calendar.MONTH);
  pDay = c.get(Calendar.DAY_OF_MONTH);
  check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());

  et_current_address = (EditText) findViewById(R.id.et_Address);
  sterror_current_address = (TextView) findViewById(R.id.tv_error_Address);
  et_city = (EditText) findViewById(R.id.et_city);
  sterror_city = (TextView) findViewById(R.id.tv_error_city);
  et_contact_number = (EditText) findViewById(R.id.et_contact_number);
  et_hotal_address = (EditText) findViewById(R.id.et_hotal_address);
  et_state = (EditText) findViewById(R.id.et_state);
  sterror_state = (TextView) findViewById(R.id.tv_error_state);
  et_pincode = (EditText) findViewById(R.id.et_pincode);


  et_arrival_date = (TextView) findViewById(R.id.et_arrival_date);
  img_arrival_date = (ImageView) findViewById(R.id.bt_arrival_date);
  Rl_arrival_date1 = (RelativeLayout) findViewById(R.id.Rl_arrival_date1);


  et_mobile = (EditText) findViewById(R.id.et_mobile_number);
  et_email = (EditText) findViewById(R.id.et_email);

  sp_mobile_code = (Mobile_codeSearchableSpinner) findViewById(R.id.Sp_mobile_code);
  bt_save = (Button) findViewById(R.id.bt_save);
  sterror_current_address = (TextView) findViewById(R.id.tv_error_Address);
  tv_Ref_no1 = (TextView) findViewById(R.id.tv_Ref_no1);
  sterror_city = (TextView) findViewById(R.id.tv_error_city);
  sterror_state = (TextView) findViewById(R.id.tv_error_state);
  sterror_pincode = (TextView) findViewById(R.id.tv_error_pincode);


  sterror_arrival_date = (TextView) findViewById(R.id.tv_error_arrival_date);

  sterror_mobile = (TextView) findViewById(R.id.tv_error_mobiledata);

  sterror_email = (TextView) findViewById(R.id.tv_error_email);

  Rl_mobile_code_show = (RelativeLayout) findViewById(R.id.Rl_mobile_code_show);
  Rl_mobile_code_hide = (RelativeLayout) findViewById(R.id.Rl_mobile_code_hide);
  tv_mobile_code11 = (TextView) findViewById(R.id.tv_mobile_code11);


  // Tapping the collapsed row swaps it for the spinner row and opens the spinner list directly.
  Rl_mobile_code_show.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Rl_mobile_code_show.setVisibility(View.GONE);
    Rl_mobile_code_hide.setVisibility(View.VISIBLE);

    sp_mobile_code.performClick();

   }
  });


  // Labels and ids are parallel lists: label i goes with id i. Row 0 is the prompt with id "0";
  // the other ids equal their labels.
  PurposeofVisit_ar.add("Select Purpose Of Visit");
  PurposeofVisit_ar.add("Business");
  PurposeofVisit_ar.add("Vacation");
  PurposeofVisit_ar.add("Other");


  PurposeofVisit_id_ar.add("0");
  PurposeofVisit_id_ar.add("Business");
  PurposeofVisit_id_ar.add("Vacation");
  PurposeofVisit_id_ar.add("Other");

  sp_PurposeofVisit = (Spinner) findViewById(R.id.Sp_PurposeofVisit);
  Rl_PurposeofVisit_show = (RelativeLayout) findViewById(R.id.Rl_PurposeofVisit_show);
  Rl_PurposeofVisit_hide = (RelativeLayout) findViewById(R.id.Rl_PurposeofVisit_hide);
  tv_PurposeofVisit11 = (TextView) findViewById(R.id.tv_PurposeofVisit11);

  Rl_PurposeofVisit_show.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Rl_PurposeofVisit_show.setVisibility(View.GONE);
    Rl_PurposeofVisit_hide.setVisibility(View.VISIBLE);
    sp_PurposeofVisit.performClick();

   }
  });

  // Both lists must be filled before the adapter is built, since it receives them here.
  adapterPurposeofVisittype1 = new PurposeofVisit_typeAdapter(this, PurposeofVisit_ar, PurposeofVisit_id_ar);
  sp_PurposeofVisit.setAdapter(adapterPurposeofVisittype1);


  // Stored profile values prefill mobile and email; in modes "2" and "3" getdata_refno later
  // overwrites them with the saved application's values.
  String Mobile_No = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Mobile_No);

  String Emailid = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Emailid);
  String Mobile_No_code = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Mobile_No_code);

  et_mobile.setText(Mobile_No);
  et_email.setText(Emailid);

  // Seeds the code that mobile_code will look up in the country list.
  mobile_code_id1 = Mobile_No_code;

  // getdata_refno and Lodingdata both start asynchronous requests. Either response may arrive
  // first, and the matching in mobile_code uses whatever mobile_code_id1 holds when its own
  // response lands; getdata_refno asks for the code list again once it has the saved code.
  if (st_otherdetails.equalsIgnoreCase("2")) {

   // The reference must be in the text view before getdata_refno runs, because that method reads
   // the text view rather than Ref_no.
   tv_Ref_no1.setText(Ref_no);
   if (check) {
    // With a saved application, the purpose is shown through the label row, which getdata_refno
    // fills in.
    Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
    Rl_PurposeofVisit_hide.setVisibility(View.GONE);

    getdata_refno();

   } else {
    showNetDisabledAlertToUser(Azerbajanfrompage.this);

   }
  }
  if (st_otherdetails.equalsIgnoreCase("3")) {

   tv_Ref_no1.setText(Ref_no);
   if (check) {
    Rl_PurposeofVisit_show.setVisibility(View.VISIBLE);
    Rl_PurposeofVisit_hide.setVisibility(View.GONE);

    getdata_refno();

   } else {
    showNetDisabledAlertToUser(Azerbajanfrompage.this);

   }
  }
  // The country-code list loads in every mode when online; offline, modes "2" and "3" already
  // showed the alert above, so only the other modes show it here.
  if (check) {

   Lodingdata();

  } else if (!st_otherdetails.equalsIgnoreCase("2") && !st_otherdetails.equalsIgnoreCase("3")) {

   showNetDisabledAlertToUser(Azerbajanfrompage.this);

  }

  // Both the row and its icon open dialog id 0, the arrival date picker from onCreateDialog.
  Rl_arrival_date1.setOnClickListener(new View.OnClickListener() {
   public void onClick(View view) {
    showDialog(0);
   }
  });

  img_arrival_date.setOnClickListener(new View.OnClickListener() {
   public void onClick(View view) {
    showDialog(0);
   }
  });


  // Reads the selected row's hidden id text, so the value depends on the row layout of
  // CountryisdcodeAdapter having a view with id "id".
  sp_mobile_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   @Override
   public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
    TextView id_country = (TextView) arg1.findViewById(R.id.id);
    mobile_code_id = id_country.getText().toString();


   }


   @Override
   public void onNothingSelected(AdapterView<?> arg0) {


   }
  });


  // Purpose id and purpose text get the same value, taken from the row's id view; for the listed
  // rows that equals the label, and for the prompt row it is "0".
  sp_PurposeofVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   @Override
   public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
    TextView id_country = (TextView) arg1.findViewById(R.id.id);
    PurposeofVisit_id = id_country.getText().toString();
    st_PurposeofVisit = id_country.getText().toString();


   }


   @Override
   public void onNothingSelected(AdapterView<?> arg0) {


   }
  });


  // Reads every field, clears all error labels, and either shows one message for the first failing
  // rule or validates the email and saves.
  bt_save.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    String Current_Address = et_current_address.getText().toString();
    String City = et_city.getText().toString();
    String Contact_Number = et_contact_number.getText().toString();
    String Hotal_Address = et_hotal_address.getText().toString();
    String State = et_state.getText().toString();
    String Pincode = et_pincode.getText().toString();

    String Arrival_Date = et_arrival_date.getText().toString();
    String Mobile = et_mobile.getText().toString();
    String Email = et_email.getText().toString().trim();


    // Only these error labels are cleared; the checks below report through toasts, not these
    // labels.
    sterror_current_address.setVisibility(View.GONE);
    sterror_city.setVisibility(View.GONE);
    sterror_state.setVisibility(View.GONE);
    sterror_pincode.setVisibility(View.GONE);

    sterror_arrival_date.setVisibility(View.GONE);

    sterror_mobile.setVisibility(View.GONE);

    sterror_email.setVisibility(View.GONE);

    // Required: address, city, state, arrival date, a mobile of at least 5 characters, a chosen
    // country code and a non-empty email. Hotel address, contact number, postcode and purpose are
    // not checked.
    if (Current_Address.length() < 1 || City.length() < 1 || State.length() < 1 || Arrival_Date.length() < 1 || Mobile.length() < 5 || mobile_code_id.equalsIgnoreCase("0") || Email.length() < 1) {
     if (Current_Address.length() < 1) {
      Toasty.error(getApplicationContext(), "Enter the Current address .", Toast.LENGTH_SHORT, true).show();

     } else if (City.length() < 1) {
      Toasty.error(getApplicationContext(), "Enter the City.", Toast.LENGTH_SHORT, true).show();

     } else if (State.length() < 1) {
      Toasty.error(getApplicationContext(), "Enter the state", Toast.LENGTH_SHORT, true).show();

     } else if (Arrival_Date.length() < 1) {
      Toasty.error(getApplicationContext(), "Select arrival date.", Toast.LENGTH_SHORT, true).show();

     } else if (Mobile.length() < 5) {
      Toasty.error(getApplicationContext(), "Enter The mobile.", Toast.LENGTH_SHORT, true).show();

     } else if (Email.length() < 3) {
      Toasty.error(getApplicationContext(), "Enter The email.", Toast.LENGTH_SHORT, true).show();

     } else if (mobile_code_id.equalsIgnoreCase("0")) {

      Toasty.error(getApplicationContext(), "Select Country Code in mobile", Toast.LENGTH_SHORT, true).show();
     }
    } else {
     // Only the trimmed email is tested against the pattern. The save request reads the field
     // again itself and trims it the same way.
     if (Email.matches(emailPattern)) {

      // Profile name and customer id are passed to the analytics helper just before the save
      // request starts.
      String  first_name = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.fname_s);
      int customer_id = SharedPref.getInstance(Azerbajanfrompage.this).getIntPref(SharedPref.customer_id);
      CommonMethod.getAnalytics(Azerbajanfrompage.this, String.valueOf(customer_id), first_name);
      azerbajansave1();

     } else {
      Toasty.error(getApplicationContext(), "Enter Valid Email id  ", Toast.LENGTH_SHORT, true).show();

     }

    }


   }
  });


 }



 /**
  * Calls mobile_code only when the flag from onCreate says the network was available, and shows
  * the settings alert otherwise.
  */
 private void Lodingdata() {


  if (check) {

   mobile_code();

  } else {

   showNetDisabledAlertToUser(this);

  }

 }

 /**
  * Date picked last, shared by onCreate, the dialog and the listener. After a pick, pMonth holds a
  * one-based month.
  */
 private int pYear;
 private int pMonth;
 private int pDay;

 /**
  * Builds the dialog for showDialog(0); any other id has no dialog.
  */
 protected Dialog onCreateDialog(int id) {
  switch (id) {
   case 0:
    final Calendar c = Calendar.getInstance();

    // earliest selectable arrival date is tomorrow
    c.add(Calendar.DATE, 1);
    // The start day is tomorrow's day of month, while the year and month come from pYear and
    // pMonth.
    int pDay = c.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog dpd = new DatePickerDialog(Azerbajanfrompage.this, R.style.DialogTheme1,
      pDateSetListener, pYear, pMonth, pDay);
    // Sets the earliest selectable date to tomorrow, computed from the current time.
    dpd.getDatePicker().setMinDate(c.getTimeInMillis());

    return dpd;

   default:
    return null;
  }
 }

 /**
  * Converts the picker's zero-based month to one-based and pads month and day to two digits. For
  * example, monthOfYear 2 and day 7 give pMonth 3, pMonth1 "03" and pDay1 "07"; day 12 stays "12".
  */
 private DatePickerDialog.OnDateSetListener pDateSetListener =
   new DatePickerDialog.OnDateSetListener() {

    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {

     pYear = year;
     pMonth = monthOfYear + 1;

     pDay = dayOfMonth;
     pMonth1 = "" + pMonth;
     pDay1 = "" + pDay;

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
  * Writes the date as year-MM-DD, the format later sent as arrival_date.
  */
 private void updateDisplay() {


  et_arrival_date.setText(
    new StringBuilder()


      .append(pYear).append("-")

      .append(pMonth1).append("-")

      .append(pDay1).append(""));


 }


 /**
  * Alert with two buttons: one opens the system settings screen, the other just closes the dialog.
  */
 private void showNetDisabledAlertToUser(final Azerbajanfrompage loginActivity) {
  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
  alertDialogBuilder.setMessage("Would you like to enable it?")
    .setTitle("No Internet Connection")
    .setPositiveButton(" Enable Internet ",
      new DialogInterface.OnClickListener() {
       @Override
       public void onClick(DialogInterface dialog, int id) {
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
        callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginActivity.startActivity(callGPSSettingIntent);
       }
      }
    );
  alertDialogBuilder.setNegativeButton(" Cancel ",
    new DialogInterface.OnClickListener() {
     @Override
     public void onClick(DialogInterface dialog, int id) {
      dialog.cancel();
     }
    }
  );
  AlertDialog alert = alertDialogBuilder.create();
  alert.show();
 }

 /**
  * Posts the form as step 1 of the save. The button stays disabled until the request succeeds,
  * fails or throws, which stops a double submission.
  */
 private void azerbajansave1() {
  progressBar1.setVisibility(View.VISIBLE);
  bt_save.setEnabled(false);

  // The app key is sent Base64-encoded from its UTF-8 bytes. UTF-8 is always supported by Java, so
  // the catch does not run in practice.
  byte[] data1 = new byte[0];
  String appkey = null;
  try {
   data1 = ("YOUR_APP_KEY").getBytes("UTF-8");
   appkey = Base64.encodeToString(data1, Base64.DEFAULT);
  } catch (UnsupportedEncodingException e) {
   e.printStackTrace();
  }
  // Destination, nationality, residence and service type come from shared preferences, not from
  // this form.
  String Traveling_to_id = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Traveling_to_id);
  int customer_id = SharedPref.getInstance(Azerbajanfrompage.this).getIntPref(SharedPref.customer_id);
  String Citizen_of_id = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Citizen_of_id);
  String Living_in_id = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Living_in_id);
  String Type_of_service = SharedPref.getInstance(Azerbajanfrompage.this).getStringPref(SharedPref.Type_of_service);

  String Current_Address = et_current_address.getText().toString();
  String City = et_city.getText().toString();
  String Hotal_Address = et_hotal_address.getText().toString();
  String Contact_Number = et_contact_number.getText().toString();
  String State = et_state.getText().toString();
  String Pincode = et_pincode.getText().toString();
  String Arrival_Date = et_arrival_date.getText().toString();
  String Mobile = et_mobile.getText().toString();
  // The trimmed email is read again here because the save runs separately from the validation
  // step.
  String Email = et_email.getText().toString().trim();
  // The reference sent is the text view's current value: "0" for a new application, or the loaded
  // reference in modes "2" and "3".
  String Ref_no1 = tv_Ref_no1.getText().toString();

  WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

  String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

  Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/saveAzerbaijanVisaDetail");


  try {

   RequestParams params = new RequestParams();

   params.put("destinationId", Traveling_to_id);

   params.put("nationality_id", Citizen_of_id);

   params.put("living_in_id", Living_in_id);
   params.put("visa_type_id", st_visaTypeId);

   params.put("service_type", Type_of_service);
   params.put("processing_time", st_processing_time);
   params.put("govt_fee", st_govt_fee);
   params.put("service_fee", st_service_fee);
   params.put("currency_id", st_currency_id);

   params.put("present_house_no", Current_Address);
   params.put("present_state", State);
   params.put("present_city", City);

   params.put("destinationAddress", Hotal_Address);
   params.put("contactDestination", Contact_Number);

   params.put("present_zipcode", Pincode);

   params.put("arrival_date", Arrival_Date);
   params.put("mobile", Mobile);
   params.put("email_id", Email);
   // The purpose id is sent as is, so "0" goes to the server when no purpose is chosen.
   params.put("purposeOfVisit", PurposeofVisit_id);
   // mobile_code_id is what the code spinner or the list match set, not the label text.
   params.put("country_isd_code", mobile_code_id);
   params.put("ip_address", ipAddress);
   params.put("ref_no", Ref_no1);
   params.put("appUserId", customer_id);
   params.put("appkey", appkey);
   params.put("insurance", insurancetype);
   // Marks this request as the first form step on the server.
   params.put("step", "1");


   AsyncHttpClient client = new AsyncHttpClient();
   client.addHeader("Content-Type", "application/x-www-form-urlencoded");
   client.post("https://www.visaportal.example/androidapi/saveAzerbaijanVisaDetail", params, new JsonReplyHandler() {
    @Override

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
     super.onFailure(statusCode, headers, throwable, response);
     Log.d("devuser1234", String.valueOf(response));
     // On failure the bar is hidden and the button re-enabled so the user can try again.
     progressBar1.setVisibility(View.GONE);
     bt_save.setEnabled(true);
     Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();


    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
     // called when response HTTP status is "200 OK"
     super.onSuccess(statusCode, headers, response);

     // The bar and button are reset before parsing, so every reply outcome below leaves the form
     // usable.
     progressBar1.setVisibility(View.GONE);
     bt_save.setEnabled(true);
     String jsonResponse;
     jsonResponse = String.valueOf(response);
     Log.d("loginapi", jsonResponse);

     Gson gson = new Gson();


     // momansave1ResponseParser is a field. If parsing throws, it is set to null.
     try {
      momansave1ResponseParser = gson.fromJson(jsonResponse, omansave1ResponseParser.class);
     } catch (JsonSyntaxException e) {
      momansave1ResponseParser = null;
      e.printStackTrace();
     }

     if (momansave1ResponseParser != null) {
      // Only "200" goes forward; "204" shows the server's own message; any other code, or a reply
      // that did not parse, shows a generic error.
      if (momansave1ResponseParser.responseCode.equals("200")) {
       // The new reference is stored in prefs and shown here before the next screen opens.
       SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Reference_id_india, momansave1ResponseParser.data.referanceid);
       Log.d("referanceid", momansave1ResponseParser.data.referanceid);
       tv_Ref_no1.setText(momansave1ResponseParser.data.referanceid);
       SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Type_visa, st_visaTypeName);


       // Modes "0" and unknown values start the next step as new with vad_id "0"; mode "2" carries
       // vad_id and keeps mode "2"; mode "3" carries vad_id but passes mode "0". This activity is
       // not finished, so back returns to the form.
       if (st_otherdetails.equalsIgnoreCase("0")) {

        Intent go = new Intent(getApplicationContext(), Azerbajanfrompage2.class);
        go.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
        go.putExtra("visaTypeId", st_visaTypeId);
        go.putExtra("vad_id", "0");
        go.putExtra("st_otherdetails", "0");
        startActivity(go);

       } else if (st_otherdetails.equalsIgnoreCase("2")) {
        Intent go = new Intent(getApplicationContext(), Azerbajanfrompage2.class);
        go.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
        go.putExtra("visaTypeId", st_visaTypeId);
        go.putExtra("vad_id", vad_id);
        go.putExtra("st_otherdetails", "2");
        startActivity(go);


       } else if (st_otherdetails.equalsIgnoreCase("3")) {
        Intent go = new Intent(getApplicationContext(), Azerbajanfrompage2.class);
        go.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
        go.putExtra("visaTypeId", st_visaTypeId);
        go.putExtra("vad_id", vad_id);
        go.putExtra("st_otherdetails", "0");
        startActivity(go);


       } else {
        Intent go = new Intent(getApplicationContext(), Azerbajanfrompage2.class);
        go.putExtra("Ref_no", momansave1ResponseParser.data.referanceid);
        go.putExtra("visaTypeId", st_visaTypeId);
        go.putExtra("vad_id", "0");
        go.putExtra("st_otherdetails", "0");
        startActivity(go);

       }

      } else if (momansave1ResponseParser.responseCode.equals("204")) {
       // A "204" reply shows the server's responseMessage text.
       Toasty.error(getApplicationContext(), momansave1ResponseParser.responseMessage, Toast.LENGTH_SHORT, true).show();

      } else {
       Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();

      }


     } else {
      Toasty.error(getApplicationContext(), "Server error.", Toast.LENGTH_SHORT, true).show();
     }

    }


   });
  } catch (Exception e) {
   // If building or sending the request throws, only the button is re-enabled here; the progress
   // bar stays visible.
   e.printStackTrace();
   bt_save.setEnabled(true);
  }


 }



 /**
  * Last parsed reference lookup. A parse error leaves any earlier value in place.
  */
 private getdata_refnoResponseParser mgetdata_refnoResponseParser;


 /**
  * Fetches the country ISD list, fills the code spinner, and sets the visible code label and
  * mobile_code_id from the entry matching mobile_code_id1.
  */
 private void mobile_code() {
  progressBar1.setVisibility(View.VISIBLE);
  Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/countryIsdCode");


  try {

   RequestParams params = new RequestParams();

   params.put("pin", "");
   // The server receives the code to match along with the request.
   params.put("countryCodeId", mobile_code_id1);

   Log.d("paramslogin", params.toString());


   AsyncHttpClient client = new AsyncHttpClient();
   client.addHeader("Content-Type", "application/x-www-form-urlencoded");
   client.post("https://www.visaportal.example/androidapi/countryIsdCode", params, new JsonReplyHandler(getApplicationContext()) {
    @Override

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
     super.onFailure(statusCode, headers, throwable, response);
     Log.d("devuser1234", String.valueOf(response));
     // Failure only hides the bar; no message is shown and the spinner keeps any earlier adapter.
     progressBar1.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
     // called when response HTTP status is "200 OK"
     super.onSuccess(statusCode, headers, response);
     String jsonResponse;
     jsonResponse = String.valueOf(response);
     Log.d("loginapi", jsonResponse);
     progressBar1.setVisibility(View.GONE);
     Gson gson = new Gson();


     try {
      // A parse error does not clear the field, so the check below may still see a list from an
      // earlier reply.
      mCountry_ISDcodeResponseParser = gson.fromJson(jsonResponse, Country_ISDcodeResponseParser.class);
     } catch (JsonSyntaxException e) {
      e.printStackTrace();
     }

     if (mCountry_ISDcodeResponseParser != null) {
      if (mCountry_ISDcodeResponseParser.responseCode.equals("200")) {
       // The adapter is replaced on every successful reply, including the second call made by
       // getdata_refno.
       mCountryisdcodeAdapter = new CountryisdcodeAdapter(getApplicationContext(), mCountry_ISDcodeResponseParser);
       sp_mobile_code.setAdapter(mCountryisdcodeAdapter);
       // Modes "0" and unknown values match against countryIsdCode_id. Modes "2" and "3" match
       // against Traveling_to_id because the loaded country_isd_code holds that id. Every branch
       // stores Traveling_to_id as mobile_code_id.
       if (st_otherdetails.equalsIgnoreCase("0")) {

        if (!mobile_code_id1.equalsIgnoreCase("0")) {
         for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

          // The loop has no break, so the last matching entry wins; with no match the label and
          // mobile_code_id keep their values.
          if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
           tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
           mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
          }

         }
        }

       } else if (st_otherdetails.equalsIgnoreCase("2")) {

        // The saved application's code was the Traveling_to_id sent at save time, so it is matched
        // against that same field here.
        if (!mobile_code_id1.equalsIgnoreCase("0")) {
         for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

          if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
           tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
           mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
          }

         }
        }


       } else if (st_otherdetails.equalsIgnoreCase("3")) {

        if (!mobile_code_id1.equalsIgnoreCase("0")) {
         for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

          if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id)) {
           tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
           mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
          }

         }
        }

       } else {

        if (!mobile_code_id1.equalsIgnoreCase("0")) {
         for (int i = 0; i < mCountry_ISDcodeResponseParser.data.size(); i++) {

          if (mobile_code_id1.equalsIgnoreCase(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode_id)) {
           tv_mobile_code11.setText(mCountry_ISDcodeResponseParser.data.get(i).countryIsdCode);
           mobile_code_id = mCountry_ISDcodeResponseParser.data.get(i).Traveling_to_id;
          }

         }
        }

       }


      } else {
       // A parsed reply with a non-"200" code leaves the spinner without a new adapter.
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
  * Loads the first form of a saved application by reference number, fills the fields, then calls
  * mobile_code again so the code label matches the loaded code.
  */
 private void getdata_refno() {
  progressBar1.setVisibility(View.VISIBLE);
  // Depends on onCreate having put Ref_no into this text view before the call.
  String ref_no = tv_Ref_no1.getText().toString();
  Log.e("", "URL IS NOW " + "https://www.visaportal.example/androidapi/getVisaApplicantFirstFormDetails");


  try {

   RequestParams params = new RequestParams();

   params.put("ref_no", ref_no);


   Log.d("paramslogin", params.toString());

   AsyncHttpClient client = new AsyncHttpClient();
   client.addHeader("Content-Type", "application/x-www-form-urlencoded");
   client.post("https://www.visaportal.example/androidapi/getVisaApplicantFirstFormDetails", params, new JsonReplyHandler(getApplicationContext()) {
    @Override

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
     super.onFailure(statusCode, headers, throwable, response);
     Log.d("devuser1234", String.valueOf(response));
     // Failure only hides the shared bar; the fields keep their profile prefill.
     progressBar1.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
     // called when response HTTP status is "200 OK"
     super.onSuccess(statusCode, headers, response);
     String jsonResponse;
     jsonResponse = String.valueOf(response);
     Log.d("loginapi", jsonResponse);
     progressBar1.setVisibility(View.GONE);
     Gson gson = new Gson();


     try {
      // Like the ISD parse, a parse error keeps any earlier result in the field.
      mgetdata_refnoResponseParser = gson.fromJson(jsonResponse, getdata_refnoResponseParser.class);
     } catch (JsonSyntaxException e) {
      e.printStackTrace();
     }

     if (mgetdata_refnoResponseParser != null) {
      if (mgetdata_refnoResponseParser.responseCode.equals("200")) {

       // Only the first data entry is read; each value except purpose, destination address and
       // contact is converted with toString.
       String present_house_no = mgetdata_refnoResponseParser.data.get(0).present_house_no.toString();
       String present_city = mgetdata_refnoResponseParser.data.get(0).present_city.toString();
       String present_state = mgetdata_refnoResponseParser.data.get(0).present_state.toString();
       String present_zipcode = mgetdata_refnoResponseParser.data.get(0).present_zipcode.toString();
       String country_isd_code = mgetdata_refnoResponseParser.data.get(0).country_isd_code.toString();
       String mobile = mgetdata_refnoResponseParser.data.get(0).mobile.toString();
       String email_id = mgetdata_refnoResponseParser.data.get(0).email_id.toString();
       String arrival_date = mgetdata_refnoResponseParser.data.get(0).arrival_date.toString();
       String purposeOfVisit = mgetdata_refnoResponseParser.data.get(0).purposeOfVisit;

       String destinationAddress = mgetdata_refnoResponseParser.data.get(0).destinationAddress;
       String contactDestination = mgetdata_refnoResponseParser.data.get(0).contactDestination;


       // Loaded values overwrite the profile prefill set in onCreate, including mobile and email.
       et_current_address.setText(present_house_no);
       et_city.setText(present_city);

       et_hotal_address.setText(destinationAddress);
       et_contact_number.setText(contactDestination);

       et_state.setText(present_state);
       et_pincode.setText(present_zipcode);
       et_mobile.setText(mobile);
       et_email.setText(email_id);

       // The saved date goes straight into the text view, so pYear, pMonth and pDay still hold
       // today's values for the picker.
       et_arrival_date.setText(arrival_date);


       // The loaded ISD code replaces the stored one, and the code list is asked for again so its
       // response matches against it.
       mobile_code_id1 = country_isd_code;
       mobile_code_id = country_isd_code;
       tv_mobile_code11.setText(country_isd_code);
       mobile_code();


       // Only the purpose variables and label are set; the purpose spinner's selection is not
       // changed. Picking a purpose later replaces these values through the spinner listener.
       st_PurposeofVisit = purposeOfVisit;
       PurposeofVisit_id = purposeOfVisit;

       tv_PurposeofVisit11.setText(purposeOfVisit);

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
  * Parsed save reply; it is read only inside the save success handler.
  */
 private omansave1ResponseParser momansave1ResponseParser;

 /**
  * Keeps the whole window and all its child views out of system autofill.
  */
 private void disableAutofill() {
  getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
 }

 /**
  * Purpose labels and ids; they are filled in onCreate and read by the purpose adapter.
  */
 ArrayList<String> PurposeofVisit_ar = new ArrayList<String>();
 ArrayList<String> PurposeofVisit_id_ar = new ArrayList<String>();
 PurposeofVisit_typeAdapter adapterPurposeofVisittype1;
}
