package unnamed;

/** Where a text outline is drawn relative to the glyph edge. */
public enum OutlinePlacement {
    OUTSIDE,
    CENTER,
    INSIDE
}
