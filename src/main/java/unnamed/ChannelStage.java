package unnamed;

/**
 * A flow stage that may run its upstream in another context through a channel of the given
 * capacity (-3 = no channel of its own needed) and overflow policy.
 */
public abstract class ChannelStage {
    public final CoroutineContext context;
    public final int capacity;
    public final OverflowPolicy onBufferOverflow;

    protected ChannelStage(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Runs the upstream, sending each value into sink. */
    public abstract Object collect(ProducerSink sink, Continuation continuation);

    /**
     * Collects into collector. This stand-in keeps no channel buffer: the upstream runs in the
     * collector's own coroutine and each value is emitted straight on.
     */
    public Object collectInternal(FlowCollector collector, Continuation continuation) {
        return collect(collector::emit, continuation);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[capacity=" + capacity + ", onBufferOverflow=" + onBufferOverflow + "]";
    }
}
