package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved state of one ViewModel: a map of values that provider writes as the parallel "keys"
 * and "values" lists BundleStateConverter.restoreState reads back.
 */
public final class SavedStateHandleHolder {
    public final Map regular;
    public final SavedStateRegistry.SavedStateProvider provider;

    public SavedStateHandleHolder() {
        this(new LinkedHashMap());
    }

    public SavedStateHandleHolder(Map initialState) {
        this.regular = new LinkedHashMap(initialState);
        this.provider = this::saveState;
    }

    private Bundle saveState() {
        ArrayList keys = new ArrayList(regular.size());
        ArrayList values = new ArrayList(regular.size());
        for (Object item : regular.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keys", keys);
        bundle.putParcelableArrayList("values", values);
        return bundle;
    }
}
