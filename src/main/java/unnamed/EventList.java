package unnamed;

/** A completable result (see {@link CompletionSource}) that callers wait on or chain. */
public class EventList extends CompletionSource {
}
