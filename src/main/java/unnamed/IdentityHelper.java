package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

/** API 30 and up: the identity credential a CryptoObject wraps. */
public final class IdentityHelper {
    private IdentityHelper() {
    }

    public static IdentityCredential getCredential(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getIdentityCredential();
    }
}
