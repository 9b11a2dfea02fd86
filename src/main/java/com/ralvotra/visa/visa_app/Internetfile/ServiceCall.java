/*
 * Sends a JSON POST to one URL and returns the response body as a string. The constructor fixes
 * the URL, an optional body entity and a context that is used only for the timeout message.
 * getServiceResponse builds a new AndroidHttpClient on each call, sets the timeouts and JSON
 * headers, runs the post and closes the client in a finally block. The last HTTP status is kept in
 * a static field shared by every instance.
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;

public class ServiceCall {


	/**
	 * Read timeout in milliseconds, so 800000 is 800 seconds; CONNECTION_TIME_OUT below is 500
	 * seconds on the same scale.
	 */
	public static final int SOCKET_TIME_OUT = 800000;
	/**
	 * Connection time out constant.
	 */
	public static final int CONNECTION_TIME_OUT = 500000;

	/**
	 * Status code of webservice.
	 */
	public static int status_code;

	/**
	 * HttpPost
	 */
	private HttpPost post;
	private StringEntity stringEntity;
	private Context mContext;

	/**
	 * Constructor of service call with url of service
	 *
	 * @param url : String : URL
	 */
	public ServiceCall(Context mContext, String url, StringEntity stringEntity) {

		post = new HttpPost(url);
		this.stringEntity = stringEntity;
		this.mContext = mContext;
	}

	/**
	 * @return response body, timeout message, or null on I/O error
	 */
	public String getServiceResponse() {
		AndroidHttpClient httpClient = null;
		String responseString = "";
		httpClient = AndroidHttpClient.newInstance("Android");
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), CONNECTION_TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), SOCKET_TIME_OUT);

		String line = "";
		StringBuffer sb = new StringBuffer("");

		try {
			HttpResponse response;

			post.setHeader(Constant.CONTENT_TYPE, Constant.APPLICATION_JSON);
			post.setHeader(Constant.ACCESS, Constant.APPLICATION_JSON);


			if (stringEntity != null) {
				post.setEntity(stringEntity);
			}


			response = httpClient.execute(post);
			// Static, so it holds the status of whichever call on any instance finished last, and
			// it is left unchanged when execute throws.
			status_code = response.getStatusLine().getStatusCode();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent(), Constant.UTF_8));
			// readLine drops the line terminators, so a body of several lines comes back joined
			// into one line.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			responseString = sb.toString();
			Log.e("Response", responseString);

		} catch (ConnectTimeoutException e) {
			// Both timeout types are IOExceptions, so they are caught before the general case and
			// return the timeout text, while any other I/O failure returns null; callers have to
			// tell the two apart.
			return responseString = mContext.getString(R.string.connection_timeout);
		} catch (SocketTimeoutException e) {
			return responseString = mContext.getString(R.string.connection_timeout);
		} catch (IOException e) {
			responseString = null;
		} finally {
			if (httpClient != null) {
				httpClient.close();
			}

		}
		return responseString;
	}


}
