/*
 * Two parsing modes, Default and Lenient; the private constructor adds no state.
 */
package unnamed;

public enum ParsingMode {
    Default,
    Lenient;

    private ParsingMode() {
    }
}
