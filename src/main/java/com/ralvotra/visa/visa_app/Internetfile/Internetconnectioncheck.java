package com.ralvotra.visa.visa_app.Internetfile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internetconnectioncheck {
	public static  boolean isNetworkAvaliable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the network types at indexes 0 and 1 are checked. Only the CONNECTED state counts,
		// so a network that is still connecting returns false.
		if (connectivityManager.getNetworkInfo(0) != null && (connectivityManager
				.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED))
			return true;
		else if (connectivityManager.getNetworkInfo(1) != null && (connectivityManager
				.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED))
			return true;
		else
			return false;
	}
}
