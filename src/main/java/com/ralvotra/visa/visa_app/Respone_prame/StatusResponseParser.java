/*
 * Gson target for a reply whose data array is read into Status_data items, with the message and
 * code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusResponseParser
{
    public List<Status_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
