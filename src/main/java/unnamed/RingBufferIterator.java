package unnamed;

/* reads elements of the queue from head to tail */
public final class RingBufferIterator extends AbstractIterator {
  public final CircularQueue buffer;
  public int remaining;
  public int readIndex;

  public RingBufferIterator(CircularQueue buffer) {
    this.buffer = buffer;
    // Takes a snapshot of size and head, so later queue changes do not affect this iteration.
    this.remaining = buffer.size;
    this.readIndex = buffer.head;
  }

  @Override
  public final void computeNext() {
    // state is the iteration state: 2 when done, 1 when nextValue holds the next element
    if (remaining == 0) {
      state = 2;
    } else {
      Object[] storage = buffer.storage;
      nextValue = storage[readIndex];
      state = 1;
      // Wraps past the last slot. For example, with capacity 8, index 7 goes to 0.
      readIndex = (readIndex + 1) % buffer.capacity;
      remaining--;
    }
  }
}
