package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import android.widget.ImageView;

/** Drawable, view and small map helpers. */
public final class DrawableFactory {
    /**
     * Format role: the argument check of a placeholder category (FormatSpec.category): 0 none (any
     * value), 1 boolean, 2 character, 3 integral, 4 floating point.
     */
    public static int classify(int category) {
        if (category < 1 || category > 5) {
            throw new IllegalArgumentException("format category " + category);
        }
        return category - 1;
    }

    /** A GradientDrawable filled with the colour. */
    public static GradientDrawable solid(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** A map of the annotation type to the annotation. */
    public static HashMap annotationMap(Object annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    /** A read-only copy of the properties. */
    public static Map immutableMap(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** The failure for a set that was to be empty but holds the iterator's next element. */
    public static IllegalStateException emptySetError(Iterator iterator) {
        return new IllegalStateException("Expected an empty set but found " + iterator.next());
    }

    /** Same as {@link #logIgnoredChunk(int, String, String)}. */
    public static void logWithValue(int value, String message, String tag) {
        Log.w(tag, message + value);
    }

    /** Reads the key as text ("" when missing) after checking the value read before it is there. */
    public static String checkedOptString(Object previous, String key, org.json.JSONObject json) {
        java.util.Objects.requireNonNull(previous);
        return json.optString(key);
    }

    /** Targets the view, with the placeholder shown while loading; returns the built request. */
    public static ImageRequest buildWithPlaceholder(ImageRequestBuilder builder, ImageView view, int placeholderResId) {
        builder.target(view);
        builder.placeholder(placeholderResId);
        return builder.build();
    }

    /**
     * Loads into the view with the placeholder shown meanwhile, and gives the circle crop that
     * makes the picture round (the builder's last transformation).
     */
    public static BitmapTransformation bindPlaceholderWithTransform(ImageRequestBuilder builder, ImageView view, int placeholderResId) {
        builder.target(view);
        builder.placeholder(placeholderResId);
        return new CircleCropTransformation();
    }

    /** The 0-based ordinal of an enum value kept as its 1-based code (0 stands for none and gives -1). */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** Whether two enum codes name the same value. */
    public static boolean ordinalEquals(int first, int second) {
        return first == second;
    }

    /** A hash of an enum code, consistent with {@link #ordinalEquals(int, int)}. */
    public static int ordinalHash(int code) {
        return code;
    }

    /** Appends the parts in order and returns the whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the texts with the values between them (e.g. n, this._size, "Index:", ", Size:"). */
    public static String formatMessage(Object p0, Object p1, Object p2, Object p3) {
        StringBuilder sb = new StringBuilder().append(p2).append(p0).append(p3).append(p1);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashStep(Object a, Object b, Object c) {
        return HashUtils.step(a, c, ((Number) b).intValue());
    }

    /** Joins the texts with the values between them (e.g. this.id, "TvAd(id=", ", campaignId="). */
    public static StringBuilder startBuilder(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb;
    }
}
