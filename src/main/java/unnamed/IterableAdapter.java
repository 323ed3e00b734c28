/*
 * Wraps one of three sources as a sequence, and iterator() chooses how to read the source from
 * kind. With 0, the source is an Iterable and each call gets a new iterator from it. With 1, a
 * SequenceIterator is driven by a coroutine built from the block. Any other value returns the
 * stored Iterator itself.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter extends ItemSequence {
    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        // kind selects whether source is an Iterable, a generator block or an Iterator
        switch (kind) {
            case 0:
                return ((Iterable) source).iterator();
            case 1:
                SuspendBlock block = (SuspendBlock) source;
                SequenceIterator sequenceIterator = new SequenceIterator();
                // The same SequenceIterator is passed as both coroutine arguments, and the created
                // coroutine is kept as its next step.
                sequenceIterator.nextStep = CoroutineUtils3.createCoroutine(sequenceIterator, sequenceIterator, block);
                return sequenceIterator;
            default:
                // The same Iterator object is returned on every call, so repeated iterations share
                // one position and cannot restart.
                return (Iterator) source;
        }
    }
}
