/*
 * Writes a repeated pattern node as the inner node's text followed by a plus sign, passing this
 * node's precedence, 2, to render.
 */
package unnamed;

/** One or more repetitions of a node. */
public final class Repetition extends PatternNode {
    public final PatternNode node;

    public Repetition(PatternNode node) {
        this.node = node;
    }

    @Override
    public int precedence() {
        return 2;
    }

    @Override
    public void appendTo(StringBuilder out) {
        node.render(out, 2);
        out.append('+');
    }
}
