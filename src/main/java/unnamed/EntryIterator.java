/*
 * Iterates a container by index and acts as its own Map.Entry: next() advances the index and
 * returns this object, and getKey, getValue, setValue, equals and hashCode read the container at
 * the current index. entryValid records whether a current entry exists. remove() clears it, so
 * entry access is refused until the next call to next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, Map.Entry {
    public final ConstructorCache container;
    /**
     * Index of the last element, fixed at construction as size - 1; it changes only through this
     * iterator's remove(), so other changes to the container are not seen.
     */
    public int end;
    /**
     * Starts at -1 so the first next() moves to index 0.
     */
    public int index;
    public boolean entryValid;

    public EntryIterator(ConstructorCache container) {
        this.container = container;
        this.end = container.size - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (!this.entryValid) {
            DispatchingAdapter.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Intrinsics.areEqual(entry.getKey(), this.container.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), this.container.valueAt(this.index));
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.container.keyAt(this.index);
        }
        DispatchingAdapter.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.container.valueAt(this.index);
        }
        DispatchingAdapter.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final int hashCode() {
        if (!this.entryValid) {
            DispatchingAdapter.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
            return 0;
        }
        Object key = this.container.keyAt(this.index);
        Object value = this.container.valueAt(this.index);
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.entryValid = true;
            return this;
        }
        CallbackAdapter3.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (!this.entryValid) {
            SwitchDispatcher.throwIllegalState();
            return;
        }
        this.container.removeAt(this.index);
        // Stepping back keeps the next call on the element that shifted into the removed slot.
        // Example with size 3: next() gives index 0, remove() makes index -1 and end 1, and next()
        // then gives index 0, which was the old second element.
        this.index--;
        this.end--;
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object value) {
        if (this.entryValid) {
            return this.container.setValueAt(this.index, value);
        }
        DispatchingAdapter.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
