package unnamed;

/**
 * The output end of a processing chain.
 */
public interface OutputHandle {
}
