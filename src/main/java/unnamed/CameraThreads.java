package unnamed;

/**
 * The threads and dispatchers camera graph work runs on.
 */
public final class CameraThreads {
}
