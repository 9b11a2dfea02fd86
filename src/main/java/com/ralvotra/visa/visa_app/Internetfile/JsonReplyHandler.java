package com.ralvotra.visa.visa_app.Internetfile;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * The app's JSON reply handler. A failed request whose body is not JSON, such as an HTML error
 * page, goes to the same onFailure as one without a JSON body, so the caller hides its progress
 * bar there either way. Made with a context, it also shows "Server error." for such a body, for
 * callers whose JSON failure shows no message of its own.
 */
public class JsonReplyHandler extends JsonHttpResponseHandler {
    private final Context toastContext;

    public JsonReplyHandler() {
        this(null);
    }

    public JsonReplyHandler(Context toastContext) {
        this.toastContext = toastContext;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, headers, throwable, (JSONObject) null);
        if (toastContext != null) {
            Toasty.error(toastContext, "Server error.", Toast.LENGTH_SHORT, true).show();
        }
    }
}
