package com.ralvotra.visa.visa_app.Internetfile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers over the default SharedPreferences, plus small network, date, stream, keyboard
 * and analytics utilities.
 */
public class CommonMethod {

	private static SharedPreferences.Editor editor;

	private  static FirebaseAnalytics firebaseAnalytics;

	/**
	 * store responsive data in sharedpreferences
	 * @param resultData -response from server
	 */
	public static void setPrefsData(Context context, final String key,
									final String resultData) {

		// commit writes synchronously. Its boolean result is ignored here and in the setters
		// below.
		editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString(key, resultData);
		editor.commit();
	}

	/**
	 * read stored data from sharedpreferences
	 * @param context -activity context refrence
	 * @param key     -key
	 * @param value   -default true or false
	 */
	public static boolean getPrefsLoginData(Context context, String key, boolean value) {

		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(key,value);
	}

	/**
	 * read stored data from sharedpreferences
	 * @param context -activity context refrence
	 * @param key     -key
	 */
	public static String getPrefsData(Context context,
									  final String key,String vlaue) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				key, vlaue);
	}

	/**
	 * @param email-user email
	 * To check proper Email format is entered.
	 */
	public static boolean isEmailValid(String email) {
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		return matcher.matches();
	}

	/**
	 * @param context-activity context refrence
	 * @return true -isOnline
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			// Unlike Internetconnectioncheck, a network that is still connecting counts as online.
			// Any exception gives false.
			if (netInfo != null && netInfo.isConnectedOrConnecting())
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @param context-activity context refrence
	 * get UserName
	 */
	public static String getUserName(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"NAME", "");
	}

	/**
	 * @param context-activity context refrence
	 * @param Image_id-gallery image id
	 * Save the gallery image id in sharedpreferences
	 */
	public static void setGalleryImageId(Context context, String Image_id) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString("GalleryImageId", Image_id);
		editor.commit();
	}

	/**
	 * @param context-activity context refrence
	 * get GalleryImageID
	 */
	public static String getGalleryImageID(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"GalleryImageId", "");
	}


	/**
	 * @param context-activity context refrence
	 * get PRODUCT_ID
	 */
	public static String getProductID(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"PRODUCT_ID", "");
	}
	/**
	 * @param context-activity context refrence
	 * @param id-product id
	 * Save the product id in sharedpreferences
	 */
	public static void setProductid(Context context, String id) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString("PRODUCT_ID", id);
		editor.commit();
	}
	/**
	 * @param context-activity context refrence
	 * get CATEGORY_ID
	 */
	public static String getProductCategoryID(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"CATEGORY_ID", "");
	}
	/**
	 * @param context-activity context refrence
	 * @param id-category id
	 * Save the category id in sharedpreferences
	 */
	public static void setProductCategoryid(Context context, int id) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString("CATEGORY_ID", String.valueOf(id));
		editor.commit();
	}

	public  static void setCustomerid(Context context,String name){
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString("CustomerId",name);
		editor.commit();
	}
	/**
	 * @param context-activity context refrence
	 * get Customer Id
	 */
	public static String getCustomerId(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"CustomerId", "");
	}
	/**
	 * @param context-activity context refrence
	 * @param remainingResponse-response after login
	 * Save the preferences to get details later
	 */
	public static void saveLoginPreferences(Context context, String getPreferenceskey,
											String remainingResponse) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString(getPreferenceskey, remainingResponse);
		editor.commit();
	}
	/**
	 * @param context-activity context refrence
	 * @param name-userid
	 * Save the user id in sharedpreferences
	 */
	public static void setUserid(Context context, String name) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString("USER_ID", name);
		editor.commit();
	}

	public static String getUserID(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"USER_ID", "");
	}
	/**
	 * @param context-activity context refrence
	 * @param id-Address ID
	 * Save the Address id in sharedpreferences
	 */
	public static void setAddressId(Context context, String id) {

		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();

		editor.putString("AddressID", id);

		editor.commit();
	}

	/**
	 * @param context-activity context refrence
	 * get AddressId
	 */
	public static String getAddressID(Activity context) {

		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"AddressID", "");
	}

	/**
	 * @param dateStr-date in milliseconds as string
	 * Converted date string to dd MMM yyyy hh:mm aa format
	 */
	public static  String  convertDate(String dateStr){
		String dateFormat = "dd MMM yyyy hh:mm aa";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			// dateStr must be epoch milliseconds as a decimal string. Null or non-numeric input
			// returns "". The output uses the device's default time zone and locale.
			Date dateObj = new Date(Long.valueOf(dateStr));
			System.out.println(sdf.format(dateObj));
			return sdf.format(dateObj);
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Copies until end of stream in 1024-byte chunks. Neither stream is flushed or closed here.
	 * IOExceptions are caught and reported as false rather than thrown, and part of the data may
	 * already have been written.
	 */
	public static boolean copyStream(InputStream input, OutputStream output)
			throws IOException
	{
		byte[] buffer = new byte[1024]; // Adjust if you want
		int bytesRead;
		boolean flag = false;
		try {
			while ((bytesRead = input.read(buffer)) != -1)
			{
				output.write(buffer, 0, bytesRead);
			}
			flag = true;
		} catch (Exception e){
			e.printStackTrace();
			flag = false;
		}

		return flag;
	}

	public static void closeKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}

	public static void getAnalytics(Activity context,String id,String name) {

		firebaseAnalytics = FirebaseAnalytics.getInstance(context);

		Bundle analytics = new Bundle();
		// id must parse as an int. A non-numeric id throws NumberFormatException before any event
		// is logged.
		analytics.putInt(FirebaseAnalytics.Param.ITEM_ID,Integer.parseInt(id));

		analytics.putString(FirebaseAnalytics.Param.ITEM_NAME,name);
		analytics.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"Image");

		//Currency & Value
		analytics.putString(FirebaseAnalytics.Param.CURRENCY,"USD");
		// The same currency, transaction id and value are attached to every event, whatever the
		// item.
		analytics.putString(FirebaseAnalytics.Param.TRANSACTION_ID,"111");
		analytics.putDouble(FirebaseAnalytics.Param.VALUE,300);

		firebaseAnalytics.setAnalyticsCollectionEnabled(true);
		// These durations are in milliseconds: a minimum session of 20000 ms is 20 s, and a
		// session ends after 500 ms of inactivity.
		firebaseAnalytics.setMinimumSessionDuration(20000);
		firebaseAnalytics.setSessionTimeoutDuration(500);
		// The item id also becomes the analytics user id.
		firebaseAnalytics.setUserId(String.valueOf(id));
		firebaseAnalytics.setUserProperty("Name",name);
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,analytics);
		Log.d("SELECT_CONTENT1",analytics.toString());
	}
	}
