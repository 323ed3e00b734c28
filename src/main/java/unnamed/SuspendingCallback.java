/*
 * Continuation frame for NowPlayingAnimator.handleResult. Its fields hold a packet, effect state
 * and a releasable across suspension. When resumed, it stores the result and calls handleResult
 * again with itself.
 */
package unnamed;

public final class SuspendingCallback extends ContextualCoroutine {
    public MpegTsPacket packet;
    public FxState fxState;
    public Releasable releasable;
    public Object result;
    public int stateBits;
    public final NowPlayingAnimator owner;

    public SuspendingCallback(NowPlayingAnimator nowPlayingAnimator, ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.owner = nowPlayingAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set with OR, so the lower bits already in stateBits are kept.
        this.stateBits |= Integer.MIN_VALUE;
        // Both arguments are passed as null, with this frame as the continuation.
        return this.owner.handleResult(null, null, this);
    }
}
