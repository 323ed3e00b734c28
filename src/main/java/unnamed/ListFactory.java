/*
 * Wraps arrays and single items as read-only lists; of, asList and fromArray all go through
 * listOf, while create, singleton and singletonList each return a one-item list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Builds read-only lists from arrays and single items. */
public final class ListFactory {
    private ListFactory() {
    }

    /** A read-only list of the items (one item or an array). */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // An empty array gives the shared empty list; otherwise the array is wrapped, not copied,
        // so later writes to the array show through the returned list.
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return listOf(items);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return listOf(items);
    }

    public static <T> List<T> fromArray(T[] items) {
        return listOf(items);
    }

    public static <T> List<T> create(T item) {
        // The list holds exactly one item, null allowed, and rejects any change.
        return Collections.singletonList(item);
    }

    public static <T> List<T> singleton(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    /** A new mutable list holding the items. */
    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        // Copies the items into a new list, so it can grow and is detached from the array.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
