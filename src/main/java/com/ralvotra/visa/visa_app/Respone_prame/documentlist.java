/*
 * One uploaded-document record; its upload date, names, comments and upload type are read from the
 * JSON keys annotated on each field.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class documentlist
{

    @SerializedName("upload_date")
    public String upload_date;

    /**
     * documentName and document_name are distinct keys, and Gson fills each field on its own.
     */
    @SerializedName("documentName")
    public String documentName;

    @SerializedName("document_name")
    public String document_name;

    @SerializedName("document_comments")
    public String document_comments;

    @SerializedName("upload_doc_type")
    public String upload_doc_type;
}
