package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationdetailsResponseParser {

    /**
     * Applicants of one reference; null when "data" is absent.
     */
    public List<Applicationdetails_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
