/*
 * Drives the Oman, Azerbaijan, Saudi Arabia and Kazakhstan forms end to end against the test
 * server's store. Each test opens a regular-service page 1 for one destination id, fills and saves
 * it, follows to that destination's page 2, saves one applicant, then edits both pages.
 * fillPageOne, savePageOne and assertPageOne cover page 1; savePageTwo and assertPageTwo cover
 * page 2. editBothPages asserts on the same JsonObject records the store returned earlier, so it
 * expects edits to update those records in place. Before every save the tests take the record
 * counts, so each save is checked to add exactly one record, or none when editing.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Applications to Oman, Azerbaijan, Saudi Arabia and Kazakhstan: new, edited, and a page 1 without arrival date. */
public class DestinationsGroupATest extends AppTestBase {

    @Test
    public void omanApplicationAndItsEdit() {
        // The id given here comes back as destinationId, and the expected visa_type_id is that id
        // followed by "1": "4" gives "41", "12" gives "121", "24" gives "241".
        Activity page1 = regularVisaForm("4");
        assertTrue(page1 instanceof Omanfrompage);
        fillPageOne(page1);
        JsonObject application = savePageOne(page1);
        assertPageOne(application, "4", "41");

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Omanfrompage2);
        // Only the first name and passport number are passed in. The other values assertPageTwo
        // expects, such as Rao, Nagpur and the passport dates, are filled by the shared helper,
        // and so are the mothers_name and religion checked below.
        VisaFlowTest.fillApplicant(page2, "Asha", "K1234567");
        JsonObject applicant = savePageTwo(page2, application);
        assertPageTwo(applicant);
        assertEquals("Lata Rao", applicant.get("mothers_name").getAsString());
        assertEquals("Hinduism", applicant.get("religion").getAsString());

