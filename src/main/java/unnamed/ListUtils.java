package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** List and collection helpers. */
public final class ListUtils {
    /** List role: told a removed item's duration (a DeletableCallback); null when none. */
    public Object callback;

    /** A read-only list of the elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length == 0 ? EmptyList.INSTANCE : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A fixed-size list backed by the array (an iterable or collection is copied). */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        if (elements.length == 1 && elements[0] instanceof Iterable) {
            return (List<T>) toMutableList(elements[0]);
        }
        return Arrays.asList(elements);
    }

    /** A read-only list of one element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** A new mutable list of the elements. */
    public static ArrayList arrayListOf(Object... elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A new mutable list of the elements of an iterable, an array or a single collection. */
    public static ArrayList toMutableList(Object elements) {
        ArrayList list = new ArrayList();
        if (elements instanceof Collection) {
            list.addAll((Collection) elements);
        } else if (elements instanceof Iterable) {
            for (Object element : (Iterable) elements) {
                list.add(element);
            }
        } else if (elements instanceof Object[]) {
            list.addAll(Arrays.asList((Object[]) elements));
        }
        return list;
    }

    /** A read-only copy of the elements. */
    public static List toList(Object elements) {
        ArrayList list = toMutableList(elements);
        return list.isEmpty() ? EmptyList.INSTANCE : Collections.unmodifiableList(list);
    }

    /** A set of the elements, in their order. */
    public static Set toSet(Object elements) {
        return new LinkedHashSet(toMutableList(elements));
    }

    /** A new HashSet of the elements. */
    public static HashSet toHashSet(Object elements) {
        return new HashSet(toMutableList(elements));
    }

    /** The first elements followed by the second ones. */
    public static ArrayList plus(Object first, Object second) {
        ArrayList list = toMutableList(first);
        if (second instanceof Iterable || second instanceof Object[]) {
            list.addAll(toMutableList(second));
        } else {
            list.add(second);
        }
        return list;
    }

    /** The element followed by the elements. */
    public static ArrayList prepend(Object element, Object elements) {
        ArrayList list = new ArrayList();
        list.add(element);
        list.addAll(toMutableList(elements));
        return list;
    }

    /** The first elements without any of the second ones. */
    public static ArrayList minus(Object first, Object second) {
        ArrayList list = toMutableList(first);
        list.removeAll(new HashSet(toMutableList(second)));
        return list;
    }

    /** The elements both hold, in the first one's order. */
    public static Set intersect(Object first, Object second) {
        Set set = toSet(first);
        set.retainAll(toMutableList(second));
        return set;
    }

    /** Adds all elements to the collection; true when it changed. */
    public static boolean addAll(Collection target, Object elements) {
        return target.addAll(toMutableList(elements));
    }

    /** The function's result for a value: a ResultCallback9, a Kotlin function or a java.util.function one. */
    public static Object apply(Object function, Object value) {
        if (function instanceof ResultCallback9) {
            return ((ResultCallback9) function).invoke(value);
        }
        if (function instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1) function).invoke(value);
        }
        if (function instanceof java.util.function.Predicate) {
            return ((java.util.function.Predicate) function).test(value);
        }
        return ((java.util.function.Function) function).apply(value);
    }

    /** A new list of the transform's results for each element. */
    public static ArrayList map(Object elements, Object transform) {
        ArrayList list = new ArrayList();
        for (Object element : toMutableList(elements)) {
            list.add(apply(transform, element));
        }
        return list;
    }

    /** The elements the predicate accepts. */
    public static ArrayList filter(Object elements, Object predicate) {
        ArrayList list = new ArrayList();
        for (Object element : toMutableList(elements)) {
            if (Boolean.TRUE.equals(apply(predicate, element))) {
                list.add(element);
            }
        }
        return list;
    }

    /** The non-null elements. */
    public static ArrayList filterNotNull(Object elements) {
        ArrayList list = toMutableList(elements);
        list.removeAll(Collections.singleton(null));
        return list;
    }

    /** The elements of the nested iterables, one after another. */
    public static ArrayList flatten(Object elements) {
        ArrayList list = new ArrayList();
        for (Object inner : toMutableList(elements)) {
            list.addAll(toMutableList(inner));
        }
        return list;
    }

    /** The elements in groups of the size (the last may be smaller). */
    public static ArrayList chunked(Object elements, int size) {
        ArrayList all = toMutableList(elements);
        ArrayList chunks = new ArrayList();
        for (int i = 0; i < all.size(); i += size) {
            chunks.add(new ArrayList(all.subList(i, Math.min(all.size(), i + size))));
        }
        return chunks;
    }

    /** The elements without repeats, in their order. */
    public static ArrayList distinct(Object elements) {
        return new ArrayList(new LinkedHashSet(toMutableList(elements)));
    }

    /** The elements in natural order. */
    public static ArrayList sorted(Object elements) {
        ArrayList list = toMutableList(elements);
        Collections.sort(list);
        return list;
    }

    /** The elements in the comparator's order. */
    public static ArrayList sorted(Object elements, Comparator comparator) {
        return sortedWith(elements, comparator);
    }

    /** The distinct elements in natural order. */
    public static ArrayList distinctSorted(Object elements) {
        return sorted(distinct(elements));
    }

    /** A sorted copy of the elements. */
    public static ArrayList sortedWith(Object elements, Comparator comparator) {
        ArrayList list = toMutableList(elements);
        Collections.sort(list, comparator);
        return list;
    }

    /** Sorts the list in place. */
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** The elements in reverse order. */
    public static ArrayList reversed(Object elements) {
        ArrayList list = toMutableList(elements);
        Collections.reverse(list);
        return list;
    }

    /** The first n elements. */
    public static ArrayList take(Object elements, int n) {
        ArrayList list = toMutableList(elements);
        return new ArrayList(list.subList(0, Math.max(0, Math.min(n, list.size()))));
    }

    /** All elements but the first n. */
    public static ArrayList drop(Object elements, int n) {
        ArrayList list = toMutableList(elements);
        return new ArrayList(list.subList(Math.max(0, Math.min(n, list.size())), list.size()));
    }

    /** All elements but the last n. */
    public static ArrayList dropLast(Object elements, int n) {
        ArrayList list = toMutableList(elements);
        return new ArrayList(list.subList(0, Math.max(0, list.size() - n)));
    }

    /** All elements but the last. */
    public static ArrayList dropLast(Object elements) {
        return dropLast(elements, 1);
    }

    /** The first element; fails when there is none. */
    public static <T> T first(Object elements) {
        ArrayList list = toMutableList(elements);
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return (T) list.get(0);
    }

    /** The first element, or null when there is none. */
    public static <T> T firstOrNull(Object elements) {
        ArrayList list = toMutableList(elements);
        return list.isEmpty() ? null : (T) list.get(0);
    }

    /** The last element; fails when there is none. */
    public static <T> T last(Object elements) {
        ArrayList list = toMutableList(elements);
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return (T) list.get(list.size() - 1);
    }

    /** The last element, or null when there is none. */
    public static <T> T lastOrNull(Object elements) {
        ArrayList list = toMutableList(elements);
        return list.isEmpty() ? null : (T) list.get(list.size() - 1);
    }

    /** The only element; fails unless there is exactly one. */
    public static <T> T single(Object elements) {
        ArrayList list = toMutableList(elements);
        if (list.size() != 1) {
            throw new IllegalArgumentException("Expected one element but found " + list.size() + ".");
        }
        return (T) list.get(0);
    }

    /** The element at the index, or null when the index is out of range. */
    public static <T> T getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? (T) list.get(index) : null;
    }

    /** The index of the last element; -1 when empty. */
    public static int getLastIndex(Collection collection) {
        return collection.size() - 1;
    }

    /** The index of the value in the elements, -1 when absent. */
    public static int indexOf(Object elements, Object value) {
        return toMutableList(elements).indexOf(value);
    }

    /** Whether the elements hold the value. */
    public static boolean contains(Object elements, Object value) {
        return toMutableList(elements).contains(value);
    }

    /** The valid indices of the collection. */
    public static IntRange indices(Collection collection) {
        return new IntRange(0, collection.size() - 1, 1);
    }

    /** The collection's size, or the default when the elements are no collection. */
    public static int sizeHint(Object elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }

    /** A read-only copy of the map. */
    public static Map unmodifiableMap(Map map) {
        return Collections.unmodifiableMap(new java.util.LinkedHashMap(map));
    }

    /** The bytes of a collection of numbers. */
    public static byte[] toByteArray(Collection bytes) {
        byte[] out = new byte[bytes.size()];
        int i = 0;
        for (Object b : bytes) {
            out[i++] = ((Number) b).byteValue();
        }
        return out;
    }

    /** The list as text: its elements in brackets. */
    public static String description(List list) {
        return String.valueOf(list);
    }

    /**
     * Joins the elements with the separator (", " when null) between prefix and postfix (null
     * means none); a transform, when given, turns each element into its text.
     */
    public static String joinToString(Object elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        int count = 0;
        for (Object element : toMutableList(elements)) {
            if (count++ > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            Object text = transform != null ? apply(transform, element) : element;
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

    /** Fails for a count that went past Int.MAX_VALUE. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

}
