/*
 * Four status constants whose declaration order gives ordinals 0 to 3.
 */
package unnamed;

public enum FixStatus {
    Unknown,
    Fixed,
    NotApplicable,
    NotFixed
}
