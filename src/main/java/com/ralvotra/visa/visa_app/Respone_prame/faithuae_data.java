/*
 * One data entry that Gson maps from the JSON keys id and faith.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class faithuae_data {
    @SerializedName("id")
    public
    String faith_id;

    @SerializedName("faith")
    public
    String faith_name;
}
