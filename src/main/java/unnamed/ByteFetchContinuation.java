/*
 * Holds the suspended state of ByteFetcher.fetch between resumptions (the result, a state word and
 * a byte buffer) and re-enters fetch with itself when resumed.
 */
package unnamed;

public final class ByteFetchContinuation extends ContextualCoroutine {
    public final ByteFetcher owner;
    public Object result;
    public int resultState;
    public byte[] data;

    public ByteFetchContinuation(ByteFetcher byteFetcher, ContextualCoroutine continuation2) {
        super(continuation2);
        this.owner = byteFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultState before fetch is re-entered with this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
