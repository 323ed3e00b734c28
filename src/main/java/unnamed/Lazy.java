package unnamed;

/**
 * A value made on first use; getValue makes it if needed and returns it.
 */
public interface Lazy {
    Object getValue();
}
