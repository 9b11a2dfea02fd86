/*
 * Gson envelope with code, message and one indiasave2_data object under the data key.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class indiasave2ResponseParser {
    @SerializedName("code")
    public
    String responseCode;
    @SerializedName("message")
    public
    String responseMessage;

   public indiasave2_data data;
}
