package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** List building and reading helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list of the elements. */
    public static List listOf(Object... elements) {
        return elements.length == 0 ? EmptyList.INSTANCE : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** Same as {@link #listOf(Object...)}. */
    public static List of(Object... elements) {
        return listOf(elements);
    }

    /** Same as {@link #listOf(Object...)}. */
    public static List listOfAll(Object... elements) {
        return listOf(elements);
    }

    /** A fixed-size list backed by the array. */
    public static List asList(Object... elements) {
        return Arrays.asList(elements);
    }

    /** A read-only list of one element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** Same as {@link #singletonList(Object)}. */
    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    /** Same as {@link #singletonList(Object)}. */
    public static List listOfOne(Object element) {
        return Collections.singletonList(element);
    }

    /** A new mutable list of the elements. */
    public static ArrayList arrayListOf(Object... elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** Same as {@link #arrayListOf(Object...)}. */
    public static ArrayList mutableListOf(Object... elements) {
        return arrayListOf(elements);
    }

    /** Same as {@link #arrayListOf(Object...)}. */
    public static ArrayList asMutableList(Object... elements) {
        return arrayListOf(elements);
    }

    /** A new mutable list of the iterable's elements. */
    public static ArrayList newArrayList(Iterable elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    /** A read-only copy of the iterable. */
    public static List toList(Iterable elements) {
        return Collections.unmodifiableList(newArrayList(elements));
    }

    /** The first collection's elements followed by the second's. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        for (Object element : second) {
            list.add(element);
        }
        return list;
    }

    /** A new list of the transform's results for each element. */
    public static List map(Iterable elements, ResultCallback9 transform) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            list.add(transform.invoke(element));
        }
        return list;
    }

    /** A sorted copy of the elements. */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        ArrayList list = newArrayList(elements);
        Collections.sort(list, comparator);
        return list;
    }

    /** Sorts the list in place. */
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** All elements but the last n. */
    public static List dropLast(List list, int n) {
        return new ArrayList(list.subList(0, Math.max(0, list.size() - n)));
    }

    /** All elements but the last. */
    public static List dropLast(List list) {
        return dropLast(list, 1);
    }

    /** The first element; fails on an empty list. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last element; fails on an empty list. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The element at the index, or null when the index is out of range. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Same as {@link #getOrNull(int, List)}. */
    public static Object getItem(int index, List list) {
        return getOrNull(index, list);
    }

    /** The index of the last element; -1 for an empty list. */
    public static int getLastIndex(List list) {
        return list.size() - 1;
    }

    /** The valid indices of the collection. */
    public static IntRange indices(Collection collection) {
        return new IntRange(0, collection.size() - 1, 1);
    }

    /** The collection's size, or the default when the iterable is no collection. */
    public static int sizeHint(Iterable elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }

    /** The list as text: its elements in brackets. */
    public static String description(List list) {
        return String.valueOf(list);
    }

    /**
     * Joins the elements with the separator between prefix and postfix (null means none); a
     * transform, when given, turns each element into its text.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ResultCallback9 transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        int count = 0;
        for (Iterator it = elements.iterator(); it.hasNext(); ) {
            Object element = it.next();
            if (count++ > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            Object text = transform != null ? transform.invoke(element) : element;
            sb.append(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
        }
        if (postfix != null) {
            sb.append(postfix);
        }
        return sb.toString();
    }

    /** Fails for an index that went past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Same as {@link #throwIndexOverflow()}. */
    public static void checkIndexOverflow() {
        throwIndexOverflow();
    }

    /** Same as {@link #throwIndexOverflow()}. */
    public static void throwOverflow() {
        throwIndexOverflow();
    }

    /** Fails for a count that went past Int.MAX_VALUE. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
