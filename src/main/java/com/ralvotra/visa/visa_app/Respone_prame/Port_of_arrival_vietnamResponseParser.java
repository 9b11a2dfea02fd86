/*
 * Gson target for a reply whose data array is read into port_of_arrival_vietnam_data items, plus
 * the message and code text.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Port_of_arrival_vietnamResponseParser
{
    public List<port_of_arrival_vietnam_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
