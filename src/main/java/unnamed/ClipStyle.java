package unnamed;

/** The style a clip was given: its preset id (null for none), the preset's parameters and how long it lasts. */
public final class ClipStyle {
    public String styleId;
    public Object styleParams;
    public long durationMs;
}
