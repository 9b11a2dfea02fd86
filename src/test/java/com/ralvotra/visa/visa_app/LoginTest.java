package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    private Activity logIn(String email, String pin) {
        Activity login = follow(start(Main1.class));
        login = login instanceof Loginpage ? login : follow(login);
        type(login, R.id.et_email, email);
        type(login, R.id.et_pin, pin);
        click(login, R.id.reg);
        return login;
    }

    @Test
    public void freshInstallStartsAtTheLoginScreen() {
        Activity pin = follow(start(Main1.class));
        assertTrue(pin instanceof Mainwithoutfingerprint1);
        assertTrue(follow(pin) instanceof Loginpage);
    }

    @Test
    public void registeredUserLogsInAndIsRemembered() {
        JsonObject user = registeredUser("4321");
        Activity login = logIn(user.get("useremail").getAsString(), "4321");
        waitUntil(() -> startedScreen(login) != null);
        assertEquals("Mainpage_withslidermenu", startedScreen(login));
        SharedPref prefs = SharedPref.getInstance(login);
        assertEquals("Asha Rao", prefs.getStringPref(SharedPref.fname_s));
        assertEquals(user.get("useremail").getAsString(), prefs.getStringPref(SharedPref.Emailid));
        assertEquals("9876543210", prefs.getStringPref(SharedPref.Mobile_No));
        assertEquals("4321", prefs.getStringPref(SharedPref.Pincode));
        assertEquals(Integer.parseInt(user.get("userId").getAsString()), prefs.getIntPref(SharedPref.customer_id));
    }

    @Test
    public void wrongPinIsRefusedAndEmptyEmailSendsNothing() {
        JsonObject user = registeredUser("4321");
        logIn(user.get("useremail").getAsString(), "9999");
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Invalid Email Or Login Pin", dialogMessage());

        int calls = server.calls.size();
        Activity login = logIn("", "4321");
        waitUntil(() -> true);
        assertEquals("Enter the Email ID.", toast());
        assertEquals(calls, server.calls.size());
        assertNull(startedScreen(login));
    }

    @Test
    public void quickLoginChecksTheStoredPin() {
        JsonObject user = registeredUser("2468");
        Activity login = logIn(user.get("useremail").getAsString(), "2468");
        waitUntil(() -> startedScreen(login) != null);

        Activity pin = follow(start(Main1.class));
        assertTrue(pin instanceof Mainwithoutfingerprint1);
        type(pin, R.id.et_pin, "1111");
        click(pin, R.id.reg);
        assertNull(startedScreen(pin));
        assertEquals("Invalid Login Pin", toast());
        type(pin, R.id.et_pin, "2468");
        click(pin, R.id.reg);
        assertEquals("Mainpage_withslidermenu", startedScreen(pin));
    }
}
