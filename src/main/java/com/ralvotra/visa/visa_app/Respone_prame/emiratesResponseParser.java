/*
 * Gson target for a reply whose data array becomes emirates_data items, with message and code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class emiratesResponseParser {
    public List<emirates_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
