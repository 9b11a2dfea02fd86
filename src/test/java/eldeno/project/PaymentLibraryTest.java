/*
 * Starts the eldeno payment activities directly with Robolectric, filling their intents and the
 * static PayTabActivity merchant fields as a host app would. The checks read both the screens and
 * the records the replacement gateway keeps in server.store.payments and server.store.receipts.
 * Before a click that should fail local validation, a test notes server.calls.size() and compares
 * it afterwards, which shows that nothing was sent. The gateway answers payment calls here with
 * declined, so both payment flows end on the failed result screen. The PayTabActivity fields are
 * static and outlive a test, so each test sets the ones it needs.
 */
package eldeno.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvotra.visa.visa_app.AppTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** The eldeno payment screens, started as a host app starts them, against the replacement gateway of stubs/. */
public class PaymentLibraryTest extends AppTestBase {

    /** The README example: a host app sets the merchant settings and starts the Amex PIN screen. */
    private static Intent amexPayment(Context context) {
        // The secret key set here turns up in the posted payment record checked below.
        PayTabActivity.secret_key = "sk_test_1234";
        PayTabActivity.merchant_email = "shop@merchant.com";
        Intent intent = new Intent(context, AmexKSAPINActivity.class);
        intent.putExtra("amex_pin_id", "PIN-1001");
        intent.putExtra("merchant_id", "10001");
        intent.putExtra("amount", "150.00");
        intent.putExtra("currency", "SAR");
        intent.putExtra("cc_first_name", "Asha");
        intent.putExtra("cc_last_name", "Rao");
        intent.putExtra("store_name", "Book Shop");
        intent.putExtra("cc_no", "376000000000006");
        intent.putExtra("cc_name", "Asha Rao");
        intent.putExtra("cc_exp", "12/30");
        intent.putExtra("cc_cvv", "1234");
        return intent;
    }

    @Test
    public void amexPinIsPostedAndTheDeclineOpensTheFailedResult() {
        Context context = RuntimeEnvironment.getApplication();
        Activity pin = Robolectric.buildActivity(AmexKSAPINActivity.class, amexPayment(context)).setup().get();
        EditText edtpin = pin.findViewById(R.id.edtpin);
        // This count is taken before the empty-PIN click so the test can show that no request went
        // out.
        int calls = server.calls.size();
        click(pin, R.id.btnContinue);
        // An empty PIN puts the err_enter_pin message on the field and sends nothing.
        assertEquals(context.getString(R.string.err_enter_pin), edtpin.getError().toString());
        assertEquals(calls, server.calls.size());

        edtpin.setText("1234");
        click(pin, R.id.btnContinue);
        // The PIN screen starting another activity shows that the gateway's reply has been
        // handled.
        waitUntil(() -> shadowOf(pin).peekNextStartedActivity() != null);
        JsonObject payment = last(server.store.payments);
        assertEquals("amex_ksa_auth", payment.get("call").getAsString());
        assertEquals("1234", payment.get("amex_pin").getAsString());
        assertEquals("150.00", payment.get("amount").getAsString());
        assertEquals("sk_test_1234", payment.get("secret_key").getAsString());

        Activity result = follow(pin);
        assertTrue(result instanceof TransactionResultActivity);
        assertEquals("Payment failed", text(result, R.id.textViewResultTitle));
        assertEquals("declined", text(result, R.id.textViewResult));
        assertEquals(View.GONE, result.findViewById(R.id.btnReceipt).getVisibility());
        // After handing over to the result screen, the PIN screen finishes itself.
        assertTrue(pin.isFinishing());
    }

