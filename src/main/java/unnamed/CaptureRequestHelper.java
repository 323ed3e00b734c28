/*
 * Copies camera2 capture settings onto a CaptureRequest.Builder one map entry at a time. Keys that
 * are not CaptureRequest.Key are skipped, and values the builder rejects are logged instead of
 * thrown.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import java.util.Map;
import java.util.Set;

public abstract class CaptureRequestHelper {
    public static final void setCaptureValue(CaptureRequest.Builder builder, Object key, Object value) {
        if (key == null || !(key instanceof CaptureRequest.Key)) {
            return;
        }
        try {
            builder.set((CaptureRequest.Key)key, value);
        }
        catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught, so one rejected value is logged under tag
            // "CXCP" while the remaining map entries are still applied.
            Log.w("CXCP", "Failed to set [" + ((CaptureRequest.Key)key).getName() + ": " + value + "] on CaptureRequest.Builder", (Throwable)e);
        }
    }

    public static final void setCaptureValues(CaptureRequest.Builder builder, Map map) {
        // Throws NullPointerException on a null map before any value is set.
        map.getClass();

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            setCaptureValue(builder, key, value);
        }
    }
}
