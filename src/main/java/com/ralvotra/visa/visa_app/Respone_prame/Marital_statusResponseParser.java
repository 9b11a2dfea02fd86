/*
 * Gson target for a reply whose data array becomes Marital_data items, with the message and code
 * beside it.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Marital_statusResponseParser
{
    public List<Marital_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
