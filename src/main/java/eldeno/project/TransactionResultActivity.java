/*
 * Displays a payment result from the starting intent's extras and routes the user to the receipt
 * screen or back. A non-empty transaction_id decides success, which switches the title, hides
 * either the image or the details, and hides the receipt button on failure. The receipt button
 * forwards the id, holder name, amount, currency and the formatted details to ReceiptActivity.
 */
package eldeno.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the result a payment screen passes. With a transaction id the payment is made and the receipt
 * can be sent (ReceiptActivity); without one the payment failed.
 */
public class TransactionResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_result);

        // The starting intent must carry extras; getExtras returns null otherwise, and the next
        // line would fail.
        final Bundle extras = getIntent().getExtras();
        final String transaction_id = extras.getString("transaction_id");
        // A null or empty transaction_id means failure; TextUtils.isEmpty treats both the same
        // way.
        boolean success = !TextUtils.isEmpty(transaction_id);

        ImageView imageViewResult = (ImageView) findViewById(R.id.imageViewResult);
        TextView textViewResultTitle = (TextView) findViewById(R.id.textViewResultTitle);
        TextView textViewResult = (TextView) findViewById(R.id.textViewResult);
        TextView textViewDetails = (TextView) findViewById(R.id.textViewDetails);
        Button btnReceipt = (Button) findViewById(R.id.btnReceipt);
        Button btnDone = (Button) findViewById(R.id.btnDone);

        textViewResult.setText(extras.getString("result"));
        // The details are formatted on both paths, so on failure they are built but left hidden;
        // missing extras format as "null".
        final String details = getResources().getString(R.string.transaction_details, transaction_id,
                extras.getString("amount"), extras.getString("currency"), extras.getString("store_name"),
                extras.getString("cc_holder_name"));

        if (success) {
            textViewResultTitle.setText(R.string.payment_success);
            textViewDetails.setText(details);
            imageViewResult.setVisibility(View.GONE);
        } else {
            textViewResultTitle.setText(R.string.payment_failed);
            textViewDetails.setVisibility(View.GONE);
            btnReceipt.setVisibility(View.GONE);
        }

        // The listener is attached on both paths, but on failure the button is GONE and cannot be
        // clicked.
        btnReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransactionResultActivity.this, ReceiptActivity.class);
                intent.putExtra("transaction_id", transaction_id);
                intent.putExtra("cc_holder_name", extras.getString("cc_holder_name"));
                intent.putExtra("amount", extras.getString("amount"));
                intent.putExtra("currency", extras.getString("currency"));
                // The formatted details travel under the "sms" extra, so the receipt screen gets
                // the same text shown here.
                intent.putExtra("sms", details);
                startActivity(intent);
                // Finishing here means Back from the receipt screen does not return to this
                // result.
                finish();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
