package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of contact; only the code is read.
 */
public class ContectqueryResponseParser {

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
