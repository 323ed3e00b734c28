/*
 * A segment in a linked chain of segments that each hold SemaphoreConstants.SEGMENT_SIZE atomic
 * slots. The id, the previous segment and the pointer count go to LinkedSegment. Cancelling a slot
 * writes the CANCELLED marker into it and then reports the slot as cleaned to the superclass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getSize() {
        // Reports the same constant that sizes the slots array, so any index the caller derives
        // from it stays in range.
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void markCancelled(int i, CoroutineContext taskContext) {
        // The marker is written before onSlotCleaned runs, so the slot already reads as cancelled
        // when the cleanup accounting happens.
        this.slots.set(i, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
