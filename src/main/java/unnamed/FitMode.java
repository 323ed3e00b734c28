/*
 * Three fit choices, Adjust, Fill and NONE; constants only, no behavior.
 */
package unnamed;

public enum FitMode {
    Adjust,
    Fill,
    NONE;

    FitMode() {
    }
}
