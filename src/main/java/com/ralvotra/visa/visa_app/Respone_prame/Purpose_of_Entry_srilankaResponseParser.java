/*
 * Gson target for a reply whose data array becomes Purpose_of_Entry_srilanka_data items, with
 * message and code kept as plain strings.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Purpose_of_Entry_srilankaResponseParser
{
    public List<Purpose_of_Entry_srilanka_data> data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

}
