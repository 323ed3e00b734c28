/*
 * Starts a capture session from a map whose values are Surfaces. The values go to the device
 * wrapper as a list. The result is either a failure marker or a DeferredSurfaceResult carrying
 * surface configs built from the same map and the shared registry.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ConstrainedSessionCreator implements CaptureSessionCreator {
    public final SessionRegistry sessionRegistry;

    public ConstrainedSessionCreator(SessionRegistry sessionRegistry, CameraThreads options) {
        // The threads argument is only null-checked and is not stored.
        options.getClass();
        this.sessionRegistry = sessionRegistry;
    }

    @Override
    public final SurfaceSetupResult create(CameraDeviceWrapper sessionBuilder, Map map, CaptureSessionStateCallback callback) {
        sessionBuilder.getClass();
        map.getClass();
        callback.getClass();
        // Keys are dropped, and the list follows the map's iteration order.
        ArrayList arrayList = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add((Surface) entry.getValue());
        }
        if (!sessionBuilder.startSession(arrayList, callback)) {
            Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + sessionBuilder + " for " + callback + "!");
            callback.onFailed();
            return EditorUtils.KIND_1;
        }
        return new DeferredSurfaceResult(EmptyMap.INSTANCE, SurfaceConfigs.build(map, this.sessionRegistry));
    }
}
