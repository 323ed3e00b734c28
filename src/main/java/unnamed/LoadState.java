package unnamed;

/** Whether loads may run now; loads asked for while they may not are counted in deferredLoads. */
public final class LoadState {
    public volatile boolean enabled;
    public int deferredLoads;

    public LoadState(boolean enabled) {
        this.enabled = enabled;
    }
}
