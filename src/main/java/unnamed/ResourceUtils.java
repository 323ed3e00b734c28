/*
 * Static helpers that read theme-aware attributes and colours from XML resources, and that make
 * read-only copies of lists and maps, shaped by their size.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceUtils {
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, attributes are read from Resources alone; with one, the theme resolves
        // them, with no default style attribute or resource.
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    /**
     * A missing attribute, a failed inflation or a null result all end in a ComplexColor with
     * colour data 0.
     */
    public static ComplexColor loadComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attrName, int index) {
        if (hasAttribute(parser, attrName)) {
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            // Types 28..31 are the inline color formats.
            if (value.type >= 28 && value.type <= 31) {
                return new ComplexColor(null, null, value.data);
            }
            Resources res = a.getResources();
            // When the value is not a resource reference, resourceId falls back to 0 and inflation
            // is still attempted with it.
            int resourceId = a.getResourceId(index, 0);
            ComplexColor complexColor = null;
            try {
                complexColor = ComplexColor.inflate(res, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new ComplexColor(null, null, 0);
    }

    public static final List immutableList(List list) {
        switch (list.size()) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(ListUtils.single(list));
            default:
                // Two or more elements are copied, so later changes to the argument do not show
                // through the returned list.
                return Collections.unmodifiableList(new ArrayList<>((Collection) list));
        }
    }

    public static final Map immutableMap(Map map) {
        switch (map.size()) {
            case 0:
                return EmptyMap.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry) ListUtils.single(map.entrySet());
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            default:
                // LinkedHashMap keeps the source map's iteration order in the copy.
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
        }
    }
}
