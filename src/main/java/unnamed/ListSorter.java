package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Sorts a list in place. */
public final class ListSorter {
    private ListSorter() {
    }

    /** Sorts list by comparator (stable); lists of fewer than two items are left as they are. */
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
