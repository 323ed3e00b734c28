package unnamed;

/**
 * One adjustment of the photo editor's Adjust tool: its key in Adjustments, its chip label and the
 * slider's lower bound (the upper bound is 1).
 */
public final class AdjustmentSpec {
    public final String key;
    public final String label;
    public final float defaultValue;

    public AdjustmentSpec(String key, String label, float defaultValue) {
        this.key = key;
        this.label = label;
        this.defaultValue = defaultValue;
    }
}
