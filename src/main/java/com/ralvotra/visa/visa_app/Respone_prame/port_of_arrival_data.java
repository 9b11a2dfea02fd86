/*
 * Gson maps portId and portName into the Traveling_to fields and keeps isActive as a string.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class port_of_arrival_data {
    @SerializedName("portId")
    public
    String Traveling_to_id;

    @SerializedName("portName")
    public
    String Traveling_to_name;

    @SerializedName("isActive")
    public
    String isActive;
}
