/*
 * Shows a wrapped list of strings read-only: get and size read it directly, without a copy, and
 * AbstractList's mutators throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** The strings of a repeated string field, read-only. */
public final class ProtoStringList extends AbstractList<String> {
    private final List<String> strings;

    public ProtoStringList(List<String> strings) {
        this.strings = strings;
    }

    @Override
    public String get(int index) {
        return this.strings.get(index);
    }

    @Override
    public int size() {
        return this.strings.size();
    }
}
