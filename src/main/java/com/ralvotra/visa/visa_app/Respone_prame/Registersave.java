/*
 * Holds the userId string that Gson reads from the data object of Registersave1ResponseParser.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Registersave {
    @SerializedName("userId")
    public String userId;
}
