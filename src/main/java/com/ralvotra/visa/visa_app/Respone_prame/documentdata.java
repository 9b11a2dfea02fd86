/*
 * One document choice; Gson maps id to document_id and documentName to document_Name.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class documentdata
{
    @SerializedName("id")
    public String document_id;

    @SerializedName("documentName")
    public String document_Name;

}
