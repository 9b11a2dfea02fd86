/*
 * Sets Visaformpage1's four hooks to Georgia. Its destination id "17" is the key under which
 * India_Paymentpage maps Georgiafrompage2 for editing.
 */
package com.ralvotra.visa.visa_app;

/**
 * Step 1 of the Georgia visa application (saveGeorgiaVisaDetail, destination 17).
 */
public class Georgiafrompage extends Visaformpage1 {
    @Override
    String getDestinationId() {
        return "17";
    }

    @Override
    String getSavePath() {
        return "saveGeorgiaVisaDetail";
    }

    @Override
    Class<?> getNextPage() {
        return Georgiafrompage2.class;
    }

    @Override
    String getPageTitle() {
        return "Georgia Visa";
    }
}
