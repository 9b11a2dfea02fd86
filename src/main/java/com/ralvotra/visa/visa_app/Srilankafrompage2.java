/*
 * Overrides only Visaformpage2's four values for Sri Lanka, including Srilankafrompage as its
 * first page. Everything else comes from the base class.
 */
package com.ralvotra.visa.visa_app;

/**
 * Second page of the Sri Lanka visa form (destination 3).
 */
public class Srilankafrompage2 extends Visaformpage2 {

    @Override
    protected String destinationId() {
        return "3";
    }

    @Override
    protected String savePath() {
        return "saveSrilankaVisaDetail";
    }

    @Override
    protected Class<?> firstPage() {
        return Srilankafrompage.class;
    }

    @Override
    protected String pageTitle() {
        return "Sri Lanka Visa";
    }
}
