package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/** Bulk adds to a collection and in-place removal of the list items a predicate matches. */
public final class CollectionAdder {
    private CollectionAdder() {
    }

    /** Adds every item; true when the collection changed. */
    public static boolean addAll(Collection target, Iterable items) {
        if (items instanceof Collection) {
            return target.addAll((Collection) items);
        }
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** Removes the items for which the predicate answers true; true when any went. */
    public static <T> boolean removeIf(List<T> list, Predicate<? super T> predicate) {
        boolean removed = false;
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (predicate.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static boolean removeIf(List list, ResultCallback9 predicate) {
        return removeIf((List<Object>) list, (Predicate<Object>) item -> Boolean.TRUE.equals(predicate.invoke(item)));
    }
}
