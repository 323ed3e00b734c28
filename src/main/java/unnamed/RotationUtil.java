package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Rotation helpers for captured images. */
public final class RotationUtil {
    private static final RectF NORMALIZED = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

    private RotationUtil() {
    }

    /** The rotation brought into 0..359, e.g. -90 gives 270 and 450 gives 90. */
    public static int toOrientation(int degrees) {
        return (degrees % 360 + 360) % 360;
    }

    /** True when a rotation by degrees (a multiple of 90) swaps width and height. */
    public static boolean isSwapped(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        throw new IllegalArgumentException("Invalid rotation degrees: " + degrees);
    }

    /**
     * The transform mapping source onto target, rotated by degrees about the centre and mirrored
     * horizontally when asked.
     */
    public static Matrix createTransform(RectF source, RectF target, int degrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED, Matrix.ScaleToFit.FILL);
        matrix.postRotate(degrees);
        if (mirroring) {
            matrix.postScale(-1.0F, 1.0F);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }
}
