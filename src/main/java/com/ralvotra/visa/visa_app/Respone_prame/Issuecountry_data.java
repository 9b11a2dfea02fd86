package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One issuing-country row; countryCode is posted as country_of_issue.
 */
public class Issuecountry_data {

    public String countryCode;

    public String Traveling_to_name;
}
