package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Data-class hash steps, text building and small view helpers. */
public final class HashUtils {
    /** Appends every part in order. */
    /** The name of a video encoder session state code (1-based). */
    public static String toStateName(int state) {
        switch (state) {
            case 1: return "NOT_INITIALIZED";
            case 2: return "INITIALIZING";
            case 3: return "PENDING_RELEASE";
            case 4: return "READY";
            case 5: return "RELEASED";
            default: return "null";
        }
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Same as {@link #BooleanHashUtils.newLinearLayout(Context, int)}. */
    public static LinearLayout createLinearLayout(Context context, int orientation) {
        return BooleanHashUtils.newLinearLayout(context, orientation);
    }

    /** Same as {@link #BooleanHashUtils.newLinearLayout(Context, int)}. */
    public static LinearLayout createRow(Context context, int orientation) {
        return BooleanHashUtils.newLinearLayout(context, orientation);
    }

    /** A LinearLayout of the orientation and gravity. */
    public static LinearLayout createRow(Context context, int orientation, int gravity) {
        LinearLayout layout = BooleanHashUtils.newLinearLayout(context, orientation);
        layout.setGravity(gravity);
        return layout;
    }

    /** A Paint with the flags and colour. */
    public static Paint createPaint(int flags, int color) {
        Paint paint = new Paint(flags);
        paint.setColor(color);
        return paint;
    }

    /** Same as {@link #createPaint(int, int)}. */
    public static Paint newPaint(int flags, int color) {
        return createPaint(flags, color);
    }

    /** The field's text, trimmed. */
    public static String textOf(EditText field) {
        return field.getText().toString().trim();
    }

    /** Same as {@link #textOf(EditText)}. */
    public static String getText(EditText field) {
        return textOf(field);
    }

    /** Appends the parts in order (e.g. "gif_", id, ".gif"). */
    public static String buildName(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String buildName(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1).append(p4);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "Preset ", PresetStore.load(editor).size() + 1). */
    public static String join(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "/meetup/call/", str2, "/accept"). */
    public static String join(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "“", posterNote, "”"). */
    public static String wrap(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** The first text, the value, then the second text (e.g. "ai_" + hash + ".pcm"). */
    public static String buildName(int value, Object first, Object second) {
        return "" + first + value + second;
    }

    /** The first text, the value, then the second text. */
    public static String join(int value, Object first, Object second) {
        return "" + first + value + second;
    }

    /** The first text, the value, then the second text. */
    public static String wrap(int value, Object first, Object second) {
        return "" + first + value + second;
    }

    /** The prefix followed by a random id of the length (lower-case letters and digits). */
    public static String randomId(int length, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        java.util.Random random = new java.util.Random();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Same as {@link #randomId(int, String)}. */
    public static String newId(int length, String prefix) {
        return randomId(length, prefix);
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineBooleanHash(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** Appends the parts in order. */
    public static String finishString(StringBuilder p0, Object p1, Object p2, Object p3) {
        p0.append(p1).append(p2).append(p3);
        return p0.toString();
    }

    /** Appends the parts in order. */
    public static String join5(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String joinWithInts(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1).append(p4);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixString(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /**
     * (accumulator + hash of the value) * multiplier; the accumulator is the int of the two.
     * StringHelpers, Registry and DrawableFactory hash through it too.
     */
    static int step(Object x, Object y, int multiplier) {
        Object accumulator = x;
        Object value = y;
        if (!(x instanceof Integer) && y instanceof Integer) {
            accumulator = y;
            value = x;
        }
        int acc = accumulator instanceof Number ? ((Number) accumulator).intValue() : 0;
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
