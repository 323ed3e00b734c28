package unnamed;

/** Linear interpolation between two values. */
public final class Interpolations {
    private Interpolations() {
    }

    /** start + fraction * (end - start). */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** The int value fraction of the way from start to end, rounded to nearest. */
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
