/*
 * Receives platform biometric authentication callbacks and forwards them to an AuthSession reached
 * through the owner's weak reference, so nothing is delivered once that session is gone. Errors
 * are passed on only while the session is unfinished and listening. Failures and successes are
 * posted to subjects that the session creates lazily. A success carries whichever crypto primitive
 * the platform returned plus an authentication type, with a fallback when the platform gives none,
 * and help messages are dropped.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final CallbackOwner owner;

    public BiometricAuthCallback(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Errors reach the session only if it still exists, has not finished, and is listening;
        // otherwise they are dropped.
        if (((WeakRefHolder)this.owner).ref.get() != null && !((AuthSession)((WeakRefHolder)this.owner).ref.get()).finished && ((AuthSession)((WeakRefHolder)this.owner).ref.get()).listening) {
            ((AuthSession)((WeakRefHolder)this.owner).ref.get()).notifyError(new ErrorInfo(errorCode, errString));
        }

    }

    @Override
    public void onAuthenticationFailed() {
        if (((WeakRefHolder)this.owner).ref.get() != null && ((AuthSession)((WeakRefHolder)this.owner).ref.get()).listening) {
            AuthSession session = (AuthSession)((WeakRefHolder)this.owner).ref.get();
            // The help subject is created on the first failure, so later failures post to the same
            // subject.
            if (session.helpResult == null) {
                session.helpResult = new Subject();
            }

            // Each failed attempt posts TRUE; the failure itself carries no details.
            AuthSession.post(session.helpResult, Boolean.TRUE);
        }

    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        TimelineRefresher cryptoResult = null;
        // Checks cipher, then signature, then MAC, then identity credential, and wraps the first
        // non-null one with the other three fields null; a null result or crypto object leaves
        // cryptoResult null.
        if (result != null) {
            BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
            if (cryptoObject != null) {
                Cipher cipher = CryptoObjects.getCipher(cryptoObject);
                if (cipher != null) {
                    cryptoResult = new TimelineRefresher(cipher);
                } else {
                    Signature signature = CryptoObjects.getSignature(cryptoObject);
                    if (signature != null) {
                        cryptoResult = new TimelineRefresher();
                        cryptoResult.signature = signature;
                        cryptoResult.cipher = null;
                        cryptoResult.mac = null;
                        cryptoResult.identityCredential = null;
                    } else {
                        Mac mac = CryptoObjects.getMac(cryptoObject);
                        if (mac != null) {
                            cryptoResult = new TimelineRefresher();
                            cryptoResult.signature = null;
                            cryptoResult.cipher = null;
                            cryptoResult.mac = mac;
                            cryptoResult.identityCredential = null;
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            IdentityCredential credential = IdentityHelper.getCredential(cryptoObject);
                            if (credential != null) {
                                cryptoResult = new TimelineRefresher();
                                cryptoResult.signature = null;
                                cryptoResult.cipher = null;
                                cryptoResult.mac = null;
                                cryptoResult.identityCredential = credential;
                            }
                        }
                    }
                }
            }
        }

        int authType;
        // The type is read from the result on R and later, is -1 on Q, and is 2 on older releases;
        // for example, on Q authType starts as -1 and may be replaced below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (result != null) {
                authType = AuthTypeHelper.getType(result);
            } else {
                authType = -1;
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            authType = -1;
        } else {
            authType = 2;
        }

        BiometricAuthResult authResult = new BiometricAuthResult(cryptoResult, authType);
        if (((WeakRefHolder)this.owner).ref.get() != null && ((AuthSession)((WeakRefHolder)this.owner).ref.get()).listening) {
            // Only the -1 case is recomputed: if any of the low 15 flag bits is set and
            // FlagUtils.hasHighFlag is false, the type becomes 2; for example, flags 0x000F with
            // no high flag give 2.
            if (authType == -1) {
                int flags = ((AuthSession)((WeakRefHolder)this.owner).ref.get()).getFlags();
                if ((flags & 0x7fff) != 0 && !FlagUtils.hasHighFlag(flags)) {
                    authType = 2;
                } else {
                    authType = -1;
                }

                authResult = new BiometricAuthResult(cryptoResult, authType);
            }

            AuthSession session = (AuthSession)((WeakRefHolder)this.owner).ref.get();
            // Created on the first success, like the help subject.
            if (session.successResult == null) {
                session.successResult = new Subject();
            }

            AuthSession.post(session.successResult, authResult);
        }

    }
}
