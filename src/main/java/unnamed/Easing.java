/*
 * Easing curve choices, from linear through hold to custom.
 */
package unnamed;

public enum Easing {
    LINEAR,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT,
    HOLD,
    CUSTOM;

    Easing() {
    }
}
