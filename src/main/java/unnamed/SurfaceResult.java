/*
 * Immutable pair of a result code and a surface, compared and hashed on both.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // Rejecting null here lets equals and hashCode call the surface's methods without null
        // checks.
        if (surface != null) {
            this.surface = surface;
            return;
        }
        Failures.nullPointer("Null surface");
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceResult) {
            SurfaceResult other = (SurfaceResult) o;
            return this.resultCode == other.resultCode && this.surface.equals(other.surface);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.resultCode;
        // The code is XORed with 1000003 and multiplied by it, then XORed with the surface hash,
        // so both fields change the result.
        return ((h ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public final String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
