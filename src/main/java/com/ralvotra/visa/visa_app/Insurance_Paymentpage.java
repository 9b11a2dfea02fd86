/*
 * Shows the payment summary for one insurance application, identified by the reference number
 * passed in the starting intent, and takes payment through the Razorpay checkout. On create it
 * samples connectivity once, then either loads the summary from the server or offers to open the
 * system settings. A successful summary load fills the shared fields paymentAmount,
 * paymentAmountrzorpay and st_currency_code, which getPaymentrazor reads later, so the process
 * button can only charge the correct amount once a summary load has succeeded. Picking a delivery
 * option posts a service-fee change and then reloads the summary. Razorpay reports the outcome
 * through onPaymentSuccess, which forwards it to a confirmation screen, or through onPaymentError,
 * which shows the error text in a dialog.
 */
package com.ralvotra.visa.visa_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.CommonMethod;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Paymentdata.ConfirmationActivity_Insurance;
import com.ralvotra.visa.visa_app.Respone_prame.ApplicationdeleteResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Insurance_ApplicationdetailsResponseParser;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that the Checkout opened in getPaymentrazor reports its
 * outcome straight back to this activity's onPaymentSuccess and onPaymentError methods.
 */
public class Insurance_Paymentpage extends Activity implements PaymentResultListener {

