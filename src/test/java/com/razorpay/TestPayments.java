package com.razorpay;

/** Test code's switch for the Checkout stand-in: paid or declined. */
public class TestPayments {

    public static void setPaid(boolean paid) {
        Checkout.paidForTests = paid;
    }
}
