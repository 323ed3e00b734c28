package unnamed;

/**
 * Hands out a value, made when the provider is.
 */
public interface ValueProvider {
    Object get();
}
