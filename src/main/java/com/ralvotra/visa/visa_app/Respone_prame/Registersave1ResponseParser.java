/*
 * Gson target whose data is one Registersave object, so a single userId, beside the message and
 * code.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Registersave1ResponseParser {

    public Registersave data;


    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
