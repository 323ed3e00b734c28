package unnamed;

/**
 * Takes one value and acts on it.
 */
public interface Resolver3 {
    void accept(Object value);
}
