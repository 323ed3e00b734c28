/*
 * Resumption state for the suspended PageFetcher.fetchPage. Each resume stores the result, sets
 * the top bit of label, and calls fetchPage again with this object.
 */
package unnamed;

public final class FetchPageContinuation extends ContextualCoroutine {
    public final PageFetcher owner;
    public Object result;
    public int label;

    public FetchPageContinuation(PageFetcher owner, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PageFetcher.fetchPage(this.owner, 0, this);
    }
}
