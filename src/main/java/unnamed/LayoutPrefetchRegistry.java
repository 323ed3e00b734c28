/*
 * Collects RecyclerView prefetch positions as flat pairs of layout position and pixel distance in
 * values, counted by count, and records the largest count seen on the layout manager. addLast
 * treats the same four fields as a growable ring buffer instead, so both uses share dx, dy, count
 * and values.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class LayoutPrefetchRegistry {
    public int dx;
    public int dy;
    public int count;
    public int[] values;

    public LayoutPrefetchRegistry() {
        // Rounds the start size up to a power of two; 8 already is one, so the buffer starts with
        // 8 slots and a mask of 7.
        int i = 8;
        if (Integer.bitCount(8) != 1) {
            i = Integer.highestOneBit(8 - 1) << 1;
        }

        count = i - 1;
        values = new int[i];
    }

    // Circular buffer use: dx is the head, dy the tail and count the capacity mask.
    public void addLast(int value) {
        int[] array = values;
        int tail = dy;
        array[tail] = value;
        // The mask wraps the tail, so with 8 slots tail 7 advances to 0; reaching the head means
        // the buffer is full.
        int newTail = dy = count & tail + 1;
        int head = dx;
        if (newTail == head) {
            int length = array.length;
            int wrappedOffset = length - head;
            int newCapacity = length << 1;
            // Doubling turns negative once length reaches 2^30, and that case is reported instead
            // of allocated.
            if (newCapacity >= 0) {
                int[] grown = new int[newCapacity];
                // Elements from head to the end go first in the new array, then the wrapped ones
                // from index 0 up to head, so the head moves to 0 and the tail to the old length.
                ArrayUtils.copyInto(0, head, length, array, grown);
                ArrayUtils.copyInto(wrappedOffset, 0, dx, values, grown);
                values = grown;
                dx = 0;
                dy = length;
                count = newCapacity - 1;
                return;
            }

            SwitchDispatcher.throwRuntime("Max array capacity exceeded");
        }

    }

    public void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition >= 0) {
            if (pixelDistance >= 0) {
                int currentCount = count;
                // Each entry takes two ints, so with 2 entries the next pair goes at index 4, and
                // a 4-slot array then grows to 8.
                int index = currentCount * 2;
                int[] array = values;
                if (array == null) {
                    // A fresh array is filled with -1, the same marker
                    // collectPrefetchPositionsFromView writes when it clears.
                    array = new int[4];
                    values = array;
                    Arrays.fill(array, -1);
                } else if (index >= array.length) {
                    int[] oldArray = array;
                    array = new int[currentCount * 4];
                    values = array;
                    System.arraycopy(oldArray, 0, array, 0, oldArray.length);
                }

                array = values;
                array[index] = layoutPosition;
                array[index + 1] = pixelDistance;
                ++count;
            } else {
                Logger2.error("Pixel distance must be non-negative");
            }
        } else {
            Logger2.error("Layout positions must be non-negative");
        }

    }

    public void collectPrefetchPositionsFromView(RecyclerView view, boolean nested) {
        // Clears earlier positions before the layout manager adds new ones to this registry.
        count = 0;
        int[] array = values;
        if (array != null) {
            Arrays.fill(array, -1);
        }

        LayoutManager layout = view.mLayout;
        if (view.mAdapter != null && layout != null && layout.mItemPrefetchEnabled) {
            if (nested) {
                if (!view.mAdapterHelper.hasPendingUpdates()) {
                    layout.collectInitialPrefetchPositions(view.mAdapter.getItemCount(), this);
                }
            } else if (!view.hasPendingAdapterUpdates()) {
                layout.collectAdjacentPrefetchPositions(dx, dy, view.mState, this);
            }

            int currentCount = count;
            // A new maximum is stored together with whether it came from a nested collection, and
            // the recycler's view cache size is then updated.
            if (currentCount > layout.mPrefetchMaxCountObserved) {
                layout.mPrefetchMaxCountObserved = currentCount;
                layout.mPrefetchMaxObservedInInitialPrefetch = nested;
                view.mRecycler.updateViewCacheSize();
            }
        }

    }

    /**
     * Leaves values null, so the first addPosition allocates the array.
     */
    public LayoutPrefetchRegistry(int i) {}
}
