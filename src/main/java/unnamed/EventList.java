package unnamed;

/**
 * A completable result (see {@link CompletionSource}) that callers wait on or chain. List role: the
 * items submitted to it, oldest first.
 */
public class EventList extends CompletionSource {
    public final java.util.List<Object> items = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** List role: adds item at the end. */
    public void submit(Object item) {
        this.items.add(item);
    }
}
