package unnamed;

/**
 * A coroutine that owns a channel: values it is handed are sent into the channel, and its
 * failure reaches onError.
 */
public abstract class ChannelCoroutineBase extends AbstractCoroutine implements DelegateTarget {
    public final SendChannel2 channel;

    public ChannelCoroutineBase(CoroutineContext context, Coroutine channel, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
        this.channel = (SendChannel2) channel;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        onError(cause, handled);
    }

    public void onError(Throwable cause, boolean handled) {
    }

    @Override
    public final Object handle(Continuation continuation, Object value) {
        return channel.send(value, continuation);
    }
}
