/*
 * One marital-status option; Gson fills Marital_id from mid and Marital_name from msName.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Marital_data {

    @SerializedName("mid")
    public String Marital_id;

    @SerializedName("msName")
    public String Marital_name;

}
