package unnamed;

/**
 * Aspect ratio presets with their display labels.
 */
public enum PhotoAspectRatio {
    /** No fixed ratio. */
    ORIGINAL("Original", null),
    SQUARE("1:1", 1f),
    PORTRAIT_4_5("4:5", 4f / 5f),
    /**
     * Below 1 is taller than wide: 9:16 gives 0.5625, while 16:9 gives about 1.778.
     */
    PORTRAIT_9_16("9:16", 9f / 16f),
    LANDSCAPE_4_3("4:3", 4f / 3f),
    LANDSCAPE_16_9("16:9", 16f / 9f);

    public final String label;
    /** Width/height, or null for [ORIGINAL]. */
    public final Float ratio;

    PhotoAspectRatio(String label, Float ratio) {
        this.label = label;
        this.ratio = ratio;
    }
}
