/*
 * Gson target for the data object, taking the keys msg, vad_id and ref_no as strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class uaesave1_data {
    @SerializedName("msg")
    public
    String referanceid;

    @SerializedName("vad_id")
    public
    String vad_id;

    @SerializedName("ref_no")
    public
    String ref_no;
}
