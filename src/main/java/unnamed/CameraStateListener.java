package unnamed;

/**
 * Told of camera state changes of a use-case graph.
 */
public interface CameraStateListener {
}
