package unnamed;

/** A suspending body's continuation with the completion's context (as ContextualCoroutine). */
public abstract class ContinuationBase extends ContextualCoroutine {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
