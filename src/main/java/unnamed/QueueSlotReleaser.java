package unnamed;

/**
 * Clears its own slot in the queue when the slot still holds it and has not been passed yet.
 */
public final class QueueSlotReleaser implements Coroutine {
    public final RingBuffer queue;
    public final long index;
    public final Object item;
    public final CancellableContinuationImpl callback;

    public QueueSlotReleaser(RingBuffer queue, long index, Object item, CancellableContinuationImpl callback) {
        this.queue = queue;
        this.index = index;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        Object obj;
        RingBuffer queue = this.queue;
        long index = this.index;
        synchronized (queue) {
            // Under the queue lock, the slot is cleared only if the head has not passed index and
            // the slot still holds this. The mask needs a power-of-two slot count, e.g. index 9
            // with 8 slots is slot 1.
            if (index >= queue.headIndex() && (obj = queue.slots[(int) index & (queue.slots.length - 1)]) == this) {
                Slots.store(queue.slots, index, Slots.CLEARED);
                queue.cleanup();
            }
        }
    }
}
