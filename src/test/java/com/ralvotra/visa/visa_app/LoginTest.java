/*
 * Robolectric tests cover signing in from Main1. A fresh install passes the PIN screen on its way
 * to the login page. A server login stores the profile in SharedPref, and later starts check the
 * typed PIN on the PIN screen. server.calls counts requests, showing that nothing is sent when the
 * email is empty or the device is offline.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class LoginTest extends AppTestBase {

    private Activity logIn(String email, String pin) {
        // Main1 leads either to the login page or to the PIN screen, which is followed once more
        // to reach login.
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
        // The customer id is kept as an int, so the user's string id is parsed before comparing.
        assertEquals(Integer.parseInt(user.get("userId").getAsString()), prefs.getIntPref(SharedPref.customer_id));
    }

    @Test
    public void wrongPinIsRefusedAndEmptyEmailSendsNothing() {
        JsonObject user = registeredUser("4321");
        logIn(user.get("useremail").getAsString(), "9999");
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Invalid Email Or Login Pin", dialogMessage());

        // Requests are counted before the empty-email attempt. An unchanged count afterwards shows
        // no request was sent.
        int calls = server.calls.size();
        Activity login = logIn("", "4321");
        // A condition that is true at once just lets pending work run one pass before the checks.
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

        // Once a PIN is stored, Main1 opens the PIN screen.
        Activity pin = follow(start(Main1.class));
        assertTrue(pin instanceof Mainwithoutfingerprint1);
        type(pin, R.id.et_pin, "1111");
        click(pin, R.id.reg);
        assertNull(startedScreen(pin));
        assertEquals("Invalid Login Pin", toast());
        type(pin, R.id.et_pin, "2468");
        click(pin, R.id.reg);
        // The correct PIN starts the home screen with no wait and no request polled, unlike the
        // server login above.
        assertEquals("Mainpage_withslidermenu", startedScreen(pin));
    }

    @Test
    public void addressWithSeveralDomainLabelsLogsIn() {
        JsonObject user = registeredUser("4321");
        // nanoTime keeps the address unique; it has mixed case and several domain labels.
        user.addProperty("useremail", "asha.rao" + System.nanoTime() + "@Mail.Example.co.uk");
        Activity login = logIn(user.get("useremail").getAsString(), "4321");
        waitUntil(() -> startedScreen(login) != null);
        assertEquals("Mainpage_withslidermenu", startedScreen(login));
    }

    @Test
    public void loginGoesOnOnceTheConnectionIsBack() {
        JsonObject user = registeredUser("4321");
        setConnected(false);
        int calls = server.calls.size();
        Activity login = logIn(user.get("useremail").getAsString(), "4321");
        waitUntil(() -> true);
        // Offline, the click sends no request and no screen is started. Once connected, a second
        // click completes the login.
        assertEquals(calls, server.calls.size());
        assertNull(startedScreen(login));

        setConnected(true);
        click(login, R.id.reg);
        waitUntil(() -> startedScreen(login) != null);
        assertEquals("Mainpage_withslidermenu", startedScreen(login));
    }

    /** Sets the mobile network, which the app's check reads first; the Wi-Fi network stays down. */
    private static void setConnected(boolean connected) {
        // Only the mobile network's state is set; the Wi-Fi network is left down.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
