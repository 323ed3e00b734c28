package unnamed;

/** Slot helpers of a {@link RingBuffer}. */
public final class Slots {
    /** Marks a slot whose waiter left before it was reached. */
    public static final Object CLEARED = new Object();

    private Slots() {
    }

    /** Puts value in the slot of position index (slots has a power-of-two length). */
    public static void store(Object[] slots, long index, Object value) {
        slots[(int) index & (slots.length - 1)] = value;
    }
}
