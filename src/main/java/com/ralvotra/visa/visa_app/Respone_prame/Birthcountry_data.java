package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One birth-country row; country_Code and country_id carry the same id.
 */
public class Birthcountry_data {

    public String country_Code;

    public String country_id;

    public String country_name;
}
