/*
 * Overrides only Visaformpage2's four values for Vietnam, with Vietnamfrompage as its first page
 * and saveVietnamVisaDetail.
 */
package com.ralvotra.visa.visa_app;

/**
 * Second page of the Vietnam visa form (destination 5).
 */
public class Vietnamfrompage2 extends Visaformpage2 {

    @Override
    protected String destinationId() {
        return "5";
    }

    @Override
    protected String savePath() {
        return "saveVietnamVisaDetail";
    }

    @Override
    protected Class<?> firstPage() {
        return Vietnamfrompage.class;
    }

    @Override
    protected String pageTitle() {
        return "Vietnam Visa";
    }
}
