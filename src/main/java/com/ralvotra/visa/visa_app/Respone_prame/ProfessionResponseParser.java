/*
 * Gson target for a list of Profession_data entries under data; code stays a String, so a numeric
 * code in the JSON is read as text.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessionResponseParser {
    public List<Profession_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
