package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * The biometric login prompt's outcome: a scan that unlocks the cipher decrypts the stored device
 * token (a {@link TokenLoginState}); cancelling is {@link LoginStates#IDLE}; any other failure is
 * {@link LoginStates#BIOMETRIC_FAILED}.
 */
public final class UnlockCallback extends BiometricPrompt.AuthenticationCallback {
    public final ResultCallback9 callback;
    public final byte[] cipherText;

    public UnlockCallback(ResultCallback9 callback, byte[] cipherText) {
        this.callback = callback;
        this.cipherText = cipherText;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
        Cipher cipher = crypto != null ? crypto.getCipher() : null;
        if (cipher == null) {
            callback.invoke(LoginStates.BIOMETRIC_FAILED);
            return;
        }
        try {
            callback.invoke(new TokenLoginState(new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            callback.invoke(LoginStates.BIOMETRIC_FAILED);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        boolean cancelled = errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                || errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED;
        callback.invoke(cancelled ? LoginStates.IDLE : LoginStates.BIOMETRIC_FAILED);
    }
}
