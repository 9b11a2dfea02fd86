/*
 * Robolectric tests walk the insurance flow from the home menu through the quote form, the
 * traveller page and the payment summary to the confirmation screen. They check the fields stored
 * in the server's insuranceQuotes. form, quote and travellers each return the next screen, so a
 * test can stop at any stage. Every date is set by clicking the field's row and then answering the
 * date picker through date().
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import com.ralvotra.visa.visa_app.Paymentdata.ConfirmationActivity_Insurance;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InsuranceTest extends AppTestBase {

    /** From the home menu: the quote form for Indian citizens travelling to Oman from 2030-05-10. */
    static Activity form() {
        // home() signs the user in; the form reads that user's profile, such as the phone code.
        Activity home = home();
        click(home, R.id.bt_insurance);
        Activity form = follow(home);
        select(form.findViewById(R.id.Sp_Traveling_to), "Oman");
        select(form.findViewById(R.id.Sp_Citizen_to), "India");
        // Clicking the row opens the date picker that date() then answers.
        click(form, R.id.Rl_start_date1);
        date(2030, 5, 10);
        return form;
    }

    /** Completes the form (to 2030-05-19, 10 days; two travellers; the user's own phone code) and saves it; returns the traveller page. */
    static Activity quote(Activity form) {
        click(form, R.id.Rl_end_date1);
        date(2030, 5, 19);
        // Picks "2" in that spinner, which becomes the traveller count the quote posts and the
        // number of traveller rows.
        pick(form, R.id.Rl_gender_show, R.id.Sp_gender, "2");
        type(form, R.id.et_mobile_number, "9812345678");
        type(form, R.id.et_email, "asha@mail.com");
        click(form, R.id.bt_save);
        // Saving the quote completes after the click returns, so this waits for the traveller page
        // to be started.
        waitUntil(() -> startedScreen(form) != null);
        return follow(form);
    }

    /** Fills both traveller rows and saves them; returns the payment summary, once its applicants are listed. */
    static Activity travellers(Activity details) {
        // One row per traveller, two here because of the count chosen in quote.
        LinearLayout rows = details.findViewById(R.id.li_travellers);
        traveller(rows.getChildAt(0), "Asha Rao", "K1234567", "Female");
        traveller(rows.getChildAt(1), "Vikram Rao", "K7654321", "Male");
        click(details, R.id.bt_save);
        waitUntil(() -> startedScreen(details) != null);
        Activity payment = follow(details);
        waitUntil(() -> ((ListView) payment.findViewById(R.id.lv_Applivations)).getAdapter() != null);
        return payment;
    }

    static void traveller(View row, String name, String passport, String gender) {
        ((TextView) row.findViewById(R.id.et_User_Name)).setText(name);
        ((TextView) row.findViewById(R.id.et_User_Nationality)).setText("Indian");
        ((TextView) row.findViewById(R.id.et_User_PassportNo)).setText(passport);
        // Runs queued work after the click so the date picker is showing before date() answers it.
        row.findViewById(R.id.Rl_DOB1).performClick();
        idle();
        date(1990, 6, 2);
        select(row.findViewById(R.id.Sp_gender), gender);
    }

    static String name(ListView list, int position) {
        // Builds the row view from the adapter rather than reading a laid-out child.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_applicationname)).getText().toString();
    }

    @Test
    public void quoteGivesAReference() {
        Activity form = form();
        click(form, R.id.Rl_end_date1);
        // the end picker opens in the start date's month
        assertEquals(5, pickerMonth());
        // An end date before the start is refused with this message, and the end field stays
        // empty. The dialog is then dismissed.
        date(2030, 5, 1);
        assertEquals("start date less than end date", dialogMessage());
        assertEquals("", text(form, R.id.et_end_date));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();

        // Choosing "+44 United Kingdom" posts the code as "44", without the plus or the country
        // name.
        pick(form, R.id.Rl_mobile_code_show, R.id.Sp_mobile_code, "+44 United Kingdom");
        Activity details = quote(form);
        // The last stored quote is the one this save just produced.
        JsonObject quote = server.store.insuranceQuotes.get(server.store.insuranceQuotes.size() - 1);
        assertTrue(details instanceof Insurance_userdetails);
        assertEquals(quote.get("ref_no").getAsString(), details.getIntent().getStringExtra("Ref_no"));
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.li_travellers)).getChildCount());
        // Destination and citizenship are posted as list ids, not as names.
        assertEquals("4", quote.get("destination_id").getAsString());
        assertEquals("1", quote.get("country").getAsString());
        assertEquals("2030-05-10", quote.get("start_date").getAsString());
        assertEquals("2030-05-19", quote.get("end_date").getAsString());
        assertEquals("2", quote.get("no_of_travlers").getAsString());
        assertEquals("9812345678", quote.get("mobile_number").getAsString());
        assertEquals("asha@mail.com", quote.get("email_id").getAsString());
        assertEquals("44", quote.get("country_isd_code").getAsString());

        // Kept as the profile's code (list id "1"), the code posts that row's id, as a pick would.
        Activity kept = form();
        // Waits until the profile's phone code has been filled in before saving.
        waitUntil(() -> text(kept, R.id.tv_mobile_code11).equals("+91 India"));
        quote(kept);
        assertEquals("91", server.store.insuranceQuotes.get(server.store.insuranceQuotes.size() - 1).get("country_isd_code").getAsString());
    }

    @Test
    public void travellersAreListedWithTheTotal() {
        Activity payment = travellers(quote(form()));
        String ref = text(payment, R.id.Tv2_R2_1);
        ListView list = payment.findViewById(R.id.lv_Applivations);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Asha Rao", name(list, 0));
        assertEquals("Vikram Rao", name(list, 1));
        // The first saved traveller shows the stored forms: year-month-day for the birth date, a
        // single letter for gender, and the nationality text as typed.
        JsonObject saved = server.store.insuranceQuote(ref).getAsJsonArray("travellers").get(0).getAsJsonObject();
        assertEquals("1990-06-02", saved.get("date_of_birth").getAsString());
        assertEquals("F", saved.get("gender").getAsString());
        assertEquals("Indian", saved.get("nationality_id").getAsString());
        // 2 travellers x (10 days x $1.50 + $5 regular service)
        assertEquals("$40.00", text(payment, R.id.Tv2_totalamount));

        // Choosing express recalculates the total and stores the service as "2".
        click(payment, R.id.rb_express);
        // 2 travellers x (10 days x $1.50 + $12 express service)
        waitUntil(() -> text(payment, R.id.Tv2_totalamount).equals("$54.00"));
        assertEquals("2", server.store.insuranceQuote(ref).get("service").getAsString());
    }

    /** A traveller row shows that traveller's entries. */
    @Test
    public void aTravellerRowShowsTheTravellersEntries() {
        Activity details = quote(form());
        Insuranceusertlist traveller = new Insuranceusertlist("1", "Asha Rao", "Indian", "1990-06-02", "K1234567", "F");
        ArrayList<Insuranceusertlist> travellers = new ArrayList<>(List.of(traveller));
        // An adapter over a single entry; its first row is built without a parent view.
        View row = new InsuranceuserlistAdapter(details, travellers).getView(0, null, null);
        assertEquals("Asha Rao", ((TextView) row.findViewById(R.id.et_User_Name)).getText().toString());
        assertEquals("Indian", ((TextView) row.findViewById(R.id.et_User_Nationality)).getText().toString());
        assertEquals("1990-06-02", ((TextView) row.findViewById(R.id.et_DOB)).getText().toString());
        assertEquals("K1234567", ((TextView) row.findViewById(R.id.et_User_PassportNo)).getText().toString());
    }

    @Test
    public void payment() {
        Activity payment = travellers(quote(form()));
        String ref = text(payment, R.id.Tv2_R2_1);
        // After the tab click, a plain save is declined with this message and no screen is
        // started.
        click(payment, R.id.bt_payTab);
        click(payment, R.id.bt_save);
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Payment declined: no payment service here.", dialogMessage());
        assertNull(startedScreen(payment));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();

        // clickPaid from AppTestBase gives a paid answer and opens the confirmation screen.
        clickPaid(payment, R.id.bt_save);
        Activity confirmation = follow(payment);
        assertTrue(confirmation instanceof ConfirmationActivity_Insurance);
        assertEquals("40.00", text(confirmation, R.id.tv_amount));
        assertEquals(ref, text(confirmation, R.id.tv_ref_no));
        JsonObject quote = server.store.insuranceQuote(ref);
        // The payment id is written to the quote after the screen opens, so this polls before
        // reading amount and status.
        waitUntil(() -> quote.has("payment_id"));
        assertEquals("40.00", quote.get("amount").getAsString());
        assertEquals("applicationInProcess", quote.get("status").getAsString());
    }
}
