/*
 * One title option; Gson puts titleValue into title_name and titleId into title_id.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Title_data
{
    @SerializedName("titleValue")
    public String title_name;
    @SerializedName("titleId")
    public String title_id;



}
