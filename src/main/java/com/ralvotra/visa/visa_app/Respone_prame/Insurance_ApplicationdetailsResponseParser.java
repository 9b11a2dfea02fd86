package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of summary; "data" and its "msg" are JSON objects, not arrays.
 */
public class Insurance_ApplicationdetailsResponseParser {

    public Data data;

    @SerializedName("message")
    public String responseMessage;

    @SerializedName("code")
    public String responseCode;

    public static class Data {

        public Msg msg;

        public List<Applicant> applcant_details;
    }

    /**
     * Totals of the insurance application; code is the ISO currency code.
     */
    public static class Msg {

        public String totFee;

        public String symbol;

        public String code;

        public String InsuranceType;

        public String app_id;
    }

    public static class Applicant {

        public String ApplName;

        public String gender;

        public String date_of_birth;

        public String passport_number;

        public String vadId;
    }
}
