// Stand-in for androidx.core's FingerprintManagerCompat (not served): answers from the platform's FingerprintManager.
package androidx.core.hardware.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class FingerprintManagerCompat {
    private final FingerprintManager manager;

    private FingerprintManagerCompat(Context context) {
        manager = context.getSystemService(FingerprintManager.class);
    }

    public static FingerprintManagerCompat from(Context context) {
        return new FingerprintManagerCompat(context);
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
