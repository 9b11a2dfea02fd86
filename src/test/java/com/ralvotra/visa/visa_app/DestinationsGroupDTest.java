/*
 * Runs new applications for four destinations and then edits or saves them again, checking the
 * server store and the screens in between. address fills the page 1 contact fields, save presses
 * Save and follows to the started screen, applicant fills the shared applicant page through
 * fillVisaformpage2, and uploaded finds the single stored applicant and checks the upload screen.
 * For the two-page destinations, editPage1 opens page 2 in edit mode and goes back to page 1.
 * There assertContact checks the saved values before the city is changed and saved again. The
 * one-page UAE form goes back from its upload screen and saves the same form twice, which must
 * update the records rather than add new ones.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Vietnam, Sri Lanka, USA and UAE applications: new from the visa-type button, then edited. */
public class DestinationsGroupDTest extends AppTestBase {


    /** Address and contact of page 1; e-mail and mobile replace the user's own, which the page shows first. */
    private static void address(Activity page1, String city) {
        type(page1, R.id.et_Address, "12 Park Street");
        type(page1, R.id.et_city, city);
        type(page1, R.id.et_state, "Maharashtra");
        type(page1, R.id.et_pincode, "411001");
        type(page1, R.id.et_email, "asha@mail.com");
        type(page1, R.id.et_mobile_number, "9123456780");
    }

    /** Saves the page and opens the screen it starts. */
    private static Activity save(Activity page) {
        click(page, R.id.bt_save);
        // Waiting until a screen has been started before following it makes the returned screen
        // the one this save launched.
        waitUntil(() -> startedScreen(page) != null);
        return follow(page);
    }

    /** Fills the applicant page (Visaformpage2) and saves it; returns the upload screen. */
    private static Activity applicant(Activity page2) {
        fillVisaformpage2(page2);
        return save(page2);
    }

    /** The fields of the applicant page (Visaformpage2) of the USA, Kenya, Sri Lanka and Vietnam. */
    static void fillVisaformpage2(Activity page2) {
        type(page2, R.id.et_f_name, "Asha");
        type(page2, R.id.et_l_name, "Rao");
        type(page2, R.id.et_birth_place, "Nagpur");
        type(page2, R.id.et_passport_no, "K1234567");
        type(page2, R.id.et_passport_issued_place, "Mumbai");
        // On this page the date pickers open from the text fields themselves. Gender is set on its
        // spinner directly, and the two countries are picked with the spinner passed as both row
        // and list.
        click(page2, R.id.et_date_of_birth);
        // Picked as 1990-6-2, the birth date is expected back in the store as "1990-06-02".
        date(1990, 6, 2);
        click(page2, R.id.et_passport_issued_date);
        date(2020, 1, 10);
        click(page2, R.id.et_passport_expiry_date);
        date(2030, 1, 9);
        select((Spinner) page2.findViewById(R.id.Sp_gender), "Female");
        pick(page2, R.id.Sp_birth_country, R.id.Sp_birth_country, "India");
        pick(page2, R.id.Sp_passport_issued_country, R.id.Sp_passport_issued_country, "India");
    }

    /** Checks the stored applicant and that the upload screen got the reference and the applicant id; returns the applicant. */
    private static JsonObject uploaded(Activity upload, String ref) {
        List<JsonObject> applicants = server.store.applicantsOf(ref);
        // One applicant per reference is expected; in the edit tests this shows the second save
        // updated the applicant instead of adding one.
        assertEquals(1, applicants.size());
        JsonObject applicant = applicants.get(0);
        assertUploadScreen(upload, ref, value(applicant, "vad_id"));
        return applicant;
    }

    /** A stored value, "" when the key was never saved. */
    private static String value(JsonObject record, String key) {
        // Gson's get returns null for a missing key, and getAsString would then throw; returning
        // "" turns an absent key into an ordinary assertion mismatch.
        return record.has(key) ? record.get(key).getAsString() : "";
    }

    /**
     * Checks what fillVisaformpage2 entered: 1990-6-2 and 2030-1-9 come back as "1990-06-02" and
     * "2030-01-09", "Female" as "F", and the India birth country as "1".
     */
    private static void assertApplicant(JsonObject applicant) {
        assertEquals("Asha", value(applicant, "first_name"));
        assertEquals("K1234567", value(applicant, "passport_number"));
        assertEquals("1990-06-02", value(applicant, "date_of_birth"));
        assertEquals("2030-01-09", value(applicant, "passport_validate_till"));
        assertEquals("F", value(applicant, "gender"));
        assertEquals("1", value(applicant, "country_of_birth"));
    }

