/*
 * Immutable camera state holding an optional error code, with value equality on that code. Two
 * instances are equal when Intrinsics.areEqual holds for their error objects.
 */
package unnamed;

public final class CameraStateClosing extends BaseCameraState {
    public final CameraErrorCode cameraError;
    public CameraStateClosing(CameraErrorCode cameraError) {
        this.cameraError = cameraError;
    }
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraStateClosing)) return false;
        CameraStateClosing that = (CameraStateClosing) other;
        if (!Intrinsics.areEqual(this.cameraError, that.cameraError)) return false;
        return true;
    }

    public int hashCode() {
        CameraErrorCode error = this.cameraError;
        // A null error hashes to 0; otherwise only the error's code feeds the hash.
        return error == null ? 0 : Integer.hashCode(error.code);
    }

    /**
     * A null error prints as cameraErrorCode=null; otherwise the error's own toString is used.
     */
    public String toString() {
        CameraErrorCode error = this.cameraError;
        return "CameraStateClosing(cameraErrorCode=" + error + ")";
    }
}
