package unnamed;

/** A style a text clip can take: its id, its parameters and the function that applies it to a text style. */
public final class StylePreset {
    public final String styleId;
    public final Object styleParams;
    public final ResultCallback9 applier;

    public StylePreset(String styleId, Object styleParams, ResultCallback9 applier) {
        this.styleId = styleId;
        this.styleParams = styleParams;
        this.applier = applier;
    }
}
