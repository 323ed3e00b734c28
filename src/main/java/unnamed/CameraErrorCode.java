/*
 * Wraps an int error code so that equality, hashing and the printed form all follow the code
 * alone.
 */
package unnamed;

/** A camera error code, compared by value. */
public final class CameraErrorCode {
    public final int code;

    public CameraErrorCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type is never equal.
        return other instanceof CameraErrorCode && ((CameraErrorCode) other).code == code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
