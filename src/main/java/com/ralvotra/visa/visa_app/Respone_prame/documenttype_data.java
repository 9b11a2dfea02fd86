/*
 * Applicant summary plus two document lists, read by Gson from a single JSON object; the plain
 * fields map through their annotated keys.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class documenttype_data
{

    @SerializedName("email")
    public String email;

    @SerializedName("Nationality")
    public String Nationality;

    @SerializedName("date_of_birth")
    public String date_of_birth;

    @SerializedName("ApplicantName")
    public String ApplicantName;

    @SerializedName("LivingIn")
    public String LivingIn;

    @SerializedName("visaType")
    public String visaType;

    @SerializedName("appliedOn")
    public String appliedOn;

    @SerializedName("passport_number")
    public String passport_number;

    /**
     * The two lists have no annotation, so they are matched by the keys documentData and
     * documentlist; either stays null if its key is missing.
     */
    public List<documentdata> documentData;

    public List<documentlist> documentlist;
}
