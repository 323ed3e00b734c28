package unnamed;

/**
 * Handles the still captures of a use-case graph.
 */
public interface CaptureHandler {
}
