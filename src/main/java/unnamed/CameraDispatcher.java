package unnamed;

/**
 * Dispatches camera graph work onto its threads.
 */
public final class CameraDispatcher {
}
