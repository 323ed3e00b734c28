package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * One accessibility property of a view. Without a platform accessor the value is kept as a view
 * tag under tagKey; subclasses read and write the platform property where it exists.
 */
public abstract class BaseView {
    public final int kind;
    public int tagKey;
    public Class type;
    public int contentChangeType;
    public int minSdk;

    /**
     * Iterator role (ElementIterator): the {@link ArrayBuffer} walked, the next slot, the slot
     * last returned (-1 for none) and the buffer's modCount when the walk started.
     */
    public Object backing;
    public int index;
    public int lastIndex;
    public int expectedModCount;

    protected BaseView(int kind) {
        this.kind = kind;
    }

    protected BaseView() {
        this(0);
    }

    public Object readValue(View view) {
        return view.getTag(tagKey);
    }

    public void writeValue(View view, Object value) {
        view.setTag(tagKey, value);
    }

    /** Whether going from value1 to value2 is a change worth reporting. */
    public boolean hasChanged(Object value1, Object value2) {
        return !Objects.equals(value1, value2);
    }

    /** Iterator role: whether a present slot is left. */
    public boolean hasNext() {
        return index < ((ArrayBuffer) backing).length;
    }

    /** Iterator role: fails when the buffer changed other than through this iterator. */
    public final void checkForComodification() {
        if (((ArrayBuffer) backing).modCount != expectedModCount) {
            throw new java.util.ConcurrentModificationException();
        }
    }

    /** Iterator role: skips removed slots from index on. */
    public final void moveToNext() {
        ArrayBuffer buffer = (ArrayBuffer) backing;
        while (index < buffer.length && !buffer.present[index]) {
            index++;
        }
    }

    /** Iterator role: removes the slot last returned. */
    public void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ArrayBuffer buffer = (ArrayBuffer) backing;
        buffer.removeAt(lastIndex);
        lastIndex = -1;
        expectedModCount = buffer.modCount;
    }
}