        // The page 1 returned by editBothPages is not needed here, since Oman's page 1 has no
        // extra fields to check.
        editBothPages(Omanfrompage2.class, application, applicant);
    }

    @Test
    public void azerbaijanApplicationAndItsEdit() {
        Activity page1 = regularVisaForm("12");
        assertTrue(page1 instanceof Azerbajanfrompage);
        fillPageOne(page1);
        // Azerbaijan's page 1 adds a hotel address, a contact number and a purpose spinner; they
        // are stored as destinationAddress, contactDestination and purposeOfVisit.
        type(page1, R.id.et_hotal_address, "Hotel Caspian, Baku");
        type(page1, R.id.et_contact_number, "994125550000");
        select(page1.findViewById(R.id.Sp_PurposeofVisit), "Vacation");
        JsonObject application = savePageOne(page1);
        assertPageOne(application, "12", "121");
        assertEquals("Hotel Caspian, Baku", application.get("destinationAddress").getAsString());
        assertEquals("994125550000", application.get("contactDestination").getAsString());
        assertEquals("Vacation", application.get("purposeOfVisit").getAsString());

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Azerbajanfrompage2);
        VisaFlowTest.fillApplicant(page2, "Asha", "K1234567");
        JsonObject applicant = savePageTwo(page2, application);
        assertPageTwo(applicant);
        assertEquals("Lata Rao", applicant.get("mothers_name").getAsString());
        assertEquals("Hinduism", applicant.get("religion").getAsString());

        editBothPages(Azerbajanfrompage2.class, application, applicant);
        // The edit changes only the city, so these page-1-only fields must survive a second save
        // of the same application.
        assertEquals("Hotel Caspian, Baku", application.get("destinationAddress").getAsString());
        assertEquals("Vacation", application.get("purposeOfVisit").getAsString());
        // Saved again without being touched, the fields page 2 reloads keep their values.
        assertEquals("Lata Rao", applicant.get("mothers_name").getAsString());
        assertEquals("Hinduism", applicant.get("religion").getAsString());
        assertEquals("1", applicant.get("country_of_issue").getAsString());
        assertEquals("Mumbai", applicant.get("place_of_issue").getAsString());
        assertEquals("Graduate", applicant.get("educational_qualification").getAsString());
    }

    @Test
    public void saudiArabiaApplicationAndItsEdit() {
        Activity page1 = regularVisaForm("22");
        assertTrue(page1 instanceof Saudi_arabiafrompage);
        fillPageOne(page1);
        JsonObject application = savePageOne(page1);
        assertPageOne(application, "22", "221");

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Saudi_arabiafrompage2);
        VisaFlowTest.fillApplicant(page2, "Asha", "K1234567");
        JsonObject applicant = savePageTwo(page2, application);
        assertPageTwo(applicant);
        // Saudi Arabia stores the profession under profession_id, while Kazakhstan below stores it
        // under profession.
        assertEquals("Engineer", applicant.get("profession_id").getAsString());

        editBothPages(Saudi_arabiafrompage2.class, application, applicant);
        assertEquals("Engineer", applicant.get("profession_id").getAsString());
    }

    @Test
    public void kazakhstanApplicationAndItsEdit() {
        Activity page1 = regularVisaForm("24");
        assertTrue(page1 instanceof Kazakhstanfrompage);
        fillPageOne(page1);
        // Kazakhstan's page 1 also takes a departure date, which is stored as end_date.
        click(page1, R.id.Rl_Departure_date1);
        date(2027, 3, 28);
        select(page1.findViewById(R.id.Sp_PurposeofVisit), "Leisure");
        JsonObject application = savePageOne(page1);
        assertPageOne(application, "24", "241");
        assertEquals("2027-03-28", application.get("end_date").getAsString());
        assertEquals("Leisure", application.get("purposeOfVisit").getAsString());

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Kazakhstanfrompage2);
        VisaFlowTest.fillApplicant(page2, "Asha", "K1234567");
        JsonObject applicant = savePageTwo(page2, application);
        assertPageTwo(applicant);
        assertEquals("Engineer", applicant.get("profession").getAsString());

        // The page 1 reached through the edit must show the saved departure date again, not only
        // keep it on the server.
        Activity edited1 = editBothPages(Kazakhstanfrompage2.class, application, applicant);
        assertEquals("2027-03-28", text(edited1, R.id.et_Departure_date));
        assertEquals("2027-03-28", application.get("end_date").getAsString());
        assertEquals("Leisure", application.get("purposeOfVisit").getAsString());
        assertEquals("Engineer", applicant.get("profession").getAsString());
    }

    @Test
    public void pageOneWithoutArrivalDatePostsNothing() {
        Activity page1 = regularVisaForm("4");
        type(page1, R.id.et_Address, "12 Park Street");
        type(page1, R.id.et_city, "Pune");
        type(page1, R.id.et_state, "Maharashtra");
        type(page1, R.id.et_pincode, "411001");
        // Waits until the mobile-code label is filled, so the save is tried on a fully loaded page
        // and the only thing missing is the arrival date.
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).length() > 0);
        // The number of server calls is taken before the click, so the equality below proves that
        // the rejected save sent no request at all.
        int calls = server.calls.size();
        click(page1, R.id.bt_save);
        waitUntil(() -> "Select arrival date.".equals(toast()));
        waitUntil(() -> true);
        assertEquals(calls, server.calls.size());
        // No next screen was started, so the user stays on page 1.
        assertNull(startedScreen(page1));
    }


    /** The fields every page 1 has; the mobile number, e-mail and ISD code replace the profile's. */
    private static void fillPageOne(Activity page1) {
        type(page1, R.id.et_Address, "12 Park Street");
        type(page1, R.id.et_city, "Pune");
        type(page1, R.id.et_state, "Maharashtra");
        type(page1, R.id.et_pincode, "411001");
        click(page1, R.id.Rl_arrival_date1);
        // The month is passed as 3 and stored as "2027-03-14", so date() takes months counted from
        // 1.
        date(2027, 3, 14);
        // The label first shows the default "+91 India"; picking "+44 United Kingdom" must end up
        // as country_isd_code "44".
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).equals("+91 India"));
        pick(page1, R.id.Rl_mobile_code_show, R.id.Sp_mobile_code, "+44 United Kingdom");
        type(page1, R.id.et_mobile_number, "7700900123");
        type(page1, R.id.et_email, "asha.rao@mail.com");
    }

    private static JsonObject savePageOne(Activity page1) {
        int applications = server.store.applications.size();
        click(page1, R.id.bt_save);
        // A started screen is the sign that the save answered; without this wait the count below
        // would be read too early.
        waitUntil(() -> startedScreen(page1) != null);
        assertEquals(applications + 1, server.store.applications.size());
        // The application is looked up by the reference number that page 1 shows after saving.
        return server.store.application(text(page1, R.id.tv_Ref_no1));
    }

    private static void assertPageOne(JsonObject application, String destinationId, String visaTypeId) {
        assertEquals(destinationId, application.get("destinationId").getAsString());
        assertEquals(visaTypeId, application.get("visa_type_id").getAsString());
        assertEquals("Regular", application.get("service_type").getAsString());
        assertEquals("12 Park Street", application.get("present_house_no").getAsString());
        assertEquals("Pune", application.get("present_city").getAsString());
        assertEquals("Maharashtra", application.get("present_state").getAsString());
        assertEquals("411001", application.get("present_zipcode").getAsString());
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());
        assertEquals("7700900123", application.get("mobile").getAsString());
        assertEquals("asha.rao@mail.com", application.get("email_id").getAsString());
        assertEquals("44", application.get("country_isd_code").getAsString());
    }

    /** Saves page 2; the upload screen opens with the reference and the applicant's id. */
    private static JsonObject savePageTwo(Activity page2, JsonObject application) {
        String ref = application.get("ref_no").getAsString();
        int applicants = server.store.applicantsOf(ref).size();
        click(page2, R.id.bt_save);
        waitUntil(() -> startedScreen(page2) != null);
        List<JsonObject> saved = server.store.applicantsOf(ref);
        assertEquals(applicants + 1, saved.size());
        // The newest applicant of this reference is taken as the last in the list; its vad_id is
        // what the upload screen must receive.
        JsonObject applicant = saved.get(saved.size() - 1);
        assertUploadScreen(follow(page2), ref, applicant.get("vad_id").getAsString());
        return applicant;
    }

    private static void assertPageTwo(JsonObject applicant) {
        assertEquals("Asha", applicant.get("first_name").getAsString());
        assertEquals("Rao", applicant.get("last_name").getAsString());
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertEquals("Nagpur", applicant.get("city_of_birth").getAsString());
        assertEquals("1", applicant.get("country_of_birth").getAsString());
        assertEquals("1", applicant.get("country_of_issue").getAsString());
        assertEquals("K1234567", applicant.get("passport_number").getAsString());
        assertEquals("Mumbai", applicant.get("place_of_issue").getAsString());
        assertEquals("2020-01-10", applicant.get("passport_date_of_issue").getAsString());
        assertEquals("2030-01-09", applicant.get("passport_validate_till").getAsString());
        assertEquals("Vikram Rao", applicant.get("father_name").getAsString());
        assertEquals("Graduate", applicant.get("educational_qualification").getAsString());
        assertEquals("1", applicant.get("marital_status").getAsString());
    }

    /**
     * The applicant opened for editing as the app's edit entries open page 2 (st_otherdetails "2"); its Back button
     * leads to page 1, which shows what was saved; both pages saved again change the same records. Returns page 1.
     */
    private static Activity editBothPages(Class<? extends Activity> pageTwo, JsonObject application, JsonObject applicant) {
        String ref = application.get("ref_no").getAsString();
        String vadId = applicant.get("vad_id").getAsString();
        // The applicant is opened by reference, vad_id and visa type, the same values the app's
        // edit entries pass.
        Activity edit2 = editApplicant(pageTwo, ref, vadId, application.get("visa_type_id").getAsString());
        // Only in edit mode does page 2 show the Back row that leads to page 1.
        assertEquals(View.VISIBLE, edit2.findViewById(R.id.Rl_back).getVisibility());
        click(edit2, R.id.bt_back);
        Activity edit1 = follow(edit2);
        // Page 1 loads the saved application after it opens, so the test waits for the e-mail and
        // the mobile code before reading any field.
        waitUntil(() -> text(edit1, R.id.et_email).equals("asha.rao@mail.com"));
        waitUntil(() -> text(edit1, R.id.tv_mobile_code11).equals("+44 United Kingdom"));
        assertEquals(ref, text(edit1, R.id.tv_Ref_no1));
        assertEquals("7700900123", text(edit1, R.id.et_mobile_number));
        assertEquals("2027-03-14", text(edit1, R.id.et_arrival_date));
        assertEquals("Pune", text(edit1, R.id.et_city));

        int applications = server.store.applications.size();
        type(edit1, R.id.et_city, "Mumbai");
        click(edit1, R.id.bt_save);
        waitUntil(() -> startedScreen(edit1) != null);
        // An unchanged count means the edit updated the existing application instead of creating a
        // second one.
        assertEquals(applications, server.store.applications.size());
        assertEquals("Mumbai", application.get("present_city").getAsString());
        // The mobile code was not picked again during the edit, yet its "44" must be kept.
        assertEquals("44", application.get("country_isd_code").getAsString());
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());

        Activity again2 = follow(edit1);
        assertTrue(pageTwo.isInstance(again2));
        // Page 2 fills its fields from the saved applicant after it opens; the first name showing
        // marks that load as done.
        waitUntil(() -> text(again2, R.id.et_f_name).equals("Asha"));
        // The stored gender "F" is shown as "Female".
        assertEquals("Female", text(again2, R.id.tv_gender11));
        assertEquals("1990-06-02", text(again2, R.id.et_date_of_birth));
        // A married woman is asked her husband's name, without the gender being picked again.
        pick(again2, R.id.Rl_marital_status_show, R.id.Sp_family_marital_status, "Married");
        assertEquals(View.VISIBLE, again2.findViewById(R.id.L1_family_husband_name).getVisibility());
        type(again2, R.id.et_family_husband_name, "Ravi Rao");
        type(again2, R.id.et_passport_no, "K7654321");
        click(again2, R.id.bt_save);
        waitUntil(() -> startedScreen(again2) != null);
        // Still one applicant for this reference, so the second save of page 2 was an update.
        assertEquals(1, server.store.applicantsOf(ref).size());
        assertEquals("K7654321", applicant.get("passport_number").getAsString());
        // Picking "Married" turns the stored marital_status from "1", set on the first save, into
        // "2".
        assertEquals("2", applicant.get("marital_status").getAsString());
        assertEquals("Ravi Rao", applicant.get("husband_name").getAsString());
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertUploadScreen(follow(again2), ref, vadId);
        // Page 1 is returned so callers can check the fields that only their destination has.
        return edit1;
    }
}
