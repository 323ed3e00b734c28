/*
 * Keeps the locals of FetchPipeline.execute across a suspension: invokeSuspend stores the awaited
 * result and re-enters execute, which throws a failure result or hands it on.
 */
package unnamed;

public final class FetchPipelineContinuation extends ContextualCoroutine {
    public int label;
    public Object result;
    public int resultFlags;
    public FetchOptions scope3;
    public PipelineFrame frame;
    public StepHandle continuation;
    public Object stateValue;
    public FetchPipeline source;
    public ImageRequest sink;
    public final FetchPipeline outer;

    public FetchPipelineContinuation(FetchPipeline pipeline, ContextualCoroutine frame) {
        super(frame);
        this.outer = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultFlags and leaves its other bits as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        // execute reads only continuation.result, so every other argument is passed as null.
        return this.outer.execute(null,
                null,
                null,
                null,
                null,
                this);
    }
}
