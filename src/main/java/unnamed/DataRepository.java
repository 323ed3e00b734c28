package unnamed;

/** A store whose suspending load is re-entered by its continuation once the awaited step is done. */
public interface DataRepository {
    /** Hands on the resumed result (a failure is thrown). */
    default Object load(StoredEntry entry, DataRecord record, int index, Long savedLong, Object value,
            ChainedContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.value);
        return continuation.value;
    }
}
