/*
 * Robolectric tests open the history status tiles from the home menu and check the list each
 * status shows. Applications are created either through the Oman screens or by posting straight to
 * the Azerbaijan save API. postApplication does the posting and is also used by
 * DocumentsPaymentTest. The tall-screen qualifier gives the list room to lay out each expected row
 * as a child, which rows waits for before getChildAt is used.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Visa history by status (Historyvisapage1, Historyvisapage) and one application's details (HistoryvisaDetails). */
@Config(qualifiers = "h1200dp")
public class HistoryTest extends AppTestBase {

    @Test
    public void historyListsTheApplicationsOfAStatus() throws Exception {
        VisaFlowTest.saveApplicant(follow(VisaFlowTest.omanPage1()), "Asha", "K1234567");
        String oman = VisaFlowTest.lastRef();
        // Both applications are still unpaid, so both are listed under the pending tile.
        String azerbaijan = postApplication("121", "Regular", "2027-04-02", "Ravi", "Kumar");

        Activity pending = status(tiles(), R.id.image_payment_pending);
        ListView rows = rows(pending, 2);
        assertRow(rows.getChildAt(0), oman, "Asha Rao", "Oman", "Payment Pending");
        assertRow(rows.getChildAt(1), azerbaijan, "Ravi Kumar", "Azerbajan", "Payment Pending");

        click(pending, R.id.imageback);
        Activity approved = status(follow(pending), R.id.image_approved_visa);
        // A status with no applications shows this dialog and hides the list.
        waitUntil(() -> dialogMessage() != null);
        assertEquals("No Record Found", dialogMessage());
        assertEquals(View.GONE, approved.findViewById(R.id.lv_visadetails).getVisibility());

        // Sets the status directly in the store, holding the store's lock, so the reopened
        // approved list shows the application.
        synchronized (server.store) {
            server.store.application(azerbaijan).addProperty("status", "approved");
        }
        // Going back and reopening the tile reloads its list.
        click(approved, R.id.imageback);
        Activity approvedNow = status(follow(approved), R.id.image_approved_visa);
        assertRow(rows(approvedNow, 1).getChildAt(0), azerbaijan, "Ravi Kumar", "Azerbajan", "Approved");
    }

    @Test
    public void rowButtonOpensTheApplicationDetails() throws Exception {
        // home() runs first so preferences hold a signed-in email, which postApplication reads.
        home();
        String ref = postApplication("121", "Express", "2027-05-20", "Meera", "Shah");
        Activity list = status(tiles(), R.id.image_payment_pending);
        rows(list, 1).getChildAt(0).findViewById(R.id.bt_process).performClick();
        Activity details = follow(list);
        assertEquals(ref, text(details, R.id.tv_Ref_no));
        assertEquals("30 Days Tourist E-Visa Express", text(details, R.id.tv_Visa_type));
        assertEquals("2027-05-20", text(details, R.id.tv_Travel_date));
        assertEquals("Payment Pending", text(details, R.id.tv_Status));
        click(details, R.id.imageback);
        // The details screen's back button starts the status tiles screen.
        assertEquals("Historyvisapage1", startedScreen(details));
    }

    /** The status tiles, opened from the home menu of the signed-in user. */
    private static Activity tiles() {
        Activity home = start(Mainpage_withslidermenu.class);
        click(home, R.id.bt_history);
        return follow(home);
    }

    private static Activity status(Activity tiles, int tileId) {
        click(tiles, tileId);
        return follow(tiles);
    }

    private static ListView rows(Activity list, int count) {
        ListView rows = list.findViewById(R.id.lv_visadetails);
        // Waits until the adapter, its count and the laid-out child views all match count, since
        // callers read rows through getChildAt.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count && rows.getChildCount() == count);
        return rows;
    }

    private static void assertRow(View row, String ref, String applicant, String destination, String status) {
        assertEquals(ref, ((TextView) row.findViewById(R.id.tv_incomplete_ref_no)).getText().toString());
        assertEquals(applicant, ((TextView) row.findViewById(R.id.tv_applicant_name)).getText().toString());
        assertEquals(destination, ((TextView) row.findViewById(R.id.tv_incomplete_apply_to)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.tv_Status)).getText().toString());
    }

    /** An Azerbaijan application of the signed-in user with one applicant, posted as its two pages post it; returns its reference. */
    static String postApplication(String visaTypeId, String service, String arrival, String first, String last) throws Exception {
        // The signed-in email comes from preferences, and the store gives that user's id for
        // appUserId.
        String email = SharedPref.getInstance(RuntimeEnvironment.getApplication()).getStringPref(SharedPref.Emailid);
        String userId = server.store.userByEmail(email).get("userId").getAsString();
        // Step 1 sends an empty ref_no to create the application; the reference is read from
        // data.msg of the answer.
        String ref = post("step", "1", "email_id", email, "arrival_date", arrival, "end_date", arrival, "visa_type_id", visaTypeId,
                "service_type", service, "nationality_id", "1", "living_in_id", "1", "appUserId", userId, "ref_no", "")
                .getAsJsonObject("data").get("msg").getAsString();
        // Step 2 adds the single applicant to that reference, sending vadId "0".
        post("step", "2", "ref_no", ref, "vadId", "0", "first_name", first, "last_name", last, "passport_number", "P7654321");
        return ref;
    }

    private static JsonObject post(String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Arguments are read as key, value pairs, and only the values are URL-encoded. For
        // example, ("step", "1", "ref_no", "") gives step=1&ref_no=. An odd number of arguments
        // fails on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8.name()));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("https://www.visaportal.example/androidapi/saveAzerbaijanVisaDetail").openConnection();
        // Enabling output sends the form body, making this a POST request.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The answer is parsed as a single JSON object.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
