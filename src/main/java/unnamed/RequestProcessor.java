package unnamed;

/**
 * Sends capture requests of a use-case graph to the camera.
 */
public final class RequestProcessor {
}
