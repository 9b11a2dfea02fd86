/*
 * Holds the single uaeExtraCondition value from the JSON, stored in the field msg.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class checkotherdetails_data
{
   @SerializedName("uaeExtraCondition")
    public String msg;

}
