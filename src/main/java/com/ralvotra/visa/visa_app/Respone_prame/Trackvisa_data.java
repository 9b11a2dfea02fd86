/*
 * One applicant row in a tracking reply; Gson copies each JSON key, whether snake_case or
 * camelCase, into the String field annotated with it, and any key that is absent leaves its field
 * null.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Trackvisa_data
{
    @SerializedName("id")
    public String id;

    @SerializedName("applicant_name")
    public String applicant_name;

    @SerializedName("passport_number")
    public String passport_number;

    /**
     * Kept as the raw text that was sent, because the field is a String; Gson does not parse it as
     * a date.
     */
    @SerializedName("created_date")
    public String created_date;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("contact_no")
    public String contact_no;

    @SerializedName("visa_id")
    public String visa_id;

    @SerializedName("visa_type")
    public String visa_type;

    @SerializedName("app_service_type")
    public String app_service_type;

    @SerializedName("living_in_id")
    public String living_in_id;

    /**
     * Like created_date, this upload time stays unparsed text.
     */
    @SerializedName("visa_upload_time")
    public String visa_upload_time;

    @SerializedName("visa_number")
    public String visa_number;

    /**
     * statusName and visa_status come in as two separate keys, and each is stored exactly as sent.
     */
    @SerializedName("statusName")
    public String statusName;

    @SerializedName("visa_status")
    public String visa_status;

    @SerializedName("destinationId")
    public String destinationId;

    @SerializedName("processingTime")
    public String processingTime;
}
