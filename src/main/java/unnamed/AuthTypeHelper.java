package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** API 30 and up: how the user authenticated (device credential or biometric). */
public final class AuthTypeHelper {
    private AuthTypeHelper() {
    }

    public static int getType(BiometricPrompt.AuthenticationResult result) {
        return result.getAuthenticationType();
    }
}
