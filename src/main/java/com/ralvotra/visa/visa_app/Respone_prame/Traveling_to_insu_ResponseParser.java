/*
 * Gson target for a reply listing Traveling_to_insu_data entries under data, plus the message and
 * code strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Traveling_to_insu_ResponseParser {

    public List<Traveling_to_insu_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
