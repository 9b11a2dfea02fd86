package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country_ISDcodeResponseParser {

    /**
     * Rows of the countryIsdCode list; null when "data" is absent.
     */
    public List<Country_ISDcode_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
