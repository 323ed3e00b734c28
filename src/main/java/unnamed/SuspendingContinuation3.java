/*
 * Holds the suspended state of a VideoStreamSettings.fetch call: the resume value, the state
 * label, and the token, releasable and delegate kept across suspension points.
 */
package unnamed;

import java.io.IOException;

public final class SuspendingContinuation3 extends ContextualCoroutine {
    public final VideoStreamSettings fetcher;
    public Object result;
    public int label;
    public Token token;
    public Releasable releasable;
    public TypedDelegate delegate;

    public SuspendingContinuation3(VideoStreamSettings fetcher2, ContextualCoroutine continuation) {
        super(continuation);
        this.fetcher = fetcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The sign bit on label marks a resume, and fetch is re-entered with this continuation;
        // any IOException it throws passes straight out.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetch(null, null, this);
    }
}
