package unnamed;

/** One colour adjustment of the photo and clip editors: its key, its label, its lowest value. */
public final class AdjustmentDef {
    /** The effect parameter the amount is stored under, e.g. "brightness". */
    public final String key;
    public final String label;
    /** -1 for two-sided adjustments, 0 for one-sided ones (the top is always 1). */
    public final float min;

    public AdjustmentDef(String key, String label, float min) {
        this.key = key;
        this.label = label;
        this.min = min;
    }
}
