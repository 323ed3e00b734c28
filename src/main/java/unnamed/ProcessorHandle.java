package unnamed;

/**
 * The processor between a chain's source and its output.
 */
public interface ProcessorHandle {
}
