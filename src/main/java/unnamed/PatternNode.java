package unnamed;

/**
 * A node of a regular-expression pattern built from parts (sequences, choices, repetitions,
 * literals and character classes); Compiler turns it into regex text.
 */
public abstract class PatternNode {
    /** Binding strength: 0 for a choice, 1 for a sequence, 2 for a single atom. */
    public abstract int precedence();

    /** Appends this node's regex text, in a (?:) group when it binds looser than the context. */
    public final void render(StringBuilder out, int context) {
        boolean group = precedence() < context;
        if (group) {
            out.append("(?:");
        }
        appendTo(out);
        if (group) {
            out.append(')');
        }
    }

    /** Appends this node's regex text without grouping. */
    public abstract void appendTo(StringBuilder out);

    /** Appends c, escaped where it is a regex metacharacter. */
    public static void appendEscaped(StringBuilder out, char c) {
        if ("\\^$.|?*+()[]{}-/".indexOf(c) >= 0) {
            out.append('\\');
        }
        out.append(c);
    }
}
