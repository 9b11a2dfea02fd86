/*
 * One purpose-of-visit choice; Gson fills the id and the display value from purposeOfVisitId and
 * purposeOfVisitValue.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Purpose_of_Entry_kenya_data {

    @SerializedName("purposeOfVisitId")
    public String purposeOfVisit_id;

    @SerializedName("purposeOfVisitValue")
    public String purposeOfVisit_name;
}
