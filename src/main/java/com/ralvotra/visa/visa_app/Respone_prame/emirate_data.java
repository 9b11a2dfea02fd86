/*
 * One entry mapped from the same keys as Profession_data, namely ProfessionNo, Profession,
 * isActive and destinationId, into fields with identical names.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class emirate_data
{
    @SerializedName("ProfessionNo")
    public String Traveling_to_id;

    @SerializedName("Profession")
    public String Traveling_to_name;

    @SerializedName("isActive")
    public String isActive;

    @SerializedName("destinationId")
    public String destinationPrefix;
}
