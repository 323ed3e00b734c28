package unnamed;

import android.os.Looper;

/**
 * One biometric authentication: whether it still listens to the prompt and whether it finished,
 * the authenticators it allows (flags), and the outcomes observers watch (success, help, error).
 */
public class AuthSession implements CallbackOwner {
    public boolean listening;
    public boolean finished;
    /** The allowed authenticator bits (strong, weak, device credential). */
    public int flags;
    public Subject successResult;
    public Subject helpResult;
    public Subject errorResult;

    public int getFlags() {
        return flags;
    }

    /** Tells observers of error. */
    public void notifyError(ErrorInfo error) {
        if (errorResult == null) {
            errorResult = new Subject();
        }
        post(errorResult, error);
    }

    /** Sets subject's value at once on the main thread, else posts it there. */
    public static void post(Subject subject, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subject.setValue(value);
        } else {
            subject.postValue(value);
        }
    }
}
