/*
 * Gson target for one port entry, where id and portId fill separate fields and isActive is held as
 * a string.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class port_of_arrival_vietnam_data {
    @SerializedName("id")
    public
    String id;

    @SerializedName("portId")
    public
    String port_of_arrival_id;

    @SerializedName("portName")
    public
    String port_of_arrival_name;

    @SerializedName("isActive")
    public
    String isActive;
}
