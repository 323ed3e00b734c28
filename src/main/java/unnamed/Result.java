/*
 * Wraps one outcome value, which is either a plain success value or a Failure that holds an
 * exception.
 */
package unnamed;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;

    /**
     * Takes the raw value, not a Result. Any non-Failure value, including null, gives null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Result)) {
            return false;
        }
        Object obj2 = ((Result) obj).value;
        return Intrinsics.areEqual(this.value, obj2);
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    /**
     * A Failure prints itself; anything else prints as Success(value).
     */
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return obj.toString();
        }
        return "Success(" + obj + ")";
    }

    public Result(Object obj) {
        this.value = obj;
    }
}
