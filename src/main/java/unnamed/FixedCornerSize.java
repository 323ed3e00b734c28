/*
 * A CornerSize that gives the same size for every rectangle, with equality and hashing based on
 * that size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getSize(RectF rectF) {
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        // Compared with ==, so two NaN sizes are equal only when both refer to the same object.
        return this.size == ((FixedCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        // For example, a size of 8 prints as "8.0px".
        return size + "px";
    }
}
