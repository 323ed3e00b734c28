package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;

import java.util.Arrays;

/**
 * Time and range helpers for the media player code. Times equal to TIME_UNSET (or
 * Long.MIN_VALUE, end of source) pass through conversions unchanged.
 */
public final class MediaUtil {
    /** "unset" marker for times. */
    public static final long TIME_UNSET = 0x8000000000000001L;

    /** Device, model, maker and SDK level, for logs. */
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private MediaUtil() {
    }

    public static long msToUs(long timeMs) {
        return (timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return (timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** numerator as a whole percentage of denominator (denominator must not be 0). */
    public static int percent(long numerator, long denominator) {
        long result;
        if (numerator > Long.MAX_VALUE / 100 || numerator < Long.MIN_VALUE / 100) {
            result = numerator / (denominator / 100);
        } else {
            result = numerator * 100 / denominator;
        }
        return (int) Math.max(Integer.MIN_VALUE, Math.min(result, Integer.MAX_VALUE));
    }

    /** Current wall-clock time: elapsedRealtime plus the offset, or the system clock when unset. */
    public static long nowWithOffset(long elapsedRealtimeEpochOffsetMs) {
        return elapsedRealtimeEpochOffsetMs == TIME_UNSET
                ? System.currentTimeMillis()
                : SystemClock.elapsedRealtime() + elapsedRealtimeEpochOffsetMs;
    }

    /**
     * Index of the largest element below value (or equal to it when inclusive) in the sorted
     * array; 0 when every element is larger.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }

    public static boolean contains(SparseArray<?> array, int key) {
        return array.indexOfKey(key) >= 0;
    }
}
