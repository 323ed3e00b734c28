package unnamed;

/** The regex text Compiler made from a pattern. */
public final class CompiledPattern {
    public final String text;

    public CompiledPattern(String text) {
        this.text = text;
    }
}
