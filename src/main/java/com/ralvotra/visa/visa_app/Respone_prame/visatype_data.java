/*
 * One list entry, where Gson reads the JSON keys rid and rName into strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class visatype_data {
    @SerializedName("rid")
    public
    String Traveling_to_id;

    @SerializedName("rName")
    public
    String Traveling_to_name;
}
