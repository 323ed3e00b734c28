package unnamed;

/**
 * A ring buffer of {@code long} values that grows as needed.
 *
 * <p>The same fields also back {@link SampleSizeSource}: then {@code elements} holds a
 * {@link ByteReader}, {@code head} the sample count, {@code tail} the field width in bits,
 * {@code count} the read counter and {@code mask} the last byte read.
 */
public final class LongRingBuffer
       implements SampleSizeSource {

    public Object elements;
    public int head;
    public int tail;
    public int count;
    public int mask;

    public LongRingBuffer() { this(16); }

    /** Creates a {@code LongRingBuffer} with capacity to store at least {@code initialCapacity} elements. */
    public LongRingBuffer(int initialCapacity) {
        Assertions.checkArgument(
                initialCapacity >= 0
                && initialCapacity <= 1 << 30
        );

        // Zero becomes 1, and other sizes round up to a power of two so mask can wrap indices: 100
        // becomes 128.
        int capacity = initialCapacity == 0 ? 1 : initialCapacity;
        if (Integer.bitCount(capacity) != 1) {
            // round up to the next power of two
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }

        head = 0;
        // tail is the last filled slot, so -1 makes the first addLast write index 0.
        tail = -1;
        count = 0;
        elements = new long[capacity];
        mask = capacity - 1;
    }

    @Override
    public int getFixedSampleSize() {
        return -1;
    }

    @Override
    public int getSampleCount() {
        return head;
    }

    /** Reads a byte, a short, or, for other widths, one 4-bit value (high half of a byte first). */
    @Override
    public int readNextSampleSize() {
        ByteReader reader = (ByteReader) elements;
        if (tail == 8) {
            return reader.readUnsignedByte();
        } else if (tail == 16) {
            return reader.readUnsignedShort();
        }
        else if (count++ % 2 == 0) {
            mask = reader.readUnsignedByte();
            return (mask & 0xF0) >> 4;
        } else {
            return mask & 0x0F;
        }
    }

    /**
     * Add element to tail of the buffer
     *
     * <p>Grows capacity by a factor of two if necessary.
     */
    public void addLast(long element) {
        long[] buffer = (long[]) elements;
        // When full, the array doubles and the ring is unrolled so the oldest element sits at
        // index 0.
        if (count == buffer.length) {
            int newCapacity = buffer.length << 1;
            // Doubling past 2^30 overflows to a negative length.
            if (newCapacity < 0) {
                StateChecks.throwIllegalState();
                return;
            }
            long[] tmp = new long[newCapacity];
            // Copies from head to the end first, then from 0 to head. With capacity 4 and head 2,
            // slots 2 and 3 come before 0 and 1.
            int tailLength = buffer.length - head;
            System.arraycopy(buffer, head, tmp, 0, tailLength);
            System.arraycopy((long[]) elements, 0, tmp, tailLength, head);
            head = 0;
            tail = count - 1;
            elements = tmp;
            mask = newCapacity - 1;
        }
        // Wraps with the mask: tail 15 with mask 15 moves to 0.
        tail = (tail + 1) & mask;
        ((long[]) this.elements)[tail] = element;
        count++;
    }

    /** Returns the element at head of the buffer. */
    public long peekFirst() {
        if (count == 0) {
            ExceptionHelper.throwNoSuchElement();
            return 0L;
        }
        return ((long[]) elements)[head];
    }

    /**
     * Removes and returns the element at head of the buffer.
     */
    public long removeFirst() {
        if (count == 0) {
            ExceptionHelper.throwNoSuchElement();
            return 0L;
        }
        long element = ((long[]) elements)[head];
        // The old slot is not cleared; its value stays until it is overwritten.
        head = (head + 1) & mask;
        count--;
        return element;
    }

    /** Creates an instance without allocating a buffer. */
    public LongRingBuffer(int i, int j) {}
}
