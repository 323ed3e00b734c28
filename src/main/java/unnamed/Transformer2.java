package unnamed;

public interface Transformer2 {
    /**
     * Returns the insets to use in place of the given ones.
     */
    InsetsCompat transform(InsetsCompat insets);
}
