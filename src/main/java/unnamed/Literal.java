/*
 * A pattern node for fixed text, written out escaped character by character.
 */
package unnamed;

/** The exact text, matched character for character. */
public final class Literal extends PatternNode {
    public final String text;

    public Literal(String text) {
        this.text = text;
    }

    @Override
    public int precedence() {
        // For example, "a" gives 2 while "ab" gives 1, and empty text also gives 1.
        return text.length() == 1 ? 2 : 1;
    }

    @Override
    public void appendTo(StringBuilder out) {
        for (int i = 0; i < text.length(); i++) {
            appendEscaped(out, text.charAt(i));
        }
    }
}
