/*
 * Builds RequestInfo records from one or two names, and checks int indexes and ranges against a
 * size, with messages such as "index (5) must be less than size (3)".
 */
package unnamed;

import java.util.ArrayList;

public abstract class IndexChecks
{
    /**
     * The first name is required and a null fails at getClass. The second is appended only when
     * non-null, so the list has one or two parts.
     */
    public static final RequestInfo newRequestInfo(String str, String str2, RequestParams params) {
        str.getClass();
        ArrayList parts = ListUtils.arrayListOf(new String[]{str});
        if (str2 != null) parts.add(str2);
        return new RequestInfo(parts, params);
    }

    /**
     * The second pair is optional, and first.config must be a SourceConfig or the cast throws.
     */
    public static final RequestInfo fromPair(SourcePair first, SourcePair second) {
        String secondName = second != null ? second.kind.getName() : null;
        RequestParams params = ((SourceConfig) first.config).kind;
        params.getClass();
        String source = first.kind.getName();
        source.getClass();
        return newRequestInfo(source, secondName, params);
    }

    /**
     * Valid when 0 <= i < size; i = 3 with size 3 fails with "must be less than size". A negative
     * size goes to Logger2.fail instead.
     */
    public static void checkElementIndex(int i, int i2) {
        String str;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                str = LenientFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                Logger2.fail(HashUtils.concat("negative size: ", i2));
                return;
            } else {
                str = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Unlike an element index, a position may equal the size, so i = 3 with size 3 passes.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            Preconditions3.throwIndexOutOfBounds(badPositionMessage(i, "index", i2));
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. The message blames the start first, then the end, then
     * their order; start 4, end 2, size 10 gives "end index (2) must not be less than start index
     * (4)".
     */
    public static void checkRangeIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            String strBadPositionMessage = i < 0 || i > i3 ? badPositionMessage(i, "start index", i3) : (i2 < 0 || i2 > i3) ? badPositionMessage(i2, "end index", i3) : LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            throw new IndexOutOfBoundsException(strBadPositionMessage);
        }
    }

    /**
     * Returns null after Logger2.fail when the size is negative.
     */
    public static String badPositionMessage(int i, String str, int i2) {
        if (i < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        Logger2.fail(HashUtils.concat("negative size: ", i2));
        return null;
    }
}
