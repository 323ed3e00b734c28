package unnamed;

import android.view.Surface;

/** Null-safe equality, and the degrees of a Surface rotation constant. */
public final class NullableEquality {
    private NullableEquality() {
    }

    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Same test as areEqual. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Surface.ROTATION_0/90/180/270 as 0, 90, 180 or 270 degrees. */
    public static int toDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }
}
