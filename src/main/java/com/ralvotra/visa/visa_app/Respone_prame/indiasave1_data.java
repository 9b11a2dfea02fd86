/*
 * Holds the msg key of the data object, filled by Gson.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class indiasave1_data {
    @SerializedName("msg")
    public
    String referanceid;
}
