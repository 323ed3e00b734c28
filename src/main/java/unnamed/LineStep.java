package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * An outline step that draws a straight line to (x, y), in the outline piece's own frame.
 */
public final class LineStep extends PathSegment {
    public final float x;
    public final float y;

    public LineStep(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void applyTo(Matrix matrix, Path path) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        path.lineTo(point[0], point[1]);
    }
}
