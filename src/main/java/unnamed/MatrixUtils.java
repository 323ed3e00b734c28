package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

/**
 * Matrix and size helpers of the camera preview.
 */
public final class MatrixUtils {
    private static final RectF NORMALIZED = new RectF(-1f, -1f, 1f, 1f);

    private MatrixUtils() {
    }

    /** Whether a rotation of this many degrees turns width into height (90 or 270). */
    public static boolean isSideways(int rotationDegrees) {
        int r = ((rotationDegrees % 360) + 360) % 360;
        return r == 90 || r == 270;
    }

    /** The matrix mapping source onto target after rotating by rotationDegrees (and mirroring). */
    public static Matrix rectToRect(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL);
        if (mirroring) {
            matrix.postScale(-1f, 1f);
        }
        matrix.postRotate(rotationDegrees);
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }

    /**
     * Whether two sizes have the same aspect ratio. A size that is not accurate may be off by one
     * pixel on each side from rounding; the second size is taken as rounded.
     */
    public static boolean aspectRatioMatches(Size first, boolean firstAccurate, Size second) {
        float[] a = ratioRange(first, firstAccurate);
        float[] b = ratioRange(second, false);
        return a[0] <= b[1] && b[0] <= a[1];
    }

    private static float[] ratioRange(Size size, boolean accurate) {
        float w = size.getWidth();
        float h = size.getHeight();
        if (accurate) {
            return new float[] {w / h, w / h};
        }
        return new float[] {(w - 1f) / (h + 1f), (w + 1f) / Math.max(h - 1f, 1f)};
    }
}
