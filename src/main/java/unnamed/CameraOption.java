/*
 * Describes one camera setting as an id, the value class it takes and a CaptureRequest.Key token,
 * with value equality over all three so options can be compared and used as hash keys.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CameraOption(String id, Class valueClass, CaptureRequest.Key token) {
        this.id = id;
        // A null valueClass stops construction here, since equals and hashCode call methods on it;
        // the token alone may be null.
        if (valueClass == null) {
            Failures.fail("Null valueClass");
            throw null;
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CameraOption)) return false;
        CameraOption other = (CameraOption)object;
        if (this.id.equals(other.id) && this.valueClass.equals(other.valueClass)) {
            Object otherToken = other.token;
            Object token = this.token;
            // Null tokens are equal only to each other.
            if (token == null ? otherToken == null : token.equals(otherToken)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int tokenHash = 0;
        // Folds the id and class hashes with the multiplier 1000003 (0xF4243 is the same number),
        // then XORs in the token hash, which is 0 for a null token.
        int hash = ((this.id.hashCode() ^ 0xF4243) * 1000003 ^ this.valueClass.hashCode()) * 1000003;
        Object token = this.token;
        if (token != null) {
            tokenHash = token.hashCode();
        }
        return hash ^ tokenHash;
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
