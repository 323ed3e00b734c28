package unnamed;

/**
 * Decides whether the torch stands in for the flash during captures.
 */
public interface TorchAsFlashPolicy {
}
