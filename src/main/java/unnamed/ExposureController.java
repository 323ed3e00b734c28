package unnamed;

/**
 * Exposure compensation of a use-case graph.
 */
public final class ExposureController {
}
