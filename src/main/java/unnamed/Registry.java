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

    /** Pads the view and gives it a new GradientDrawable background, returned for styling. */
    public static GradientDrawable paddedBackground(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
        GradientDrawable background = new GradientDrawable();
        view.setBackground(background);
        return background;
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable applyPadding(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable createPaddedBackground(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable createPaddedDrawable(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable createPillBackground(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable padAndCreateBackground(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable paddedChipBackground(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
    }

    /** Same as {@link #paddedBackground}. */
    public static GradientDrawable setPaddingWithBackground(View view, int left, int top, int right, int bottom) {
        return paddedBackground(view, left, top, right, bottom);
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
        return step(a, b, ((Number) c).intValue());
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

    /** Appends the parts in order. */
    public static String appendFour(StringBuilder p0, Object p1, Object p2, Object p3, Object p4) {
        p0.append(p1).append(p2).append(p3).append(p4);
        return p0.toString();
    }

    /** Appends the parts in order. */
    public static String appendPairs(StringBuilder p0, Object p1, Object p2, Object p3, Object p4) {
        p0.append(p1).append(p2).append(p3).append(p4);
        return p0.toString();
    }

    /** Appends the parts in order. */
    public static String appendStrings(StringBuilder p0, Object p1, Object p2, Object p3, Object p4) {
        p0.append(p1).append(p2).append(p3).append(p4);
        return p0.toString();
    }

    /** Joins the texts with the values between them (e.g. chatId, "/meetup/chat/", "/pin"). */
    public static String buildChatPath(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static StringBuilder buildIntString(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb;
    }

    /** Joins the texts with the values between them (e.g. j3, "/meetup/chat/", "/forward"). */
    public static String buildPath(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineFloat(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int combineFloatHash(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** Joins the texts with the values between them. */
    public static String concat(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String fileName(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashInt(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int hashString(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mix(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixFloatHash(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** One step of a data-class hash: (accumulator + hash of the value) times the multiplier. */
    public static int mixHash(Object a, Object b, Object c) {
        return step(a, b, ((Number) c).intValue());
    }

    /** Joins the texts with the values between them. */
    public static String surround(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String timestampedName(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String withAffixes(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** Joins the texts with the values between them. */
    public static String wrapNumber(Object p0, Object p1, Object p2) {
        StringBuilder sb = new StringBuilder().append(p1).append(p0).append(p2);
        return sb.toString();
    }

    /** A descriptor that maps the key to the value. */
    public static Registry add(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry addConverter(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry annotate(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry annotateField(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry append(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry attach(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry bind(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry bindClass(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry bindConverter(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry bindEntry(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry bindType(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry createAdapter(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry describe(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry describeField(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry describeProperty(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry entry(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry entryMixin(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry fieldOf(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry filter(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry forClass(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry forType(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry node(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry of(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry ofType(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry ofTypeAlt(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry propertyOf(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry recordFieldOf(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry withAnnotation(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry withConverter(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry withProperty(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry withType(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry wrap(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry wrapClass(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry wrapType(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry create(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry struct(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A descriptor that maps the key to the value. */
    public static Registry register(Object key, Object value) {
        return entryOf(key, value);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry annotationIndex(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry atIndex(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry chain(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry converterIndex(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry indexed(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry limit(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry link(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry nest(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry order(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry priority(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry recordTagged(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry tag(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry tagEntry(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry tagField(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry tagProperty(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry tagged(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry then(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withCode(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withCodeAlt(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withConverterIndex(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withDepth(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withDimensions(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withFlags(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withId(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withIndex(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withLevel(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withNumber(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withOrder(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withOrdinal(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withPosition(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withPriority(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withPriorityMixin(Object descriptor, int index) {
        return withIndexOf(descriptor, index);
    }

    /** A copy of the descriptor carrying the index. */
    public static Registry withTag(Object descriptor, int index) {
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

    /** The descriptor, made read-only. */
    public static Registry complete(Object descriptor) {
        return sealed(descriptor);
    }

    /** The descriptor, made read-only. */
    public static Registry descriptorOf(Object descriptor) {
        return sealed(descriptor);
    }

    /** The descriptor, made read-only. */
    public static Registry finish(Object descriptor) {
        return sealed(descriptor);
    }

    /** The descriptor, made read-only. */
    public static Registry freeze(Object descriptor) {
        return sealed(descriptor);
    }

    /** The descriptor, made read-only. */
    public static Registry install(Object descriptor) {
        return sealed(descriptor);
    }

    /** The descriptor, made read-only. */
    public static Registry readOnly(Object descriptor) {
        return sealed(descriptor);
    }

    /** The descriptor, made read-only. */
    public static Registry seal(Object descriptor) {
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

    /** A map of the key to the value. */
    public static HashMap createMap(Object key, Object value) {
        return entryOf(key, value);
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
