package unnamed;

import java.util.List;

/** Index checks against a list's size. */
public final class IndexUtils {
    /** index when it names an element of list (0 to size - 1); else IndexOutOfBoundsException. */
    public static int elementIndex(int index, List list) {
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + (list.size() - 1) + "].");
        }
        return index;
    }

    /** index when it is a position in list (0 to size); else IndexOutOfBoundsException. */
    public static int positionIndex(int index, List list) {
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + list.size() + "].");
        }
        return index;
    }
}
