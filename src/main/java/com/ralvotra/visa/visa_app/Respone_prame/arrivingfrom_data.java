/*
 * One country choice; countryId and countryName are stored in the two Traveling_to fields.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class arrivingfrom_data
{
    @SerializedName("countryId")
    public String Traveling_to_id;

    @SerializedName("countryName")
    public String Traveling_to_name;
}
