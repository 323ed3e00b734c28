package unnamed;

/**
 * Looks by id, as video effects.
 */
public final class LookFilters {
    private LookFilters() {
    }

    /** The look at the given intensity; null for "none", which changes nothing. */
    public static LookEffect create(String lookId, float intensity) {
        if (lookId == null || "none".equals(lookId)) {
            return null;
        }
        return new LookEffect(PhotoAdjuster.buildColorMatrix(EmptyMap.INSTANCE, lookId, intensity));
    }
}
