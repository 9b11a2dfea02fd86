/*
 * Gson target whose data is one documenttype_data object of applicant details and document lists,
 * plus message and code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class documenttypeResponseParser {

    public documenttype_data data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
