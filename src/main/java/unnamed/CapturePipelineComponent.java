/*
 * Bundles the controllers, thread set, torch-as-flash policy, graph handle, supplier and context
 * used for a use-case graph's still captures. The constructor stores each of its ten arguments in
 * a final field and does nothing else, so the set is fixed once made.
 */
package unnamed;

/**
 * The still-capture pipeline of a use-case graph.
 */
public final class CapturePipelineComponent {
    public final CameraStateController stateController;
    public final CameraFocusController focus;
    public final TorchController torch;
    public final FlashController flash;
    public final CameraThreads threads;
    public final ExposureController exposure;
    public final TorchAsFlashPolicy policy;
    public final CameraGraphHandle graph;
    /**
     * Kept as a supplier; nothing in this class calls it.
     */
    public final ValueSupplier pipelineProvider;
    public final GraphContext context;

    public CapturePipelineComponent(CameraStateController stateController, CameraFocusController focus, TorchController torch, FlashController flash, CameraThreads threads, ExposureController exposure, TorchAsFlashPolicy policy, CameraGraphHandle graph, ValueSupplier pipelineProvider, GraphContext context) {
        this.stateController = stateController;
        this.focus = focus;
        this.torch = torch;
        this.flash = flash;
        this.threads = threads;
        this.exposure = exposure;
        this.policy = policy;
        this.graph = graph;
        this.pipelineProvider = pipelineProvider;
        this.context = context;
    }
}