    /** Page 2 in edit mode for the applicant, as the app's edit button opens it; its Back button then leads to page 1. */
    private static Activity editPage1(Class<? extends Activity> page2Class, String ref, JsonObject applicant, String visaTypeId) {
        Activity page2 = editApplicant(page2Class, ref, value(applicant, "vad_id"), visaTypeId);
        // The passport number showing "K1234567" marks that the stored applicant has loaded before
        // Back is pressed.
        waitUntil(() -> text(page2, R.id.et_passport_no).equals("K1234567"));
        click(page2, R.id.bt_back);
        Activity page1 = follow(page2);
        // On page 1, a non-empty arrival date and the "+91 India" label mark that the saved
        // application has loaded.
        waitUntil(() -> text(page1, R.id.et_arrival_date).length() > 0 && text(page1, R.id.tv_mobile_code11).equals("+91 India"));
        return page1;
    }

    /**
     * The reloaded page 1 must show the contact values typed by address, and the arrival date
     * picked as 2027-3-14 shown as "2027-03-14"; each caller must have picked that date.
     */
    private static void assertContact(Activity page1) {
        assertEquals("asha@mail.com", text(page1, R.id.et_email));
        assertEquals("9123456780", text(page1, R.id.et_mobile_number));
        assertEquals("+91 India", text(page1, R.id.tv_mobile_code11));
        assertEquals("2027-03-14", text(page1, R.id.et_arrival_date));
    }

    @Test
    public void vietnamNewThenEdited() {
        // Destination "5" must open Vietnam's page 1.
        Activity page1 = regularVisaForm("5");
        assertTrue(page1 instanceof Vietnamfrompage);
        address(page1, "Pune");
        click(page1, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        click(page1, R.id.Rl_exit_date1);
        date(2027, 3, 28);
        // The port is picked by its label, and the store is expected to hold port_of_arrival
        // "103".
        pick(page1, R.id.Rl_v_portofarriva_show, R.id.Sp_v_portofarriva, "Da Nang International Airport");
        // Saves only once the mobile code label has text; the stored country_isd_code is then
        // expected to be "91".
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).length() > 0);
        Activity page2 = save(page1);
        // The reference comes from the "Ref_no" extra that page 1 passes to page 2, not from the
        // store's last entry.
        String ref = page2.getIntent().getStringExtra("Ref_no");
        JsonObject application = server.store.application(ref);
        assertEquals("5", value(application, "destinationId"));
        assertEquals("asha@mail.com", value(application, "email_id"));
        assertEquals("9123456780", value(application, "mobile"));
        assertEquals("Pune", value(application, "present_city"));
        assertEquals("2027-03-14", value(application, "arrival_date"));
        assertEquals("2027-03-28", value(application, "end_date"));
        assertEquals("103", value(application, "port_of_arrival"));
        assertEquals("91", value(application, "country_isd_code"));
        Activity upload = applicant(page2);
        JsonObject applicant = uploaded(upload, ref);
        assertApplicant(applicant);
        // Add more on the upload screen must open an empty Vietnam page 2 for the same reference,
        // so a further applicant joins this application.
        click(upload, R.id.bt_addmore);
        Activity more = follow(upload);
        assertTrue(more instanceof Vietnamfrompage2);
        assertEquals(ref, more.getIntent().getStringExtra("Ref_no"));
        assertEquals("", text(more, R.id.et_f_name));

        int applications = server.store.applications.size();
        // Visa type "51" is passed so page 2 opens as the edit button would open it.
        Activity edit1 = editPage1(Vietnamfrompage2.class, ref, applicant, "51");
        assertContact(edit1);
        assertEquals("2027-03-28", text(edit1, R.id.et_exit_date));
        type(edit1, R.id.et_city, "Hue");
        Activity edit2 = save(edit1);
        assertEquals(ref, edit2.getIntent().getStringExtra("Ref_no"));
        assertEquals(applications, server.store.applications.size());
        // application is the object read before the edit. These asserts pass only if the store
        // changed that same object, as the unchanged application count also shows.
        assertEquals("Hue", value(application, "present_city"));
        assertEquals("2027-03-28", value(application, "end_date"));
        assertEquals("103", value(application, "port_of_arrival"));
        assertEquals("91", value(application, "country_isd_code"));

