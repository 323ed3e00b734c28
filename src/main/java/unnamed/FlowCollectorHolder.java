package unnamed;

/**
 * A flow collector that checks each emission comes from the coroutine context it collects in
 * (SwitchCallback2 kind 7 folds an emitting context against {@link #context}).
 */
public final class FlowCollectorHolder {
    /** The context the collector collects in. */
    public final CoroutineContext context;

    public FlowCollectorHolder(CoroutineContext context) {
        this.context = context;
    }
}
