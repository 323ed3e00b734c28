package unnamed;

public final class SessionListener implements EntryListener {
    public final EntryTracker owner;

    public SessionListener(EntryTracker owner) {
        this.owner = owner;
    }

    @Override // unnamed.EntryListener
    public void onEntryAdded(EntrySource source, Entry entry, long timestamp) throws GlException {
        EntryTracker tracker = this.owner;
        Assertions.checkState(!tracker.released);
        GlUtils.checkGlError();
        // The entry and its key are recorded before update() runs, so update sees the new state.
        tracker.pendingEntries.add(new TimedEntry(entry, timestamp));
        tracker.entriesByKey.put(entry.key, new TimedKey(source, timestamp));
        tracker.update();
    }

    /**
     * A DRM session was acquired for the media period of a window (SwitchTask kind 4). The tracker
     * follows entries only, so there is nothing to record.
     */
    public void onComplete(int windowIndex, Object mediaPeriodId, int state) {
    }

    /** A DRM session of the media period failed (DispatchRunnable kind 21); the tracker follows entries only. */
    public void onError(int windowIndex, Object mediaPeriodId, Exception error) {
    }

    /** A DRM session of the media period finished its work (DispatchRunnable kind 22); nothing to record. */
    public void onResult(int windowIndex, Object mediaPeriodId, ContinuationKey key) {
    }
}
