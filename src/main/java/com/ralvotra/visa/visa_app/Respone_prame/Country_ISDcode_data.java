package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One ISD code row; Traveling_to_id is what saves post as country_isd_code.
 */
public class Country_ISDcode_data {

    public String Traveling_to_id;

    public String countryIsdCode_id;

    public String countryIsdCode;
}
