/*
 * One list entry that Gson fills from the JSON keys id and sponsorType.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class sponsortypeinGCC_data {
    @SerializedName("id")
    public
    String sponsor_id;

    @SerializedName("sponsorType")
    public
    String sponsor_name;
}