        // Page 2, opened by the page 1 resave, must reload the applicant; only the place of issue
        // changes, so vad_id must stay the same and place_of_issue become "Pune".
        waitUntil(() -> text(edit2, R.id.et_passport_no).equals("K1234567"));
        type(edit2, R.id.et_passport_issued_place, "Pune");
        JsonObject edited = uploaded(save(edit2), ref);
        assertEquals(value(applicant, "vad_id"), value(edited, "vad_id"));
        assertEquals("Pune", value(edited, "place_of_issue"));
        assertApplicant(edited);
    }

    @Test
    public void sriLankaNewThenEdited() {
        // Destination "3" must open Sri Lanka's page 1.
        Activity page1 = regularVisaForm("3");
        assertTrue(page1 instanceof Srilankafrompage);
        address(page1, "Pune");
        click(page1, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        // The purpose label is expected as purposeOfVisit "1", and the home address in Sri Lanka
        // as destinationAddress.
        pick(page1, R.id.Rl_purposeofvisit_show, R.id.Sp_purposeofvisit, "Sightseeing or holidaying");
        type(page1, R.id.et_home_address, "4 Galle Road, Colombo");
        type(page1, R.id.et_contect_number, "0112345678");
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).length() > 0);
        Activity page2 = save(page1);
        String ref = page2.getIntent().getStringExtra("Ref_no");
        JsonObject application = server.store.application(ref);
        assertEquals("3", value(application, "destinationId"));
        assertEquals("asha@mail.com", value(application, "email_id"));
        assertEquals("9123456780", value(application, "mobile"));
        assertEquals("2027-03-14", value(application, "arrival_date"));
        assertEquals("1", value(application, "purposeOfVisit"));
        assertEquals("4 Galle Road, Colombo", value(application, "destinationAddress"));
        JsonObject applicant = uploaded(applicant(page2), ref);
        assertApplicant(applicant);

        int applications = server.store.applications.size();
        // Visa type "36" is passed to open Sri Lanka's page 2 in edit mode.
        Activity edit1 = editPage1(Srilankafrompage2.class, ref, applicant, "36");
        assertContact(edit1);
        assertEquals("4 Galle Road, Colombo", text(edit1, R.id.et_home_address));
        assertEquals("0112345678", text(edit1, R.id.et_contect_number));
        type(edit1, R.id.et_city, "Kandy");
        Activity edit2 = save(edit1);
        assertEquals(ref, edit2.getIntent().getStringExtra("Ref_no"));
        assertEquals(applications, server.store.applications.size());
        assertEquals("Kandy", value(application, "present_city"));
        assertEquals("1", value(application, "purposeOfVisit"));
        assertEquals("4 Galle Road, Colombo", value(application, "destinationAddress"));
        // The contact number typed on page 1 is only checked after the resave, under
        // contactDestination.
        assertEquals("0112345678", value(application, "contactDestination"));
    }

    @Test
    public void usaNewThenEdited() {
        // Destination "20" must open the USA page 1, which also takes hotel and emergency-contact
        // details.
        Activity page1 = regularVisaForm("20");
        assertTrue(page1 instanceof Usafrompage);
        address(page1, "Pune");
        click(page1, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        click(page1, R.id.Rl_exit_date1);
        date(2027, 4, 2);
        type(page1, R.id.et_Hotel_Name, "Hotel Liberty");
        type(page1, R.id.et_Hotel_Address, "5 Main Street");
        type(page1, R.id.et_Hotel_City, "Boston");
        type(page1, R.id.et_Hotel_State, "Massachusetts");
        type(page1, R.id.et_hotel_mobile_number, "6175550100");
        // The hotel's "+1 United States" code is expected as in_us_isd_code "1", and the emergency
        // "+91 India" code as emergency_isd_code "91".
        pick(page1, R.id.Rl_hotel_mobile_code_show, R.id.Sp_hotel_mobile_code, "+1 United States");
        type(page1, R.id.et_Emergency_Name, "Vikram");
        type(page1, R.id.et_Emergency_LastName, "Rao");
        type(page1, R.id.et_Emergency_Email, "v@b.com");
        type(page1, R.id.et_Emergency_mobile_number, "9822000000");
        pick(page1, R.id.Rl_Emergency_mobile_code_show, R.id.Sp_Emergency_mobile_code, "+91 India");
        waitUntil(() -> text(page1, R.id.tv_mobile_code11).length() > 0);
        Activity page2 = save(page1);
        String ref = page2.getIntent().getStringExtra("Ref_no");
        JsonObject application = server.store.application(ref);
        assertEquals("20", value(application, "destinationId"));
        assertEquals("asha@mail.com", value(application, "email_id"));
        assertEquals("9123456780", value(application, "mobile"));
        assertEquals("2027-04-02", value(application, "end_date"));
        // The hotel name is expected under reference_name.
        assertEquals("Hotel Liberty", value(application, "reference_name"));
        assertEquals("1", value(application, "in_us_isd_code"));
        assertEquals("91", value(application, "emergency_isd_code"));
        JsonObject applicant = uploaded(applicant(page2), ref);
        assertApplicant(applicant);

        int applications = server.store.applications.size();
        // Visa type "201" is passed to open the USA page 2 in edit mode.
        Activity edit1 = editPage1(Usafrompage2.class, ref, applicant, "201");
        assertContact(edit1);
        assertEquals("2027-04-02", text(edit1, R.id.et_exit_date));
        assertEquals("Hotel Liberty", text(edit1, R.id.et_Hotel_Name));
        type(edit1, R.id.et_city, "Mumbai");
        Activity edit2 = save(edit1);
        assertEquals(ref, edit2.getIntent().getStringExtra("Ref_no"));
        assertEquals(applications, server.store.applications.size());
        // Changing only the city must leave the exit date and both ISD codes as first saved.
        assertEquals("Mumbai", value(application, "present_city"));
        assertEquals("2027-04-02", value(application, "end_date"));
        assertEquals("1", value(application, "in_us_isd_code"));
        assertEquals("91", value(application, "emergency_isd_code"));
    }

    @Test
    public void uaeOnePageThenSavedAgain() {
        // Destination "1" opens a single page holding passport, address and arrival fields; saving
        // it leads straight to the upload screen.
        Activity page = regularVisaForm("1");
        assertTrue(page instanceof Uaefrompage_oneonly);
        type(page, R.id.et_f_name, "Asha");
        type(page, R.id.et_l_name, "Rao");
        type(page, R.id.et_passport_no, "K1234567");
        click(page, R.id.Rl_passport_expiry_date1);
        date(2030, 1, 9);
        address(page, "Pune");
        click(page, R.id.Rl_arrival_date1);
        date(2027, 3, 14);
        waitUntil(() -> text(page, R.id.tv_mobile_code11).length() > 0);
        Activity upload = save(page);
        // The upload screen carries the reference under "Ref_no1", not under "Ref_no" as on the
        // two-page flows.
        String ref = upload.getIntent().getStringExtra("Ref_no1");
        JsonObject application = server.store.application(ref);
        assertEquals("1", value(application, "destinationId"));
        assertEquals("asha@mail.com", value(application, "email_id"));
        assertEquals("9123456780", value(application, "mobile"));
        assertEquals("Pune", value(application, "present_city"));
        assertEquals("2027-03-14", value(application, "arrival_date"));
        assertEquals("91", value(application, "country_isd_code"));
        JsonObject applicant = uploaded(upload, ref);
        assertEquals("K1234567", value(applicant, "passport_number"));
        assertEquals("2030-01-09", value(applicant, "passport_validate_till"));

        // Back from the upload screen to the same form, then Save again.
        upload.onBackPressed();
        // idle lets the back press take effect; the upload screen must then be finishing, which
        // leaves the form open for the second save.
        idle();
        assertTrue(upload.isFinishing());
        int applications = server.store.applications.size();
        type(page, R.id.et_passport_no, "K7654321");
        upload = save(page);
        // The same application count and a single applicant holding "K7654321" show that the
        // second save updated both records.
        assertEquals(applications, server.store.applications.size());
        applicant = uploaded(upload, ref);
        assertEquals("K7654321", value(applicant, "passport_number"));
    }
}
