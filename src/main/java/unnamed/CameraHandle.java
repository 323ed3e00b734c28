package unnamed;

/**
 * A camera bound to use cases; the graph and the binding code hold it.
 */
public interface CameraHandle {
    /** The camera's control (torch and the like). */
    LiveCallbacks callbacks();
}
