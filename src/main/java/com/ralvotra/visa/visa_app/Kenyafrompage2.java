/*
 * Kenya settings for the two-page visa form: destination 10, the saveKenyaVisaDetail path,
 * Kenyafrompage as the first page and the Kenya Visa title.
 */
package com.ralvotra.visa.visa_app;

/**
 * Second page of the Kenya visa form (destination 10).
 */
public class Kenyafrompage2 extends Visaformpage2 {

    @Override
    protected String destinationId() {
        return "10";
    }

    @Override
    protected String savePath() {
        return "saveKenyaVisaDetail";
    }

    @Override
    protected Class<?> firstPage() {
        return Kenyafrompage.class;
    }

    @Override
    protected String pageTitle() {
        return "Kenya Visa";
    }
}
