package unnamed;

import android.database.Cursor;

/** Reads nullable columns of a cache row by name. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The text in column, or null when the value is null. Fails when the column is absent. */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** The number in column, or null when the value is null. Fails when the column is absent. */
    public static Long getLongOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }
}
