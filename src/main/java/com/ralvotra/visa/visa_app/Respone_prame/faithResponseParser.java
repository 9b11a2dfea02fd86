/*
 * Gson target for a reply listing faith_data entries under data, with the message and code
 * strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class faithResponseParser
{
    public List<faith_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
