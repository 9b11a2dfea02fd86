/*
 * Gson target for a reply whose data array is read into Visatypeday_data items, with message and
 * code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisatypedayResponseParser
{
    public List<Visatypeday_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
