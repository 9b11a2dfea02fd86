/*
 * Gson target for one list entry, holding the JSON keys rid and rName as strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class faith_data {
    @SerializedName("rid")
    public
    String Traveling_to_id;

    @SerializedName("rName")
    public
    String Traveling_to_name;
}
