/*
 * Three-constant enum; in ordinal order the constants are DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum ValueMode {
    DEFAULT,
    SIGNED,
    FIXED
}
