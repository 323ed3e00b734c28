package unnamed;

/** Horizontal alignment of a text. */
public enum TextAlign {
    LEFT,
    CENTER,
    RIGHT
}
