/*
 * Holds the parts a use-case graph's capture session is built from: three value suppliers, the
 * graph context, the camera threads and the capture callbacks. Each field is final and set only by
 * the constructor.
 */
package unnamed;

/**
 * The capture-session part of a use-case graph.
 */
public final class CaptureSessionComponent {
    /**
     * The three ValueSupplier fields share one type, so only the constructor's argument order
     * tells them apart; swapping two of them at a call site still compiles.
     */
    public final ValueSupplier handlerProvider;
    public final ValueSupplier pipelineProvider;
    public final GraphContext context;
    public final ValueSupplier controlProvider;
    public final CameraThreads threads;
    public final CaptureCallbacks callbacks;

    public CaptureSessionComponent(ValueSupplier handlerProvider, ValueSupplier pipelineProvider, GraphContext context, ValueSupplier controlProvider, CameraThreads threads, CaptureCallbacks callbacks) {
        this.handlerProvider = handlerProvider;
        this.pipelineProvider = pipelineProvider;
        this.context = context;
        this.controlProvider = controlProvider;
        this.threads = threads;
        this.callbacks = callbacks;
    }
}
