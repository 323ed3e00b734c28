/*
 * A value object holding two required surface edges and a list of output configs, with field-wise
 * equality. The constructor rejects a null edge through Log2.throwNullPointer with a message
 * naming the field. equals, hashCode and toString each use all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceConfig {
    public final SurfaceEdge primarySurfaceEdge;
    public final ArrayList outConfigs;
    public final SurfaceEdge secondarySurfaceEdge;

    public SurfaceConfig(SurfaceEdge primarySurfaceEdge, SurfaceEdge secondarySurfaceEdge, ArrayList outConfigs) {
        // The primary edge is checked and stored before the secondary edge, so when both are null
        // the primary is reported.
        if (primarySurfaceEdge == null) {
            Log2.throwNullPointer("Null primarySurfaceEdge");
            throw null;
        }
        this.primarySurfaceEdge = primarySurfaceEdge;
        if (secondarySurfaceEdge != null) {
            this.secondarySurfaceEdge = secondarySurfaceEdge;
            this.outConfigs = outConfigs;
            return;
        }
        Log2.throwNullPointer("Null secondarySurfaceEdge");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceConfig) {
            SurfaceConfig surfaceConfig = (SurfaceConfig) obj;
            if (this.primarySurfaceEdge.equals(surfaceConfig.primarySurfaceEdge) && this.secondarySurfaceEdge.equals(surfaceConfig.secondarySurfaceEdge) && this.outConfigs.equals(surfaceConfig.outConfigs)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the three fields in order with the multiplier 1000003: ((h1 ^ 1000003) * 1000003 ^
        // h2) * 1000003 ^ h3. Int overflow wraps silently.
        return ((((this.primarySurfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.secondarySurfaceEdge.hashCode()) * 1000003) ^ this.outConfigs.hashCode();
    }

    public final String toString() {
        return "In{primarySurfaceEdge=" + this.primarySurfaceEdge + ", secondarySurfaceEdge=" + this.secondarySurfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
