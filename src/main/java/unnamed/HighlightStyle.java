package unnamed;

/** What sits behind a text: nothing, a filled box, or a highlighter stroke. */
public enum HighlightStyle {
    NONE("None"),
    FILLED("Box"),
    HIGHLIGHT("Highlight");

    /** The chip text in the photo editor's text panel. */
    public final String label;

    HighlightStyle(String label) {
        this.label = label;
    }
}
