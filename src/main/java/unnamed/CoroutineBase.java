package unnamed;

/** A coroutine context element found under its key. */
public abstract class CoroutineBase extends ContextElementBase {
    public CoroutineBase(CoroutineContext.Key key) {
        super(key);
    }
}
