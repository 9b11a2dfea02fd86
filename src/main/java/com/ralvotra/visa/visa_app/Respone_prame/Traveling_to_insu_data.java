/*
 * A shorter destination entry that keeps only the id and name from destinationId and
 * destinationName.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Traveling_to_insu_data {

    @SerializedName("destinationId")
    public String Traveling_to_id;

    @SerializedName("destinationName")
    public String Traveling_to_name;
}
