/*
 * Alternation node: either first or second, rendered as the two joined by a bar.
 */
package unnamed;

/** Either first or second. */
public final class ChoicePattern extends PatternNode {
    public final PatternNode first;
    public final PatternNode second;

    public ChoicePattern(PatternNode first, PatternNode second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int precedence() {
        return 0;
    }

    @Override
    public void appendTo(StringBuilder out) {
        // Each side renders at precedence 0, the level this node itself reports.
        first.render(out, 0);
        out.append('|');
        second.render(out, 0);
    }
}
