package unnamed;

/** A test on single chars. */
public interface CharPredicate {
    boolean matches(char c);
}
