/*
 * One list entry that Gson maps from the JSON keys id and relation.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class relation_data {
    @SerializedName("id")
    public
    String relation_id;

    @SerializedName("relation")
    public
    String relation_name;
}
