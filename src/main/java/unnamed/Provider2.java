package unnamed;

/**
 * Gives a value, made or looked up when asked.
 */
public interface Provider2 {
    Object get();
}
