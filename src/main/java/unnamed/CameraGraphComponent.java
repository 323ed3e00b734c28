/*
 * Holds the parts of one use-case camera graph (its context, threads, request processor and three
 * value suppliers) and ties the processor to the same context when built.
 */
package unnamed;

/**
 * Component of one use-case camera graph, built by MessengerIpcClient provider 0.
 */
public final class CameraGraphComponent {
    public final GraphContext context;
    public final CameraThreads threads;
    public final RequestProcessor processor;
    public final ValueSupplier controlProvider;
    public final ValueSupplier surfaceProvider;
    public final ValueSupplier handlerProvider;

    public CameraGraphComponent(GraphContext context, CameraThreads threads, RequestProcessor processor, ValueSupplier controlProvider, ValueSupplier surfaceProvider, ValueSupplier handlerProvider) {
        this.context = context;
        this.threads = threads;
        this.processor = processor;
        // The processor takes this graph's context at construction, so a null processor throws
        // here.
        processor.context = context;
        this.controlProvider = controlProvider;
        this.surfaceProvider = surfaceProvider;
        this.handlerProvider = handlerProvider;
    }
}
