/*
 * Rebuilds a SavedStateHandleHolder from a saved Bundle, or from a defaults Bundle when nothing
 * was saved. Saved state is read as two parallel lists under "keys" and "values", paired by index.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class BundleStateConverter {
    public static SavedStateHandleHolder restoreState(Bundle bundle, Bundle defaults) {
        if (bundle == null) {
            // With neither bundle the holder starts empty; with only defaults, each default key is
            // copied into a plain HashMap.
            if (defaults == null) {
                return new SavedStateHandleHolder();
            }
            HashMap map = new HashMap();
            for (String key : defaults.keySet()) {
                map.put(key, defaults.get(key));
            }
            return new SavedStateHandleHolder(map);
        }
        ClassLoader classLoader = SavedStateHandleHolder.class.getClassLoader();
        // The class loader must be set before the parcelable lists are read so their values can be
        // unmarshalled.
        bundle.setClassLoader(classLoader);
        ArrayList keys = bundle.getParcelableArrayList("keys");
        ArrayList values = bundle.getParcelableArrayList("values");
        // A missing list or mismatched lengths is treated as invalid state; for example 3 keys
        // with 2 values fails. LinkedHashMap keeps the saved key order.
        if (keys != null && values != null && keys.size() == values.size()) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                String key = (String) keys.get(i);
                linkedHashMap.put(key, values.get(i));
            }
            return new SavedStateHandleHolder(linkedHashMap);
        }
        DispatchingAdapter.throwIllegalStateMessage("Invalid bundle passed as restored state");
        // Reached only if the throw helper returns.
        return null;
    }
}
