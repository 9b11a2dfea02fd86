/*
 * Shows a PIN entry screen for a card payment, posts the PIN with the payment and cardholder
 * details to a remote authorization endpoint, and opens TransactionResultActivity according to the
 * reply. onCreate copies the launching intent's extras into fields, fills the store logo and title
 * from the "PT_SDK" preferences, and wires the Continue button. A click with a non-empty PIN
 * starts PostDataAsyncTask. Its doInBackground stores the parsed reply in jsonObjectPrepare. Its
 * onPostExecute then reads that reply on the UI thread and shows an alert, a result screen or an
 * error dialog.
 */
package eldeno.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AmexKSAPINActivity extends Activity {

    /**
     * Helper whose OpenDialog builds the alert shown when the server reports a wrong PIN.
     */
    DialogClass dialog ;
    /**
     * Payment values copied from the intent in onCreate; they go into the request form and, when
     * the response code is 1, into the result screen's extras.
     */
    String amex_pin_id ;
    String merchant_id ;
    String amount ;
    String currency ;
    String cc_first_name ;
    String cc_last_name ;
    String store_name ;


    EditText edtpin;
    Button btnContinue;



    /**
     * Parsed server reply, written by the background step and read in onPostExecute, which
     * AsyncTask runs only after doInBackground has returned.
     */
    JSONObject jsonObjectPrepare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amex_ksapin);

        dialog = new DialogClass();

        amex_pin_id = getIntent().getExtras().getString("amex_pin_id");
        merchant_id = getIntent().getExtras().getString("merchant_id");
        amount = getIntent().getExtras().getString("amount");
        currency = getIntent().getExtras().getString("currency");
        cc_first_name = getIntent().getExtras().getString("cc_first_name");
        cc_last_name = getIntent().getExtras().getString("cc_last_name");
        store_name = getIntent().getExtras().getString("store_name");


        edtpin = (EditText) findViewById(R.id.edtpin);
        btnContinue = (Button) findViewById(R.id.btnContinue);

        SharedPreferences prefs = getSharedPreferences("PT_SDK", MODE_PRIVATE);
        String merchantLogo = prefs.getString("merchant_logo_string", "");
        String merchantTitle = prefs.getString("merchant_title", "");

        // The logo is stored as Base64 text; when none is stored the decoded array is empty,
        // BitmapFactory yields no bitmap, and the image view shows nothing.
        byte[] imageAsBytes = Base64.decode(merchantLogo.getBytes(), Base64.DEFAULT);
        Bitmap bmImg = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        ImageView ivMerchantLogo = (ImageView) findViewById(R.id.imageViewStoreLogo);
        ivMerchantLogo.setImageBitmap(bmImg);
        TextView tvMerchantTitle = (TextView) findViewById(R.id.textviewStore);
        tvMerchantTitle.setText(merchantTitle);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected; any other text, including spaces, is
                // sent as the PIN.
                if(edtpin.getText().toString().isEmpty()){
                    edtpin.setError(AmexKSAPINActivity.this.getResources().getString(R.string.err_enter_pin));
                }else{
                    // A new task is created on every click because an AsyncTask instance can be
                    // executed only once.
                    new PostDataAsyncTask().execute();
                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.amex_ksapin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action; all other items go to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Inner, non-static class, so the background step can read the activity's payment fields and
     * PIN field and write jsonObjectPrepare.
     */
    public class PostDataAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog_prog;
        AlertDialog dialog_alert;


        @Override
        protected void onPreExecute() {
            // The user cannot dismiss this dialog; onPostExecute is what closes it.
            dialog_prog = new ProgressDialog(AmexKSAPINActivity.this);
            dialog_prog.setCanceledOnTouchOutside(false);
            dialog_prog.setCancelable(false);
            dialog_prog.setMessage(AmexKSAPINActivity.this.getResources().getString(R.string.msg_payment_in_progress) + "\n" + AmexKSAPINActivity.this.getResources().getString(R.string.msg_please_wait) + "...");
            if (dialog_prog != null) {
                dialog_prog.show();
            }
            if (dialog_alert != null) {
                if (dialog_alert.isShowing()) {
                    dialog_alert.dismiss();
                }
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            OkHttpClient client = new OkHttpClient();

            // The PIN is taken from the text field when the form is built, so the value sent is
            // the one present when the background step runs.
            FormBody formBody = new FormBody.Builder()
                    .add("secret_key", PayTabActivity.secret_key)
                    .add("amex_pin_id", amex_pin_id)
                    .add("merchant_id", merchant_id)
                    .add("amount", amount)
                    .add("currency", currency)
                    .add("cc_first_name", cc_first_name)
                    .add("cc_last_name", cc_last_name)
                    .add("amex_pin", edtpin.getText().toString())
                    .build();

            Request request = new Request.Builder()
                    .url("https://www.eldeno.com/apiv3/amex_ksa_auth")
                    .post(formBody)
                    .build();


            // If the call or the parsing fails, jsonObjectPrepare is not assigned. It is cleared
            // first, so it stays null, and onPostExecute falls into its error dialog.
            jsonObjectPrepare = null;
            try {
                // The call runs synchronously on the worker thread, and the whole body is read
                // into a string before it is parsed.
                Response response = client.newCall(request).execute();
                String res = response.body().string();
                jsonObjectPrepare = new JSONObject(res);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Closed before the reply is examined, so no outcome leaves the progress dialog on
            // screen.
            if (dialog_prog != null && dialog_prog.isShowing())
                dialog_prog.dismiss();

            try {

                // Outcomes: code 0 with result invalid_pin shows an alert and keeps this screen
                // for another try. Code 0 with any other result opens the result screen with an
                // empty transaction id and the card extras, then finishes. Code 1 opens it with
                // the transaction id and payment details, then finishes. Any other code opens it
                // with an empty id and does not finish. With no response_code key nothing further
                // happens and the PIN screen stays. Codes are trimmed, so " 1" counts as 1.
                if (jsonObjectPrepare.has("response_code")) {
                    if (jsonObjectPrepare.getString("response_code").trim().equals("0")) {
                        if (jsonObjectPrepare.getString("result").trim().equals("invalid_pin")) {
                            dialog_alert = dialog.OpenDialog(AmexKSAPINActivity.this, false,
                                    AmexKSAPINActivity.this.getResources().getString(R.string.error),
                                    AmexKSAPINActivity.this.getResources().getString(R.string.err_pin));
                        } else {
                            Intent intent = new Intent(AmexKSAPINActivity.this, TransactionResultActivity.class);
                            intent.putExtra("result", jsonObjectPrepare.getString("result"));
                            intent.putExtra("transaction_id", "");

                            // These card extras are read again from the launching intent, not from
                            // fields, so they are whatever the previous screen passed in.
                            intent.putExtra("cc_no", getIntent().getExtras().getString("cc_no"));
                            intent.putExtra("cc_name", getIntent().getExtras().getString("cc_name"));
                            intent.putExtra("cc_exp", getIntent().getExtras().getString("cc_exp"));
                            intent.putExtra("cc_cvv", getIntent().getExtras().getString("cc_cvv"));

                            AmexKSAPINActivity.this.startActivity(intent);
                            finish();
                        }


                    } else if (jsonObjectPrepare.getString("response_code").trim().equals("1")) {

                        String resultStr = jsonObjectPrepare.getString("result");
                        // getString throws when transaction_id is absent, which sends the flow to
                        // the error dialog in the catch below.
                        String transaction_id = jsonObjectPrepare.getString("transaction_id");


                        Intent intent = new Intent(AmexKSAPINActivity.this, TransactionResultActivity.class);
                        intent.putExtra("result", resultStr);
                        intent.putExtra("transaction_id", transaction_id);
                        intent.putExtra("amount", amount);
                        intent.putExtra("currency", currency);
                        intent.putExtra("store_name", store_name);
                        // First and last name are joined with a space, so first name X and last
                        // name Y give "X Y".
                        intent.putExtra("cc_holder_name", cc_first_name + " " + cc_last_name);
                        AmexKSAPINActivity.this.startActivity(intent);
                        finish();


                    } else {
                        // finish is not called here, so this activity stays in the back stack
                        // beneath the result screen.
                        Intent intent = new Intent(AmexKSAPINActivity.this, TransactionResultActivity.class);
                        intent.putExtra("transaction_id", "");
                        AmexKSAPINActivity.this.startActivity(intent);
                    }


                }
            } catch (Exception ex) {
                // Reached when jsonObjectPrepare is null or a key is missing; the dialog cannot be
                // cancelled, and its OK button finishes this activity.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(AmexKSAPINActivity.this);
                builder1.setTitle(AmexKSAPINActivity.this.getResources().getString(R.string.error)).setMessage(AmexKSAPINActivity.this.getResources().getString(R.string.err_unknown)).setCancelable(false).setIcon(R.drawable.fail)
                        .setNegativeButton(AmexKSAPINActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }

        }
    }

}
