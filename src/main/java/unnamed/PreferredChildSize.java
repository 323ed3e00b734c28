/*
 * Immutable value of a crop rectangle plus two sizes, with equality, hashing and string form over
 * all three fields.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class PreferredChildSize {

    public final Rect cropRectBeforeScaling;

    public final Size childSizeToScale;
    public final Size originalSelectedChildSize;

    public PreferredChildSize(Rect rect, Size size, Size originalSelectedChildSize) {
        // getClass() forces a NullPointerException for a null size; the rect gets no such check,
        // yet equals and hashCode dereference it, so it must be non-null.
        size.getClass();
        originalSelectedChildSize.getClass();

        cropRectBeforeScaling = rect;
        childSizeToScale = size;
        this.originalSelectedChildSize = originalSelectedChildSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PreferredChildSize) {
                PreferredChildSize otherPreferredChildSize = (PreferredChildSize) o;
                // The rect is compared with its own equals; the sizes go through
                // Equality.areEqual.
                return cropRectBeforeScaling.equals(otherPreferredChildSize.cropRectBeforeScaling)
                        && Equality.areEqual(childSizeToScale, otherPreferredChildSize.childSizeToScale)
                        && Equality.areEqual(originalSelectedChildSize, otherPreferredChildSize.originalSelectedChildSize);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        var prime = cropRectBeforeScaling.hashCode();
        // Standard 31-multiplier combination: (rect * 31 + childSizeToScale) * 31 +
        // originalSelectedChildSize, e.g. hashes 1, 2, 3 give 1026.
        var prime2 = childSizeToScale.hashCode() + prime * 31;
        return originalSelectedChildSize.hashCode() + prime2 * 31;
    }

    @Override
    public String toString() {
        return "PreferredChildSize(cropRectBeforeScaling=" + cropRectBeforeScaling + ", childSizeToScale=" + childSizeToScale + ", originalSelectedChildSize=" + originalSelectedChildSize + ")";
    }
}
