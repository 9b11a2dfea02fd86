package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.razorpay.TestPayments;
import com.ralvotra.visa.visa_app.Internetfile.SharedPref;
import com.ralvotra.visa.visa_app.SpinnerSearchable.SearchableSpinner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Runs the app's screens under Robolectric against the replacement server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /** Starts a screen afresh, as the launcher would; earlier started screens are forgotten. */
    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drain
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** An applicant's page 2 in edit mode (st_otherdetails "2"), as the payment summary's edit opens it. */
    protected static Activity editApplicant(Class<? extends Activity> page2, String ref, String vadId, String visaTypeId) {
        return start(page2, new Intent(RuntimeEnvironment.getApplication(), page2).putExtra("vad_id", vadId)
                .putExtra("Ref_no", ref).putExtra("visaTypeId", visaTypeId).putExtra("st_otherdetails", "2"));
    }

    /** Checks that the screen is the upload screen, opened for the reference and the applicant. */
    protected static void assertUploadScreen(Activity upload, String ref, String vadId) {
        assertTrue(upload instanceof Uploaddocument_comman);
        assertEquals(ref, upload.getIntent().getStringExtra("Ref_no1"));
        assertEquals(vadId, upload.getIntent().getStringExtra("Vad_id"));
    }

    /** Opens the screen that the given one started last, as the system would. */
    protected static Activity follow(Activity from) {
        startedScreen(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the app screen that the given one started last, or null; system screens (permission requests) are passed over. */
    protected static String startedScreen(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
            intent = shadowOf(from).peekNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }

    /** Runs the main looper until the condition holds, while the server answers on its own threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Runs the main looper until the server has had no new call for a while, so every reply is in. */
    protected static void settle() {
        int[] seen = {-1};
        long[] since = {0};
        waitUntil(() -> {
            if (server.calls.size() != seen[0]) {
                seen[0] = server.calls.size();
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 300;
        });
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the app's alertview2 dialog shown last, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView text = dialog.findViewById(R.id.text_dialog);
        return text == null ? null : text.getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Clicks a pay button while the payment stand-in answers paid, for that click only. */
    protected static void clickPaid(Activity screen, int id) {
        TestPayments.setPaid(true);
        try {
            click(screen, id);
        } finally {
            TestPayments.setPaid(false);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a new registered user in through Loginpage and returns the home screen it opens. */
    protected static Activity home() {
        JsonObject user = registeredUser("1234");
        Activity login = start(Loginpage.class);
        type(login, R.id.et_email, user.get("useremail").getAsString());
        type(login, R.id.et_pin, "1234");
        click(login, R.id.reg);
        waitUntil(() -> startedScreen(login) != null);
        return follow(login);
    }

    /** A logged-in user's visa types for the destination (citizen of and living in India), then the form the first row's Regular button opens. */
    protected static Activity regularVisaForm(String destinationId) {
        Activity home = home();
        SharedPref prefs = SharedPref.getInstance(home);
        prefs.setStringPref(SharedPref.Traveling_to_id, destinationId);
        prefs.setStringPref(SharedPref.Citizen_of_id, "1");
        prefs.setStringPref(SharedPref.Living_in_id, "1");
        Activity types = start(Visatype_daypage.class);
        ListView list = types.findViewById(R.id.lv_visatype_page);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.bt_regular).performClick();
        return follow(types);
    }

    /** Selects the row of a spinner whose name reads the given text, as a tap on it would. */
    protected static void select(Spinner spinner, String name) {
        waitUntil(() -> spinner.getAdapter() != null);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            TextView row = spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.name);
            if (row.getText().toString().equals(name)) {
                spinner.setSelection(i);
                waitUntil(() -> true);
                return;
            }
        }
        fail("no row " + name);
    }

    /** Taps a form's cover of a hidden spinner, then picks the row with the given name in the list it opens. */
    protected static void pick(Activity screen, int coverId, int spinnerId, String name) {
        Spinner spinner = screen.findViewById(spinnerId);
        waitUntil(() -> spinner.getAdapter() != null);
        click(screen, coverId);
        if (!(spinner instanceof SearchableSpinner)) {
            select(spinner, name);
            return;
        }
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(list, EditText.class)).setText(name);
        ((ListView) find(list, ListView.class)).performItemClick(null, 0, 0);
        waitUntil(() -> true);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the date picker the screen has just opened and presses OK. Months count from 1. */
    protected static void date(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The month (from 1) that the date picker just opened shows. */
    protected static int pickerMonth() {
        return ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth() + 1;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A user registered on the server, with a unique e-mail. */
    protected static JsonObject registeredUser(String pin) {
        JsonObject user = new JsonObject();
        synchronized (server.store) {
            user.addProperty("userId", server.store.nextId());
            user.addProperty("username", "Asha Rao");
            user.addProperty("useremail", "user" + (++users) + "." + System.nanoTime() + "@mail.com");
            user.addProperty("usermobile", "9876543210");
            user.addProperty("usermobilecode", "1");
            user.addProperty("userpin", pin);
            server.store.users.add(user);
        }
        return user;
    }
}
