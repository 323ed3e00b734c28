/*
 * Pattern node that matches first and then second; its precedence is 1, so renderers can tell when
 * it needs grouping.
 */
package unnamed;

/** first followed by second. */
public final class SequencePattern extends PatternNode {
    public final PatternNode first;
    public final PatternNode second;

    public SequencePattern(PatternNode first, PatternNode second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int precedence() {
        return 1;
    }

    @Override
    public void appendTo(StringBuilder out) {
        // Each part is rendered with this node's precedence, 1, as the context it sits in; for the
        // output, first is written directly before second.
        first.render(out, 1);
        second.render(out, 1);
    }
}
