/*
 * Gson maps the data object's msg key into st_Vad_id.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class indiasave2_data {
    @SerializedName("msg")
    public
    String st_Vad_id;
}
