/*
 * Carries an error code, an optional Bundle of extras and a timestamp alongside the usual message
 * and cause, and offers a looser comparison than identity. The six KEY_ constants are short
 * base-36 strings, "0" through "5", fixed once in the static initializer, for code that stores
 * these fields in a Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public class BundledException extends Exception {

    public static final String KEY_ERROR_CODE;
    public static final String KEY_EXTRAS;
    public static final String KEY_TIMESTAMP;
    public static final String KEY_MESSAGE;
    public static final String KEY_CAUSE_CLASS;
    public static final String KEY_CAUSE_MESSAGE;
    public final int errorCode;
    public final Bundle extras; //extra attached to it
    public final long timestamp;

    static {
        KEY_ERROR_CODE = Integer.toString(0, 36);
        KEY_EXTRAS = Integer.toString(1, 36);
        KEY_TIMESTAMP = Integer.toString(2, 36);
        KEY_MESSAGE = Integer.toString(3, 36);
        KEY_CAUSE_CLASS = Integer.toString(4, 36);
        KEY_CAUSE_MESSAGE = Integer.toString(5, 36);
    }

    public BundledException(String msg, Throwable t, int errorCode, Bundle extras, long timestamp) {
        super(msg, t);
        this.errorCode = errorCode;
        this.extras = extras;
        this.timestamp = timestamp;
    }

    /**
     * True for the same object, or for one of exactly the same class whose causes match by class
     * and message (or are both null), with equal error code, message and timestamp; extras are not
     * compared.
     */
    public boolean isEquivalentTo(BundledException o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Throwable it = getCause();
        Throwable it2 = o.getCause();
        if (it != null && it2 != null) {
            if (!Objects.equals(it.getMessage(), it2.getMessage())) {
                return false;
            }
            if (!it.getClass().equals(it2.getClass())) {
                return false;
            }
        } else if (!(it == null && it2 == null)) {
            return false;
        }
        return errorCode == o.errorCode && Objects.equals(getMessage(), o.getMessage()) && timestamp == o.timestamp;
    }
}
