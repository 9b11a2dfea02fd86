/*
 * Supplies Visaformpage1's four values for Singapore. The base class loads, checks and posts the
 * form, then opens Singaporefrompage2.
 */
package com.ralvotra.visa.visa_app;

/**
 * Step 1 of the Singapore visa application (saveSingaporeVisaDetail, destination 9).
 */
public class Singaporefrompage extends Visaformpage1 {
    @Override
    String getDestinationId() {
        return "9";
    }

    @Override
    String getSavePath() {
        return "saveSingaporeVisaDetail";
    }

    @Override
    Class<?> getNextPage() {
        return Singaporefrompage2.class;
    }

    @Override
    String getPageTitle() {
        return "Singapore Visa";
    }
}
