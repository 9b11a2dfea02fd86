/*
 * Runs each of four destinations' forms through a new application and then an edit, checking both
 * what the server store holds and what the screens show. A test opens page 1 for a destination id,
 * fills it with fillPage1 and any destination-specific fields, and saves it with savePage1 to read
 * the stored application. It then follows to page 2 and saves it with savePage2 to get the single
 * applicant. The edit half has a fixed order on the same reference: editPage2 reopens page 2,
 * backToPage1 returns to page 1, resavePage1 saves it and opens page 2, and page 2 is saved again.
 * All checks read the shared server store, so each step must wait for its save before reading.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Egypt, Kenya, Turkey and Russia: page 1 and page 2 from the visa-type button, then the upload screen; edit from page 2's back button. */
public class DestinationsGroupCTest extends AppTestBase {


    /** Fills the address and contact fields and the arrival date every page 1 has. */
    static void fillPage1(Activity page1) {
        type(page1, R.id.et_Address, "12 Park Street");
        type(page1, R.id.et_city, "Pune");
        type(page1, R.id.et_state, "Maharashtra");
        type(page1, R.id.et_pincode, "411001");
        type(page1, R.id.et_mobile_number, "9123456780");
        type(page1, R.id.et_email, "asha.rao@mail.com");
        // The arrival date is entered through the picker opened by its row, not by typing;
        // date(2027, 3, 14) is later expected back as "2027-03-14", so the month passed here
        // counts from 1.
        click(page1, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        // Returns only once the mobile code label shows "+91 India"; assertPage1Saved later
        // expects the stored country_isd_code to be "91", the digits of that label.
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).equals("+91 India"));
    }

    /** Saves page 1 and returns the application it wrote. */
    static JsonObject savePage1(Activity page1) {
        click(page1, R.id.bt_save);
        // Waiting for a started screen makes sure the save finished before the store is read; the
        // last entry of the applications list is taken as the one just written, which holds only
        // if nothing else adds an application in between.
        waitUntil(() -> startedScreen(page1) != null);
        return server.store.applications.get(server.store.applications.size() - 1);
    }

    /**
     * Checks the fields fillPage1 entered under the stored application's keys: typed city and
     * pincode keep their text, the picked date 2027-3-14 becomes "2027-03-14", and the "+91 India"
     * label becomes country_isd_code "91". The typed state is not checked here.
     */
    static void assertPage1Saved(JsonObject application, String destinationId, String visaTypeId) {
        assertEquals(destinationId, application.get("destinationId").getAsString());
        assertEquals(visaTypeId, application.get("visa_type_id").getAsString());
        assertEquals("12 Park Street", application.get("present_house_no").getAsString());
        assertEquals("Pune", application.get("present_city").getAsString());
        assertEquals("411001", application.get("present_zipcode").getAsString());
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());
        assertEquals("9123456780", application.get("mobile").getAsString());
        assertEquals("91", application.get("country_isd_code").getAsString());
        assertEquals("asha.rao@mail.com", application.get("email_id").getAsString());
    }

    /** Saves page 2; returns the one applicant of the reference, after checking that the upload screen got both ids. */
    static JsonObject savePage2(Activity page2, String ref) {
        click(page2, R.id.bt_save);
        waitUntil(() -> startedScreen(page2) != null);
        List<JsonObject> applicants = server.store.applicantsOf(ref);
        // Exactly one applicant is expected for the reference, also after an edit, so saving the
        // same applicant again must update it rather than add a second one.
        assertEquals(1, applicants.size());
        JsonObject applicant = applicants.get(0);
        assertUploadScreen(follow(page2), ref, applicant.get("vad_id").getAsString());
        return applicant;
    }

    /** Opens page 2 for editing an applicant, as the applicant list's edit does. */
    static Activity editPage2(Class<? extends Activity> page2, String ref, String vadId, String visaTypeId) {
        Activity page = editApplicant(page2, ref, vadId, visaTypeId);
        // The first name showing "Asha" marks that the stored applicant has loaded into the page,
        // so callers must have saved an applicant with that name first.
        waitUntil(() -> text(page, R.id.et_f_name).equals("Asha"));
        return page;
    }

    /** Page 2's back button: page 1 reloads the saved application. */
    static Activity backToPage1(Activity page2) {
        click(page2, R.id.bt_back);
        Activity page1 = follow(page2);
        // Waiting on both the city and the code label before reading the other fields keeps the
        // asserts below from running against a page that has not finished loading.
        waitUntil(() -> text(page1, R.id.et_city).equals("Pune") && text(page1, R.id.tv_mobile_code11).equals("+91 India"));
        assertEquals("asha.rao@mail.com", text(page1, R.id.et_email));
        assertEquals("9123456780", text(page1, R.id.et_mobile_number));
        assertEquals("2027-03-14", text(page1, R.id.et_arrival_date));
        return page1;
    }

    /** Saves the edited page 1 and checks that the same application changed; returns the page 2 it opens. */
    static Activity resavePage1(Activity page1, String ref) {
        // The count taken before saving lets the check after the save show that the edit changed
        // the existing application instead of adding one.
        int applications = server.store.applications.size();
        type(page1, R.id.et_city, "Nashik");
        click(page1, R.id.bt_save);
        waitUntil(() -> startedScreen(page1) != null);
        assertEquals(applications, server.store.applications.size());
        // The application is looked up by reference rather than taken as the last entry. The city
        // moves from "Pune" to "Nashik", while the ISD code and arrival date must come through the
        // resave unchanged.
        JsonObject application = server.store.application(ref);
        assertEquals("Nashik", application.get("present_city").getAsString());
        assertEquals("91", application.get("country_isd_code").getAsString());
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());
        return follow(page1);
    }

    @Test
    public void egyptApplicationAndEdit() {
        // Destination "14" must open Egypt's page 1; the saved application is then expected to
        // carry visa_type_id "141".
        Activity page1 = regularVisaForm("14");
        assertTrue(page1 instanceof Egyptfrompage);
        fillPage1(page1);
        click(page1, R.id.Rl_exit_date1);
        // The exit-date picker is expected to open in month 3, the month of the arrival date
        // 2027-3-14 that fillPage1 just set.
        assertEquals(3, pickerMonth());
        date(2027, 3, 28);
        JsonObject application = savePage1(page1);
        assertPage1Saved(application, "14", "141");
        assertEquals("2027-03-28", application.get("end_date").getAsString());
        // This reference ties every later lookup to this application: page 2's applicant, the edit
        // and the resave.
        String ref = application.get("ref_no").getAsString();

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Egyptfrompage2);
        type(page2, R.id.et_f_name, "Asha");
        type(page2, R.id.et_l_name, "Rao");
        type(page2, R.id.et_profession, "Engineer");
        type(page2, R.id.et_passport_no, "K1234567");
        type(page2, R.id.et_passport_issued_place, "Mumbai");
        click(page2, R.id.Rl_date_of_birth1);
        date(1990, 6, 2);
        click(page2, R.id.Rl_passport_issued_date1);
        // After the birth date 1990-6-2, the passport-issue picker is expected to open in month 6,
        // the month last picked.
        assertEquals(6, pickerMonth());
        date(2020, 1, 10);
        click(page2, R.id.Rl_passport_expiry_date1);
        date(2030, 1, 9);
        // Each pick names a row, its spinner and a label. The stored applicant holds a code
        // instead of the label, so "Female" comes back below as "F", and Single and India as "1".
        pick(page2, R.id.Rl_gender_show, R.id.Sp_gender, "Female");
        pick(page2, R.id.Rl_birth_country_show, R.id.Sp_birth_country, "India");
        pick(page2, R.id.Rl_marital_status_show, R.id.Sp_family_marital_status, "Single");
        pick(page2, R.id.Rl_passport_issued_country_show, R.id.Sp_passport_issued_country, "India");
        JsonObject applicant = savePage2(page2, ref);
        assertEquals("Asha", applicant.get("first_name").getAsString());
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertEquals("2020-01-10", applicant.get("passport_date_of_issue").getAsString());
        assertEquals("2030-01-09", applicant.get("passport_validate_till").getAsString());
        // The typed profession text is expected as is under profession_id.
        assertEquals("Engineer", applicant.get("profession_id").getAsString());
        assertEquals("1", applicant.get("marital_status").getAsString());
        assertEquals("1", applicant.get("country_of_birth").getAsString());
        assertEquals("1", applicant.get("country_of_issue").getAsString());

        String vadId = applicant.get("vad_id").getAsString();
        // Goes into page 2 in edit mode and back to page 1, which must still show the exit date
        // saved earlier.
        Activity edit1 = backToPage1(editPage2(Egyptfrompage2.class, ref, vadId, "141"));
        assertEquals("2027-03-28", text(edit1, R.id.et_exit_date));
        Activity edit2 = resavePage1(edit1, ref);
        // The exit date must survive the page 1 resave, which only changed the city.
        assertEquals("2027-03-28", server.store.application(ref).get("end_date").getAsString());
        assertTrue(edit2 instanceof Egyptfrompage2);
        // Page 2, reopened by the resave, must reload the stored passport number before it is
        // overwritten.
        waitUntil(() -> text(edit2, R.id.et_passport_no).equals("K1234567"));
        type(edit2, R.id.et_passport_no, "K7654321");
        JsonObject edited = savePage2(edit2, ref);
        // The unchanged vad_id shows the applicant was updated, and the kept profession shows its
        // other fields were not cleared.
        assertEquals(vadId, edited.get("vad_id").getAsString());
        assertEquals("K7654321", edited.get("passport_number").getAsString());
        assertEquals("Engineer", edited.get("profession_id").getAsString());
    }

    @Test
    public void kenyaApplicationAndEdit() {
        // Kenya, destination "10", adds a purpose-of-entry pick to page 1, whose label "Tourism"
        // is expected as text under purposeOfVisit rather than as a code.
        Activity page1 = regularVisaForm("10");
        assertTrue(page1 instanceof Kenyafrompage);
        fillPage1(page1);
        click(page1, R.id.Rl_exit_date1);
        assertEquals(3, pickerMonth());
        date(2027, 4, 2);
        pick(page1, R.id.Rl_k_purposeofentry_show, R.id.Sp_k_purposeofentry, "Tourism");
        JsonObject application = savePage1(page1);
        assertPage1Saved(application, "10", "101");
        assertEquals("2027-04-02", application.get("end_date").getAsString());
        assertEquals("Tourism", application.get("purposeOfVisit").getAsString());
        String ref = application.get("ref_no").getAsString();

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Kenyafrompage2);
        // Kenya's page 2 has the same fields as the shared applicant page, so
        // DestinationsGroupDTest's helper fills it; the birth place "Nagpur" comes from there.
        DestinationsGroupDTest.fillVisaformpage2(page2);
        JsonObject applicant = savePage2(page2, ref);
        assertEquals("Asha", applicant.get("first_name").getAsString());
        assertEquals("Nagpur", applicant.get("city_of_birth").getAsString());
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertEquals("2030-01-09", applicant.get("passport_validate_till").getAsString());
        assertEquals("1", applicant.get("country_of_birth").getAsString());
        assertEquals("1", applicant.get("country_of_issue").getAsString());

        String vadId = applicant.get("vad_id").getAsString();
        Activity edit1 = backToPage1(editPage2(Kenyafrompage2.class, ref, vadId, "101"));
        assertEquals("2027-04-02", text(edit1, R.id.et_exit_date));
        // The reopened page 1 must show the chosen purpose in its label, and after the resave the
        // store must still hold it.
        assertEquals("Tourism", text(edit1, R.id.tv_k_purposeofentry11));
        Activity edit2 = resavePage1(edit1, ref);
        assertEquals("2027-04-02", server.store.application(ref).get("end_date").getAsString());
        assertEquals("Tourism", server.store.application(ref).get("purposeOfVisit").getAsString());
        assertTrue(edit2 instanceof Kenyafrompage2);
        waitUntil(() -> text(edit2, R.id.et_passport_no).equals("K1234567"));
        type(edit2, R.id.et_passport_no, "K7654321");
        JsonObject edited = savePage2(edit2, ref);
        assertEquals(vadId, edited.get("vad_id").getAsString());
        assertEquals("K7654321", edited.get("passport_number").getAsString());
        assertEquals("Nagpur", edited.get("city_of_birth").getAsString());
    }

    @Test
    public void turkeyApplicationAndEdit() {
        // Turkey, destination "15", has no extra page 1 fields, so assertPage1Saved is the only
        // check on its application.
        Activity page1 = regularVisaForm("15");
        assertTrue(page1 instanceof Turkeyfrompage);
        fillPage1(page1);
        JsonObject application = savePage1(page1);
        assertPage1Saved(application, "15", "151");
        String ref = application.get("ref_no").getAsString();

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Turkeyfrompage2);
        type(page2, R.id.et_f_name, "Asha");
        type(page2, R.id.et_l_name, "Rao");
        type(page2, R.id.et_birth_place, "Nagpur");
        type(page2, R.id.et_family_father_name, "Vikram Rao");
        type(page2, R.id.et_family_mother_name, "Lata Rao");
        type(page2, R.id.et_passport_no, "K1234567");
        click(page2, R.id.Rl_date_of_birth1);
        date(1990, 6, 2);
        click(page2, R.id.Rl_passport_issued_date1);
        assertEquals(6, pickerMonth());
        date(2020, 1, 10);
        click(page2, R.id.Rl_passport_expiry_date1);
        date(2030, 1, 9);
        // The supporting-document expiry 2029-5-20 is expected back as "2029-05-20".
        click(page2, R.id.Rl_passport_Document_expiry_date1);
        date(2029, 5, 20);
        pick(page2, R.id.Rl_SupportingDocumentsType_show, R.id.Sp_SupportingDocumentsType, "Visa");
        pick(page2, R.id.Rl_SupportingDocumentFrom_show, R.id.Sp_SupportingDocumentFrom, "Schengen");
        JsonObject applicant = savePage2(page2, ref);
        assertEquals("Asha", applicant.get("first_name").getAsString());
        assertEquals("Nagpur", applicant.get("city_of_birth").getAsString());
        assertEquals("Vikram Rao", applicant.get("father_name").getAsString());
        assertEquals("Lata Rao", applicant.get("mothers_name").getAsString());
        assertEquals("K1234567", applicant.get("passport_number").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertEquals("2020-01-10", applicant.get("passport_date_of_issue").getAsString());
        assertEquals("2030-01-09", applicant.get("passport_validate_till").getAsString());
        // The supporting-document type, its origin and its expiry are expected under
        // additional_document3_upload, passport_copy_upload and additional_document_upload.
        assertEquals("Visa", applicant.get("additional_document3_upload").getAsString());
        assertEquals("Schengen", applicant.get("passport_copy_upload").getAsString());
        assertEquals("2029-05-20", applicant.get("additional_document_upload").getAsString());

        String vadId = applicant.get("vad_id").getAsString();
        // The whole edit chain in one expression: page 2 in edit mode, back to page 1, then the
        // page 1 resave, which returns page 2 again.
        Activity edit2 = resavePage1(backToPage1(editPage2(Turkeyfrompage2.class, ref, vadId, "151")), ref);
        assertTrue(edit2 instanceof Turkeyfrompage2);
        waitUntil(() -> text(edit2, R.id.et_passport_no).equals("K1234567"));
        // The origin picked before the edit must reload into its label on the reopened page 2.
        assertEquals("Schengen", text(edit2, R.id.tv_SupportingDocumentFrom11));
        JsonObject edited = savePage2(edit2, ref);
        assertEquals(vadId, edited.get("vad_id").getAsString());
    }

    @Test
    public void russiaApplicationAndEdit() {
        // Russia, destination "21", asks for a departure date instead of an exit date but stores
        // it as end_date; the city typed on page 1 goes to places_likely_to_be_visited.
        Activity page1 = regularVisaForm("21");
        assertTrue(page1 instanceof Russiafrompage);
        fillPage1(page1);
        type(page1, R.id.et_NameofCityinRussia, "Moscow");
        click(page1, R.id.Rl_Departure_date1);
        assertEquals(3, pickerMonth());
        date(2027, 3, 30);
        JsonObject application = savePage1(page1);
        assertPage1Saved(application, "21", "211");
        assertEquals("2027-03-30", application.get("end_date").getAsString());
        assertEquals("Moscow", application.get("places_likely_to_be_visited").getAsString());
        String ref = application.get("ref_no").getAsString();

        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Russiafrompage2);
        type(page2, R.id.et_f_name, "Asha");
        type(page2, R.id.et_l_name, "Rao");
        type(page2, R.id.et_passport_no, "K1234567");
        // The company name, address and contact are expected as sponsorName, sponsorAdd and
        // sponsorContNo.
        type(page2, R.id.et_CompanyName, "Acme Tours");
        type(page2, R.id.et_CompanyAddress, "1 Tverskaya");
        type(page2, R.id.et_CompanyContact, "74951234567");
        click(page2, R.id.Rl_date_of_birth1);
        date(1990, 6, 2);
        click(page2, R.id.Rl_passport_expiry_date1);
        date(2030, 1, 9);
        pick(page2, R.id.Rl_gender_show, R.id.Sp_gender, "Female");
        pick(page2, R.id.Rl_passport_issued_country_show, R.id.Sp_passport_issued_country, "India");
        JsonObject applicant = savePage2(page2, ref);
        assertEquals("Asha", applicant.get("first_name").getAsString());
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertEquals("2030-01-09", applicant.get("passport_validate_till").getAsString());
        assertEquals("1", applicant.get("country_of_issue").getAsString());
        assertEquals("Acme Tours", applicant.get("sponsorName").getAsString());
        assertEquals("1 Tverskaya", applicant.get("sponsorAdd").getAsString());
        assertEquals("74951234567", applicant.get("sponsorContNo").getAsString());

        String vadId = applicant.get("vad_id").getAsString();
        Activity edit1 = backToPage1(editPage2(Russiafrompage2.class, ref, vadId, "211"));
        assertEquals("2027-03-30", text(edit1, R.id.et_Departure_date));
        assertEquals("Moscow", text(edit1, R.id.et_NameofCityinRussia));
        Activity edit2 = resavePage1(edit1, ref);
        assertTrue(edit2 instanceof Russiafrompage2);
        // The reloaded company name marks that page 2 holds the stored applicant before it is
        // saved unchanged.
        waitUntil(() -> text(edit2, R.id.et_CompanyName).equals("Acme Tours"));
        JsonObject edited = savePage2(edit2, ref);
        assertEquals(vadId, edited.get("vad_id").getAsString());
        // The issuing country code must survive a save that changed nothing.
        assertEquals("1", edited.get("country_of_issue").getAsString());
    }
}
