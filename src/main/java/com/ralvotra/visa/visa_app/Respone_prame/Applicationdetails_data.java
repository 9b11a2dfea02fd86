/*
 * Plain holder for one applicant row. No field carries @SerializedName, so Gson's default naming
 * needs JSON keys that match each field name exactly. Every value, including ids, dates and fees,
 * is kept as a String.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One applicant of a reference; Application_gender must not be null.
 */
public class Applicationdetails_data {

    public String Application_id;

    public String Application_ref_no;

    public String Application_first_name;

    public String Application_middle_name;

    public String Application_last_name;

    public String Application_gender;

    public String Application_date_of_birth;

    public String Application_passport_number;

    public String arrival_date;

    public String destinationId;

    public String living_in_id;

    public String nationality_id;

    public String visa_type_id;

    public String govt_fee;

    public String service_fee;
}
