/*
 * Two-value state with the constants ACTIVE and INACTIVE and no further behaviour.
 */
package unnamed;

public enum ActiveState {
    ACTIVE,
    INACTIVE;

    ActiveState() {
    }
}
