package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * Element of PaymentdetailsResponseParser.data; no caller reads it.
 */
public class Applicationdelete_data {
}
