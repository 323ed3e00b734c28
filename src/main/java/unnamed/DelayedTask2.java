/*
 * Delayed task ordered by nanoTime that inserts itself into an OffsetHolder queue and can be
 * disposed. scheduleLocked locks the task and then the queue, and dispose takes the same two locks
 * in the same order. Once the task is disposed, the _heap slot holds DebugProbes.CLOSED; after
 * that, scheduling returns 2 and setHeap only logs.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable, Comparable, Coroutine {
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public DelayedTask2(long nanoTime) {
        this.nanoTime = nanoTime;
        // index starts at -1 and is the slot that dispose removes from.
        this.index = -1;
    }

    /**
     * Returns 0 after adding the task, 1 when the request's completed flag is 1, and 2 when the
     * task was already disposed.
     */
    public final int scheduleLocked(long now, OffsetHolder delayed, PendingRequest request) {
        synchronized (this) {
            if (_heap != DebugProbes.CLOSED) {
                synchronized (delayed) {
                    DelayedTask2[] queue = delayed.queue;
                    DelayedTask2 first;
                    if (queue != null) {
                        first = queue[0];
                    } else {
                        first = null;
                    }

                    if (PendingRequest.completedUpdater.get(request) != 1) {
                        if (first == null) {
                            delayed.offset = now;
                        } else {
                            long firstTime = first.nanoTime;
                            // Times are compared through their differences, so ordering survives
                            // nanoTime wraparound. The queue's offset only moves forward, toward
                            // the earlier of now and the head's time: with offset 100, head at 90
                            // and now 120, now becomes 90 and offset stays 100.
                            if (firstTime - now < 0L) {
                                now = firstTime;
                            }

                            if (now - delayed.offset > 0L) {
                                delayed.offset = now;
                            }
                        }

                        // A task due before the offset is raised to it; continuing the example,
                        // nanoTime 95 becomes 100.
                        if (nanoTime - delayed.offset < 0L) {
                            nanoTime = delayed.offset;
                        }

                        delayed.add(this);
                        return 0;
                    }

                    return 1;
                }
            }
        }

        return 2;
    }

    public final void setHeap(OffsetHolder heap) {
        Object current = _heap;
        if (current != DebugProbes.CLOSED) {
            _heap = heap;
        } else {
            Logger2.error("Failed requirement.");
        }

    }

    @Override
    public final int compareTo(Object other) {
        // The sign of the difference, not its size, decides the order, matching the
        // difference-based checks in scheduleLocked.
        long diff = nanoTime - ((DelayedTask2) other).nanoTime;
        if (diff > 0) {
            return 1;
        } else {
            return diff < 0 ? -1 : 0;
        }
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object current = _heap;
            if (current == DebugProbes.CLOSED) {
                return;
            }

            OffsetHolder heap;
            if (current instanceof OffsetHolder) {
                heap = (OffsetHolder) current;
            } else {
                heap = null;
            }

            if (heap != null) {
                synchronized (heap) {
                    // The removal at index happens only while _heap is a MarkerNode; the slot is
                    // marked CLOSED either way.
                    if (_heap instanceof MarkerNode) {
                        heap.removeAt(index);
                    }
                }
            }

            _heap = DebugProbes.CLOSED;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + "]";
    }
}
