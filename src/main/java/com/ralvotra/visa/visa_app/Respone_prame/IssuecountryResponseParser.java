package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssuecountryResponseParser {

    /**
     * Rows of issueAllCountry/{id}; null when "data" is absent.
     */
    public List<Issuecountry_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
