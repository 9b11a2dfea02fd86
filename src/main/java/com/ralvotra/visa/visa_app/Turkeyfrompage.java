/*
 * Supplies Visaformpage1's four values for Turkey. The base class loads, checks and posts the
 * form, then opens Turkeyfrompage2.
 */
package com.ralvotra.visa.visa_app;

/**
 * Step 1 of the Turkey visa application (saveTurkeyVisaDetail, destination 15).
 */
public class Turkeyfrompage extends Visaformpage1 {
    @Override
    String getDestinationId() {
        return "15";
    }

    @Override
    String getSavePath() {
        return "saveTurkeyVisaDetail";
    }

    @Override
    Class<?> getNextPage() {
        return Turkeyfrompage2.class;
    }

    @Override
    String getPageTitle() {
        return "Turkey Visa";
    }
}
