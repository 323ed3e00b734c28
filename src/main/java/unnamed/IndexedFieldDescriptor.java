package unnamed;

import java.util.Iterator;

/**
 * A metadata key with its own way of writing, picked by index: 0 (group_by) writes all its
 * values as one entry, "[a,b,c]" when there is more than one; any other index writes each value
 * under the label.
 */
public final class IndexedFieldDescriptor extends MetadataKey {
    public final int index;

    public IndexedFieldDescriptor(String label, Class valueType, boolean repeated, boolean packed, int index) {
        super(label, valueType, repeated, packed);
        this.index = index;
    }

    @Override
    public void writeAll(Iterator values, EncodingContext context) {
        if (index != 0) {
            super.writeAll(values, context);
            return;
        }
        if (!values.hasNext()) {
            return;
        }
        Object first = values.next();
        if (!values.hasNext()) {
            write(first, context);
            return;
        }
        StringBuilder joined = new StringBuilder("[").append(first);
        do {
            joined.append(',').append(values.next());
        } while (values.hasNext());
        write(joined.append(']').toString(), context);
    }
}
