package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders for lists of entries, picked by kind; kind 10: attribute entries by their key (name). */
public final class EntryComparator implements Comparator<Object> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (this.kind == 10) {
            Comparable key = (Comparable) ((Map.Entry) a).getKey();
            return key.compareTo(((Map.Entry) b).getKey());
        }
        throw new IllegalStateException("EntryComparator kind " + this.kind);
    }
}
