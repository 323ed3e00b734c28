/*
 * Holds a camera state as a nonzero type code plus an optional error, in final fields, with
 * equality, hashing and text based on both. The error may be null, and equals and hashCode handle
 * that case without throwing.
 */
package unnamed;

public final class CameraState {
    // 0 stands for a missing type and is rejected.
    public final int type;
    public final CameraStateError error;

    public CameraState(int type, CameraStateError error) {
        if (type == 0) {
            SwitchDispatcher.throwNullPointer("Null type");
            // If the helper returns instead of throwing, 'throw null' still raises a
            // NullPointerException, so construction never continues with type 0.
            throw null;
        }
        this.type = type;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof CameraState) {
                CameraState other = (CameraState) o;
                if (UnboxedEnums.equal(type, other.type)) {
                    CameraStateError otherError = other.error;
                    CameraStateError error = this.error;
                    if (error == null ? otherError == null : error.equals(otherError)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type hash is XORed with a constant and multiplied by 1000003, then XORed with the
        // error's hash (0 when the error is null).
        int hash = (UnboxedEnums.hash(type) ^ 0xf4243) * 1000003;
        CameraStateError error = this.error;
        return (error == null ? 0 : error.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + StringHelpers.cameraStateName(type) + ", error=" + error + "}";
    }
}
