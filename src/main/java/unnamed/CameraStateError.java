package unnamed;

import java.util.Objects;

/** Why a camera is in an error state: an error code and, when known, the failure behind it. */
public final class CameraStateError {
    public final int code;
    public final Throwable cause;

    public CameraStateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CameraStateError)) {
            return false;
        }
        CameraStateError that = (CameraStateError) other;
        return code == that.code && Objects.equals(cause, that.cause);
    }

    @Override
    public int hashCode() {
        return ((code ^ 1000003) * 1000003) ^ Objects.hashCode(cause);
    }

    @Override
    public String toString() {
        return "StateError{code=" + code + ", cause=" + cause + "}";
    }
}
