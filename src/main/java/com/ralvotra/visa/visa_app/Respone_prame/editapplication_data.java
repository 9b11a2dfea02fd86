/*
 * Full application record returned for editing, read by Gson from one JSON object into String
 * fields: personal and family details, passport data, employer, sponsor and company fields, travel
 * route and upload references. Every field carries an explicit key, so renaming a field in Java
 * does not change which JSON value it receives, but changing an annotation does.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class editapplication_data {



    /**
     * The JSON key title_name fills the field title; no field here is named title_name.
     */
    @SerializedName("title_name")
    public String title;

    @SerializedName("first_name")
    public String first_name;


    @SerializedName("middle_name")
    public String middle_name;


    @SerializedName("last_name")
    public String last_name;

    @SerializedName("gender")
    public String gender;


    /**
     * date_of_birth and the passport dates stay raw strings, since Gson applies no date format to
     * String fields.
     */
    @SerializedName("date_of_birth")
    public String date_of_birth;

    @SerializedName("city_of_birth")
    public String city_of_birth;


    @SerializedName("country_of_birth")
    public String country_of_birth;


    @SerializedName("father_name")
    public String father_name;


    @SerializedName("father_last_name")
    public String father_last_name;


    @SerializedName("mothers_name")
    public String mothers_name;

    @SerializedName("mother_last_name")
    public String mother_last_name;


    @SerializedName("husband_name")
    public String husband_name;

    @SerializedName("faith")
    public String faith;


    @SerializedName("marital_status")
    public String marital_status;

    @SerializedName("religion")
    public String religion;

    @SerializedName("education")
    public String education;

    @SerializedName("profession")
    public String profession;

    /**
     * profession is read from the key profession and profession_id from profession_id; nothing
     * here ties the two together.
     */
    @SerializedName("profession_id")
    public String profession_id;

    @SerializedName("job_title")
    public String job_title;

    @SerializedName("passport_number")
    public String passport_number;

    @SerializedName("passport_validate_till")
    public String passport_validate_till;

    @SerializedName("passport_date_of_issue")
    public String passport_date_of_issue;

    @SerializedName("place_of_issue")
    public String place_of_issue;

    @SerializedName("country_of_issue")
    public String country_of_issue;

    @SerializedName("emirate")
    public String emirate;

    @SerializedName("gccResidentproofId")
    public String gccResidentproofId;

    @SerializedName("sponsorRelation")
    public String sponsorRelation;

    @SerializedName("employer_name")
    public String employer_name;

    @SerializedName("employer_address")
    public String employer_address;

    @SerializedName("employer_phone")
    public String employer_phone;

  @SerializedName("employer_state")
    public String employer_state;

    @SerializedName("employer_city")
    public String employer_city;

    @SerializedName("employer_country")
    public String employer_country;

    /**
     * arrivingFrom and arrivalPort use camelCase keys, unlike the snake_case keys above, so each
     * annotation must match the incoming spelling exactly.
     */
    @SerializedName("arrivingFrom")
    public String arrivingFrom;

    @SerializedName("arrivalPort")
    public String arrivalPort;



   /**
    * Sponsor values come from camelCase keys such as sponsorContNo and sponsorAdd, which are
    * matched exactly as spelled.
    */
   @SerializedName("sponsorType")
    public String sponsorType;

   @SerializedName("sponsorName")
    public String sponsorName;

    @SerializedName("sponsorNationality")
    public String sponsorNationality;

    @SerializedName("sponsorContNo")
    public String sponsorContNo;

    @SerializedName("sponsorAdd")
    public String sponsorAdd;

    @SerializedName("sponsorProofIssueDate")
    public String sponsorProofIssueDate;

    @SerializedName("sponsorProofExpiryDate")
    public String sponsorProofExpiryDate;





    /**
     * The keys with a Lanka suffix and the plain companyPhone and companyEmail are separate keys,
     * each filled independently.
     */
    @SerializedName("companyNameLanka")
    public String companyNameLanka;

    @SerializedName("companyAddLanka")
    public String companyAddLanka;

    @SerializedName("companyPhoneLanka")
    public String companyPhoneLanka;

    @SerializedName("companyCityLanka")
    public String companyCityLanka;

    @SerializedName("companyPhone")
    public String companyPhone;

    @SerializedName("companyEmail")
    public String companyEmail;



   /**
    * passport_copy_upload fills SupportingDocumentFrom, and additional_document_upload and
    * additional_document3_upload fill the next two fields, so look up these values by their
    * annotated keys.
    */
   @SerializedName("passport_copy_upload")
    public String SupportingDocumentFrom;

    @SerializedName("additional_document_upload")
    public String Documentexpiry_date;

    @SerializedName("additional_document3_upload")
    public String SupportingDocumentsType;

}
