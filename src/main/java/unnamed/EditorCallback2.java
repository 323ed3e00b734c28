package unnamed;

import java.util.ArrayList;

public interface EditorCallback2 {
    void onTimeUpdate(long value);
    void onSegmentAdded(OutputMessage value);
    void onProgress(int value);
    void onError(String message);
    void onPathReady(String value);
    void onNameChanged(String value);
    void onStateChanged(OverlayItem value);
    void onItemsLoaded(ArrayList value);
    void onCountChanged(int value);
    void onSegmentRemoved(OutputMessage value);
    void onCompleted();
    void onVisibilityChanged(boolean visible);
    void onDurationChanged(long value);
    void onLabelChanged(String value);
    void onResultReported(int requestId, String key, ArrayList values, boolean success);
}
