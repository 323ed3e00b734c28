package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes activity results to the callbacks registered under a key. A request code maps to a key;
 * a result for a key whose callback is not registered yet is kept until it is.
 */
public final class ResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    /** Keys launched and not yet answered. */
    public final List<String> launchedKeys = new ArrayList<>();
    /** Results kept for keys without a callback: as parsed values and as raw ones. */
    public final Map<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Map<String, Object> pendingResults = new LinkedHashMap<>();

    /** Hands a result to the callback of requestCode's key, or keeps it for later. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = keyToCallback.get(key);
        if (entry == null || entry.callback == null) {
            parsedPendingResults.remove(key);
            pendingResults.put(key, new Pair2(resultCode, data));
        } else if (launchedKeys.remove(key)) {
            entry.callback.onResult(new Pair2(resultCode, data));
        }
        return true;
    }
}
