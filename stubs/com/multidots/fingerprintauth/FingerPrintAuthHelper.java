// Stand-in for the fingerprint-auth library's helper (com.multidots:fingerprint-auth, not served): a device,
// reported to the callback from the platform's FingerprintManager.
package com.multidots.fingerprintauth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerPrintAuthHelper {
    /** A finger that does not match; the user may try again. */
    public static final int NOT_RECOGNIZED = 456;
    /** The sensor gave up (locked out, cancelled or failed): fingerprint login cannot go on. */
    public static final int CANNOT_RECOGNIZE = 566;

    private final Context context;
    private final FingerPrintAuthCallback callback;
    private CancellationSignal cancellationSignal;

    private FingerPrintAuthHelper(Context context, FingerPrintAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static FingerPrintAuthHelper getHelper(Context context, FingerPrintAuthCallback callback) {
        return new FingerPrintAuthHelper(context, callback);
    }

    public void startAuth() {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onNoFingerPrintHardwareFound();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoFingerPrintRegistered();
            return;
        }
        cancellationSignal = new CancellationSignal();
        // This stub authenticates without a CryptoObject, so onAuthSuccess gets null. It never
        // calls onBelowMarshmallow, which the library calls on devices below API 23.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSuccess(result.getCryptoObject());
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthFailed(NOT_RECOGNIZED, "Fingerprint not recognized.");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthFailed(CANNOT_RECOGNIZE, String.valueOf(errString));
            }
        }, null);
    }

    public void stopAuth() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
