/*
 * Immutable pair of two maps reported as one successful surface setup result. Equality and hash
 * compare both maps by value, so results holding equal maps are equal.
 */
package unnamed;

import java.util.Map;

public final class DeferredSurfaceResult implements SurfaceSetupResult {
    public final Map deferred;
    public final Map outputSurfaceMap;

    public DeferredSurfaceResult(Map deferred, Map outputSurfaceMap) {
        this.deferred = deferred;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof DeferredSurfaceResult)) {
            return false;
        } else {
            DeferredSurfaceResult other = (DeferredSurfaceResult) item;
            return this.deferred.equals(other.deferred) && this.outputSurfaceMap.equals(other.outputSurfaceMap);
        }
    }

    @Override
    public int hashCode() {
        return this.deferred.hashCode() * 31 + this.outputSurfaceMap.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is "Success", not the class name, so logs show it under that name.
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ')';
    }
}
