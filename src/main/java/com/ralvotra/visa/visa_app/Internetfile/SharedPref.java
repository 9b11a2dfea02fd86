/*
 * Wraps the app's private preferences file under fixed key names: the signed-in user's details and
 * the choices of the visa application in progress. Each getInstance call makes a new wrapper over
 * the same file, so all instances see the same values.
 */
package com.ralvotra.visa.visa_app.Internetfile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the signed-in user and the visa application in progress.
 */
public class SharedPref {

	public static final String fname_s = "fname_s";
	public static final String Pincode = "Pincode";
	public static final String Emailid = "Emailid";
	public static final String Mobile_No = "Mobile_No";
	public static final String Mobile_No_code = "Mobile_No_code";
	public static final String enblefingerprint = "enblefingerprint";
	public static final String customer_id = "customer_id";
	public static final String Traveling_to_id = "Traveling_to_id";
	public static final String Citizen_of_id = "Citizen_of_id";
	public static final String Living_in_id = "Living_in_id";
	public static final String Reference_id_india = "Reference_id_india";
	public static final String Type_of_service = "Type_of_service";
	public static final String Type_of_visa_apply = "Type_of_visa_apply";
	public static final String Type_visa = "Type_visa";

	private static final String PREFS_NAME = "visa_app_prefs";
	private final SharedPreferences preferences;

	private SharedPref(Context context) {
		// The file is opened through the application context, so passing an activity does not tie
		// the store to that activity.
		preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static SharedPref getInstance(Context context) {
		return new SharedPref(context);
	}

	public String getStringPref(String key) {
		// A missing key reads as an empty string.
		return preferences.getString(key, "");
	}

	public void setStringPref(String key, String value) {
		// commit saves synchronously and blocks the caller until the write finishes.
		preferences.edit().putString(key, value).commit();
	}

	public int getIntPref(String key) {
		// A missing key reads as 0, e.g. an unset customer_id.
		return preferences.getInt(key, 0);
	}

	public void setIntPref(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
