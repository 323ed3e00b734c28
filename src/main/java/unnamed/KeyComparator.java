package unnamed;

import java.util.Comparator;

/**
 * Orders values by the key kind picks: kind 3 orders editor layers by zIndex, bottom first; the
 * other kinds order Comparable values in their natural order.
 */
public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator() {
        this(0);
    }

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 3) {
            return Integer.compare(((EditorLayer) a).zIndex, ((EditorLayer) b).zIndex);
        }
        return ((Comparable) a).compareTo(b);
    }
}
