package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

import org.xmlpull.v1.XmlPullParser;

/**
 * A colour that is a plain colour, a state list or a gradient (a shader).
 */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;
    /** Pending format role (playback metrics): the playback session the update belongs to. */
    public String sessionId;
    /** Session role: the session's legacy side (a MediaSessionCore). */
    public Object sessionImpl;
    /** Recording spec builder role: the video spec, audio spec and channel count to build with. */
    public Object videoSpec;
    public Object audioSpec;
    public int channelCount;

    /** Orientation helper role (live renderer): the screen, its orientation listener and the last orientation (-1 unknown). */
    public Object activity;
    public Object listener;
    public Object callback;
    public int lastOrientation = -1;

    /** Splitter role: the matcher trimmed off each piece (a BaseCharMatcher) and the most pieces (0 or less: no limit). */
    public Object trimmer;
    public int limit;

    public ComplexColor(android.content.Context activity, Object callback) {
        this(null, null, 0);
        this.activity = activity;
        this.callback = callback;
        this.listener = new OrientationWatcher(activity, this);
    }

    /** Map builder role (ImmutableMap): keys and values put so far, alternating, and their count. */
    public Object[] alternatingKeysAndValues;
    public int entryCount;

    /** Map builder role: room for capacity entries; kind tags the role. */
    public ComplexColor(int capacity, int kind) {
        this(null, null, 0);
        this.alternatingKeysAndValues = new Object[2 * Math.max(capacity, 1)];
        this.color = kind;
    }

    /** Map builder role: adds each entry (a java.util.Map.Entry) in order; null keys or values fail. */
    public ComplexColor putEntries(java.util.Collection entries) {
        for (Object item : entries) {
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            Object key = java.util.Objects.requireNonNull(entry.getKey(), "null key");
            Object value = java.util.Objects.requireNonNull(entry.getValue(), "null value");
            if (2 * entryCount + 2 > alternatingKeysAndValues.length) {
                alternatingKeysAndValues = java.util.Arrays.copyOf(alternatingKeysAndValues, 2 * alternatingKeysAndValues.length);
            }
            alternatingKeysAndValues[2 * entryCount] = key;
            alternatingKeysAndValues[2 * entryCount + 1] = value;
            entryCount++;
        }
        return this;
    }

    /**
     * Map builder role: the immutable map of the entries put. A key put twice fails when
     * throwOnDuplicate is set, else its last value wins (at its first place).
     */
    public ImmutableMap build(boolean throwOnDuplicate) {
        Object[] out = new Object[2 * entryCount];
        int size = 0;
        for (int i = 0; i < entryCount; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            int at = -1;
            for (int j = 0; j < size; j++) {
                if (out[2 * j].equals(key)) {
                    at = j;
                    break;
                }
            }
            if (at >= 0) {
                if (throwOnDuplicate) {
                    throw new IllegalArgumentException("Multiple entries with same key: " + key);
                }
                out[2 * at + 1] = alternatingKeysAndValues[2 * i + 1];
            } else {
                out[2 * size] = key;
                out[2 * size + 1] = alternatingKeysAndValues[2 * i + 1];
                size++;
            }
        }
        return new LookupMap(out, size);
    }

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /**
     * Reads a colour resource: a &lt;selector&gt; becomes a state list, a &lt;gradient&gt; a
     * shader. Other roots fail.
     */
    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) throws Exception {
        String root;
        try (XmlResourceParser parser = resources.getXml(id)) {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalStateException("No start tag found");
            }
            root = parser.getName();
        }
        if ("selector".equals(root)) {
            ColorStateList list = resources.getColorStateList(id, theme);
            return new ComplexColor(null, list, list.getDefaultColor());
        }
        if ("gradient".equals(root)) {
            return new ComplexColor(ComplexColorCompat.inflate(resources, id, theme).getShader(), null, 0);
        }
        throw new IllegalStateException("no definition for complex color of type " + root);
    }
}
