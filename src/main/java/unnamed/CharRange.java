/*
 * A pattern node matching one character from first to last, inclusive. It is written out as a
 * bracketed class, with each end passed through appendEscaped and a hyphen between them.
 */
package unnamed;

/** One character from first to last, both included. */
public final class CharRange extends PatternNode {
    public final char first;
    public final char last;

    public CharRange(char first, char last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public int precedence() {
        return 2;
    }

    @Override
    public void appendTo(StringBuilder out) {
        out.append('[');
        appendEscaped(out, first);
        out.append('-');
        appendEscaped(out, last);
        out.append(']');
    }
}
