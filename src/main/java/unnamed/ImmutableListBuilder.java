package unnamed;

import java.util.Objects;

public final class ImmutableListBuilder extends ArrayBuilder {
    @Override
    public final ImmutableCollectionBuilder append(Object element) {
        appendElement(element);
        return this;
    }

    public final void appendElement(Object element) {
        // Null elements are rejected before they reach the backing array.
        Objects.requireNonNull(element);
        add(element);
    }

    public final void appendAll(Iterable elements) {
        Objects.requireNonNull(elements);
        addAll(elements);
    }

    public final ImmutableList2 build() {
        int size = this.size;
        // Zero elements return the shared EMPTY list and one returns a one-element list. Neither
        // keeps the array, so shared stays unset.
        if (size != 0) {
            Object[] contents = this.contents;
            if (size != 1) {
                ImmutableList2 list = ImmutableList2.createFromArray(size, contents);
                this.size = list.size();
                // The built list now uses the array, so later additions must copy it.
                shared = true;
                return list;
            }
            Object element = contents[0];
            Objects.requireNonNull(element);
            return ImmutableList2.of(element);
        }
        return ColumnBatch.EMPTY;
    }

    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }
}
