/*
 * Callback set an implementer receives: time, duration, progress and count updates, segments added
 * or removed, name, label, state and visibility changes, errors, completion, loaded items and a
 * per-request result.
 */
package unnamed;

import java.util.ArrayList;

public interface LiveStreamListener {
    void onTimeUpdate(long value);
    void onSegmentAdded(LiveComment value);
    void onProgress(int value);
    void onError(String message);
    void onPathReady(String value);
    void onNameChanged(String value);
    void onStateChanged(PromoData value);
    void onItemsLoaded(ArrayList value);
    void onCountChanged(int value);
    void onSegmentRemoved(LiveComment value);
    void onCompleted();
    void onVisibilityChanged(boolean visible);
    void onDurationChanged(long value);
    void onLabelChanged(String value);
    void onResultReported(int requestId, String key, ArrayList values, boolean success);
}
