package unnamed;

import java.util.Arrays;

/**
 * A binary min-heap of delayed tasks ordered by their compareTo (due time). Each task keeps its
 * own index in {@link #queue}, so it can be removed from the middle. Callers lock the heap.
 */
public abstract class AbstractHolder implements MarkerNode {
    /** The heap array; null until the first add. Slots past the size are null. */
    public DelayedTask2[] queue;
    private int size;

    /** The number of queued tasks. */
    public final int getSize() {
        return size;
    }

    /** Adds the task and moves it up to its place. */
    public final void add(DelayedTask2 task) {
        task.setHeap((OffsetHolder) this);
        DelayedTask2[] q = queue;
        if (q == null) {
            q = new DelayedTask2[4];
            queue = q;
        } else if (size >= q.length) {
            q = Arrays.copyOf(q, size * 2);
            queue = q;
        }
        int i = size++;
        q[i] = task;
        task.index = i;
        siftUp(i);
    }

    /** Removes and returns the task at index, keeping the heap order. */
    public final DelayedTask2 removeAt(int index) {
        DelayedTask2[] q = queue;
        size--;
        if (index < size) {
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && q[index].compareTo(q[parent]) < 0) {
                siftUp(index);
            } else {
                siftDown(index);
            }
        }
        DelayedTask2 removed = q[size];
        removed.setHeap(null);
        removed.index = -1;
        q[size] = null;
        return removed;
    }

    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (queue[i].compareTo(queue[parent]) >= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= size) {
                return;
            }
            if (child + 1 < size && queue[child + 1].compareTo(queue[child]) < 0) {
                child++;
            }
            if (queue[i].compareTo(queue[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask2[] q = queue;
        DelayedTask2 a = q[j];
        DelayedTask2 b = q[i];
        q[i] = a;
        q[j] = b;
        a.index = i;
        b.index = j;
    }
}
