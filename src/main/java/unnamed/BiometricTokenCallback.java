/*
 * Stores a login token behind biometric authentication. When the prompt succeeds with a cipher,
 * the token is encrypted with it and saved as Base64 ciphertext and IV in the "biometric_login"
 * preferences, and the result callback gets true. A missing cipher, a thrown exception or an
 * authentication error each send the callback false instead.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Base64;

import javax.crypto.Cipher;

public final class BiometricTokenCallback extends BiometricPrompt.AuthenticationCallback {
    public final BaseActivity context;
    public final String token;
    public final ResultCallback9 resultCallback;

    public BiometricTokenCallback(BaseActivity context, ResultCallback9 rc, String token) {
        this.resultCallback = rc;
        this.token = token;
        this.context = context;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BiometricPrompt.CryptoObject holder = result.getCryptoObject();
        ResultCallback9 callback = this.resultCallback;
        if (holder != null) {
            Cipher cipher = holder.getCipher();
            if (cipher != null) {
                String token = this.token;
                Context context = this.context;
                Object outcome;
                try {
                    byte[] tokenBytes = token.getBytes(Charsets2.utf8);
                    // doFinal encrypts the whole UTF-8 token in one step. Any exception here or
                    // during the preference write is caught as a Failure, so the callback receives
                    // false rather than the error propagating.
                    byte[] encrypted = cipher.doFinal(tokenBytes);
                    // Base64 flag 2 is NO_WRAP, so each value is one unbroken line. The IV is
                    // saved next to the ciphertext because decrypting needs both, and apply()
                    // writes asynchronously.
                    context.getApplicationContext().getSharedPreferences("biometric_login", 0).edit()
                            .putString("token_ct", Base64.encodeToString(encrypted, 2))
                            .putString("token_iv", Base64.encodeToString(cipher.getIV(), 2))
                            .putBoolean("enabled", true)
                            .apply();
                    outcome = KotlinUnit.INSTANCE;
                } catch (Throwable t) {
                    outcome = new Failure(t);
                }
                // True only when encryption and saving finished without throwing.
                callback.invoke(!(outcome instanceof Failure));
                return;
            }
        }
        // Reached when the result carries no crypto object or the crypto object has no cipher.
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Errors, including cancellation, are reported the same way as a failed save.
        ResultCallback9 vCallback9 = this.resultCallback;
        Boolean vValueOf = Boolean.FALSE;
        vCallback9.invoke(vValueOf);
    }
}
