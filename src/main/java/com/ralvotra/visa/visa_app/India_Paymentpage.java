/*
 * Loads the applicants saved under one reference number, totals their fees and takes the payment.
 * onCreate reads Ref_no from the extras and also uses it as the order id. When the network is up,
 * Applicationdetails posts it and fills the list, the applicant count and the total. Tapping a row
 * asks, then opens that applicant's form through EDIT_PAGES; deleting asks, posts the delete and
 * restarts this activity so everything reloads. The pay button opens Razorpay Checkout with the
 * total in cents, and the result comes back through the two PaymentResultListener callbacks.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvotra.visa.visa_app.Internetfile.Internetconnectioncheck;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.Paymentdata.ConfirmationActivity_Insurance;
import com.ralvotra.visa.visa_app.Respone_prame.ApplicationdeleteResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.ApplicationdetailsResponseParser;
import com.ralvotra.visa.visa_app.Respone_prame.Applicationdetails_data;
import com.loopj.android.http.AsyncHttpClient;
import com.ralvotra.visa.visa_app.Internetfile.JsonReplyHandler;
import com.loopj.android.http.RequestParams;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Payment summary of one visa reference: its applicants, their number and the total of the fees
 * saved with the application, paid through Razorpay.
 */
public class India_Paymentpage extends Activity implements PaymentResultListener {

