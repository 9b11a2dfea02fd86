/*
 * Overrides only Visaformpage2's four values for the USA, with Usafrompage as its first page.
 */
package com.ralvotra.visa.visa_app;

/**
 * Second page of the USA visa form (destination 20).
 */
public class Usafrompage2 extends Visaformpage2 {

    @Override
    protected String destinationId() {
        return "20";
    }

    @Override
    protected String savePath() {
        return "saveUSAVisaDetail";
    }

    @Override
    protected Class<?> firstPage() {
        return Usafrompage.class;
    }

    @Override
    protected String pageTitle() {
        return "USA Visa";
    }
}
