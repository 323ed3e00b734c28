package unnamed;

/** Number helpers for sliders. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** value limited to [min, max] and rounded to the nearest multiple of step above min. */
    public static float snap(float value, float min, float max, float step) {
        float limited = Math.max(min, Math.min(max, value));
        float snapped = min + Math.round((limited - min) / step) * step;
        return Math.max(min, Math.min(max, snapped));
    }
}
