/*
 * Adds an elliptical arc, bounded by a fixed oval, to a path under a matrix by moving the path
 * into the oval's own space, drawing there and mapping it back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathSegment {
    /**
     * One rectangle shared by every instance and refilled on each call, so no RectF is allocated
     * per arc.
     */
    public static final RectF TEMP_RECT = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        Matrix localInverseMatrix = this.inverse;
        matrix.invert(localInverseMatrix);
        path.transform(localInverseMatrix);
        RectF tempRect = TEMP_RECT;
        tempRect.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a straight line joins the path's current point to the start of
        // the arc.
        path.arcTo(tempRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