    @Test
    public void receiptIsSentFromThePaidResultScreen() {
        Context context = RuntimeEnvironment.getApplication();
        PayTabActivity.secret_key = "sk_test_1234";
        PayTabActivity.merchant_email = "shop@merchant.com";
        // The result screen is started directly with approved extras, skipping any payment call.
        Intent paid = new Intent(context, TransactionResultActivity.class);
        paid.putExtra("result", "approved");
        paid.putExtra("transaction_id", "T-2001");
        paid.putExtra("amount", "150.00");
        paid.putExtra("currency", "SAR");
        paid.putExtra("store_name", "Book Shop");
        paid.putExtra("cc_holder_name", "Asha Rao");
        Activity result = Robolectric.buildActivity(TransactionResultActivity.class, paid).setup().get();
        assertEquals("Payment successful", text(result, R.id.textViewResultTitle));
        click(result, R.id.btnReceipt);
        Activity receipt = follow(result);

        int calls = server.calls.size();
        // With both email and phone empty, a dialog shows err_email_or_mobile and no call is made.
        click(receipt, R.id.btnFinish);
        assertEquals(context.getString(R.string.err_email_or_mobile),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(calls, server.calls.size());

        ((TextView) receipt.findViewById(R.id.edtEmail)).setText("asha@mail.com");
        ((TextView) receipt.findViewById(R.id.edtCustomerPhone)).setText("9876543210");
        ((Spinner) receipt.findViewById(R.id.spinnerCountries)).setSelection(3);
        // Idling lets the spinner's selection be delivered before the Finish click reads it.
        idle();
        click(receipt, R.id.btnFinish);
        // The screen finishing marks the receipt as sent, and only then are the toast and the
        // stored record checked.
        waitUntil(receipt::isFinishing);
        assertEquals("The receipt has been sent.", ShadowToast.getTextOfLatestToast());
        JsonObject sent = last(server.store.receipts);
        assertEquals("T-2001", sent.get("transaction_id").getAsString());
        assertEquals("asha@mail.com", sent.get("customer_email").getAsString());
        assertEquals("919876543210", sent.get("customer_phone").getAsString());
        assertEquals("shop@merchant.com", sent.get("merchant_email").getAsString());
        assertTrue(sent.get("msg").getAsString().contains("T-2001"));
    }

    @Test
    public void completionIsPostedAndTheResultScreenShowsTheServersResult() {
        PayTabActivity.secret_key = "sk_test_1234";
        // paresnew and mdnew are static, like the merchant fields, and are set before the screen
        // starts.
        PayTabActivity.paresnew = "pares";
        PayTabActivity.mdnew = "md";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteTransaction.class);
        intent.putExtra("local_transaction_id", "T-3001");
        intent.putExtra("rating", "5");
        intent.putExtra("type", "sale");
        intent.putExtra("signature", "sig-3001");
        intent.putExtra("amount", "80.00");
        intent.putExtra("currency", "SAR");
        intent.putExtra("store_name", "Book Shop");
        intent.putExtra("cc_holder_name", "Asha Rao");
        Activity complete = Robolectric.buildActivity(CompleteTransaction.class, intent).setup().get();
        // No click is made: the completion is posted as soon as the screen is set up.
        waitUntil(() -> shadowOf(complete).peekNextStartedActivity() != null);
        JsonObject payment = last(server.store.payments);
        assertEquals("complete_transaction", payment.get("call").getAsString());
        assertEquals("T-3001", payment.get("transaction_id").getAsString());
        assertEquals("sig-3001", payment.get("signature").getAsString());

        Activity result = follow(complete);
        // The result shown comes from the server's reply, because the intent carried no result.
        assertEquals("declined", text(result, R.id.textViewResult));
        assertEquals("Payment failed", text(result, R.id.textViewResultTitle));
    }

    @Test
    public void arabicResetsTheRegisteredTextsAndIsRemembered() {
        Activity screen = Robolectric.buildActivity(AmexKSAPINActivity.class,
                amexPayment(RuntimeEnvironment.getApplication())).setup().get();
        TextView button = screen.findViewById(R.id.btnContinue);
        TextView pin = screen.findViewById(R.id.edtpin);
        assertEquals("Continue", button.getText().toString());
        ArrayList<LocalizationPair> pairs = new ArrayList<>();
        pairs.add(new LocalizationPair(button, R.string.btn_continue, Localizer.TYPE_TEXT));
        pairs.add(new LocalizationPair(pin, R.string.hint_pin, Localizer.TYPE_HINT));
        // The default locale is restored in finally, so that an Arabic locale set by changeLang
        // cannot reach later tests.
        Locale before = Locale.getDefault();
        try {
            new Localizer(screen).changeLang(pairs);
            assertEquals("متابعة", button.getText().toString());
            assertEquals("الرقم السري", pin.getHint().toString());
            // The chosen language is kept as "ar" under UILanguage in the PT_SDK preferences.
            assertEquals("ar", screen.getSharedPreferences("PT_SDK", 0).getString("UILanguage", ""));

            button.setText("x");
            // The "x" is overwritten, which shows that loadLocale reapplies the saved Arabic
            // strings to the registered views.
            new Localizer(screen).loadLocale(pairs);
            assertEquals("متابعة", button.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    private static JsonObject last(List<JsonObject> records) {
        // The store's lock is held, so the size read and the get see the same list; an empty list
        // throws.
        synchronized (server.store) {
            return records.get(records.size() - 1);
        }
    }
}
