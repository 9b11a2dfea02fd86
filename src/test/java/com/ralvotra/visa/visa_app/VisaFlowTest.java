/*
 * Drives the visa application screens end to end through static helpers that chain by handing back
 * the screen they end on. categories leads to the category screen, touristTypes to the tourist
 * type list, and omanPage1, fillApplicant and saveApplicant fill and save the Oman forms. Checks
 * read both the views and the records held in server.store. The newest entry of
 * server.store.applications is taken as the application the flow just created. One test also edits
 * the server's shared destination list and restores it afterwards.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class VisaFlowTest extends AppTestBase {

    /** From the home menu: destination, citizenship and residence chosen, then the visa categories screen. */
    static Activity categories(String destination, String citizen) {
        Activity home = home();
        click(home, R.id.bt_apply_visa);
        Activity choose = follow(home);
        select(choose.findViewById(R.id.Sp_Traveling_to), destination);
        settle();
        select(choose.findViewById(R.id.Sp_Citizen_of), citizen);
        // Citizenship and residence get the same country, so every flow here applies from the
        // traveller's own country.
        select(choose.findViewById(R.id.Sp_Living_in), citizen);
        click(choose, R.id.bt_continue);
        Activity types = follow(choose);
        // The category screen is returned only once row R1 is visible, which the callers' checks
        // on R2 and R3 depend on.
        waitUntil(() -> types.findViewById(R.id.R1).getVisibility() == View.VISIBLE);
        return types;
    }

    /** The visa-type page of the tourist category, once its rows are laid out. */
    static Activity touristTypes(Activity categories) {
        click(categories, R.id.Image1_Tourist);
        Activity page = follow(categories);
        ListView list = page.findViewById(R.id.lv_visatype_page);
        // ListView.getChildAt returns null until rows are laid out, so this wait is what lets
        // firstRow hand back a real row.
        waitUntil(() -> list.getChildCount() > 0);
        return page;
    }

    static View firstRow(Activity types) {
        // Gives the first laid-out row view, not an adapter item; the result is null if nothing is
        // laid out.
        return ((ListView) types.findViewById(R.id.lv_visatype_page)).getChildAt(0);
    }

    @Test
    public void categoriesAndVisaTypesOfADestination() {
        Activity types = categories("Oman", "India");
        assertEquals(View.VISIBLE, types.findViewById(R.id.R2).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.R3).getVisibility());
        ListView list = touristTypes(types).findViewById(R.id.lv_visatype_page);
        // Oman from India lists three tourist types. The first is the 10 Days Tourist Visa, and it
        // offers a Regular button.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.line1)).getText().toString().startsWith("10 Days Tourist Visa"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_regular).getVisibility());

        // With a UAE citizen the same first row hides its apply block Rl_ok and shows
        // tv_error_visa in its place.
        View notRequired = firstRow(touristTypes(categories("Oman", "United Arab Emirates")));
        assertEquals(View.GONE, notRequired.findViewById(R.id.Rl_ok).getVisibility());
        assertEquals(View.VISIBLE, notRequired.findViewById(R.id.tv_error_visa).getVisibility());
    }

    @Test
    public void requiredDocumentsOfARow() {
        View row = firstRow(touristTypes(categories("Oman", "India")));
        row.findViewById(R.id.tv_Doc_required).performClick();
        // Waiting for Documents1 as well as for a dialog makes sure the documents layout is
        // already inside the dialog before its texts are read.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Documents1) != null);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("Passport copy (first and last pages)", ((TextView) dialog.findViewById(R.id.Documents1)).getText().toString());
        assertEquals("Confirmed hotel booking in Oman", ((TextView) dialog.findViewById(R.id.Documents3)).getText().toString());
    }

    @Test
    public void applyForAnOmanVisaEndToEnd() {
        Activity page1 = omanPage1();
        assertTrue(page1 instanceof Omanfrompage);
        // Arrival date 2027-03-14 comes from date(2027, 3, 14) on page 1, so date takes the month
        // 1-based. destinationId "4" is the Oman destination used throughout.
        JsonObject application = server.store.applications.get(server.store.applications.size() - 1);
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());
        assertEquals("Pune", application.get("present_city").getAsString());
        assertEquals("4", application.get("destinationId").getAsString());

        Activity page2 = saveApplicant(follow(page1), "Asha", "K1234567");
        // ref_no is read from the record fetched right after page 1, so it must already be set at
        // that point; applicantsOf then finds the applicant saved under it.
        String ref = application.get("ref_no").getAsString();
        List<JsonObject> applicants = server.store.applicantsOf(ref);
        assertEquals(1, applicants.size());
        assertEquals("K1234567", applicants.get(0).get("passport_number").getAsString());
        // 1990-06-02 is the date(1990, 6, 2) entered by fillApplicant.
        assertEquals("1990-06-02", applicants.get(0).get("date_of_birth").getAsString());

        Activity upload = follow(page2);
        assertTrue(upload instanceof Uploaddocument_comman);
        // The upload screen is saved with no document attached, and the flow still moves on to
        // payment.
        click(upload, R.id.bt_save);
        Activity payment = follow(upload);
        ListView applicantList = payment.findViewById(R.id.lv_Applivations);
        waitUntil(() -> applicantList.getAdapter() != null);
        assertEquals(ref, text(payment, R.id.Tv2_R2_1));
        assertEquals(1, applicantList.getAdapter().getCount());
        click(payment, R.id.bt_save);
        waitUntil(() -> dialogMessage() != null);
        assertTrue(dialogMessage().startsWith("Payment failed."));
        // The failed payment leaves the stored status at paymentPending.
        assertEquals("paymentPending", server.store.application(ref).get("status").getAsString());

        // Editing from the summary: the applicant's page 2, then back to page 1 with the saved values.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        // Position 0 is the only applicant. No row view is passed, only the position and id.
        applicantList.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        Activity edit2 = follow(payment);
        assertTrue(edit2 instanceof Omanfrompage2);
        // The check waits for the saved passport number to appear in the field instead of reading
        // the field at once.
        waitUntil(() -> text(edit2, R.id.et_passport_no).equals("K1234567"));
        click(edit2, R.id.bt_back);
        Activity edit1 = follow(edit2);
        waitUntil(() -> text(edit1, R.id.et_arrival_date).equals("2027-03-14"));
        assertEquals("Pune", text(edit1, R.id.et_city));
        // Going back opens page 1 of the same application, holding its saved city, arrival date
        // and reference.
        assertEquals(ref, text(edit1, R.id.tv_Ref_no1));
    }

    /** From the home menu to a saved Oman page 1 (the 10 days tourist visa), which has opened page 2. */
    static Activity omanPage1() {
        Activity types = touristTypes(categories("Oman", "India"));
        // This is the Regular button of the first row, the 10 Days Tourist Visa.
        firstRow(types).findViewById(R.id.bt_regular).performClick();
        Activity page1 = follow(types);
        type(page1, R.id.et_Address, "12 Park Street");
        type(page1, R.id.et_city, "Pune");
        type(page1, R.id.et_state, "Maharashtra");
        type(page1, R.id.et_pincode, "411001");
        click(page1, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        // Saving only starts once the mobile code text has been filled in.
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).length() > 0);
        click(page1, R.id.bt_save);
        // page1 is returned once it has started page 2, so the caller can follow it.
        waitUntil(() -> startedScreen(page1) != null);
        return page1;
    }

    /** The fields of an applicant's page 2 (Oman, Azerbaijan, Saudi Arabia, Kazakhstan); the mother's name and the profession where the page asks for them. */
    static void fillApplicant(Activity page2, String firstName, String passport) {
        type(page2, R.id.et_f_name, firstName);
        type(page2, R.id.et_l_name, "Rao");
        type(page2, R.id.et_birth_place, "Nagpur");
        type(page2, R.id.et_family_father_name, "Vikram Rao");
        // Only some country layouts have the mother's name or profession fields; findViewById
        // gives null where a page lacks them.
        if (page2.findViewById(R.id.et_family_mother_name) != null) {
            type(page2, R.id.et_family_mother_name, "Lata Rao");
        }
        if (page2.findViewById(R.id.et_family_Profession) != null) {
            type(page2, R.id.et_family_Profession, "Engineer");
        }
        type(page2, R.id.et_passport_no, passport);
        type(page2, R.id.et_passport_issued_place, "Mumbai");
        type(page2, R.id.et_eduction, "Graduate");
        click(page2, R.id.Rl_date_of_birth1);
        date(1990, 6, 2);
        click(page2, R.id.Rl_passport_issued_date1);
        date(2020, 1, 10);
        click(page2, R.id.Rl_passport_expiry_date1);
        date(2030, 1, 9);
        // Each pick names the row that opens the choice, its spinner, and the value to choose.
        pick(page2, R.id.Rl_gender_show, R.id.Sp_gender, "Female");
        pick(page2, R.id.Rl_birth_country_show, R.id.Sp_birth_country, "India");
        pick(page2, R.id.Rl_passport_issued_country_show, R.id.Sp_passport_issued_country, "India");
        pick(page2, R.id.Rl_religion_show, R.id.Sp_religion, "Hinduism");
        pick(page2, R.id.Rl_marital_status_show, R.id.Sp_family_marital_status, "Single");
    }

    /** Fills Oman page 2 with one applicant and saves; returns the page, which has opened the upload screen. */
    static Activity saveApplicant(Activity page2, String firstName, String passport) {
        fillApplicant(page2, firstName, passport);
        click(page2, R.id.bt_save);
        // The page is returned only once it has started the upload screen.
        waitUntil(() -> startedScreen(page2) != null);
        return page2;
    }

    static String lastRef() {
        // Needs at least one stored application, because the index size() - 1 is -1 on an empty
        // list.
        return server.store.applications.get(server.store.applications.size() - 1).get("ref_no").getAsString();
    }

    /** A visa type whose service fee the server leaves out is listed at no service fee, and its Regular button opens the form. */
    @Test
    public void visaTypeWithoutServiceFeeOpensItsForm() {
        JsonObject type = null;
        // If several destinations have id "4", the last match wins. If none does, type stays null
        // and reading its fee fails.
        for (JsonElement destination : server.list("destinations")) {
            if (destination.getAsJsonObject().get("destinationId").getAsString().equals("4")) {
                type = destination.getAsJsonObject().getAsJsonArray("visaTypes").get(0).getAsJsonObject();
            }
        }
        JsonElement fee = type.get("service_fee");
        // The fee is set to JSON null rather than removed. The finally block puts the old value
        // back in the server's shared list so that later tests still see it.
        type.add("service_fee", JsonNull.INSTANCE);
        try {
            assertTrue(regularVisaForm("4") instanceof Omanfrompage);
        } finally {
            type.add("service_fee", fee);
        }
    }
}
