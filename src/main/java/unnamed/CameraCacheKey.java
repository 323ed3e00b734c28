/*
 * Immutable value-equality key that pairs an integer with a camera identity, for use in hash-based
 * maps. The constructor refuses a null identity, and equals and hashCode both combine the two
 * fields in the same way.
 */
package unnamed;

public final class CameraCacheKey {
    public final CameraIdentity cameraIdentifier;
    public final int lifecycleOwnerHash;

    public CameraCacheKey(int i, CameraIdentity cameraIdentifier) {
        this.lifecycleOwnerHash = i;
        if (cameraIdentifier != null) {
            this.cameraIdentifier = cameraIdentifier;
        } else {
            // A null identity is rejected here, so equals and hashCode can dereference
            // cameraIdentifier without checks.
            NullChecks.throwNullPointer("Null cameraIdentifier");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraCacheKey) {
            CameraCacheKey cameraCacheKey = (CameraCacheKey) obj;
            if (this.lifecycleOwnerHash == cameraCacheKey.lifecycleOwnerHash && this.cameraIdentifier.equals(cameraCacheKey.cameraIdentifier)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Multiplication may overflow and wrap, which is harmless because only agreement with
        // equals matters.
        return ((this.lifecycleOwnerHash ^ 1000003) * 1000003) ^ this.cameraIdentifier.hashCode();
    }

    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
