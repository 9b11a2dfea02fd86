/*
 * One profession entry read by Gson: the keys ProfessionNo, Profession, isActive and destinationId
 * fill the fields annotated with them, whatever those fields are called.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Profession_data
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
