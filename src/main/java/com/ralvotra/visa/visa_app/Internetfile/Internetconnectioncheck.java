package com.ralvotra.visa.visa_app.Internetfile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internetconnectioncheck {
	public static  boolean isNetworkAvaliable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the mobile and Wi-Fi networks are checked. Only the CONNECTED state counts,
		// so a network that is still connecting returns false.
		if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && (connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED))
			return true;
		else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
			return true;
		else
			return false;
	}
}
