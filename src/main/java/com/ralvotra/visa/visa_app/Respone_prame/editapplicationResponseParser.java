/*
 * Gson target for a reply whose data is a list of editapplication_data records, with the message
 * and code strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class editapplicationResponseParser {

    public List<editapplication_data> data;


    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
