/*
 * Three match modes; declaration order fixes each constant's ordinal value.
 */
package unnamed;

public enum MatchType {
    EXACT,
    INEXACT,
    AUTOMATIC;

    MatchType() {
    }
}
