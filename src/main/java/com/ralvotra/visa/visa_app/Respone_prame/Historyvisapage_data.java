package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One visaStatus row; id is the vad id, statusName, visa_status and destinationId must not be null.
 */
public class Historyvisapage_data {

    public String id;

    public String ref_no;

    public String applicant_name;

    public String passport_number;

    public String email_id;

    public String arrival_date;

    public String statusName;

    public String visa_type;

    public String app_service_type;

    public String createdTime;

    public String applied_from;

    public String nationality;

    public String visa_status;

    public String visa_upload;

    public String destinationId;
}
