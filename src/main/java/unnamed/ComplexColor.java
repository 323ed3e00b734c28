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

    public ComplexColor(android.content.Context activity, Object callback) {
        this(null, null, 0);
        this.activity = activity;
        this.callback = callback;
        this.listener = new OrientationWatcher(activity, this);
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
