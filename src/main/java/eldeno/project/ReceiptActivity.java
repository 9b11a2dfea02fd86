/*
 * Collects a customer's email, mobile number or both after a payment and asks a web service to
 * send them a receipt. onCreate reads the transaction details from the launching Intent's extras
 * and the merchant's logo and title from the "PT_SDK" shared preferences, then wires up the
 * country spinner and the finish button. The button handler checks the fields, builds
 * customer_phone from the spinner's prefix and starts PostDataAsyncTask, which posts a form on a
 * background thread and closes the screen once the server reports the receipt as sent.
 * selected_code_idx is the state shared between the spinner listener and the click handler.
 */
package eldeno.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener, so each selection change writes selected_code_idx directly.
 */
public class ReceiptActivity extends Activity implements AdapterView.OnItemSelectedListener{
    EditText edtEmail, edtCustomerPhone;
    Button btnFinish;
    String err_msg = "";
    String customer_email = "";
    String customer_phone = "";
    String merchant_email = "";
    String secret_key = "";
    String transactioId = "";
    String cc_holder_name = "";
    String sms = "";
    String amount = "";
    String currency = "";
    JSONObject jsonObjectPrepare;
    /**
     * Index into country_codes. It starts at 0 and is updated only by onItemSelected.
     */
    int selected_code_idx = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        edtEmail = findViewById(R.id.edtEmail);
        edtCustomerPhone = findViewById(R.id.edtCustomerPhone);

        // getExtras() returns null when the Intent carries no extras, and this line would then
        // throw, so the caller must supply these five string extras.
        transactioId = getIntent().getExtras().getString("transaction_id");
        cc_holder_name = getIntent().getExtras().getString("cc_holder_name");
        sms = getIntent().getExtras().getString("sms");
        currency = getIntent().getExtras().getString("currency");
        amount = getIntent().getExtras().getString("amount");



        btnFinish = findViewById(R.id.btnFinish);

