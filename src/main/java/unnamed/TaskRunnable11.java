package unnamed;

/** Hands map entries to their owner (BackgroundTask6 11); its posted results go through ApiRequest's cases. */
public final class TaskRunnable11 {
    /** Hands one map entry to its owner. */
    public void handleEntry(EntryOwner owner, java.util.Map.Entry entry) {
        owner.onEntry(entry.getKey(), entry.getValue());
    }
}
