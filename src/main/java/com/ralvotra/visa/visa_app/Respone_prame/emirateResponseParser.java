/*
 * Gson target for a reply listing emirate_data entries under data, plus the message and code
 * strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class emirateResponseParser
{
    public List<emirate_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
