package unnamed;

/**
 * A camera bound to use cases; the graph and the binding code hold it.
 */
public interface CameraHandle {
}
