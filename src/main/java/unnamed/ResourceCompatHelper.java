/*
 * Resolves color state lists for a resource id through a cache keyed by Resources and theme, and
 * hands drawable lookups to DrawableManager. getColorStateList first checks the shared cache under
 * cacheLock and drops entries whose configuration or theme hash no longer match. On a miss it
 * inflates the XML and stores the result. Plain color values, and XML that fails to inflate, go to
 * the framework's getColorStateList, and that result is not cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public abstract class ResourceCompatHelper {
    public static ColorStateList getColorStateList(Context context, int i) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesKey wrapper = new ResourcesKey(resources, theme);
        ColorStateList tryGetColorStateListFromCache;
        synchronized (ResourcesCache.cacheLock) {
            SparseArray sparseArray = (SparseArray) ResourcesCache.cache.get(wrapper);
            tryGetColorStateListFromCache = null;
            if ((sparseArray != null) && (sparseArray.size() > 0)) {
                CacheEntry sparseArrayCompat = (CacheEntry) sparseArray.get(i);
                if (sparseArrayCompat != null) {
                    // A hit needs the same configuration and the same theme hash, with 0 standing
                    // for a null theme. A stale entry is removed, so the id is inflated again
                    // below.
                    if (sparseArrayCompat.configuration.equals(resources.getConfiguration())
                            && (((theme == null) && (sparseArrayCompat.themeHashCode == 0)) || ((theme != null) && (sparseArrayCompat.themeHashCode == theme.hashCode())))) {
                        tryGetColorStateListFromCache = sparseArrayCompat.colorStateList;
                    } else {
                        sparseArray.remove(i);
                    }
                }
            }
        }
        if (tryGetColorStateListFromCache != null) {
            return tryGetColorStateListFromCache;
        }
        // One TypedValue is kept per thread and reused on each call.
        ThreadLocal threadLocal = ResourcesCache.typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true resolves references through to the final value.
        resources.getValue(i, typedValue, true);
        // Types 28 to 31 are the color int types, TYPE_FIRST_COLOR_INT through
        // TYPE_LAST_COLOR_INT; any other type is treated as a color state list XML file.
        if ((typedValue.type < 28) || (typedValue.type > 31)) {
            XmlResourceParser xml = resources.getXml(i);
            try {
                tryGetColorStateListFromCache = ColorStateListInflater.inflate(resources, xml, theme);
            } catch (Exception e) {
                // The failure is only logged; the result stays null, so the framework path below
                // handles the id.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                xml.close();
            }
        }
        if (tryGetColorStateListFromCache != null) {
            synchronized (ResourcesCache.cacheLock) {
                WeakHashMap weakHashMap = ResourcesCache.cache;
                SparseArray sparseArray2 = (SparseArray) weakHashMap.get(wrapper);
                if (sparseArray2 == null) {
                    sparseArray2 = new SparseArray();
                    weakHashMap.put(wrapper, sparseArray2);
                }
                // The entry records the current configuration and theme, so the check above can
                // tell when it has gone stale.
                sparseArray2.append(i, new CacheEntry(tryGetColorStateListFromCache, wrapper.resources.getConfiguration(), theme));
            }
        } else {
            // Reached for plain colors and failed inflation; this result is not cached.
            tryGetColorStateListFromCache = resources.getColorStateList(i, theme);
        }
        return tryGetColorStateListFromCache;
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.getInstance().getDrawable(context, id);
    }
}
