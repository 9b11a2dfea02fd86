package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One incomplete application; destinationId must not be null.
 */
public class Incompletevisa_data {

    public String ref_no;

    public String email_id;

    public String arrival_date;

    public String visa_type;

    public String visa_type_id;

    public String destinationId;

    public String living_in_id;

    public String nationality_id;
}
