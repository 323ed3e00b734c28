package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Collection helpers; the same as the ones of {@link ListUtils}. */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /** Same as {@link ListUtils#asList}. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return ListUtils.asList(elements);
    }

    /** Same as {@link ListUtils#chunked}. */
    public static ArrayList chunked(Object elements, int size) {
        return ListUtils.chunked(elements, size);
    }

    /** Same as {@link ListUtils#plus}. */
    public static ArrayList concat(Object first, Object second) {
        return ListUtils.plus(first, second);
    }

    /** Same as {@link ListUtils#contains}. */
    public static boolean contains(Object elements, Object value) {
        return ListUtils.contains(elements, value);
    }

    /** Same as {@link ListUtils#toMutableList}. */
    public static ArrayList copyOf(Object elements) {
        return ListUtils.toMutableList(elements);
    }

    /** Same as {@link ListUtils#distinct}. */
    public static ArrayList distinct(Object elements) {
        return ListUtils.distinct(elements);
    }

    /** Same as {@link ListUtils#distinctSorted}. */
    public static ArrayList distinctSorted(Object elements) {
        return ListUtils.distinctSorted(elements);
    }

    /** Same as {@link ListUtils#drop}. */
    public static ArrayList drop(Object elements, int n) {
        return ListUtils.drop(elements, n);
    }

    /** Same as {@link ListUtils#filter}. */
    public static ArrayList filter(Object elements, Object predicate) {
        return ListUtils.filter(elements, predicate);
    }

    /** Same as {@link ListUtils#first}. */
    public static <T> T first(Object elements) {
        return ListUtils.first(elements);
    }

    /** Same as {@link ListUtils#firstOrNull}. */
    public static <T> T firstOrNull(Object elements) {
        return ListUtils.firstOrNull(elements);
    }

    /** Same as {@link ListUtils#flatten}. */
    public static ArrayList flatten(Object elements) {
        return ListUtils.flatten(elements);
    }

    /** Same as {@link ListUtils#get}. */
    public static <T> T get(int index, List list) {
        return ListUtils.get(index, list);
    }

    /** Same as {@link ListUtils#single}. */
    public static <T> T getOnlyElement(Object elements) {
        return ListUtils.single(elements);
    }

    /** Same as {@link ListUtils#getOrNull}. */
    public static <T> T getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }

    /** Same as {@link ListUtils#indexOf}. */
    public static int indexOf(Object elements, Object value) {
        return ListUtils.indexOf(elements, value);
    }

    /** Same as {@link ListUtils#joinToString}. */
    public static String join(Object elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        return ListUtils.joinToString(elements, separator, prefix, postfix, transform, defaultsMask);
    }

    /** Same as {@link ListUtils#joinToString}. */
    public static String joinToString(Object elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        return ListUtils.joinToString(elements, separator, prefix, postfix, transform, defaultsMask);
    }

    /** Same as {@link ListUtils#last}. */
    public static <T> T last(Object elements) {
        return ListUtils.last(elements);
    }

    /** Same as {@link ListUtils#last}. */
    public static <T> T lastOf(Object elements) {
        return ListUtils.last(elements);
    }

    /** Same as {@link ListUtils#minus}. */
    public static ArrayList minus(Object first, Object second) {
        return ListUtils.minus(first, second);
    }

    /** Same as {@link ListUtils#plus}. */
    public static ArrayList plus(Object first, Object second) {
        return ListUtils.plus(first, second);
    }

    /** Same as {@link ListUtils#prepend}. */
    public static ArrayList prepend(Object element, Object elements) {
        return ListUtils.prepend(element, elements);
    }

    /** Same as {@link ListUtils#reversed}. */
    public static ArrayList reversed(Object elements) {
        return ListUtils.reversed(elements);
    }

    /** Same as {@link ListUtils#toList}. */
    public static List snapshot(Object elements) {
        return ListUtils.toList(elements);
    }

    /** Same as {@link ListUtils#sorted}. */
    public static ArrayList sorted(Object elements) {
        return ListUtils.sorted(elements);
    }

    /** Same as {@link ListUtils#sorted}. */
    public static ArrayList sorted(Object elements, Comparator comparator) {
        return ListUtils.sorted(elements, comparator);
    }

    /** Same as {@link ListUtils#sortedWith}. */
    public static ArrayList sortedCopy(Object elements, Comparator comparator) {
        return ListUtils.sortedWith(elements, comparator);
    }

    /** Same as {@link ListUtils#sortedWith}. */
    public static ArrayList sortedWith(Object elements, Comparator comparator) {
        return ListUtils.sortedWith(elements, comparator);
    }

    /** Same as {@link ListUtils#take}. */
    public static ArrayList take(Object elements, int n) {
        return ListUtils.take(elements, n);
    }

    /** Same as {@link ListUtils#toByteArray}. */
    public static byte[] toByteArray(Collection bytes) {
        return ListUtils.toByteArray(bytes);
    }

    /** Same as {@link ListUtils#toHashSet}. */
    public static HashSet toHashSet(Object elements) {
        return ListUtils.toHashSet(elements);
    }

    /** Same as {@link ListUtils#toList}. */
    public static List toList(Object elements) {
        return ListUtils.toList(elements);
    }

    /** Same as {@link ListUtils#toMutableList}. */
    public static ArrayList toMutableList(Object elements) {
        return ListUtils.toMutableList(elements);
    }

    /** Same as {@link ListUtils#toSet}. */
    public static Set toMutableSet(Object elements) {
        return ListUtils.toSet(elements);
    }

    /** Same as {@link ListUtils#toSet}. */
    public static Set toSet(Object elements) {
        return ListUtils.toSet(elements);
    }

    /** Same as {@link ListUtils#toSet}. */
    public static Set toSetCopy(Object elements) {
        return ListUtils.toSet(elements);
    }

    /** Same as {@link ListUtils#map}. */
    public static ArrayList transform(Object elements, Object transform) {
        return ListUtils.map(elements, transform);
    }
}
