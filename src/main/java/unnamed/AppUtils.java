/*
 * Static helpers: a lookup across parallel key and value arrays, a string-resource read that
 * returns null when the resource is absent, and a merge of Composable values into one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public abstract class AppUtils {
    // Returns the value paired with key, or null if key is not among keys
    public static String lookupValue(String key, String[] keys, String[] values) {
        // Only indices present in both arrays are searched, so with three keys and two values a
        // key at index 2 gives null; a null key matches a null entry.
        for (int i = 0; i < Math.min(keys.length, values.length); i++) {
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                return values[i];
            }
        }

        return null;
    }

    public static String getGoogleAppId(Context context, String packageName) {
        Preconditions3.checkNotNull(context);

        Resources resources = context.getResources();
        // An empty or null packageName falls back to the context's resource package; an identifier
        // of 0 means the resource does not exist.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? StreamUtils2.getResourcePackageName2(context) : packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static Composable combine(Composable... composers) {
        List composers_ = Arrays.asList(composers);

        if (composers_.isEmpty()) {
            return new EmptyComposable();
        }

        if (composers_.size() == 1) {
            return (Composable) composers_.get(0);
        }

        return new ListComposable(composers_);
    }
}
