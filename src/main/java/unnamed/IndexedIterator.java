/*
 * Walks an indexed map's keys or values, or a SparseSet's array, by position from 0 up to a size
 * taken when the iterator is built. next reads the current position and allows one remove. remove
 * deletes the position just returned from the owner, steps index back and shrinks size, so the
 * walk carries on over the entries that remain. The map and set constructors both go through the
 * int constructor for size, then set kind and owner.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks its owner by position: kind 0 reads through keyAt, kind 1 through valueAt, any other kind reads
 * SparseSet.array directly.
 */
public final class IndexedIterator implements Iterator, MutableIteratorMarker {
    public int kind;
    public int index;
    public Object owner;
    /**
     * Set by next and cleared by remove, so every remove must follow its own next; a second remove
     * in a row reaches the IllegalStateException branch.
     */
    public boolean canRemove;
    /**
     * Comes from the owner's size at construction; only this iterator's remove lowers it, which
     * keeps hasNext matched to the shrunk owner.
     */
    public int size;

    public IndexedIterator(IndexedMapBase map, int kind) {
        // The kind passed here should be 0 or 1; any other value makes next cast the IndexedMapBase owner to
        // SparseSet.
        this(map.size);
        this.kind = kind;
        if (kind != 1) {
            this.owner = map;
        } else {
            this.owner = map;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object element;
            int position = this.index;
            int kind = this.kind;

            Object owner = this.owner;
            switch (kind) {
                case 0:
                    element = ((IndexedMapBase) owner).keyAt(position);
                    break;
                case 1:
                    element = ((IndexedMapBase) owner).valueAt(position);
                    break;
                default:
                    element = ((SparseSet) owner).array[position];
                    break;
            }
            this.index = position + 1;
            this.canRemove = true;
            return element;
        } else {
            CallbackAdapter3.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Index moves back to the slot next just returned: after reading position 2, index
            // goes from 3 to 2. That same slot is where removeAt acts and where the following next
            // reads.
            int position = this.index - 1;
            this.index = position;
            int kind = this.kind;
            Object owner = this.owner;
            switch (kind) {
                case 0:
                    ((IndexedMapBase) owner).removeAt(position);
                    break;
                case 1:
                    ((IndexedMapBase) owner).removeAt(position);
                    break;
                default:
                    ((SparseSet) owner).removeAt(position);
                    break;
            }
            this.size--;
            this.canRemove = false;
        } else {
            DispatchingAdapter.throwIllegalStateMessage("Call next() before removing an element.");
        }
    }

    public IndexedIterator(SparseSet set) {
        this(set.size);
        this.kind = 2;
        this.owner = set;
    }

    /**
     * Sets only size; kind and owner keep their defaults of 0 and null until the calling
     * constructor fills them in.
     */
    public IndexedIterator(int size) {
        this.size = size;
    }
}
