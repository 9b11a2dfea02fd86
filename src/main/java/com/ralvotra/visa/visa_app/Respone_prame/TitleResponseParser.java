/*
 * Gson target holding a list of Title_data entries under data, along with the message and code
 * strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TitleResponseParser
{
    public List<Title_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
