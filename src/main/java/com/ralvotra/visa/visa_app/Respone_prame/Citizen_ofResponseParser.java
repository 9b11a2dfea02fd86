package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Citizen_ofResponseParser {

    /**
     * Rows of the citizen-of list; null when "data" is absent.
     */
    public List<Citizen_of_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
