/*
 * One state entry; Gson reads the JSON keys id and statename into these two fields.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class State_data
{
    @SerializedName("id")
    public String State_id;

    @SerializedName("statename")
    public String State_name;

}
