/*
 * Gson target for a reply with a list of Loginsave entries under data, plus the message and code
 * strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Loginsave1ResponseParser {

    public List<Loginsave> data;
    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;
}
