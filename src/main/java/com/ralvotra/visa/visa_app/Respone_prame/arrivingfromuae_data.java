/*
 * One airport entry; the airportCode key fills airportCode_id, and airportName keeps its own name.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class arrivingfromuae_data
{
    @SerializedName("airportName")
    public String airportName;

    @SerializedName("airportCode")
    public String airportCode_id;

}
