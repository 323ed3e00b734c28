package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Encoder descriptors, built and registered once, and small text, hash and view helpers. */
public final class Registry extends HashMap<Object, Object> {
    /** The descriptor with no entries. */
    public static final Registry DEFAULT = new Registry();
    /** Every descriptor registered so far, in order. */
    public static final List<Registry> REGISTERED = new ArrayList<>();

    /** The index the descriptor was given, 0 when none. */
    public int index;
    public boolean sealed;

    public Registry() {
    }

    private static Registry entryOf(Object key, Object value) {
        Registry registry = new Registry();
        registry.put(key, value);
        return registry;
    }

    private static Registry withIndexOf(Object descriptor, int index) {
        Registry registry = new Registry();
        if (descriptor instanceof Map) {
            registry.putAll((Map) descriptor);
        } else if (descriptor != null) {
            registry.put(descriptor.getClass(), descriptor);
        }
        registry.index = index;
        return registry;
    }

    private static Registry sealed(Object descriptor) {
        Registry registry = descriptor instanceof Registry ? (Registry) descriptor : withIndexOf(descriptor, 0);
        registry.sealed = true;
        return registry;
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable createPaddedBackground(View view, int left, int top, int right, int bottom) {
        return StringHelpers.paddedBackground(view, left, top, right, bottom);
    }

    /** The name of a media source state. */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "ACTIVE_STREAMING";
            case 2:
                return "ACTIVE_NON_STREAMING";
            case 3:
                return "INACTIVE";
            default:
                return "null";
        }
    }

    /** The upload eligibility status as text, for logs. */
    public static String statusName(int status) {
        return "eligibility status " + status;
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combine(Object a, Object b, Object c) {
        return HashUtils.step(a, b, ((Number) c).intValue());
    }

    /** A descriptor that maps the key to the value. */
    public static Registry combine(Object key, Object value) {
        return entryOf(key, value);
    }

    /** Appends the parts in order. */
    public static String appendAll(Object p0, Object p1, Object p2, Object p3, Object p4) {
        StringBuilder sb = new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
        return sb.toString();
    }

    /** Appends the parts in order. */
    public static String appendAll(StringBuilder p0, Object p1, Object p2, Object p3, Object p4) {
        p0.append(p1).append(p2).append(p3).append(p4);
        return p0.toString();
    }

    /** Appends the parts in order. */
    public static String appendFields(StringBuilder p0, Object p1, Object p2, Object p3, Object p4) {
        p0.append(p1).append(p2).append(p3).append(p4);
        return p0.toString();
    }

    /** Joins the texts with the values between them. */
    public static String concat(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixHash(Object a, Object b, Object c) {
        return HashUtils.step(a, b, ((Number) c).intValue());
    }

    /** A descriptor that maps the key to the value. */
    public static Registry bind(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry wrap(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry register(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withIndex(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry wrap(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** The descriptor, made read-only. */
    public static Registry build(Object descriptor) {
        return sealed(descriptor);
    }

    /** Registers the finished descriptor. */
    public static Registry register(Object descriptor) {
        Registry sealed = sealed(descriptor);
        synchronized (REGISTERED) {
            REGISTERED.add(sealed);
        }
        return sealed;
    }

    /** A map of the key to the value. */
    public static HashMap mapOf(Object key, Object value) {
        return entryOf(key, value);
    }

    /** Builds the format and hands it to the track. */
    public static void applyFormat(FormatBuilder builder, TrackOutput trackOutput) {
        trackOutput.setFormat(new TrackFormat(builder));
    }
}
