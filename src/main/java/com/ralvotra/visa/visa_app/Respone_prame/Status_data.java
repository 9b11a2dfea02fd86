/*
 * One status entry, filled by Gson from the JSON keys id and name.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Status_data
{
    @SerializedName("id")
    public String Status_id;

    @SerializedName("name")
    public String Status_name;

}
