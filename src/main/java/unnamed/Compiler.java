package unnamed;

/** Turns a pattern into regex text. */
public final class Compiler {
    private Compiler() {
    }

    /**
     * The regex text of pattern, grouped when it binds looser than context (0 for a choice, 1 for
     * a sequence, 2 for an atom); anchored wraps it in ^ and $.
     */
    public static CompiledPattern compile(PatternNode pattern, int context, boolean anchored) {
        StringBuilder out = new StringBuilder();
        if (anchored) {
            out.append('^');
        }
        pattern.render(out, context);
        if (anchored) {
            out.append('$');
        }
        return new CompiledPattern(out.toString());
    }
}
