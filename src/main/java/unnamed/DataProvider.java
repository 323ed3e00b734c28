package unnamed;

/**
 * Tiny one-method interface returning a {@link ByteStore}.
 */
public interface DataProvider {
    /**
     * Has a single abstract method, so it can be implemented with a lambda.
     */
    ByteStore resolve();
}
