/*
 * One arrival port; Gson reads portName into the name field and id into the id field.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class arrivalport_data
{
    @SerializedName("portName")
    public String arrivalport_name;

    @SerializedName("id")
    public String arrivalport_id;

}
