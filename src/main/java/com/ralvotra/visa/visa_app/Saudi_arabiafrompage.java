/*
 * Supplies Visaformpage1's four values for Saudi Arabia. The base class loads, checks and posts
 * the form, then opens Saudi_arabiafrompage2.
 */
package com.ralvotra.visa.visa_app;

/**
 * Step 1 of the Saudi Arabia visa application (saveSaudiVisaDetail, destination 22).
 */
public class Saudi_arabiafrompage extends Visaformpage1 {
    @Override
    String getDestinationId() {
        return "22";
    }

    @Override
    String getSavePath() {
        return "saveSaudiVisaDetail";
    }

    @Override
    Class<?> getNextPage() {
        return Saudi_arabiafrompage2.class;
    }

    @Override
    String getPageTitle() {
        return "Saudi Arabia Visa";
    }
}
