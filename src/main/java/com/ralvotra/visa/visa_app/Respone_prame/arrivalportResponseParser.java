/*
 * Gson target for a reply listing arrivalport_data entries under data, together with message and
 * code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class arrivalportResponseParser
{
    public List<arrivalport_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
