/*
 * Continuation object for a suspending call on DataSourceFactory2. When resumed, it stores the
 * delivered result and calls invoke again with itself.
 */
package unnamed;

public final class ResumeContinuation4 extends ContextualCoroutine {
    /**
     * These fields carry state between suspensions.
     */
    public FlowCollector next;
    public Object result;
    public int flags;
    public int label;

    public final DataSourceFactory2 owner;

    public ResumeContinuation4(DataSourceFactory2 dataSourceFactory2,
            Continuation continuation) {
        super(continuation);
        this.owner = dataSourceFactory2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        this.result = obj;
        // Sets the sign bit so that invoke sees the stored label with that bit set when resumed.
        this.label = i | Integer.MIN_VALUE;
        DataSourceFactory2 dataSourceFactory2 = this.owner;
        return dataSourceFactory2.invoke(null, this);
    }
}
