/*
 * Gson envelope whose data key maps to one Track_data object rather than a list.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class trackvisaResponseParser {
    @SerializedName("code")
    public
    String responseCode;
    @SerializedName("message")
    public
    String responseMessage;

   public Track_data data;
}
