/*
 * A coroutine that completes a channel when it finishes: success closes the channel normally, and
 * failure tries to close or cancel it with the cause.
 */
package unnamed;

public final class ReportingObserver extends ChannelCoroutineBase implements ChannelScope {
    @Override
    public final void onError(Throwable cause, boolean handled) {
        // If the channel did not take the cause and the caller hasn't handled it, the error goes
        // to the context's exception handler, so it is not lost.
        if (!channel.closeOrCancel(cause, false)) {
            if (!handled) {
                CoroutineExceptionHandling.handle(context, cause);
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        KotlinUnit unit = (KotlinUnit) value;
        channel.close(null);
    }

    public ReportingObserver(CoroutineContext coroutineContext, Coroutine coroutine, boolean initParentJob, boolean active) {
        super(coroutineContext, coroutine, initParentJob, active);
    }
}
