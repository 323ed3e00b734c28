/*
 * Passes authenticator bit flags straight to a biometric prompt builder's allowed-authenticators
 * setting.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricCompat {

    public static void applyAllowedAuthenticators(BiometricPrompt.Builder builder, int flags) {
        builder.setAllowedAuthenticators(flags);
    }
}
