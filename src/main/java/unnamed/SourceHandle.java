package unnamed;

/**
 * The source end of a processing chain.
 */
public interface SourceHandle {
}
