package unnamed;

/** What sits behind a text: nothing, a filled box, or a highlighter stroke. */
public enum HighlightStyle {
    NONE,
    FILLED,
    HIGHLIGHT
}
