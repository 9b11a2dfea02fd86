/*
 * Completes a transaction after a secure payment step. It builds a simple layout in code, starts
 * AsyncTaskRunner at once, and waits for the server's completion reply. The background step posts
 * the local transaction id, rating, type and signature only when PayTabActivity.paresnew and mdnew
 * are both set, and stores the reply's result and error_code in activity fields. onPostExecute
 * then opens TransactionResultActivity, passing payment details only for code 100, or shows an
 * error dialog. Both the Finish button and that dialog's OK button write "0" to pt_response_code
 * in the preferences named by PayTabActivity.pt_shared_prefs_name before closing.
 */
package eldeno.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTransaction extends Activity {
    /**
     * Reply values shared between the background step and onPostExecute. response_code starts at
     * "0", so a skipped request, or a parse that fails before error_code is read, is treated as
     * not successful rather than as null.
     */
    String result, validation, local_transaction_id, full_name, rating, type, signature, response_code = "0", error_code = "0", errorcode, Amount, currency, store_name;
    TextView textagain;
    /**
     * Progress dialog created in onPreExecute and closed in onPostExecute.
     */
    ProgressDialog pbar;
    Button confirm;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // local_transaction_id, rating, type and signature become form fields; amount, currency,
        // store name and holder name only pass through to the result screen.
        local_transaction_id = this.getIntent().getExtras().getString("local_transaction_id");
        rating = this.getIntent().getExtras().getString("rating");
        type = this.getIntent().getExtras().getString("type");
        signature = this.getIntent().getExtras().getString("signature");

        Amount = this.getIntent().getExtras().getString("amount");
        currency = this.getIntent().getExtras().getString("currency");
        store_name = this.getIntent().getExtras().getString("store_name");

        full_name = this.getIntent().getExtras().getString("cc_holder_name");


        SecurePayment.a = 1;
        textagain = new TextView(this);
        textagain.setGravity(Gravity.CENTER_VERTICAL);
        textagain.setGravity(Gravity.CENTER_HORIZONTAL);
        textagain.setTextSize(28f);

        confirm = new Button(this);
        confirm.setVisibility(View.INVISIBLE);
        confirm.setGravity(Gravity.CENTER);

        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);

        confirm.setText("Finish");
        confirm.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

        ll.addView(textagain);
        ll.addView(confirm);


        CompleteTransaction.this.setContentView(ll);
        // The task starts as soon as the view is set, so completion needs no user action.
        new AsyncTaskRunner().execute();
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Resets the stored response code to "0" before closing, the same as the error
                // dialog's OK button does.
                SharedPreferences.Editor editor_pt = CompleteTransaction.this.getSharedPreferences(PayTabActivity.pt_shared_prefs_name, MODE_PRIVATE).edit();
                editor_pt.putString("pt_response_code", "0");
                editor_pt.commit();
                CompleteTransaction.this.finish();

            }


        });
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;
        /**
         * Set only when the network call throws IOException; onPostExecute turns it into the error
         * dialog. Parse errors leave it false.
         */
        private boolean requestFailed;

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Sleeping..."); // Calls onProgressUpdate()
            // Both values must be non-null before any request is sent; otherwise nothing is
            // fetched and result, validation and response_code keep their initial values.
            boolean valid = PayTabActivity.paresnew != null;
            valid &= PayTabActivity.mdnew != null;

            if (valid) {
                try {
                    OkHttpClient client = new OkHttpClient();

                    FormBody formBody = new FormBody.Builder()
                            .add("secret_key", PayTabActivity.secret_key)
                            .add("transaction_id", local_transaction_id)
                            .add("rating", rating)
                            .add("type", type)
                            .add("signature", signature)
                            .build();

                    Request request = new Request.Builder()
                            .url("https://www.eldeno.com/apiv3/complete_transaction")
                            .post(formBody)
                            .build();


                    // The inner try handles network failure. A JSONException from parsing or from
                    // a missing key reaches the outer handler, and requestFailed stays false.
                    try {
                        Response response = client.newCall(request).execute();
                        String res = response.body().string();
                        JSONObject json = new JSONObject(res);

                        // getString throws when a key is missing, so a reply without "error_code"
                        // leaves error_code and response_code at their old values while result is
                        // already set.
                        validation = result = json.getString("result");
                        response_code = error_code = json.getString("error_code");

                    } catch (IOException e) {
                        requestFailed = true;
                        e.printStackTrace();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            return resp;
        }


        @Override
        protected void onPostExecute(String result) {


            try {


                // Throwing here routes a network failure into the same error dialog as any other
                // exception.
                if (requestFailed)
                    throw new IOException("request failed");
                Intent intent = new Intent(CompleteTransaction.this, TransactionResultActivity.class);

                // Only error code 100 counts as success: the result screen gets the transaction id
                // and payment details, and this activity finishes. Any other code, including the
                // initial "0", sends only the result text with an empty transaction id and keeps
                // this activity open.
                if (response_code.equals("100")) {
                    intent.putExtra("result", validation);
                    intent.putExtra("transaction_id", local_transaction_id);
                    intent.putExtra("amount", Amount);
                    intent.putExtra("currency", currency);
                    intent.putExtra("store_name", store_name);
                    intent.putExtra("cc_holder_name", full_name);

                    CompleteTransaction.this.startActivity(intent);
                    CompleteTransaction.this.finish();
                } else {
                    intent.putExtra("result", validation);
                    intent.putExtra("transaction_id", "");
                    CompleteTransaction.this.startActivity(intent);
                }


            } catch (Exception ex) {

                // pbar is closed before the error dialog appears; the check after the try then
                // finds it already closed.
                if (pbar.isShowing())
                    pbar.dismiss();

                AlertDialog.Builder builder1 = new AlertDialog.Builder(CompleteTransaction.this);
                builder1.setTitle(CompleteTransaction.this.getResources().getString(R.string.error)).setMessage(CompleteTransaction.this.getResources().getString(R.string.err_unknown)).setCancelable(false).setIcon(R.drawable.fail)
                        .setNegativeButton(CompleteTransaction.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                SharedPreferences.Editor editor_pt = CompleteTransaction.this.getSharedPreferences(PayTabActivity.pt_shared_prefs_name, MODE_PRIVATE).edit();
                                editor_pt.putString("pt_response_code", "0");
                                editor_pt.commit();
                                CompleteTransaction.this.finish();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();


            }
            // Runs after both the success path and the error path, so the progress dialog is
            // closed in either case.
            if (pbar.isShowing())
                pbar.dismiss();
        }


        @Override
        protected void onPreExecute() {
            // Created and shown before the background step starts; it cannot be cancelled by touch
            // or the back key.
            pbar = new ProgressDialog(CompleteTransaction.this);
            pbar.setMessage(CompleteTransaction.this.getResources().getString(R.string.msg_payment_in_progress) + "\n" + CompleteTransaction.this.getResources().getString(R.string.msg_please_wait) + "...");
            pbar.setCancelable(false);
            pbar.setCanceledOnTouchOutside(false);
            pbar.show();
            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(String... text) {
        }
    }
}
