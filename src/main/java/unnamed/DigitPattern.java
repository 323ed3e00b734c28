/*
 * Pattern node for one decimal digit, written as a bracket class.
 */
package unnamed;

/** One decimal digit, 0 to 9. */
public final class DigitPattern extends PatternNode {
    @Override
    public int precedence() {
        return 2;
    }

    @Override
    public void appendTo(StringBuilder out) {
        out.append("[0-9]");
    }
}
