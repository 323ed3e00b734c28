/*
 * Walks an ArrayBuffer by slot position, returning for mode 0 an ArrayEntry view of the slot, for
 * mode 1 its key, and for any other mode its value. Each call first runs checkForComodification,
 * then stores the slot in lastIndex, advances index past it and calls moveToNext. Once index
 * reaches the buffer length, the call goes to CallbackAdapter3.throwNoSuchElement instead.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends BaseView implements Iterator, ElementCursor {
    public final int mode;

    @Override
    public final Object next() {
        int i = this.mode;
        Object element = null;
        switch (i) {
            case 0: {
                checkForComodification();
                int current = index;
                ArrayBuffer buffer = (ArrayBuffer) backing;
                // Because index is compared with the buffer length, a cursor at or beyond the end
                // never reads an array.
                if (current < buffer.length) {
                    index = current + 1;
                    lastIndex = current;
                    element = new ArrayEntry(buffer, current);
                    moveToNext();
                } else {
                    CallbackAdapter3.throwNoSuchElement();
                }
                return element;
            }
            case 1: {
                checkForComodification();
                int current = index;
                ArrayBuffer buffer = (ArrayBuffer) backing;
                if (current < buffer.length) {
                    index = current + 1;
                    lastIndex = current;
                    element = buffer.keys[current];
                    moveToNext();
                } else {
                    CallbackAdapter3.throwNoSuchElement();
                }
                return element;
            }
        }
        checkForComodification();
        int current = index;
        ArrayBuffer buffer = (ArrayBuffer) backing;
        if (current < buffer.length) {
            index = current + 1;
            lastIndex = current;
            Object[] array = buffer.values;
            // getClass() on the values array fails with a NullPointerException before indexing if
            // the buffer has no values array.
            array.getClass();
            element = array[lastIndex];
            moveToNext();
        } else {
            CallbackAdapter3.throwNoSuchElement();
        }
        return element;
    }

    public ElementIterator(final ArrayBuffer buffer, int mode) {
        super(0);
        this.mode = mode;
        // Calling getClass() makes a null buffer fail here, at construction, rather than later in
        // next.
        buffer.getClass();
        this.backing = buffer;
        // lastIndex holds -1 until the first next call sets it to a real slot.
        this.lastIndex = -1;
        this.expectedModCount = buffer.modCount;
        // moveToNext runs only after backing and expectedModCount are set, since it works from
        // that state.
        moveToNext();
    }
}
