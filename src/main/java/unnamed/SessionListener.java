package unnamed;

public final class SessionListener implements EntryListener {
    public final EntryTracker owner;

    public SessionListener(EntryTracker owner) {
        this.owner = owner;
    }

    @Override // unnamed.EntryListener
    public void onEntryAdded(EntrySource source, Entry entry, long timestamp) {
        EntryTracker tracker = this.owner;
        Assertions.checkState(!tracker.released);
        ThreadChecks.check();
        // The entry and its key are recorded before update() runs, so update sees the new state.
        tracker.pendingEntries.add(new TimedEntry(entry, timestamp));
        tracker.entriesByKey.put(entry.key, new TimedKey(source, timestamp));
        tracker.update();
    }
}
