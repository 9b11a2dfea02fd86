package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Citizen_to_insu_ResponseParser {

    /**
     * Rows of the insurance citizen list; null when "data" is absent.
     */
    public List<Citizen_to_insu_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
