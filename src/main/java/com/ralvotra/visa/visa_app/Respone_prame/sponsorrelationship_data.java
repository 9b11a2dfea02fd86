/*
 * One Gson-mapped entry built from the JSON keys id and relationShipName, both as strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class sponsorrelationship_data {
    @SerializedName("id")
    public
    String relationship_id;

    @SerializedName("relationShipName")
    public
    String relationship_name;
}
