/*
 * Enumerates seven blend modes, NORMAL through LIGHTEN, in declaration order.
 */
package unnamed;

public enum BlendMode2 {
    NORMAL,
    MULTIPLY,
    SCREEN,
    OVERLAY,
    ADD,
    DARKEN,
    LIGHTEN
}
