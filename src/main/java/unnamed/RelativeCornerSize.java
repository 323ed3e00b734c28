/*
 * A corner size given as a fraction of a rectangle's shorter side.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    
    public final float fraction;

    public RelativeCornerSize(float f) {
        this.fraction = f;
    }

    @Override
    public final float getSize(RectF rect) {
        // The size is fraction times the shorter side: 0.25 on a 100×40 rect gives 10.
        return Math.min(rect.width(), rect.height()) * this.fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float == means a NaN fraction never equals any instance, and 0.0 equals -0.0.
        return !(obj instanceof RelativeCornerSize) ? false : this.fraction == ((RelativeCornerSize)obj).fraction;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.fraction});
    }

    @Override
    public final String toString() {
        // The int cast truncates the percentage toward zero: 0.255 gives 25 and -0.255 gives -25.
        return StringHelpers.appendIntAndString(new StringBuilder(), (int)(this.fraction * 100f), "%");
    }
}
