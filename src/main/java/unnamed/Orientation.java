/*
 * Enum listing PORTRAIT, LANDSCAPE and NONE in that ordinal order.
 */
package unnamed;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE,
    NONE
}
