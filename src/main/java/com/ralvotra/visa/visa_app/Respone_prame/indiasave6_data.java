/*
 * Maps the msg key of the data object to referanceid.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class indiasave6_data {
    @SerializedName("msg")
    public
    String referanceid;
}
