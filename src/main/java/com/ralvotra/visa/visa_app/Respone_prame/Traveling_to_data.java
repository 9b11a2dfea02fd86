/*
 * One destination entry with destinationId, destinationName, destinationPrefix and isActive;
 * isActive is a String, so a JSON true or number is kept as text.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Traveling_to_data {

    @SerializedName("destinationId")
    public String Traveling_to_id;

    @SerializedName("destinationName")
    public String Traveling_to_name;

    @SerializedName("destinationPrefix")
    public String destinationPrefix;

    @SerializedName("isActive")
    public String isActive;
}
