package unnamed;

/* reads elements of the queue from head to tail */
public final class RingBufferIterator extends b2 {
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
  public final void a() {
    // X is the iteration state: 2 when done, 1 when Y holds the next element
    if (remaining == 0) {
      X = 2;
    } else {
      Object[] storage = buffer.storage;
      Y = storage[readIndex];
      X = 1;
      // Wraps past the last slot. For example, with capacity 8, index 7 goes to 0.
      readIndex = (readIndex + 1) % buffer.capacity;
      remaining--;
    }
  }
}
