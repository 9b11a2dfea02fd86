/*
 * Gson target for a reply listing arrivingfromuae_data entries under data, alongside the message
 * and code text.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class arrivingfromuaeResponseParser
{
    public List<arrivingfromuae_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
