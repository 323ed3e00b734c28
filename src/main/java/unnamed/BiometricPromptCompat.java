/*
 * Static helpers that each forward their arguments unchanged to one call on the platform
 * BiometricPrompt or its Builder. A caller makes a Builder with newBuilder, sets the title,
 * subtitle and negative button on that same builder, turns it into a prompt with build, and then
 * starts authentication with authenticate or with authenticateWithCrypto. The setters return
 * nothing, so each one is called separately on the builder and they cannot be chained.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {

    /**
     * The crypto object goes to the platform together with the prompt, so a successful result
     * reported to the callback is tied to that object's cryptographic operation.
     */
    public static void authenticateWithCrypto(final BiometricPrompt biometricPrompt, final BiometricPrompt.CryptoObject cryptoObject, final CancellationSignal cancellationSignal, final Executor executor, final BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, executor, authenticationCallback);
    }

    public static void authenticate(final BiometricPrompt biometricPrompt, final CancellationSignal cancellationSignal, final Executor executor, final BiometricPrompt.AuthenticationCallback authenticationCallback) {
        biometricPrompt.authenticate(cancellationSignal, executor, authenticationCallback);
    }

    public static BiometricPrompt build(final BiometricPrompt.Builder builder) {
        return builder.build();
    }

    public static BiometricPrompt.Builder newBuilder(final Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /**
     * The listener runs on the executor passed here, not on the thread that set the button.
     */
    public static void setNegativeButton(final BiometricPrompt.Builder builder, final CharSequence charSequence, final Executor executor, final DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(charSequence, executor, onClickListener);
    }

    public static void setSubtitle(final BiometricPrompt.Builder builder, final CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void setTitle(final BiometricPrompt.Builder builder, final CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
