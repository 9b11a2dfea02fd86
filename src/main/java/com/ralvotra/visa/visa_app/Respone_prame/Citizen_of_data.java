/*
 * One citizen-of row; Gson fills each field from its same-named JSON key.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

public class Citizen_of_data {

    public String Traveling_to_id;

    public String Traveling_to_name;

    public String visa_required;
}
