package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Data-class hash steps, text building and small view helpers. */
public final class HashUtils {
    /** Appends every part in order. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** A LinearLayout of the orientation (0 horizontal, 1 vertical). */
    public static LinearLayout createLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    /** Same as {@link #createLayout(Context, int)}. */
    public static LinearLayout createLinearLayout(Context context, int orientation) {
        return createLayout(context, orientation);
    }

    /** Same as {@link #createLayout(Context, int)}. */
    public static LinearLayout newLinearLayout(Context context, int orientation) {
        return createLayout(context, orientation);
    }

    /** Same as {@link #createLayout(Context, int)}. */
    public static LinearLayout createRow(Context context, int orientation) {
        return createLayout(context, orientation);
    }

    /** A LinearLayout of the orientation and gravity. */
    public static LinearLayout createRow(Context context, int orientation, int gravity) {
        LinearLayout layout = createLayout(context, orientation);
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
    public static int addBooleanHash(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** Appends the parts in order (e.g. sb, this.tokenCreationTimestamp, "}"). */
    public static String appendAndClose(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order (e.g. sb, this.domain, ")"). */
    public static String appendAndFinish(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order (e.g. sb, this.position, "]"). */
    public static String appendField(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order (e.g. " \\u00d7", qty). */
    public static String appendInt(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. builder, this.videoAdSkipAfterMs, ")"). */
    public static String appendLongClose(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order. */
    public static String buildMessage(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Joins the texts with the values between them. */
    public static String buildPath(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Reads the key as text ("" when missing) after checking the value read before it is there. */
    public static String buildString(Object previous, String key, org.json.JSONObject json) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key);
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineBoolean(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineBooleanHash(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** Appends the parts in order (e.g. "Section(label=", this.label, ")"). */
    public static String concat3(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "AudioOutput write failed: ", i). */
    public static String concatStringInt(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String concatToString(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Joins the texts with the values between them (e.g. discountPct.intValue(), "-", "%"). */
    public static String decorate(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String finish(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order. */
    public static String finishString(StringBuilder p0, Object p1, Object p2, Object p3) {
        p0.append(p1).append(p2).append(p3);
        return p0.toString();
    }

    /** Appends the parts in order (e.g. buildFiveStrings, this.bytes, ")"). */
    public static String finishWithLong(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String finishWithString(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Joins the texts with the values between them. */
    public static String formatCount(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "Recording… · clip ", this.clipPaths.size() + 1). */
    public static String formatLabel(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashAddBoolean(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashBoolean(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashFlag(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashStep(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** Appends the parts in order (e.g. "/meetup/", encoded, "/unhide"). */
    public static String join3(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String join5(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "at index ", i). */
    public static String joinInt(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String joinStrings(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order (e.g. " commented: \\u201c", detailText, "\\u201d"). */
    public static String joinThree(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String joinWithInts(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1).append(p4);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixBoolean(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixBooleanHash(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixInt(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixLong(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixString(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** Appends the parts in order (e.g. "Min. order ", minOrderQty.intValue()). */
    public static String prefixed(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. "Camera ", i6). */
    public static String prefixedInt(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static StringBuilder startBuilder(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb;
    }

    /** Appends the parts in order. */
    public static StringBuilder startString(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb;
    }

    /** Appends the parts in order (e.g. "Requests ", this.requestCount). */
    public static String withCount(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String wrapInt(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String wrapIntString(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them (e.g. rotation, "Rotated ", "°"). */
    public static String wrapNumber(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** (accumulator + hash of the value) * multiplier; the accumulator is the int of the two. */
    private static int step(Object x, Object y, int multiplier) {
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
