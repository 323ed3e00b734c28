/*
 * Continuation for RtspClient.awaitResult: it keeps the owner client, a target client slot and the
 * resumed value, and invokeSuspend calls awaitResult again with itself.
 */
package unnamed;

public final class ResultContinuation5 extends ContextualCoroutine {
    public RtspClient target;
    public Object result;
    public int resumeFlags;
    public final RtspClient owner;

    public ResultContinuation5(RtspClient coroutineUtils4, ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.owner = coroutineUtils4;
    }

    // Stores the result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of resumeFlags stay as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        return RtspClient.awaitResult(this.owner, this);
    }
}
