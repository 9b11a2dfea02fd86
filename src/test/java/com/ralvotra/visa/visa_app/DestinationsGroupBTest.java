/*
 * Runs five destinations through one flow. fillPage1 and savePage1 fill and save page 1 and return
 * the stored application. savePage2 fills page 2 itself, saves it, and checks the applicant and
 * the upload screen. edit then goes from page 2's Back button to page 1 and saves both pages
 * again. The exitDate flag selects pages that also take a departure date and a purpose: Ukraine,
 * Malaysia and Thailand pass true, Singapore and Georgia false. family adds page-2 fields for
 * Ukraine and Singapore, and assertFamily checks them before and after the edit; a separate test
 * taps Save twice and expects only one new application.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ukraine, Singapore, Malaysia, Thailand and Georgia: from the visa-type button, page 1 and page 2 are filled and
 * saved and the upload screen gets the application and the applicant; then the edit from page 2's back button.
 */
public class DestinationsGroupBTest extends AppTestBase {

    @Test
    public void ukraine() {
        // Destination "19" must be saved with visa_type_id "191", the id followed by "1".
        Activity page1 = regularVisaForm("19");
        assertTrue(page1 instanceof Ukrainfrompage);
        // true, because Ukraine's page 1 has the departure date and purpose fields, checked next
        // as end_date and purposeOfVisit.
        fillPage1(page1, true);
        JsonObject application = savePage1(page1, "19", "191");
        assertEquals("2027-03-28", application.get("end_date").getAsString());
        assertEquals("Vacation", application.get("purposeOfVisit").getAsString());
        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Ukrainfrompage2);
        // savePage2 fills only the common fields, so the family fields must be typed before it
        // saves.
        family(page2);
        JsonObject applicant = savePage2(page2, application);
        // Single is stored as marital_status "1".
        assertFamily(applicant, "1");
        edit(Ukrainfrompage2.class, Ukrainfrompage.class, application, applicant, true);
        // The edit picked "Married", so the status is now "2", while the other family fields, not
        // typed again, keep their values.
        assertFamily(applicant, "2");
    }

    @Test
    public void singapore() {
        Activity page1 = regularVisaForm("9");
        assertTrue(page1 instanceof Singaporefrompage);
        fillPage1(page1, false);
        JsonObject application = savePage1(page1, "9", "91");
        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Singaporefrompage2);
        family(page2);
        JsonObject applicant = savePage2(page2, application);
        assertFamily(applicant, "1");
        edit(Singaporefrompage2.class, Singaporefrompage.class, application, applicant, false);
        assertFamily(applicant, "2");
    }

    @Test
    public void malaysia() {
        Activity page1 = regularVisaForm("16");
        assertTrue(page1 instanceof Malaysiafrompage);
        fillPage1(page1, true);
        JsonObject application = savePage1(page1, "16", "161");
        assertEquals("2027-03-28", application.get("end_date").getAsString());
        assertEquals("Vacation", application.get("purposeOfVisit").getAsString());
        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Malaysiafrompage2);
        // Malaysia's page 2 is saved with only the fields that savePage2 fills; no family fields
        // are typed.
        JsonObject applicant = savePage2(page2, application);
        edit(Malaysiafrompage2.class, Malaysiafrompage.class, application, applicant, true);
    }

    @Test
    public void thailand() {
        Activity page1 = regularVisaForm("18");
        assertTrue(page1 instanceof Thailandfrompage);
        fillPage1(page1, true);
        JsonObject application = savePage1(page1, "18", "181");
        assertEquals("2027-03-28", application.get("end_date").getAsString());
        assertEquals("Vacation", application.get("purposeOfVisit").getAsString());
        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Thailandfrompage2);
        JsonObject applicant = savePage2(page2, application);
        edit(Thailandfrompage2.class, Thailandfrompage.class, application, applicant, true);
    }

    @Test
    public void georgia() {
        Activity page1 = regularVisaForm("17");
        assertTrue(page1 instanceof Georgiafrompage);
        fillPage1(page1, false);
        JsonObject application = savePage1(page1, "17", "171");
        Activity page2 = follow(page1);
        assertTrue(page2 instanceof Georgiafrompage2);
        JsonObject applicant = savePage2(page2, application);
        edit(Georgiafrompage2.class, Georgiafrompage.class, application, applicant, false);
    }


    /** A second tap on Save while the first save is on its way sends nothing: one application is made. */
    @Test
    public void malaysiaSavesOnceWhenSaveIsTappedTwice() {
        Activity page1 = regularVisaForm("16");
        fillPage1(page1, true);
        int before = server.store.applications.size();
        View save = page1.findViewById(R.id.bt_save);
        // isEnabled is checked before each tap, so the second click is skipped if the first one
        // disabled the button; if it does fire, it still must not add a second record.
        for (int tap = 0; tap < 2; tap++) {
            if (save.isEnabled()) {
                save.performClick();
            }
        }
        // Lets the pending save finish before the applications are counted.
        settle();
        assertEquals(before + 1, server.store.applications.size());
    }

    /** The family, education and profession fields, religion and marital status of page 2. */
    private static void family(Activity page2) {
        type(page2, R.id.et_family_father_name, "Vikram Rao");
        type(page2, R.id.et_family_Profession, "Engineer");
        type(page2, R.id.et_eduction, "Graduate");
        pick(page2, R.id.Rl_religion_show, R.id.Sp_religion, "Hinduism");
        pick(page2, R.id.Rl_marital_status_show, R.id.Sp_family_marital_status, "Single");
    }

    /** The applicant keeps them, also after an edit that leaves them untouched (the edit picks "Married"). */
    private static void assertFamily(JsonObject applicant, String maritalStatus) {
        assertEquals("Vikram Rao", applicant.get("father_name").getAsString());
        assertEquals("Engineer", applicant.get("profession").getAsString());
        assertEquals("Graduate", applicant.get("educational_qualification").getAsString());
        assertEquals("Hinduism", applicant.get("religion").getAsString());
        assertEquals(maritalStatus, applicant.get("marital_status").getAsString());
    }

    /** Address, dates (the departure picker opens in the arrival's month), purpose, mobile with a picked code, e-mail. */
    private static void fillPage1(Activity page, boolean exitDate) {
        type(page, R.id.et_Address, "12 Park Street");
        type(page, R.id.et_city, "Pune");
        type(page, R.id.et_state, "Maharashtra");
        type(page, R.id.et_pincode, "411001");
        click(page, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        if (exitDate) {
            click(page, R.id.Rl_Departure_date1);
            // The latest dialog is the departure picker just opened.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            assertEquals(2027, picker.getDatePicker().getYear());
            // Android's DatePicker counts months from 0, so 2 is March, the month of the
            // 2027-03-14 arrival date; date() below takes March as 3.
            assertEquals(2, picker.getDatePicker().getMonth());
            date(2027, 3, 28);
            // The purpose spinner is filled only for pages with an exit date, since only those are
            // checked for purposeOfVisit.
            select(page.findViewById(R.id.Sp_PurposeofVisit), "Vacation");
        }
        waitUntil(() -> text(page, R.id.tv_mobile_code11).equals("+91 India"));
        pick(page, R.id.Rl_mobile_code_show, R.id.Sp_mobile_code, "+44 United Kingdom");
        type(page, R.id.et_mobile_number, "7700900123");
        type(page, R.id.et_email, "asha.rao@mail.com");
    }

    /** Saves page 1 and returns the application the server now holds, with the page-1 values. */
    private static JsonObject savePage1(Activity page, String destinationId, String visaTypeId) {
        int before = server.store.applications.size();
        click(page, R.id.bt_save);
        waitUntil(() -> startedScreen(page) != null);
        assertEquals(before + 1, server.store.applications.size());
        // The new application is appended, so it sits at the old size as its index: with 0
        // applications before, it is get(0).
        JsonObject application = server.store.applications.get(before);
        assertEquals(destinationId, application.get("destinationId").getAsString());
        assertEquals(visaTypeId, application.get("visa_type_id").getAsString());
        assertEquals("Regular", application.get("service_type").getAsString());
        assertEquals("12 Park Street", application.get("present_house_no").getAsString());
        assertEquals("Pune", application.get("present_city").getAsString());
        assertEquals("411001", application.get("present_zipcode").getAsString());
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());
        assertEquals("asha.rao@mail.com", application.get("email_id").getAsString());
        assertEquals("7700900123", application.get("mobile").getAsString());
        assertEquals("44", application.get("country_isd_code").getAsString());
        return application;
    }

    /** Fills page 2 (the issue-date picker opens in the birth month), saves it, checks the applicant and the upload screen. */
    private static JsonObject savePage2(Activity page, JsonObject application) {
        String ref = application.get("ref_no").getAsString();
        // Page 2 shows the reference that page 1's save produced.
        assertEquals(ref, text(page, R.id.tv_Refno_e1));
        type(page, R.id.et_f_name, "Asha");
        type(page, R.id.et_m_name, "Devi");
        type(page, R.id.et_l_name, "Rao");
        type(page, R.id.et_birth_place, "Nagpur");
        type(page, R.id.et_passport_no, "K1234567");
        type(page, R.id.et_passport_issued_place, "Mumbai");
        click(page, R.id.Rl_date_of_birth1);
        date(1990, 6, 2);
        click(page, R.id.Rl_passport_issued_date1);
        // Opened after the birth date 1990-06-02 was picked, the issue-date picker must start in
        // June, reported here as 6.
        assertEquals(6, pickerMonth());
        date(2020, 1, 10);
        click(page, R.id.Rl_passport_expiry_date1);
        date(2030, 1, 9);
        pick(page, R.id.Rl_gender_show, R.id.Sp_gender, "Female");
        pick(page, R.id.Rl_birth_country_show, R.id.Sp_birth_country, "Kenya");
        // The picked countries are stored as ids: Kenya as "14" and United Kingdom as "3", as
        // asserted below.
        pick(page, R.id.Rl_passport_issued_country_show, R.id.Sp_passport_issued_country, "United Kingdom");
        click(page, R.id.bt_save);
        waitUntil(() -> startedScreen(page) != null);
        List<JsonObject> applicants = server.store.applicantsOf(ref);
        // Each test starts a new application, so it has exactly this one applicant.
        assertEquals(1, applicants.size());
        JsonObject applicant = applicants.get(0);
        assertEquals("Asha", applicant.get("first_name").getAsString());
        assertEquals("Devi", applicant.get("middle_name").getAsString());
        assertEquals("Rao", applicant.get("last_name").getAsString());
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("1990-06-02", applicant.get("date_of_birth").getAsString());
        assertEquals("Nagpur", applicant.get("city_of_birth").getAsString());
        assertEquals("14", applicant.get("country_of_birth").getAsString());
        assertEquals("3", applicant.get("country_of_issue").getAsString());
        assertEquals("K1234567", applicant.get("passport_number").getAsString());
        assertEquals("Mumbai", applicant.get("place_of_issue").getAsString());
        assertEquals("2020-01-10", applicant.get("passport_date_of_issue").getAsString());
        assertEquals("2030-01-09", applicant.get("passport_validate_till").getAsString());
        assertUploadScreen(follow(page), ref, applicant.get("vad_id").getAsString());
        return applicant;
    }

    /**
     * Opens page 2 to edit the applicant (as the application summary's edit does), goes back to page 1, which shows
     * the saved values, saves both pages again with a changed city and passport number: the same application and
     * applicant change.
     */
    private static void edit(Class<? extends Activity> page2Class, Class<? extends Activity> page1Class,
                             JsonObject application, JsonObject applicant, boolean exitDate) {
        String ref = application.get("ref_no").getAsString();
        String vadId = applicant.get("vad_id").getAsString();
        int applications = server.store.applications.size();
        Activity page2 = editApplicant(page2Class, ref, vadId, application.get("visa_type_id").getAsString());
        // Waits for page 2 to load the saved applicant before leaving it, so page 1 is not reached
        // from a half-loaded screen.
        waitUntil(() -> text(page2, R.id.et_passport_no).equals("K1234567"));
        click(page2, R.id.bt_back);
        Activity page1 = follow(page2);
        assertTrue(page1Class.isInstance(page1));
        // Page 1 loads the saved application after it opens, and the picked mobile code shows once
        // that load is done.
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).equals("+44 United Kingdom"));
        assertEquals(ref, text(page1, R.id.tv_Ref_no1));
        assertEquals("asha.rao@mail.com", text(page1, R.id.et_email));
        assertEquals("7700900123", text(page1, R.id.et_mobile_number));
        assertEquals("2027-03-14", text(page1, R.id.et_arrival_date));
        // Only pages that have an exit date have a departure field to check.
        if (exitDate) {
            assertEquals("2027-03-28", text(page1, R.id.et_Departure_date));
        }
        assertEquals("Pune", text(page1, R.id.et_city));
        type(page1, R.id.et_city, "Mumbai");
        click(page1, R.id.bt_save);
        waitUntil(() -> startedScreen(page1) != null);
        // An unchanged count shows the second save of page 1 updated the same application.
        assertEquals(applications, server.store.applications.size());
        assertEquals("Mumbai", application.get("present_city").getAsString());
        assertEquals("44", application.get("country_isd_code").getAsString());
        assertEquals("2027-03-14", application.get("arrival_date").getAsString());
        if (exitDate) {
            assertEquals("2027-03-28", application.get("end_date").getAsString());
            assertEquals("Vacation", application.get("purposeOfVisit").getAsString());
        }

        Activity again = follow(page1);
        assertTrue(page2Class.isInstance(again));
        waitUntil(() -> text(again, R.id.et_passport_no).equals("K1234567"));
        assertEquals("Female", text(again, R.id.tv_gender11));
        // Some page-2 layouts have no marital-status spinner; findViewById returns null there and
        // the step is skipped.
        if (again.findViewById(R.id.Sp_family_marital_status) != null) {
            // the saved gender (female) with "Married" asks for the husband's name
            pick(again, R.id.Rl_marital_status_show, R.id.Sp_family_marital_status, "Married");
            assertEquals(View.VISIBLE, again.findViewById(R.id.L1_family_husband_name).getVisibility());
        }
        type(again, R.id.et_passport_no, "K7654321");
        click(again, R.id.bt_save);
        waitUntil(() -> startedScreen(again) != null);
        // Still a single applicant, so the changed passport number updated the existing record.
        assertEquals(1, server.store.applicantsOf(ref).size());
        assertEquals("K7654321", applicant.get("passport_number").getAsString());
        // Gender and both country ids were not picked again during the edit, yet they must keep
        // their first values.
        assertEquals("F", applicant.get("gender").getAsString());
        assertEquals("14", applicant.get("country_of_birth").getAsString());
        assertEquals("3", applicant.get("country_of_issue").getAsString());
        assertUploadScreen(follow(again), ref, vadId);
    }
}
