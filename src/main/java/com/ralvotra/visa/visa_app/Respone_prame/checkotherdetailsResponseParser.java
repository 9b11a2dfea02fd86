/*
 * Gson target whose data is one checkotherdetails_data object, beside the reply's message and
 * code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class checkotherdetailsResponseParser {
    public checkotherdetails_data data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
