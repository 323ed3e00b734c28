package unnamed;

/**
 * A ring of slots (a power-of-two count) indexed by ever-growing positions: position i is slot
 * i & (count - 1); the head is the oldest position still held.
 */
public class RingBuffer {
    public final Object[] slots;
    public long head;

    public RingBuffer(int capacity) {
        this.slots = new Object[capacity];
    }

    public long headIndex() {
        return head;
    }

    /** Moves the head past the slots that were cleared, freeing them. */
    public void cleanup() {
        int mask = slots.length - 1;
        while (slots[(int) head & mask] == Slots.CLEARED) {
            slots[(int) head & mask] = null;
            head++;
        }
    }
}
