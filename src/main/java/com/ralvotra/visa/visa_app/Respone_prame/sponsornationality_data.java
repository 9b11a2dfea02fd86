/*
 * One Gson-mapped entry that takes its two fields from the JSON keys id and name.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class sponsornationality_data {
    @SerializedName("id")
    public
    String sponsornationality_id;

    @SerializedName("name")
    public
    String sponsornationality_name;
}
