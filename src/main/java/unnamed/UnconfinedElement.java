package unnamed;

/**
 * Put in the context of a yield whose dispatcher would run it in place, so the dispatch still
 * happens; the dispatcher sets the flag when it did run it in place.
 */
public final class UnconfinedElement extends ContextElementBase {
    public static final ContextElementKey INSTANCE = new ContextElementKey(0);

    public boolean dispatcherWasUnconfined;

    public UnconfinedElement(CoroutineContext.Key key) {
        super(key);
    }
}
