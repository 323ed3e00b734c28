package unnamed;

/** Small shared helpers: null-safe equality, uninitialized-property errors, a full-screen quad. */
public final class CoreUtils {
    /**
     * A quad covering the whole viewport, drawn as a triangle strip: per vertex x, y, z then
     * texture u, v (20 bytes per vertex).
     */
    public static final float[] VERTEX_DATA = {
        -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
        1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
        -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
        1.0f, 1.0f, 0.0f, 1.0f, 1.0f
    };

    private CoreUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Throws for a late-initialized property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
