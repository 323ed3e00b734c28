package unnamed;

import java.util.Iterator;

/**
 * A sequence of edited items, played one after the other; iterating it walks the items. Subclasses
 * that iterate something else (e.g. {@link IterableAdapter}) use the empty constructor.
 */
public class ItemSequence implements Iterable {
    public final ImmutableList2 items;
    public final boolean looping;

    public ItemSequence(SessionState2 builder) {
        this.items = ImmutableList2.copyOf(builder.items);
        this.looping = builder.looping;
    }

    protected ItemSequence() {
        this.items = ColumnBatch.EMPTY;
        this.looping = false;
    }

    @Override
    public Iterator iterator() {
        return this.items.iterator();
    }
}
