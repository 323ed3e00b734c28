package unnamed;

/**
 * How a camera stream picks its output size; the default selector takes the size class as given.
 */
public final class ResolutionSelector {
}