    /**
     * Key ID handed to Checkout. It is assigned inside getPaymentrazor just before each checkout
     * opens, not in onCreate.
     */
    private String razorpayKey;
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton, rb1, rb2;
    private Button btnprocess;
    ImageView img_back_h, bt_paypal, bt_paytab;
    ProgressBar progressBar1;
    CheckBox chk_payPal, chk_payTab;
    Insurance_ApplicationdetailsAdapter mInsurance_ApplicationdetailsAdapter;
    private Insurance_ApplicationdetailsResponseParser mInsurance_ApplicationdetailsResponseParser;
    ApplicationdeleteResponseParser mApplicationdeleteResponseParser;
    /**
     * Connectivity flag sampled once in onCreate. loaddata reads this stored value rather than
     * checking the network again.
     */
    boolean check = false;
    /**
     * st_radio1 holds the label of the delivery radio button last selected. st_currency_code is
     * set from the summary's code field and sent as the checkout currency. The order and address
     * fields go to checkout prefill and to the confirmation screen.
     */
    String st_radio1, st_currency_code, st_order_id, st_address, st_city, st_state, st_country_code, st_pincode;
    /**
     * Both amounts start as "0" until a summary response arrives. paymentAmount keeps the server's
     * total fee string, for example "1499.5". paymentAmountrzorpay holds the same value times 100,
     * rounded, for example "149950", because checkout takes the amount in the currency's smallest
     * unit.
     */
    private String paymentAmount = "0", paymentAmountrzorpay = "0";
    /**
     * Ref_no is sent as ref_no in every server request made here. The two fee strings are only
     * forwarded as extras when this screen is relaunched after a delete.
     */
    String Ref_no, st_govt_fee, st_service_fee;
    String st_visatype1, st_visatype2;
    RelativeLayout rel_22;
    TextView Tv_ref_no, Tv_totalamount, Tv_servicefee, Tv_visafee, Tv_visatype;
    ListView li_visatype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_payemt_page);
        // getExtras() returns null when the intent has no extras, so this screen must always be
        // started with at least one extra. Ref_no stays null when the key is absent.
        Bundle extras = getIntent().getExtras();
        if (extras.getString("Ref_no") != null) {
            Ref_no = extras.getString("Ref_no");
        }
        // Connectivity is checked only here. The result decides between loading the summary and
        // showing the settings dialog a few lines below.
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        // The logo and back image live inside the included header view, so they are looked up
        // through that view rather than the activity.
        View view = findViewById(R.id.test1);
        ImageView imagelogo = (ImageView) view.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the logo opens the main page and finishes this activity, which removes
                // it from the back stack.
                Intent aa = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(aa);
                finish();
            }
        });
        img_back_h = (ImageView) view.findViewById(R.id.imageback);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The header's back image is hidden on this screen, so the logo and the system back button
        // are the ways out.
        img_back_h.setVisibility(View.GONE);
        radioSexGroup = (RadioGroup) findViewById(R.id.radioGroup);


        radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioSexButton = (RadioButton) findViewById(checkedId);
                st_radio1 = radioSexButton.getText().toString();
                if (st_radio1.equalsIgnoreCase("REGULAR (Delivery Time - 24 to 72 Working Hours)")) {
                    changeamount("1");
                } else {
                    changeamount("2");

                }

            }
        });

        // A RadioGroup keeps a single checked-change listener, so this registration is the one in
        // effect. The exact label of the regular-delivery button, compared without regard to case,
        // selects service "1". Any other label selects "2", and in both cases the fee is posted
        // again through changeamount.
        radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioSexButton = (RadioButton) findViewById(checkedId);
                st_radio1 = radioSexButton.getText().toString();
                // This depends on the radio button's visible text matching the literal here. If
                // the layout text changes, every selection falls through to service "2".
                if (st_radio1.equalsIgnoreCase("REGULAR (Delivery Time - 24 to 72 Working Hours)")) {
                    changeamount("1");
                } else {
                    changeamount("2");

                }

            }
        });
        chk_payPal = (CheckBox) findViewById(R.id.chk_payPal);
        chk_payTab = (CheckBox) findViewById(R.id.chk_payTab);
        // The two checkboxes act as one choice. Checking either one unchecks the other, while
        // unchecking one leaves the other unchanged, so both can end up cleared.
        chk_payPal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_payTab.setChecked(false);
                }
            }
        });
        chk_payTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_payPal.setChecked(false);
                }
            }
        });
        bt_paypal = (ImageView) findViewById(R.id.bt_payPal);
        bt_paytab = (ImageView) findViewById(R.id.bt_payTab);
        btnprocess = (Button) findViewById(R.id.bt_save);
        Tv_ref_no = (TextView) findViewById(R.id.Tv2_R2_1);
        Tv_totalamount = (TextView) findViewById(R.id.Tv2_totalamount);
        Tv_visatype = (TextView) findViewById(R.id.Tv2_R3_1);
        li_visatype = (ListView) findViewById(R.id.lv_Applivations);

        // The summary is loaded only when the device was online at create time. Otherwise the
        // settings dialog is shown and the amounts stay at "0".
        if (check) {
            loaddata();
        } else {
            showNetDisabledAlertToUser(Insurance_Paymentpage.this);
        }

        // The reference number is shown at once, without waiting for the summary. onPaymentSuccess
        // later reads it back from this TextView.
        Tv_ref_no.setText(Ref_no);


        // The process button opens checkout only when the second checkbox is checked. Before that
        // it logs an analytics event with the stored customer id and first name.
        btnprocess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (chk_payPal.isChecked()) {

                }
                if (chk_payTab.isChecked()) {
                    // The name and customer id come from SharedPref. getIntPref returns an int,
                    // which is turned into a string for the analytics call.
                    String addname = SharedPref.getInstance(Insurance_Paymentpage.this).getStringPref(SharedPref.fname_s);
                    int co = SharedPref.getInstance(Insurance_Paymentpage.this).getIntPref(SharedPref.customer_id);
                    CommonMethod.getAnalytics(Insurance_Paymentpage.this, String.valueOf(co), addname);
                    getPaymentrazor();


                }
                // Both boxes being checked at once raises this error toast. This check runs after
                // the checkout branch above.
                if (chk_payPal.isChecked() && chk_payTab.isChecked()) {
                    Toasty.error(getApplicationContext(), "please select one Payment Getway", Toast.LENGTH_SHORT, true).show();
                }

            }
        });
        // Tapping the payment logo images selects the matching checkbox and clears the other one,
        // the same as tapping the checkbox itself.
        bt_paypal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chk_payPal.setChecked(true);
                chk_payTab.setChecked(false);

            }
        });
        bt_paytab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chk_payPal.setChecked(false);
                chk_payTab.setChecked(true);

            }
        });


    }

    /**
     * Posts the reference number and the chosen service id ("1" or "2") to the service-fee
     * endpoint, then refreshes the totals by calling Applicationdetails when the reply reports
     * success. The progress bar is shown before the request and hidden in both the success and
     * failure callbacks. The try block only catches errors raised while building and sending the
     * request, because the callbacks run later on their own.
     */
    private void changeamount(String service_id) {
        progressBar1.setVisibility(View.VISIBLE);
        String DELETE_API_ = "https://www.travel-cover.example/androidapi/getSserviceFee";
        Log.e("", "URL IS NOW " + DELETE_API_);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            params.put("serviceName", service_id);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(DELETE_API_, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("responseLog", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String splashResponse = String.valueOf(response);
                    Log.d("loginapi", splashResponse);
                    progressBar1.setVisibility(View.GONE);

                    final Gson gson = new Gson();
                    // Success is detected by a substring of the raw JSON text, so it matches only
                    // a code field whose value is the string "200". A numeric 200 would not match,
                    // and the summary would not be reloaded.
                    if (splashResponse.contains("\"code\":\"200\"")) {
                        Applicationdetails();

                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the Checkout options and opens the payment sheet over this activity. The amount is
     * paymentAmountrzorpay (already in the smallest currency unit) and the currency is
     * st_currency_code, both set by the last successful summary load. Name, email and contact come
     * from SharedPref. A JSONException or a failure inside open is caught and shown as a toast
     * with the exception message.
     */
    private void getPaymentrazor() {

        final Activity activity = this;

        razorpayKey = "YOUR_RAZORPAY_KEY_ID";
        final Checkout co = new Checkout();
        co.setKeyID(razorpayKey);
        String emai = SharedPref.getInstance(Insurance_Paymentpage.this).getStringPref(SharedPref.Emailid);
        String add = SharedPref.getInstance(Insurance_Paymentpage.this).getStringPref(SharedPref.fname_s);
        String mobilenum = SharedPref.getInstance(Insurance_Paymentpage.this).getStringPref(SharedPref.Mobile_No);
        try {
            JSONObject options = new JSONObject();
            options.put("name", add);
            options.put("description", "TravelDesk Fess");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", st_currency_code);
            // Here the scaled amount is sent, not paymentAmount. For a total fee of "1499.5" this
            // value is "149950".
            options.put("amount", paymentAmountrzorpay);

            // The prefill values are grouped into their own object and attached under the
            // "prefill" key of the options.
            JSONObject preFill = new JSONObject();

            preFill.put("email", emai);
            preFill.put("contact", mobilenum);
            preFill.put("prefill.st_order_id", st_order_id);
            preFill.put("prefill.pt_address_billing", st_address);
            preFill.put("prefill.pt_city_billing", st_city);
            preFill.put("prefill.pt_state_billing", st_state);
            preFill.put("prefill.pt_country_billing", st_country_code);
            preFill.put("prefill.pt_postal_code_billing", st_pincode);
            preFill.put("prefill.pt_address_shipping", st_address);
            preFill.put("prefill.pt_city_shipping", st_city);
            preFill.put("prefill.pt_state_shipping", st_state);
            preFill.put("prefill.pt_country_shipping", st_country_code);
            preFill.put("prefill.pt_postal_code_shipping", st_pincode);

            options.put("prefill", preFill);

            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // delete item from list
    private void removeItemFromList(final String application_id) {

        final Dialog dialog = new Dialog(Insurance_Paymentpage.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // With the dialog not cancelable, the back key and taps outside do not close it, so only
        // its two buttons can.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.alertview1);

        TextView xTextViewHead = (TextView) dialog.findViewById(R.id.text_dialog1);
        xTextViewHead.setText("TravelDesk");

        TextView xTextViewTitle = (TextView) dialog.findViewById(R.id.text_dialog);
        xTextViewTitle.setText("Are you sure you want to delete?");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn_dialog1);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Applicationdelete(application_id, Ref_no);

            }
        });

        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a confirm dialog for editing an application. On confirm it stores the destination,
     * nationality and living-in ids in SharedPref, then opens the form activity that matches
     * destinationId. The application id, reference, visa type and "st_otherdetails" = "2" are
     * passed as extras, and this screen is finished.
     */
    private void editItemFromList(final String applicationId, final String application_refid, final String destinationId, final String living_in_id, final String nationality_id, final String visatype_id) {

        final Dialog dialog = new Dialog(Insurance_Paymentpage.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.alertview1);

        TextView xTextViewHead = (TextView) dialog.findViewById(R.id.text_dialog1);
        xTextViewHead.setText("TravelDesk");

        TextView xTextViewTitle = (TextView) dialog.findViewById(R.id.text_dialog);
        xTextViewTitle.setText("Are you sure you want to Edit?");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn_dialog1);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These three ids are written before the destination check, so they are stored
                // even when no branch below matches.
                SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Traveling_to_id, destinationId);
                SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Citizen_of_id, nationality_id);
                SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Living_in_id, living_in_id);


                // Matching is done on the destination id string, without regard to case. An id
                // that matches no branch leaves the dialog open and starts nothing.
                if (destinationId.equalsIgnoreCase("1")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Uaefrompage_oneonly.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                } else if (destinationId.equalsIgnoreCase("4")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Omanfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("20")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Usafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("22")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Saudi_arabiafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("15")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Turkeyfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("17")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Georgiafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("18")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Thailandfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("21")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Russiafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("12")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Azerbajanfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("24")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Kazakhstanfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("16")) {
                    Intent aa = new Intent(Insurance_Paymentpage.this, Malaysiafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();

                } else if (destinationId.equalsIgnoreCase("9")) {

                    Intent aa = new Intent(Insurance_Paymentpage.this, Singaporefrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                } else if (destinationId.equalsIgnoreCase("19")) {
                    Intent aa = new Intent(Insurance_Paymentpage.this, Ukrainfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                } else if (destinationId.equalsIgnoreCase("14")) {
                    Intent aa = new Intent(Insurance_Paymentpage.this, Egyptfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                } else if (destinationId.equalsIgnoreCase("10")) {
                    Intent aa = new Intent(Insurance_Paymentpage.this, Kenyafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                } else if (destinationId.equalsIgnoreCase("5")) {
                    Intent aa = new Intent(Insurance_Paymentpage.this, Vietnamfrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                } else if (destinationId.equalsIgnoreCase("3")) {
                    Intent aa = new Intent(Insurance_Paymentpage.this, Srilankafrompage2.class);
                    aa.putExtra("vad_id", applicationId);
                    aa.putExtra("Ref_no", application_refid);
                    aa.putExtra("visaTypeId", visatype_id);
                    aa.putExtra("st_otherdetails", "2");
                    startActivity(aa);
                    finish();
                }


            }
        });

        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Offers to open the system settings screen through the "android.settings.SETTINGS" action.
     * FLAG_ACTIVITY_NEW_TASK starts settings as its own task. The negative button only cancels the
     * dialog.
     */
    private void showNetDisabledAlertToUser(Insurance_Paymentpage loginActivity) {
        // THEME_TRADITIONAL selects the old pre-Holo dialog look.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, AlertDialog.THEME_TRADITIONAL);
        alertDialogBuilder.setMessage("Would you like to enable it?").setTitle("No Internet Connection")
                .setPositiveButton(" Enable Internet ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent myIntent = new Intent("android.settings.SETTINGS");
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        loginActivity.startActivity(myIntent);
                    }
                });
        alertDialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * Uses the flag stored in onCreate rather than checking the network again, so it repeats the
     * choice made at create time.
     */
    private void loaddata() {
        if (check) {
            Applicationdetails();
        } else {
            showNetDisabledAlertToUser(Insurance_Paymentpage.this);
        }

    }

    /**
     * Razorpay passes the payment id as s. The confirmation screen receives it together with the
     * unscaled paymentAmount, the reference read back from the TextView, the order id and the mode
     * tag "razor". This activity is not finished, so it stays under the confirmation screen.
     */
    @Override
    public void onPaymentSuccess(String s) {
        Log.d("PaymentSuccessrazor", s);
        Intent dashboard = new Intent(this, ConfirmationActivity_Insurance.class);
        dashboard.putExtra("PaymentDetailsbypaytab", s);
        dashboard.putExtra("PaymentAmountbypaytab", paymentAmount);
        dashboard.putExtra("transactionmessagebypaytab", "Payment is completed Successfully");
        dashboard.putExtra("Ref_no", Tv_ref_no.getText().toString());
        dashboard.putExtra("orderid", st_order_id);
        dashboard.putExtra("Typeofpaymentmode", "razor");
        startActivity(dashboard);

    }

    /**
     * The error code i is only passed in and not used here. The description s is logged and shown
     * to the user as is.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Log.d("PaymentErrorrazor", s);

        Registeralready(s);
    }

    /**
     * Shows a message in a one-button dialog that only its button can close, because it is not
     * cancelable.
     */
    private void Registeralready(String s) {
        final Dialog dialog = new Dialog(Insurance_Paymentpage.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.alertview2);

        TextView xTextViewHead = (TextView) dialog.findViewById(R.id.text_dialog1);
        xTextViewHead.setText("TravelDesk");

        TextView xTextViewTitle = (TextView) dialog.findViewById(R.id.text_dialog);
        xTextViewTitle.setText(s);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Showing a dialog for an activity that is finishing fails with a window token error.
        // Payment callbacks can arrive while the activity is closing, so the dialog is skipped in
        // that case.
        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Posts the reference number to the summary endpoint and parses the reply with Gson. On
     * responseCode "200" it sets the amounts, currency, total and type labels, and fills the list
     * adapter. A missing parser object or any other code shows a "Server error." toast.
     */
    private void Applicationdetails() {
        progressBar1.setVisibility(View.VISIBLE);
        String SPLASH_API_ = "https://www.travel-cover.example/androidapi/summary";
        Log.e("", "URL IS NOW " + SPLASH_API_);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", Ref_no);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(SPLASH_API_, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("responseLog", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String splashResponse = String.valueOf(response);
                    Log.d("loginapi", splashResponse);
                    progressBar1.setVisibility(View.GONE);

                    final Gson gson = new Gson();
                    try {
                        // A JsonSyntaxException is only logged. Because the parser is a field, a
                        // failed parse leaves the result of any earlier successful call in place,
                        // and that earlier data is used below.
                        mInsurance_ApplicationdetailsResponseParser = gson.fromJson(splashResponse, Insurance_ApplicationdetailsResponseParser.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mInsurance_ApplicationdetailsResponseParser != null) {
                        if (mInsurance_ApplicationdetailsResponseParser.responseCode.equals("200")) {
                            // totFee must be a numeric string, because it is parsed as a float
                            // below to get the scaled checkout amount.
                            String amount = mInsurance_ApplicationdetailsResponseParser.data.msg.totFee;
                            paymentAmount = amount;
                            String currency = mInsurance_ApplicationdetailsResponseParser.data.msg.symbol;
                            String Code = mInsurance_ApplicationdetailsResponseParser.data.msg.code;
                            st_currency_code = Code;
                            String amount1 = amount;
                            Log.d("amount=", amount1);
                            Math.round(Float.parseFloat(amount1));

                            // Worked example: "1499.5" gives f = 149950.0, stored as "149950".
                            // Rounding absorbs float error. For example "10.01" times 100 can come
                            // out as 1000.99994, which rounds to 1001.
                            float f=Float.valueOf(amount1);
                            f=f*100;
                            paymentAmountrzorpay = String.valueOf(Math.round(f));

                            // The currency symbol is put directly in front of the server's amount
                            // string, with no formatting. Symbol plus "1499.5" is shown exactly
                            // like that.
                            Tv_totalamount.setText(currency+amount1);
                            Tv_visatype.setText(mInsurance_ApplicationdetailsResponseParser.data.msg.InsuranceType);

                            // The adapter gets the whole parsed response, not a list taken from
                            // it, and the list view is filled from that.
                            mInsurance_ApplicationdetailsAdapter = new Insurance_ApplicationdetailsAdapter(getApplicationContext(), mInsurance_ApplicationdetailsResponseParser);
                            li_visatype.setAdapter(mInsurance_ApplicationdetailsAdapter);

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
     * Posts the reference and application id to the delete endpoint. On responseCode "200" it
     * starts a new instance of this activity with the same reference and the two fee strings, so
     * the summary is loaded again from scratch. The current instance is not finished, so it stays
     * on the back stack beneath the new one.
     */
    private void Applicationdelete(String vad_id, String ref) {
        progressBar1.setVisibility(View.VISIBLE);
        String DELETE_API_ = "https://www.travel-permits.example/androidapi/delVisaApplicationDetails";
        Log.e("", "URL IS NOW " + DELETE_API_);
        try {
            RequestParams params = new RequestParams();
            params.put("ref_no", ref);
            params.put("vadId", vad_id);
            Log.d("paramslogin", params.toString());
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.post(DELETE_API_, params, new JsonReplyHandler(getApplicationContext()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.d("responseLog", String.valueOf(errorResponse));
                    progressBar1.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String splashResponse = String.valueOf(response);
                    Log.d("loginapi", splashResponse);
                    progressBar1.setVisibility(View.GONE);

                    final Gson gson = new Gson();
                    try {
                        // As in Applicationdetails, the parser is a field, so if this parse fails,
                        // an earlier successful delete reply is still there and checked below.
                        mApplicationdeleteResponseParser = gson.fromJson(splashResponse, ApplicationdeleteResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mApplicationdeleteResponseParser != null) {
                        if (mApplicationdeleteResponseParser.responseCode.equals("200")) {

                            Intent aa = new Intent(Insurance_Paymentpage.this, Insurance_Paymentpage.class);
                            aa.putExtra("Ref_no", ref);
                            aa.putExtra("govt_fee", st_govt_fee);
                            aa.putExtra("service_fee", st_service_fee);
                            startActivity(aa);

                        } else {
                            Toast.makeText(Insurance_Paymentpage.this, "Server error", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(Insurance_Paymentpage.this, "Server error", Toast.LENGTH_LONG).show();
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