    private String razorpayKey;
    private Button btnprocess;
    ProgressBar progressBar1;
    ApplicationdetailsAdapter mApplicationdetailsAdapter;
    private ApplicationdetailsResponseParser mApplicationdetailsResponseParser;
    ApplicationdeleteResponseParser mApplicationdeleteResponseParser;
    boolean check = false;
    /**
     * USD matches the "$ " prefix on the total. st_order_id is set equal to Ref_no in onCreate.
     */
    String st_currency_code = "USD", st_order_id;
    /**
     * The total as text with two decimals, for display and the confirmation page, and the same
     * total in cents for Checkout. Both keep their initial values until a details reply is read.
     */
    private String paymentAmount = "0";
    private long paymentAmountrzorpay = 0;
    /**
     * Fees of the first applicant in the reply, used for every row and for the total.
     */
    String Ref_no, st_govt_fee, st_service_fee;
    TextView Tv_ref_no, Tv_applicants, Tv_totalamount;
    ListView li_visatype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.india_payment_page);
        Bundle extras = getIntent().getExtras();
        // Ref_no is what the details request, the delete request, the header text and the payment
        // description all use.
        if (extras.getString("Ref_no") != null) {
            Ref_no = extras.getString("Ref_no");
        }
        st_order_id = Ref_no;
        check = Internetconnectioncheck.isNetworkAvaliable(getApplicationContext());
        View view = findViewById(R.id.test1);
        TextView tv_username = (TextView) view.findViewById(R.id.tv_user11);
        tv_username.setText("Payment");
        ImageView imagelogo = (ImageView) view.findViewById(R.id.imagelogo);
        imagelogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent aa = new Intent(getApplicationContext(), Mainpage_withslidermenu.class);
                startActivity(aa);
                finish();
            }
        });
        ImageView img_back_h = (ImageView) view.findViewById(R.id.imageback);
        // With the header back icon hidden, only the logo and the system back key leave this page.
        img_back_h.setVisibility(View.GONE);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        btnprocess = (Button) findViewById(R.id.bt_save);
        Tv_ref_no = (TextView) findViewById(R.id.Tv2_R2_1);
        Tv_applicants = (TextView) findViewById(R.id.Tv2_applicants);
        Tv_totalamount = (TextView) findViewById(R.id.Tv2_totalamount);
        li_visatype = (ListView) findViewById(R.id.lv_Applivations);

        Tv_ref_no.setText(Ref_no);
        li_visatype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same parsed data list that the adapter was built from.
                editItemFromList(mApplicationdetailsResponseParser.data.get(position));
            }
        });

        // Without network nothing is loaded, so the list stays empty and the total stays 0.
        if (check) {
            Applicationdetails();
        } else {
            showNetDisabledAlertToUser(India_Paymentpage.this);
        }

        btnprocess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getPaymentrazor();
            }
        });
    }

    /**
     * Asks, then opens the applicant's form page 2 of its destination in edit mode ("2"); its back
     * button leads to page 1 of the application.
     */
    private void editItemFromList(final Applicationdetails_data applicant) {
        // The dialog cannot be cancelled. btn_dialog confirms and btn_dialog1 only closes it.
        final Dialog dialog = new Dialog(India_Paymentpage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertview1);
        ((TextView) dialog.findViewById(R.id.text_dialog1)).setText("ralvoTra");
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText("Are you sure you want to Edit?");
        dialog.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The lookup uses the applicant's destinationId as a string. "17" opens
                // Georgiafrompage2, while an id with no entry, such as "2", only shows the
                // warning.
                Class<?> page2 = EDIT_PAGES.get(applicant.destinationId);
                if (page2 == null) {
                    Toasty.warning(getApplicationContext(), "this country not valid this time", Toast.LENGTH_SHORT, true).show();
                    return;
                }
                // These are the same three SharedPref keys that Continue in
                // Applyvisawithdestination writes, set here from the saved applicant.
                SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Traveling_to_id, applicant.destinationId);
                SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Citizen_of_id, applicant.nationality_id);
                SharedPref.getInstance(getApplicationContext()).setStringPref(SharedPref.Living_in_id, applicant.living_in_id);
                Intent aa = new Intent(India_Paymentpage.this, page2);
                aa.putExtra("vad_id", applicant.Application_id);
                aa.putExtra("Ref_no", applicant.Application_ref_no);
                aa.putExtra("visaTypeId", applicant.visa_type_id);
                // The applicant's ids travel as extras beside the flag, so the page can find the
                // saved record.
                aa.putExtra("st_otherdetails", "2");
                startActivity(aa);
                finish();
            }
        });
        dialog.findViewById(R.id.btn_dialog1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Asks, then deletes the applicant from the reference; the adapter's delete icon calls it. */
    void removeItemFromList(final String application_id) {

        final Dialog dialog = new Dialog(India_Paymentpage.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.alertview1);

        TextView xTextViewHead = (TextView) dialog.findViewById(R.id.text_dialog1);
        xTextViewHead.setText("ralvoTra");

        TextView xTextViewTitle = (TextView) dialog.findViewById(R.id.text_dialog);
        xTextViewTitle.setText("Are you sure you want to delete?");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn_dialog1);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The page's own Ref_no is sent together with the applicant's id.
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

    /** The applicant form of each destination id (UAE has one page). */
    private static final Map<String, Class<?>> EDIT_PAGES = new HashMap<String, Class<?>>();

    static {
        // Keys are destination ids as strings, matched with equals. Ids not put here get the
        // warning toast in editItemFromList.
        EDIT_PAGES.put("1", Uaefrompage_oneonly.class);
        EDIT_PAGES.put("3", Srilankafrompage2.class);
        EDIT_PAGES.put("4", Omanfrompage2.class);
        EDIT_PAGES.put("5", Vietnamfrompage2.class);
        EDIT_PAGES.put("9", Singaporefrompage2.class);
        EDIT_PAGES.put("10", Kenyafrompage2.class);
        EDIT_PAGES.put("12", Azerbajanfrompage2.class);
        EDIT_PAGES.put("14", Egyptfrompage2.class);
        EDIT_PAGES.put("15", Turkeyfrompage2.class);
        EDIT_PAGES.put("16", Malaysiafrompage2.class);
        EDIT_PAGES.put("17", Georgiafrompage2.class);
        EDIT_PAGES.put("18", Thailandfrompage2.class);
        EDIT_PAGES.put("19", Ukrainfrompage2.class);
        EDIT_PAGES.put("20", Usafrompage2.class);
        EDIT_PAGES.put("21", Russiafrompage2.class);
        EDIT_PAGES.put("22", Saudi_arabiafrompage2.class);
        EDIT_PAGES.put("24", Kazakhstanfrompage2.class);
    }

    private void getPaymentrazor() {

        // Checkout is opened with this activity, so its results come back to onPaymentSuccess and
        // onPaymentError.
        final Activity activity = this;

        razorpayKey = "YOUR_RAZORPAY_KEY_ID";
        final Checkout co = new Checkout();
        co.setKeyID(razorpayKey);
        // The name shown in Checkout comes from fname_s. E-mail and mobile number only prefill the
        // form.
        String emai = SharedPref.getInstance(India_Paymentpage.this).getStringPref(SharedPref.Emailid);
        String add = SharedPref.getInstance(India_Paymentpage.this).getStringPref(SharedPref.fname_s);
        String mobilenum = SharedPref.getInstance(India_Paymentpage.this).getStringPref(SharedPref.Mobile_No);
        try {
            JSONObject options = new JSONObject();
            options.put("name", add);
            options.put("description", "Visa Fees " + Ref_no);
            options.put("currency", st_currency_code);
            // Razorpay reads amount in the currency's smallest unit, so a total of 225.00 goes in
            // as 22500.
            options.put("amount", paymentAmountrzorpay);

            JSONObject preFill = new JSONObject();
            preFill.put("email", emai);
            preFill.put("contact", mobilenum);
            options.put("prefill", preFill);

            // co.open shows the checkout screen, and this method returns without waiting for the
            // payment.
            co.open(activity, options);
        } catch (Exception e) {
            // Any error while building the options or opening Checkout is shown as a short toast
            // with its message, and no payment starts.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void showNetDisabledAlertToUser(final India_Paymentpage loginActivity) {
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

    @Override
    public void onPaymentSuccess(String s) {
        // s is the payment id that Razorpay returns. It is passed on as PaymentDetailsbypaytab.
        Log.d("PaymentSuccessrazor", s);
        Intent dashboard = new Intent(this, ConfirmationActivity_Insurance.class);
        dashboard.putExtra("PaymentDetailsbypaytab", s);
        dashboard.putExtra("PaymentAmountbypaytab", paymentAmount);
        dashboard.putExtra("transactionmessagebypaytab", "Payment is completed Successfully");
        // Ref_no and orderid carry the same value, since st_order_id was copied from Ref_no.
        dashboard.putExtra("Ref_no", Tv_ref_no.getText().toString());
        dashboard.putExtra("orderid", st_order_id);
        dashboard.putExtra("Typeofpaymentmode", "razor");
        // This page is not finished, so it stays below the confirmation screen.
        startActivity(dashboard);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.d("PaymentErrorrazor", s);

        // Only the message is shown. The error code i is neither logged nor displayed.
        Registeralready("Payment failed. " + s);
    }

    private void Registeralready(String s) {
        final Dialog dialog = new Dialog(India_Paymentpage.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The dialog cannot be cancelled; only its button closes it.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.alertview2);

        TextView xTextViewHead = (TextView) dialog.findViewById(R.id.text_dialog1);
        xTextViewHead.setText("ralvoTra");

        TextView xTextViewTitle = (TextView) dialog.findViewById(R.id.text_dialog);
        xTextViewTitle.setText(s);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing a dialog on an activity that is finishing would fail with a window token error,
        // so it is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void Applicationdetails() {
        progressBar1.setVisibility(View.VISIBLE);
        String SPLASH_API_ = "https://www.visaportal.example/androidapi/applicationDetails";
        Log.e("", "URL IS NOW " + SPLASH_API_);
        try {
            RequestParams params = new RequestParams();
            // Sends the reference as the form field ref_no. The reply lists one entry per
            // applicant.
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
                        mApplicationdetailsResponseParser = gson.fromJson(splashResponse, ApplicationdetailsResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (mApplicationdetailsResponseParser != null) {
                        if (mApplicationdetailsResponseParser.responseCode.equals("200")) {
                            // Example: 3 applicants with govt_fee "50" and service_fee "25" give a
                            // total of 225.0, shown as "$ 225.00" and sent to Checkout as 22500.
                            int applicants = mApplicationdetailsResponseParser.data.size();
                            st_govt_fee = mApplicationdetailsResponseParser.data.get(0).govt_fee;
                            st_service_fee = mApplicationdetailsResponseParser.data.get(0).service_fee;
                            // Every applicant of a reference pays the same visa type's fees.
                            double total = applicants * (Double.parseDouble(st_govt_fee) + Double.parseDouble(st_service_fee));
                            // Locale.US keeps the decimal point a dot whatever the device
                            // language, so the text is always like "225.00".
                            paymentAmount = String.format(Locale.US, "%.2f", total);
                            // Rounding, not casting, matters here. 19.99 * 100 is
                            // 1998.9999999999998 as a double, which a cast would cut to 1998,
                            // while round gives 1999.
                            paymentAmountrzorpay = Math.round(total * 100);

                            Tv_applicants.setText(String.valueOf(applicants));
                            Tv_totalamount.setText("$ " + paymentAmount);

                            // The adapter gets this activity rather than the application context,
                            // which lets its delete icon reach removeItemFromList.
                            mApplicationdetailsAdapter = new ApplicationdetailsAdapter(India_Paymentpage.this, mApplicationdetailsResponseParser, st_govt_fee, st_service_fee);
                            li_visatype.setAdapter(mApplicationdetailsAdapter);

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

    private void Applicationdelete(String vad_id, String ref) {
        progressBar1.setVisibility(View.VISIBLE);
        String DELETE_API_ = "https://www.visaportal.example/androidapi/delVisaApplicationDetails";
        Log.e("", "URL IS NOW " + DELETE_API_);
        try {
            RequestParams params = new RequestParams();
            // Both the reference and the applicant id are sent, as the form fields ref_no and
            // vadId.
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
                        mApplicationdeleteResponseParser = gson.fromJson(splashResponse, ApplicationdeleteResponseParser.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (mApplicationdeleteResponseParser != null) {
                        if (mApplicationdeleteResponseParser.responseCode.equals("200")) {

                            // Restarting with the same extras reruns onCreate, which reloads the
                            // list and recomputes the total. Deleting one of 3 applicants at 75
                            // each turns 225.00 into 150.00.
                            Intent aa = new Intent(India_Paymentpage.this, India_Paymentpage.class);
                            aa.putExtras(getIntent());
                            startActivity(aa);
                            finish();

                        } else {
                            // Errors here use a plain long Toast rather than Toasty.
                            Toast.makeText(India_Paymentpage.this, "Server error", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(India_Paymentpage.this, "Server error", Toast.LENGTH_LONG).show();
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
