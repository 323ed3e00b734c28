package unnamed;

/**
 * Runs still captures of a use-case graph through its torch and capture handler.
 */
public final class CameraCaptureController {
    /** When set, graphs take the second capture handler provider instead of the first. */
    public static boolean preferSecondaryHandler;

    public final CameraGraphHandle graph;
    public final ValueSupplier handlerProvider;
    public final CameraThreads threads;
    public final TorchController torch;

    public CameraCaptureController(CameraGraphHandle graph, ValueSupplier handlerProvider, CameraThreads threads, TorchController torch) {
        this.graph = graph;
        this.handlerProvider = handlerProvider;
        this.threads = threads;
        this.torch = torch;
    }
}
