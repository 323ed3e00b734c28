/*
 * Saves and restores the state of keyed handle holders kept in a lazily created map. restoreState
 * merges the bundle already held here with the one consumed from the owner registry under a fixed
 * key, and does this once until the next save. saveState starts from that merged bundle, overlays
 * each holder's own non-empty state under its key, then clears the restored flag so the next
 * restore consumes again.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.Iterator;
import java.util.Map;

public final class SavedStateHandlesProvider implements SavedStateProvider {
    public final StateRegistry owner;
    public final CacheStore handles;
    public Bundle restoredState;
    public boolean restored;

    public SavedStateHandlesProvider(StateRegistry owner, CloseableRegistryOwner configSource) {
        owner.getClass();
        this.owner = owner;
        // The lazy store builds the holder map through this factory on first getValue.
        Factory2 factory = new Factory2(4, configSource);
        this.handles = new CacheStore(factory);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }

        MapHolder mapHolder = (MapHolder) this.handles.getValue();
        Iterator<Map.Entry<String, SavedStateHandleHolder>> iterator = mapHolder.entries.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SavedStateHandleHolder> entry = iterator.next();
            String key = entry.getKey();
            SavedStateHandleHolder saved = entry.getValue();
            Bundle state = saved.provider.saveState();
            // A holder that returns Bundle.EMPTY is skipped, so any earlier restored entry under
            // that key passes through unchanged.
            if (!Intrinsics.areEqual(state, Bundle.EMPTY)) {
                bundle.putBundle(key, state);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        // Repeated calls before a save do nothing, so the registry's bundle is consumed at most
        // once per save cycle.
        if (!this.restored) {
            Bundle consumed = this.owner.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle restored = this.restoredState;

            Bundle merged = new Bundle();
            if (restored != null) {
                merged.putAll(restored);
            }
            if (consumed != null) {
                // Consumed values are added after the held ones, so on a shared key the registry's
                // value wins.
                merged.putAll(consumed);
            }
            this.restoredState = merged;
            this.restored = true;
            // Touch the lazy holder so it is created once state has been restored.
            MapHolder handles = (MapHolder) this.handles.getValue();
        }
    }
}
