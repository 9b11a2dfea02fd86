/*
 * One required-document row; Gson fills documentMessage from the matching JSON key.
 */
package com.ralvotra.visa.visa_app.Respone_prame;

public class Documentrequired_data {

    public String documentMessage;
}
