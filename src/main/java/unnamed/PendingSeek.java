package unnamed;

/**
 * A negative pendingTime marks the slot as free; any value of zero or more means it is claimed.
 */
public final class PendingSeek extends PoolEntry {
    public long pendingTime;
    public CancellableContinuationImpl pendingSegment;

    // Releases the slot and returns what the queue hands back for the released position
    @Override
    public final Continuation[] detach(ObjectPool objectPool) {
        SeekQueue seekQueue = (SeekQueue) objectPool;
        long j = this.pendingTime;
        // Reset before the queue lookup so the slot can be offered again.
        this.pendingTime = -1L;
        this.pendingSegment = null;
        return seekQueue.segmentsAt(j);
    }

    // Claims the slot at the queue's current time; fails if it is already claimed
    @Override
    public final boolean tryAcquire(ObjectPool objectPool) {
        SeekQueue seekQueue = (SeekQueue) objectPool;
        long j = this.pendingTime;
        if (j >= 0) {
            return false;
        }
        long j2 = seekQueue.time;
        // Lowers the queue's minTime so it covers the claimed time.
        if (j2 < seekQueue.minTime) {
            seekQueue.minTime = j2;
        }
        this.pendingTime = j2;
        return true;
    }
}
