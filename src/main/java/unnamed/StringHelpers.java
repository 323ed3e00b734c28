package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Objects;
import org.json.JSONObject;

/** Text building and data-class hash helpers. */
public final class StringHelpers {

    /** Same as {@link #HashUtils.concat(Object...)}. */
    public static String concatPair(Object... parts) {
        return HashUtils.concat(parts);
    }

    /** The value followed by the prefix-less text: {@code prefix + value}. */
    public static String appendLong(long value, String prefix) {
        return prefix + value;
    }

    /** Sets the text, its colour and its size in sp. */
    public static void styleText(TextView view, CharSequence text, int color, float sizeSp) {
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
    }

    /** Same as {@link #styleText}. */
    public static void applyText(TextView view, CharSequence text, int color, float sizeSp) {
        styleText(view, text, color, sizeSp);
    }

    /** Pads the view and gives it a new GradientDrawable background, returned for styling. */
    public static GradientDrawable paddedBackground(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
        GradientDrawable background = new GradientDrawable();
        view.setBackground(background);
        return background;
    }

    /** Scrolls the list to the item the offset before its end. */
    public static void scrollToOffsetFromEnd(List items, int offsetFromEnd, RecyclerView recyclerView) {
        recyclerView.scrollToPosition(Math.max(0, items.size() - offsetFromEnd));
    }

    /** Same as {@link #scrollToOffsetFromEnd}. */
    public static void scrollToLast(List items, int offsetFromEnd, RecyclerView recyclerView) {
        scrollToOffsetFromEnd(items, offsetFromEnd, recyclerView);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** Reads the key, or the fallback, after checking the value read before it is there. */
    public static String checkedOptString(Object previous, JSONObject item, String key, String fallback) {
        Objects.requireNonNull(previous);
        return item.optString(key, fallback);
    }

    /** Same as {@link #checkedOptString}. */
    public static String optStringChecked(Object previous, JSONObject item, String key, String fallback) {
        return checkedOptString(previous, item, key, fallback);
    }

    /** Fails with a NullPointerException for a null message. */
    public static void releaseIfNotNull(Object message) {
        Objects.requireNonNull(message);
    }

    /** The name of an encoder state. */
    public static String recorderStateName(int state) {
        switch (state) {
            case 1:
                return "CONFIGURED";
            case 2:
                return "STARTED";
            case 3:
                return "PAUSED";
            case 4:
                return "STOPPING";
            case 5:
                return "PENDING_START";
            case 6:
                return "PENDING_START_PAUSED";
            case 7:
                return "PENDING_RELEASE";
            case 8:
                return "ERROR";
            case 9:
                return "RELEASED";
            default:
                return "null";
        }
    }

    /** The name of a camera state type. */
    public static String cameraStateName(int type) {
        switch (type) {
            case 1:
                return "PENDING_OPEN";
            case 2:
                return "OPENING";
            case 3:
                return "OPEN";
            case 4:
                return "CLOSING";
            case 5:
                return "CLOSED";
            default:
                return "null";
        }
    }

    /** A builder of the parts in order. */
    public static StringBuilder startBuilder(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb;
    }

    /** A builder of the first text, the first value, the second text, the second value, the third text. */
    public static StringBuilder startBuilder(int first, int second, Object text1, Object text2, Object text3) {
        return new StringBuilder().append(text1).append(first).append(text2).append(second).append(text3);
    }

    /** Appends the parts in order (e.g. new StringBuilder(), (int)(this.a * 100f), "%"). */
    public static String appendIntAndString(StringBuilder p0, Object p1, Object p2) {
        p0.append(p1).append(p2);
        return p0.toString();
    }

    /** Appends the parts in order (e.g. "Saved(id=", this.id, ", kind=", this.kind, ", file="). */
    public static StringBuilder buildFiveStrings(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb;
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineListHash(Object a, Object b, Object c) {
        return HashUtils.step(a, c, ((Number) b).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineStringHash(Object a, Object b, Object c) {
        return HashUtils.step(a, b, ((Number) c).intValue());
    }

    /** Appends the parts in order. */
    public static String concat(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String concat(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. id, ".", extension). */
    public static String concat3(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2);
        return sb.toString();
    }

    /** Appends the parts in order (e.g. arrayList.size(), " photos"). */
    public static String concatIntString(Object p0, Object p1) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static StringBuilder intPairBuilder(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1).append(p4);
        return sb;
    }

    /** Appends the parts in order (e.g. textView, "Top", -637534209, 10.0f). */
    public static String style(Object p0, Object p1, Object p2, Object p3) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3);
        return sb.toString();
    }

    /**
     * The graph's binding at index id, made at most once. The
     * graph lists no bindings of its own, so asking for one fails.
     */
    public static ValueSupplier launchFutureFromSource(Object graph, int id) {
        return CachingProvider.of(new ValueSupplier() {
            @Override
            public Object get() {
                throw new IllegalStateException("Component graph has no binding " + id);
            }
        });
    }
}
