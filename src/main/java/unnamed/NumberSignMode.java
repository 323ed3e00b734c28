package unnamed;

/**
 * ordinal() follows declaration order, so reordering the constants changes their ordinals.
 */
public enum NumberSignMode {
    DEFAULT,
    SIGNED,
    FIXED;
}
