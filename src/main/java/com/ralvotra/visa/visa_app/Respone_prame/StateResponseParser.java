/*
 * Gson target holding a list of State_data entries under data, plus the reply's message and code
 * text.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateResponseParser {
    public List<State_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
