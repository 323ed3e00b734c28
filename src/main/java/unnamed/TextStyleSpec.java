package unnamed;

/**
 * An animated text style that a preset fills in: the per-letter start delay, colours, background,
 * alignment, font, animation and letter spacing, and the effects drawn on the text.
 */
public final class TextStyleSpec {
    /** Seconds between the start of one letter's animation and the next. */
    public float initialDelay;
    /** Six hex digits, no leading "#". */
    public String defaultColor = "FFFFFF";
    public HighlightStyle backgroundMode = HighlightStyle.NONE;
    public String backgroundColor = "000000";
    public TextAlign alignment = TextAlign.CENTER;
    public String fontFamily;
    public String animationName;
    public float letterSpacing;
    public TextEffects effects = new TextEffects();
}
