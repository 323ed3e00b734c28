package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A segment of a lock-free linked list of fixed-size slot arrays (a semaphore's waiters). Its next
 * link holds the next segment, null at the tail, or StorageUtils.CLOSED once the list is closed.
 * A segment whose slots are all cleaned is removed once it has a successor.
 */
public abstract class LinkedSegment {
    public final long id;
    public volatile LinkedSegment prev;
    private final AtomicReference<Object> next = new AtomicReference<>();
    /** Slots cleaned so far, plus the pointers held to this segment (each counts as -1 here). */
    private final AtomicInteger cleaned;

    public LinkedSegment(long id, LinkedSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleaned = new AtomicInteger(-pointers);
    }

    /** Slots in this segment. */
    public abstract int getSize();

    /** Marks slot i cancelled. */
    public abstract void markCancelled(int i, CoroutineContext context);

    public final Object getNext() {
        return this.next.get();
    }

    /** Links next after this segment; false when another segment or CLOSED got there first. */
    public final boolean tryLink(LinkedSegment value) {
        return this.next.compareAndSet(null, value);
    }

    /** True once every slot is cleaned and a later segment exists, so walks pass over it. */
    public final boolean hasMore() {
        return this.cleaned.get() >= getSize() && getNext() instanceof LinkedSegment;
    }

    /** Counts one more cleaned slot; a segment that is now empty leaves the list. */
    public final void onSlotCleaned() {
        if (this.cleaned.incrementAndGet() >= getSize()) {
            unlink();
        }
    }

    /** Removes this segment from the list by linking its neighbours; the tail stays. */
    public final void unlink() {
        Object after = getNext();
        if (!(after instanceof LinkedSegment)) {
            return;
        }
        LinkedSegment nextNode = (LinkedSegment) after;
        LinkedSegment before = this.prev;
        nextNode.prev = before;
        if (before != null) {
            before.next.compareAndSet(this, nextNode);
        }
    }
}
