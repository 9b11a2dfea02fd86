/*
 * One Gson-mapped list entry: country_isd_code goes to the id field and concanatedCountryIsdCode
 * to the name field.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class mobile_code_data {
    @SerializedName("country_isd_code")
    public
    String country_isd_code_id;

    @SerializedName("concanatedCountryIsdCode")
    public
    String concanatedCountryIsdCode_name;
}
