/*
 * Exercises account screens end to end against the stub server: registration and login, PIN
 * reminders by mail, the fingerprint offer and its stored choice, the About screen's way back
 * home, and the contact form. Each test starts screens with start, follows the screens they launch
 * with follow, and polls the main looper with waitUntil while the server answers on its own
 * threads. Assertions read the server's store and call log, the last dialog or toast, and
 * SharedPref.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

public class AccountTest extends AppTestBase {

    /**
     * Fills and submits the registration form, returning the page so the caller can wait for its
     * dialog or next screen.
     */
    private static Activity register(String email) {
        Activity page = start(Registerpage.class);
        Spinner codes = page.findViewById(R.id.Sp_mobile_code);
        // The mobile-code spinner is filled from a server reply, so its adapter is null until that
        // reply arrives.
        waitUntil(() -> codes.getAdapter() != null);
        // Picking row 1 is what leads the server to store usermobilecode "2", as the first test
        // asserts.
        codes.setSelection(1);
        type(page, R.id.et_name, "Ravi Kumar");
        type(page, R.id.et_email, email);
        type(page, R.id.et_mobile, "9876543210");
        type(page, R.id.et_pin, "1357");
        // A condition that is always true runs the looper for one 20 ms slice, letting the
        // spinner's selection callback run before the click.
        waitUntil(() -> true);
        click(page, R.id.reg);
        return page;
    }

    @Test
    public void registerThenLogInAndRegisterTwiceIsRefused() {
        // System.nanoTime makes the e-mail unique, because the server's store lives for the whole
        // test class.
        String email = "ravi" + System.nanoTime() + "@mail.com";
        Activity page = register(email);
        waitUntil(() -> startedScreen(page) != null);
        JsonObject user = server.store.userByEmail(email);
        assertEquals("2", user.get("usermobilecode").getAsString());

        Activity login = follow(page);
        type(login, R.id.et_email, email);
        type(login, R.id.et_pin, "1357");
        click(login, R.id.reg);
        waitUntil(() -> startedScreen(login) != null);
        assertEquals("Mainpage_withslidermenu", startedScreen(login));

        // Registering the same e-mail a second time must be refused with the dialog below.
        register(email);
        waitUntil(() -> dialogMessage() != null);
        assertEquals("This Email ID is already registered.", dialogMessage());
    }

    @Test
    public void forgottenPinIsMailedOnlyToARegisteredEmail() {
        JsonObject user = registeredUser("8642");
        Activity page = start(Forget_page.class);
        type(page, R.id.et_email, user.get("useremail").getAsString());
        click(page, R.id.reg);
        waitUntil(() -> dialogMessage() != null);
        // The newest mail is the last one in the store's list.
        JsonObject mail = server.store.mails.get(server.store.mails.size() - 1);
        assertEquals(user.get("useremail").getAsString(), mail.get("to").getAsString());
        assertTrue(mail.get("text").getAsString().contains("8642"));

        // Count mails before the unregistered address, so the final assertion shows that no mail
        // was added.
        int mails = server.store.mails.size();
        Activity again = start(Forget_page.class);
        type(again, R.id.et_email, "nobody@mail.com");
        click(again, R.id.reg);
        waitUntil(() -> "This Email ID is not registered.".equals(dialogMessage()));
        assertEquals(mails, server.store.mails.size());
    }

    /**
     * Sets the shadow sensor's hardware flag and enrolls one fingerprint with hardware, or none
     * without it.
     */
    private static ShadowFingerprintManager fingerprint(boolean hardware) {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(hardware);
        sensor.setDefaultFingerprints(hardware ? 1 : 0);
        return sensor;
    }

    @Test
    public void fingerprintLoginIsOfferedFromHomeAndUsedByMain1() {
        ShadowFingerprintManager sensor = fingerprint(true);
        Activity home = start(Mainpage_withslidermenu.class);
        click(home, R.id.bt_fingerprint);
        Activity offer = follow(home);
        click(offer, R.id.bt_enble);
        // Confirming the offer dialog stores "1" under enblefingerprint.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", SharedPref.getInstance(offer).getStringPref(SharedPref.enblefingerprint));

        // The offer screen starts another screen, which in turn starts MainActivity, hence the two
        // follows.
        Activity scan = follow(follow(offer));
        assertTrue(scan instanceof MainActivity);
        sensor.authenticationSucceeds();
        waitUntil(() -> startedScreen(scan) != null);
        assertEquals("Mainpage_withslidermenu", startedScreen(scan));
    }

    @Test
    public void fingerprintOfferDeclinedOrWithoutHardware() {
        fingerprint(true);
        Activity offer = start(AuthSuccessScreen.class);
        click(offer, R.id.bt_enble);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining stores "2" and hides the enable button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("2", SharedPref.getInstance(offer).getStringPref(SharedPref.enblefingerprint));
        assertEquals(View.GONE, offer.findViewById(R.id.bt_enble).getVisibility());

        fingerprint(false);
        // Even with the preference at "1", missing hardware hides the offer and makes Main1 route
        // to Mainwithoutfingerprint1.
        SharedPref.getInstance(offer).setStringPref(SharedPref.enblefingerprint, "1");
        assertEquals(View.GONE, start(AuthSuccessScreen.class).findViewById(R.id.bt_enble).getVisibility());
        assertEquals("Mainwithoutfingerprint1", startedScreen(start(Main1.class)));
    }

    @Test
    public void aboutOpensFromHomeAndReturnsHome() {
        Activity home = start(Mainpage_withslidermenu.class);
        click(home, R.id.bt_about);
        Activity about = follow(home);
        assertTrue(about instanceof Aboutusactivty);
        // Both the logo and the back image sit inside the test1 view, and each returns to
        // Mainpage_withslidermenu.
        about.findViewById(R.id.test1).findViewById(R.id.imagelogo).performClick();
        assertEquals("Mainpage_withslidermenu", startedScreen(about));
        // follow consumes the screen about just started, so the check on about2 reads only that
        // screen's own launch.
        follow(about);
        Activity about2 = start(Aboutusactivty.class);
        about2.findViewById(R.id.test1).findViewById(R.id.imageback).performClick();
        assertEquals("Mainpage_withslidermenu", startedScreen(about2));
    }

    @Test
    public void contactFormIsStoredAndAnInvalidEmailSendsNothing() {
        Activity home = start(Mainpage_withslidermenu.class);
        click(home, R.id.bt_contact);
        Activity contact = follow(home);
        type(contact, R.id.et_name, "Meera Shah");
        type(contact, R.id.et_mobile, "9123456780");
        type(contact, R.id.et_email, "meera@mail.com");
        type(contact, R.id.et_query, "Is a transit visa needed?");
        click(contact, R.id.reg);
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Your Query successfully insert", dialogMessage());
        JsonObject message = server.store.contactMessages.get(server.store.contactMessages.size() - 1);
        assertEquals("Is a transit visa needed?", message.get("enquiry").getAsString());
        // After the query is stored the form clears the query field.
        assertEquals("", ((TextView) contact.findViewById(R.id.et_query)).getText().toString());

        // Record the call count so the invalid e-mail case can show that no request reached the
        // server.
        int calls = server.calls.size();
        Activity again = start(Feedbackactivty.class);
        type(again, R.id.et_name, "Meera Shah");
        type(again, R.id.et_mobile, "9123456780");
        type(again, R.id.et_email, "meera.mail.com");
        type(again, R.id.et_query, "Hello");
        click(again, R.id.reg);
        assertEquals("Enter Valid Email id  ", toast());
        assertEquals(calls, server.calls.size());
    }
}
