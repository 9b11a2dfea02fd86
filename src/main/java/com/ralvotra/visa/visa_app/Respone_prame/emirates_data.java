/*
 * One emirate entry; Gson reads id and name into these two fields.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class emirates_data
{
    @SerializedName("id")
    public String emirates_id;

    @SerializedName("name")
    public String emirates_name;
}
