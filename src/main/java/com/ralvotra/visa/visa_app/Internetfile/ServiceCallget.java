/*
 * Sends one blocking GET that asks for JSON and returns the reply body as one string, so it must
 * run off the main thread. The status code goes into ServiceCall's static status_code for the
 * caller to read after the call returns, and both timeouts come from ServiceCall's constants.
 */
package com.ralvotra.visa.visa_app.Internetfile;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import com.ralvotra.visa.visa_app.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpConnectionParams;

/**
 * Sends one GET to the url given at construction: the blocking twin of ServiceCall, so it must run
 * off the main thread.
 */
public class ServiceCallget {

	/**
	 * Built once in the constructor; each call to getServiceResponse sends this same request.
	 */
	private HttpGet get;
	private Context mContext;

	public ServiceCallget(Context mContext, String url) {
		get = new HttpGet(url);
		this.mContext = mContext;
	}

	/**
	 * @return response body, timeout message, or null on I/O error
	 */
	public String getServiceResponse() {
		// A new client is made on each call and closed in finally, so no connection outlives the
		// call.
		AndroidHttpClient httpClient = AndroidHttpClient.newInstance("Android");
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), ServiceCall.CONNECTION_TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), ServiceCall.SOCKET_TIME_OUT);
		StringBuilder sb = new StringBuilder();
		try {
			get.setHeader(Constant.ACCESS, Constant.APPLICATION_JSON);
			HttpResponse response = httpClient.execute(get);
			ServiceCall.status_code = response.getStatusLine().getStatusCode();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent(), Constant.UTF_8));
			String line;
			// Lines are joined with their line breaks dropped.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			Log.e("Response", sb.toString());
			return sb.toString();
		} catch (ConnectTimeoutException | SocketTimeoutException e) {
			// A timeout returns the localized timeout text in place of a body, so callers must
			// tell it apart from a real reply.
			return mContext.getString(R.string.connection_timeout);
		} catch (IOException e) {
			return null;
		} finally {
			httpClient.close();
		}
	}
}
