package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A queue of at most capacity elements kept in a ring: add appends at the tail and, when full,
 * drops the oldest; iteration reads from head to tail.
 */
public final class CircularQueue extends AbstractCollection {
    public final Object[] storage;
    public final int capacity;
    public int head;
    public int size;

    public CircularQueue(int capacity) {
        this.capacity = capacity;
        this.storage = new Object[capacity];
    }

    @Override
    public boolean add(Object element) {
        storage[(head + size) % capacity] = element;
        if (size == capacity) {
            head = (head + 1) % capacity;
        } else {
            size++;
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        return new RingBufferIterator(this);
    }

    @Override
    public int size() {
        return size;
    }
}
