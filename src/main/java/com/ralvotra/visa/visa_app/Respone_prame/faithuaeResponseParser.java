/*
 * Gson envelope for a response carrying code, message and a data array of faithuae_data entries.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class faithuaeResponseParser {
    @SerializedName("code")
    public
    String responseCode;
    @SerializedName("message")
    public
    String responseMessage;

    public List<faithuae_data> data;
}
