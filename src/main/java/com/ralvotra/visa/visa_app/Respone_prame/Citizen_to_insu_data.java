package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

/**
 * One insurance citizenship row; the id is posted as applyNow "country".
 */
public class Citizen_to_insu_data {

    @SerializedName("citizenId")
    public String Citizen_to_id;

    @SerializedName("citizenName")
    public String Citizen_to_name;
}
