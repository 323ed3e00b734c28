package unnamed;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Array helpers. */
public final class ArrayUtils {
    /** Microseconds of the milliseconds. */
    public static long msToUs(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 ? timeMs : timeMs * 1000;
    }

    /** Same as {@link #msToUs(long)}. */
    public static long R(long timeMs) {
        return msToUs(timeMs);
    }

    /** The current thread's looper, or the main one when the thread has none. */
    public static Looper currentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** The value kept between min and max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Sets every element to null. */
    public static void clear(Object[] array) {
        Arrays.fill(array, null);
    }

    /** Sets every element to zero. */
    public static void clear(float[] array) {
        Arrays.fill(array, 0f);
    }

    /** Sets every element to zero. */
    public static void clear(double[] array) {
        Arrays.fill(array, 0d);
    }

    /** Sets every element to zero. */
    public static void clear(int[] array) {
        Arrays.fill(array, 0);
    }

    /** Sets every element to zero. */
    public static void clear(long[] array) {
        Arrays.fill(array, 0L);
    }

    /** Whether the array holds the value. */
    public static boolean contains(Object[] array, Object value) {
        return indexOf(array, value) >= 0;
    }

    /** Whether the array holds the value. */
    public static boolean contains(int[] array, int value) {
        return indexOf(array, value) >= 0;
    }

    /** Whether the array holds the value. */
    public static boolean contains(long[] array, long value) {
        for (long element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    /** The index of the value, -1 when absent. */
    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (Intrinsics.areEqual(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the value, -1 when absent. */
    public static int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** Copies source[start, end) into destination from destinationOffset (any array type). */
    public static void copyInto(int destinationOffset, int start, int end, Object source, Object destination) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }

    /** Same as {@link #copyInto(int, int, int, Object, Object)}. */
    public static void copyRange(int destinationOffset, int start, int end, Object source, Object destination) {
        copyInto(destinationOffset, start, end, source, destination);
    }

    /** A copy of bytes[from, to). */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** A fixed-size list backed by the array. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }

    /** A read-only list of the elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ListUtils.listOf(elements);
    }

    /** A new list of the elements. */
    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** The non-null elements. */
    @SafeVarargs
    public static <T> List<T> filterNotNull(T... elements) {
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /** Same as {@link #filterNotNull(Object[])}. */
    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        return filterNotNull(elements);
    }

    /** A set of the elements, in their order. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** Same as {@link #setOf(Object[])}. */
    @SafeVarargs
    public static <T> Set<T> toSet(T... elements) {
        return setOf(elements);
    }

    /** Joins the bytes, each turned into text by the transform, with the separator. */
    public static String joinToString(byte[] bytes, CharSequence separator, Object transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(transform != null ? ListUtils.apply(transform, bytes[i]) : String.valueOf(bytes[i]));
        }
        return sb.toString();
    }

}
