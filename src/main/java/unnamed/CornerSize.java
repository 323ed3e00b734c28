package unnamed;

import android.graphics.RectF;

/**
 * The size of a shape's corner, worked out from the shape's bounds.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface CornerSize {
    default float getSize(RectF bounds) {
        return a(bounds);
    }

    default float a(RectF bounds) {
        return computeCornerSize(bounds);
    }

    default float computeCornerSize(RectF bounds) {
        return getSize(bounds);
    }
}
