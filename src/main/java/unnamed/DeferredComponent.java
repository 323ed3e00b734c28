package unnamed;

/**
 * A graph part whose provider runs only when it is first needed.
 */
public final class DeferredComponent {
    public final ValueSupplier provider;
    public final CameraThreads threads;

    public DeferredComponent(ValueSupplier provider, CameraThreads threads) {
        this.provider = provider;
        this.threads = threads;
    }
}
