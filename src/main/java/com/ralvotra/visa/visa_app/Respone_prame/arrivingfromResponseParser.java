/*
 * Gson target for a reply whose data array becomes arrivingfrom_data items, with message and code
 * strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class arrivingfromResponseParser {
    public List<arrivingfrom_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
