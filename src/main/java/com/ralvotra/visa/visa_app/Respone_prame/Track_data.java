/*
 * Tracking record read by Gson: reference numbers, destination keys, a payment date and a list of
 * Trackvisa_data rows.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Track_data {
    @SerializedName("refNumber")
    public String refNumber;

    /**
     * This field has no annotation, so under Gson's default naming it is matched by the key
     * resultArray; if that key is absent, the field stays null.
     */
    public List<Trackvisa_data> resultArray;

    @SerializedName("destinationPrefix")
    public String destinationPrefix;

    @SerializedName("destinationId")
    public String destinationId;

    /**
     * The key refrenceNumber is separate from refNumber above, and Gson fills each field
     * independently.
     */
    @SerializedName("refrenceNumber")
    public String refrenceNumber;

    @SerializedName("vacr")
    public String vacr;

    @SerializedName("paymentDate")
    public String paymentDate;
}
