/*
 * Flat Gson target for one record, with one public String field per JSON key; a key missing from
 * the JSON leaves its field null.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class getdata_refno_data {
    @SerializedName("reference_name")
    public
    String reference_name;

    @SerializedName("hotelEmail")
    public
    String hotelEmail;

    @SerializedName("destinationAddress")
    public
    String destinationAddress;

    @SerializedName("destinationArea")
    public
    String destinationArea;

    @SerializedName("mobile")
    public
    String mobile;

    @SerializedName("country_isd_code")
    public
    String country_isd_code;

    @SerializedName("email_id")
    public
    String email_id;

    @SerializedName("present_house_no")
    public
    String present_house_no;

    @SerializedName("present_city")
    public
    String present_city;

    @SerializedName("present_state")
    public
    String present_state;

    @SerializedName("present_zipcode")
    public
    String present_zipcode;

    @SerializedName("emergency_contact_name")
    public
    String emergency_contact_name;

    @SerializedName("emergency_last_name")
    public
    String emergency_last_name;

    @SerializedName("emergency_contact_relation")
    public
    String emergency_contact_relation;

    @SerializedName("emergency_phone")
    public
    String emergency_phone;

    @SerializedName("emergency_email")
    public
    String emergency_email;

    /**
     * purposeOfVisit and purpose_of_visit are distinct keys with distinct fields, and Gson fills
     * each only from its own exact spelling.
     */
    @SerializedName("purposeOfVisit")
    public
    String purposeOfVisit;

    /**
     * Dates such as end_date and arrival_date stay raw strings, so their format is whatever the
     * response sends.
     */
    @SerializedName("end_date")
    public
    String end_date;

    /**
     * Each isd_code field, here and at country_isd_code and emergency_isd_code, is held as text
     * apart from the phone numbers.
     */
    @SerializedName("in_us_isd_code")
    public
    String in_us_isd_code;

    @SerializedName("contactDestination")
    public
    String contactDestination;

    @SerializedName("governorate")
    public
    String governorate;

    @SerializedName("emergency_isd_code")
    public
    String emergency_isd_code;

    @SerializedName("purpose_of_visit")
    public
    String purpose_of_visit;

    @SerializedName("places_likely_to_be_visited")
    public
    String places_likely_to_be_visited;

    @SerializedName("visa_type_id")
    public
    String visa_type_id;

    @SerializedName("arrival_date")
    public
    String arrival_date;

    @SerializedName("port_of_arrival")
    public
    String port_of_arrival;

    /**
     * Only this field's Java name differs from its key; renaming it leaves parsing unchanged while
     * the annotation still names purposeDesc.
     */
    @SerializedName("purposeDesc")
    public
    String PurposeDescription;
}
