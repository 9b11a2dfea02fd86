/*
 * Gson envelope with code and message strings and a data array read as port_of_arrival_data
 * entries.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class port_of_arrivalResponseParser {
    @SerializedName("code")
    public
    String responseCode;
    @SerializedName("message")
    public
    String responseMessage;

    public List<port_of_arrival_data> data;
}
