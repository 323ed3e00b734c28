package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    
    public final float a;

    public RelativeCornerSize(float f) {
        this.a = f;
    }

    @Override
    public final float getSize(RectF rect) {
        // a is a fraction of the shorter side: 0.25 on a 100×40 rect gives 10.
        return Math.min(rect.width(), rect.height()) * this.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof RelativeCornerSize) ? false : this.a == ((RelativeCornerSize)obj).a;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.a});
    }

    @Override
    public final String toString() {
        // Truncates to a whole percent: 0.125 prints as 12%.
        return StringHelpers.appendIntAndString(new StringBuilder(), (int)(this.a * 100f), "%");
    }
}
