// Stand-in for the Razorpay checkout SDK (billing, not served): every payment is declined through
// onPaymentError. Only test code may set paidForTests so that it answers paid.
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_DECLINED = 2;
    /** Set by tests only. */
    static boolean paidForTests;
    private static int payments;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        if (paidForTests) {
            listener.onPaymentSuccess("pay_test_" + (++payments));
        } else {
            listener.onPaymentError(PAYMENT_DECLINED, "Payment declined: no payment service here.");
        }
    }
}
