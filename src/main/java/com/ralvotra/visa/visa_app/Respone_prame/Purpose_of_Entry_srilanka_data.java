/*
 * One visit-purpose option; Gson reads visitPurposeValue and visitPurposeName into string fields
 * of the same names.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Purpose_of_Entry_srilanka_data
{
    @SerializedName("visitPurposeValue")
    public String visitPurposeValue;

    @SerializedName("visitPurposeName")
    public String visitPurposeName;
}
