/*
 * One visa-type offer as read by Gson, with ids, names, fees, processing times, validity and
 * flags; every value is kept as a String, so a fee must be parsed before any arithmetic.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

public class Visatypeday_data
{

    @SerializedName("visaFeeId")
    public String visaFeeId;

    @SerializedName("destinationId")
    public String destinationId;

    @SerializedName("visaTypeName")
    public String visaTypeName;

    @SerializedName("govt_fee")
    public String govt_fee;

    /**
     * processing_time and processing_time_e are two distinct keys, each stored as sent.
     */
    @SerializedName("processing_time")
    public String processing_time;

    @SerializedName("processing_time_e")
    public String processing_time_e;

    /**
     * This field is filled from the key govtVisaFee; the separate govt_fee key fills govt_fee
     * above.
     */
    @SerializedName("govtVisaFee")
    public String showgovtfee;

    @SerializedName("visaTypeId")
    public String visaTypeId;

    @SerializedName("entryType")
    public String entryType;

    @SerializedName("visaType")
    public String visaType;

    /**
     * Filled from showServiceFee, which is apart from service_fee and its _e and _spons variants
     * below.
     */
    @SerializedName("showServiceFee")
    public String showfee;

    @SerializedName("insu_gove_fee")
    public String insu_gove_fee;

    @SerializedName("insu_service_fee")
    public String insu_service_fee;

    @SerializedName("service_fee")
    public String service_fee;

    @SerializedName("service_fee_e")
    public String service_fee_e;

    /**
     * Kept as raw text; nothing in this class applies it to any fee.
     */
    @SerializedName("discount")
    public String discount;

    @SerializedName("stayValidity")
    public String stayValidity;

    @SerializedName("service_fee_spons")
    public String service_fee_spons;

    @SerializedName("countryType")
    public String countryType;

    @SerializedName("currency_id")
    public String currency_id;

    @SerializedName("visaValidity")
    public String visaValidity;

    @SerializedName("priority")
    public String priority;

    @SerializedName("visaRequired")
    public String visaRequired;

    @SerializedName("isActive")
    public String isActive;

    @SerializedName("detail")
    public String detail;


}
