package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import android.widget.ImageView;

/** Drawable, layout, text and hash helpers. */
public final class CodecStateUtils {
    /** A GradientDrawable filled with the colour. */
    public static GradientDrawable filledDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /** Same as {@link #filledDrawable(int)}. */
    public static GradientDrawable createSolidDrawable(int color) {
        return filledDrawable(color);
    }

    /** Same as {@link #filledDrawable(int)}. */
    public static GradientDrawable colorDrawable(int color) {
        return filledDrawable(color);
    }

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** A map of the annotation type to the annotation. */
    public static HashMap mapOf(Object annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    /** A read-only copy of the properties. */
    public static Map build(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** Targets the view, with the placeholder shown while loading; returns the built request. */
    public static ImageRequest intoWithPlaceholder(ImageRequestBuilder builder, ImageView view, int placeholderResId) {
        builder.target(view);
        builder.placeholder(placeholderResId);
        return builder.build();
    }

    /** Targets the view, with the placeholder shown while loading; returns the built request. */
    public static ImageRequest applyPlaceholder(ImageRequestBuilder builder, ImageView view, int placeholderResId) {
        builder.target(view);
        builder.placeholder(placeholderResId);
        return builder.build();
    }

    /** The 0-based ordinal of an enum value kept as its 1-based code (0 stands for none and gives -1). */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** The 0-based ordinal of an enum value kept as its 1-based code (0 stands for none and gives -1). */
    public static int ordinalOf(int code) {
        return code - 1;
    }

    /** The 0-based ordinal of an enum value kept as its 1-based code (0 stands for none and gives -1). */
    public static int stateOf(int code) {
        return code - 1;
    }

    /** Whether two enum codes name the same value. */
    public static boolean matches(int first, int second) {
        return first == second;
    }

    /** A hash of an enum code, consistent with {@link #matches(int, int)}. */
    public static int hash(int code) {
        return code;
    }

    /** Appends the parts in order (e.g. sb, ", endUs=", this.endUs, ", words="). */
    public static String appendFields(StringBuilder p0, Object p1, Object p2, Object p3) {
        p0.append(p1).append(p2).append(p3);
        return p0.toString();
    }

    /** Joins the texts with the values between them (e.g. j3, "/meetup/chat/", "/poll?since="). */
    public static StringBuilder buildPathBuilder(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb;
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineLongHash(Object a, Object b, Object c) {
        return step(a, c, ((Number) b).intValue());
    }

    /** Joins the texts with the values between them. */
    public static String formatMessage(Object p0, Object p1, Object p2, Object p3) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String joinInts(Object p0, Object p1, Object p2, Object p3) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1);
        return sb.toString();
    }

    /** Reads the key as text ("" when missing) after checking the value read before it is there. */
    public static String optString(Object previous, String key, org.json.JSONObject json) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key);
    }

    /** Reads the key as text ("" when missing) after checking the value read before it is there. */
    public static String readField(Object previous, String key, org.json.JSONObject json) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key);
    }

    /** Reads the key as text ("" when missing) after checking the value read before it is there. */
    public static String readStringWithFallback(Object previous, String key, org.json.JSONObject json) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key);
    }

    /** Reads the key as text ("" when missing) after checking the value read before it is there. */
    public static String resolveMediaUrl(Object previous, String key, org.json.JSONObject json) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key);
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
