package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of pushNotificationRegistration; only the code is read.
 */
public class FirebaseResponseParser {

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
