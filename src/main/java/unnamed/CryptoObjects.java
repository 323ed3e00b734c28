/*
 * Static pass-throughs to the getters of a platform CryptoObject, which wraps one of a cipher,
 * signature or MAC; the getters for the other two return null.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** Reads what a platform BiometricPrompt.CryptoObject wraps. */
public final class CryptoObjects {
    /**
     * No instances.
     */
    private CryptoObjects() {
    }

    public static Cipher getCipher(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getCipher();
    }

    public static Signature getSignature(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getSignature();
    }

    public static Mac getMac(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getMac();
    }
}
