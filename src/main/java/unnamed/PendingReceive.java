package unnamed;

/** A receive waiting inside a select clause; an element it gives up is handled in its context. */
public final class PendingReceive {
    public final CoroutineContext context;

    public PendingReceive(CoroutineContext context) {
        this.context = context;
    }
}
