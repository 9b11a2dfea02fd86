/*
 * Gson model that holds a reference number read from the "ref_no" key, and a customData list of
 * Insuranceusertlist entries.
 */
package com.ralvotra.visa.visa_app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Customesaveinsurance {
    @SerializedName("ref_no")
    public String ref_no;
    public List<Insuranceusertlist> customData;
}
