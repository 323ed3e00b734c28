package unnamed;

import java.util.ArrayList;

/**
 * A queue of values read through {@link PendingSeek} slots: time is the index a newly claimed slot
 * starts reading at, minTime the lowest index a claimed slot still has to read. Writers that wait
 * for room park their continuations in waiters; freeing the slowest slot hands them back.
 */
public final class SeekQueue extends ObjectPool {
    public long time;
    public long minTime = Long.MAX_VALUE;
    public final ArrayList<Continuation> waiters = new ArrayList<>();

    public SeekQueue() {
        super(0, null);
    }

    @Override
    public PoolEntry createEntry() {
        PendingSeek slot = new PendingSeek();
        slot.pendingTime = -1L;
        return slot;
    }

    @Override
    public PoolEntry[] createEntryArray() {
        return new PendingSeek[2];
    }

    /**
     * A slot that was reading at released let go. When it was the slowest, minTime moves on to
     * the slowest slot left (or to time when none is left) and the waiting writers are handed back
     * to be resumed; otherwise nothing is.
     */
    public Continuation[] segmentsAt(long released) {
        if (released > minTime) {
            return new Continuation[0];
        }
        long newMin = time;
        PoolEntry[] slots = (PoolEntry[]) pool;
        if (slots != null) {
            for (PoolEntry entry : slots) {
                if (entry != null && ((PendingSeek) entry).pendingTime >= 0 && ((PendingSeek) entry).pendingTime < newMin) {
                    newMin = ((PendingSeek) entry).pendingTime;
                }
            }
        }
        if (newMin <= minTime) {
            return new Continuation[0];
        }
        minTime = newMin;
        Continuation[] resumed = waiters.toArray(new Continuation[0]);
        waiters.clear();
        return resumed;
    }

    @Override
    public Object readFrom(AudioFrame2 frame, FlowSink sink, Continuation continuation) {
        throw new UnsupportedOperationException("A seek queue reads no audio frames");
    }

    @Override
    public void trim(boolean flag) {
    }
}
