// Stand-in for the Razorpay checkout SDK's result listener (billing, not served).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
