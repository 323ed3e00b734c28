package unnamed;

/**
 * Collage shapes offered by the collage editor, each with its label and width/height ratio.
 */
public enum CollageAspect {
    SQUARE("1:1", 1f),
    PORTRAIT("4:5", 4f / 5f),
    STORY("9:16", 9f / 16f),
    LANDSCAPE("4:3", 4f / 3f);

    public final String label;
    /** Width divided by height. */
    public final float value;

    CollageAspect(String label, float value) {
        this.label = label;
        this.value = value;
    }
}
