/*
 * Declares three scale modes, DEFAULT, SIGNED and FIXED, with no fields or behaviour.
 */
package unnamed;

public enum ScaleMode2 {
    DEFAULT,
    SIGNED,
    FIXED
}
