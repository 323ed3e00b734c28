/*
 * Holds the suspended state of VideoStreamSettings.fetch (a callback, a releasable stream and the
 * resumed value) and re-enters fetch with itself after setting the sign bit of resultState.
 */
package unnamed;

public final class SuspendContinuation10 extends ContextualCoroutine {
    public final VideoStreamSettings owner;
    public TypedDelegate callback;
    public Releasable stream;
    public Object value;
    public int resultState;

    public SuspendContinuation10(VideoStreamSettings fetcher2, ContextualCoroutine continuation2) {
        super(continuation2);
        this.owner = fetcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
