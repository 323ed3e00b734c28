package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Collection helpers; the same as the ones of {@link ListUtils}. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Same as {@link ListUtils#addAll}. */
    public static boolean addAll(Collection target, Object elements) {
        return ListUtils.addAll(target, elements);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int capacity(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int capacityFor(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int collectionSizeOrDefault(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#toMutableList}. */
    public static ArrayList copyOf(Object elements) {
        return ListUtils.toMutableList(elements);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int countChunks(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int defaultSize(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#distinct}. */
    public static ArrayList distinct(Object elements) {
        return ListUtils.distinct(elements);
    }

    /** Same as {@link ListUtils#first}. */
    public static <T> T first(Object elements) {
        return ListUtils.first(elements);
    }

    /** Same as {@link ListUtils#firstOrNull}. */
    public static <T> T firstOrNull(Object elements) {
        return ListUtils.firstOrNull(elements);
    }

    /** Same as {@link ListUtils#getOrNull}. */
    public static <T> T getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }

    /** Same as {@link ListUtils#indices}. */
    public static IntRange indices(Collection collection) {
        return ListUtils.indices(collection);
    }

    /** Same as {@link ListUtils#intersect}. */
    public static Set intersect(Object first, Object second) {
        return ListUtils.intersect(first, second);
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

    /** Same as {@link ListUtils#getLastIndex}. */
    public static int lastIndex(Collection collection) {
        return ListUtils.getLastIndex(collection);
    }

    /** Same as {@link ListUtils#listOf}. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ListUtils.listOf(elements);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int mapCapacity(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int mapSize(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#plus}. */
    public static ArrayList merge(Object first, Object second) {
        return ListUtils.plus(first, second);
    }

    /** Same as {@link ListUtils#plus}. */
    public static ArrayList plus(Object first, Object second) {
        return ListUtils.plus(first, second);
    }

    /** Same as {@link ListUtils#prepend}. */
    public static ArrayList prepend(Object element, Object elements) {
        return ListUtils.prepend(element, elements);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int sizeHint(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#sizeHint}. */
    public static int sizeOrDefault(Object elements, int defaultSize) {
        return ListUtils.sizeHint(elements, defaultSize);
    }

    /** Same as {@link ListUtils#sortWith}. */
    public static void sortWith(List list, Comparator comparator) {
        ListUtils.sortWith(list, comparator);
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
    public static ArrayList sortedWith(Object elements, Comparator comparator) {
        return ListUtils.sortedWith(elements, comparator);
    }

    /** Same as {@link ListUtils#take}. */
    public static ArrayList take(Object elements, int n) {
        return ListUtils.take(elements, n);
    }

    /** Same as {@link ListUtils#throwIndexOverflow}. */
    public static void throwIndexOverflow() {
        ListUtils.throwIndexOverflow();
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
    public static Set toSet(Object elements) {
        return ListUtils.toSet(elements);
    }

    /** Same as {@link ListUtils#unmodifiableMap}. */
    public static Map unmodifiableMap(Map map) {
        return ListUtils.unmodifiableMap(map);
    }
}
