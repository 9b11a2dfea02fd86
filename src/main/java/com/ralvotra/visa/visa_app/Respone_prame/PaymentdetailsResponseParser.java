/*
 * Gson target whose data holds one Applicationdelete_data object rather than a list, together with
 * the reply's message and code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class PaymentdetailsResponseParser {

    public Applicationdelete_data data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
