/*
 * One religion option; Gson maps rid and rName into the two Traveling_to fields.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Religion_data
{
    @SerializedName("rid")
    public String Traveling_to_id;

    @SerializedName("rName")
    public String Traveling_to_name;
}