        Spinner spinner = (Spinner) findViewById(R.id.spinnerCountries);
// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.countries_array, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        TextView texviewDontSend = findViewById(R.id.textViewDontSend);
        // Underlined so the text reads as a link. Tapping it closes the screen without sending
        // anything.
        texviewDontSend.setPaintFlags(texviewDontSend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        texviewDontSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SharedPreferences preferences = getSharedPreferences("PT_SDK", Context.MODE_PRIVATE);
        String merchant_logo_string = preferences.getString("merchant_logo_string", "");
        String merchant_title = preferences.getString("merchant_title", "");
        merchant_email = preferences.getString("merchant_email", "");
        secret_key = preferences.getString("secret_key", "");
        // The logo is stored as Base64 text and decoded to bytes, then to a Bitmap. If the bytes
        // are not a decodable image, decodeByteArray returns null and the ImageView shows no
        // image.
        byte[] decodedString = Base64.decode(merchant_logo_string.getBytes(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        ImageView merchant_logo_view = findViewById(R.id.imageViewStoreLogo);
        merchant_logo_view.setImageBitmap(decodedByte);
        TextView textviewStore = findViewById(R.id.textviewStore);
        textviewStore.setText(merchant_title);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean flag = true;
                // At least one contact field must be filled. With both blank, only the error
                // dialog is shown and no field is checked further.
                if(edtEmail.getText().toString().isEmpty() && edtCustomerPhone.getText().toString().isEmpty()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ReceiptActivity.this);
                    builder.setTitle(getResources().getString(R.string.error))
                            .setMessage(R.string.err_email_or_mobile)
                            .setCancelable(true)
                            .setIcon(R.drawable.fail)
                            .setNegativeButton(getResources().getString(R.string.ok), null);

                    AlertDialog alert = builder.create();
                    alert.show();
                }else {

                    // Reset on each click so values from an earlier attempt are not sent again.
                    customer_email = "";
                    customer_phone = "";
                    if (!edtEmail.getText().toString().isEmpty()) {
                        if (!Vaildator.isValidEmail(edtEmail.getText().toString())) {

                            edtEmail.setError(getResources().getString(R.string.err_invalid_blank_email));
                            flag = false;

                        } else
                            customer_email = edtEmail.getText().toString();
                    }
                    if (edtCustomerPhone.getText().length() > 0) {
                        if (!Vaildator.isValidMobile(edtCustomerPhone.getText().toString())) {

                            edtCustomerPhone.setError(getResources().getString(R.string.err_invalid_blank_mobile));
                            flag = false;
                        } else {
                            // Anything but digits clears flag, so no request is sent for this
                            // click.
                            if (!edtCustomerPhone.getText().toString().matches("[0-9]+")) {

                                edtCustomerPhone.setError(getResources().getString(R.string.err_invalid_blank_mobile));
                                flag = false;
                            }
                            customer_phone = edtCustomerPhone.getText().toString();
                            // The length check above guarantees at least one character, so
                            // substring(0,1) stays in range. Only a single leading zero is dropped
                            // before the prefix is added. With index 0 selected, "0501234" becomes
                            // "501234" and then "973501234".
                            if(customer_phone.substring(0,1).equals("0")){
                                customer_phone = customer_phone.substring(1);
                            }
                            // The spinner position is used as an index into country_codes. This
                            // requires countries_array to list its entries in the same order, with
                            // no more entries than this array, or this line throws.
                            customer_phone = country_codes[selected_code_idx]+customer_phone;
                        }
                    }
                    // flag is false when any filled field failed a check. That field already shows
                    // its error, so nothing more happens on this click.
                    if (flag) {
                        if(customer_email.isEmpty() && customer_phone.isEmpty()){
                            finish();
                        }else {
                            // Checked before starting the task, so an offline device gets a toast
                            // instead of starting a request.
                            if (!new ConnectionDetector(ReceiptActivity.this).isConnectingToInternet()) {
                                Toast.makeText(ReceiptActivity.this, getResources().getString(R.string.err_no_internet), Toast.LENGTH_LONG).show();
                            } else
                                new PostDataAsyncTask().execute();
                        }
                    }
                }
            }
        });
    }


    private class CountryItem{
        public String code;
        public String internal_code;
        public String name;

        public CountryItem(String code, String internal_code, String name) {
            this.code = code;
            this.internal_code = internal_code;
            this.name = name;
        }

        @Override
        public String toString() {
            // Formats as name, a spaced dash, then code; name "X" with code "1" gives "X - 1".
            return name+" - "+code;
        }
    }



    /**
     * Dialing prefixes indexed by spinner position. The prefix is joined to the phone number with
     * no separator or plus sign.
     */
    private String[] country_codes={"973","213","20","91","962","966","965","961","212","968","974","216","971","967"};

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // position follows the adapter's order, which is the order of the countries_array
        // resource.
        selected_code_idx = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Sends the receipt request off the main thread. onPreExecute builds the request and shows a
     * blocking dialog on the UI thread, doInBackground performs the call on a worker thread, and
     * onPostExecute handles the reply back on the UI thread.
     */
    public class PostDataAsyncTask extends AsyncTask<Void, Void, Void> {
       OkHttpClient client;
       FormBody.Builder formBodyBuilder;
       RequestBody formBody;
       Request request;
       /**
        * Stays null if the call or the JSON parsing throws, so onPostExecute must handle a null
        * here.
        */
       JSONObject jsonObject = null;
       String respString;
       ProgressDialog dialog_prog;

        @Override
        protected void onPreExecute() {
            dialog_prog = new ProgressDialog(ReceiptActivity.this);
            // Not cancelable, so the user cannot dismiss the dialog while the request runs.
            // onPostExecute dismisses it.
            dialog_prog.setCanceledOnTouchOutside(false);
            dialog_prog.setCancelable(false);
            dialog_prog.setMessage(getResources().getString(R.string.msg_sending_receipt)+"\n" +
                    ""+getResources().getString(R.string.msg_please_wait)+"...");
            dialog_prog.show();
            client = new OkHttpClient();
            // Every field is sent as a form parameter. When the customer gave only one contact,
            // the other is sent as an empty string.
            formBodyBuilder = new FormBody.Builder()
                    .add("secret_key",PayTabActivity.secret_key)
                    .add("merchant_email",PayTabActivity.merchant_email)
                    .add("customer_email",customer_email)
                    .add("cc_holder_name",cc_holder_name)
                    .add("transaction_id", transactioId)
                    .add("currency",currency)
                    .add("amount", amount)
                    .add("customer_phone",customer_phone)
                    .add("msg", sms);

            // Any device language other than English, not only Arabic, sends "ar".
            if(Locale.getDefault().getLanguage().equals("en")){
                formBodyBuilder.add("lang","en");
            }else {
                formBodyBuilder.add("lang","ar");
            }
            formBody = formBodyBuilder.build();
            request = new Request.Builder()
                    .post(formBody)
                    .url("https://www.eldeno.com/apiv3/sent_payment_receipt")
                    .build();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // execute() blocks until the server replies, which is acceptable because
                // doInBackground runs on a worker thread.
                Response response = client.newCall(request).execute();
                respString = response.body().string();
                jsonObject = new JSONObject(respString);
            } catch (IOException e) {
                // Network and parse failures are only logged, leaving jsonObject null for
                // onPostExecute to deal with.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Dismissed before the result is checked, so the dialog closes on both success and
            // failure.
            dialog_prog.dismiss();
            // Closes the screen only when the server answers "sent"; otherwise it stays for another try.
            if ("sent".equals(JsonParser.getString(jsonObject, "result"))) {
                Toast.makeText(ReceiptActivity.this, getResources().getString(R.string.receipt_sent), Toast.LENGTH_LONG).show();
                finish();
            } else
                Toast.makeText(ReceiptActivity.this, getResources().getString(R.string.err_unknown), Toast.LENGTH_LONG).show();
        }
    }

}
