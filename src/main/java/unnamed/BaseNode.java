package unnamed;

/**
 * A suspending body that runs without a context of its own: its context is always empty.
 */
public abstract class BaseNode extends BaseContinuation {
    public BaseNode(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
