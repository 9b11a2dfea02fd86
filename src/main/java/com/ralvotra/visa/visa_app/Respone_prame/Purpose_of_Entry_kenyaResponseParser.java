/*
 * Gson target for a reply listing Purpose_of_Entry_kenya_data entries under data, alongside the
 * message and code strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Purpose_of_Entry_kenyaResponseParser
{
    public List<Purpose_of_Entry_kenya_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
