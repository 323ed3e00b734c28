/*
 * Runnable that appends one timestamp to a per-key list inside an aggregate map, then, if the
 * owner's shouldLog check passes, stores the current elapsed-realtime time and dispatches a
 * follow-up task on TaskExecutor.INSTANCE. The constructor used decides the branch. The
 * CachedResult/FaceKey one sets mode 0, which works on the AGGREGATED_ON_DEVICE_FACE_DETECTION
 * entry of cachedResult.aggregates. The SegmentationController/MetadataHolder one sets mode 1,
 * which works on the AGGREGATED_ON_DEVICE_SEGMENTATION entry of segmentationController.pending.
 * The fields are typed Object so one class can carry either set, and run casts them back by mode.
 * Each aggregate entry is created on first use with an empty backing map.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class AggregationTask
        implements Runnable {
    /**
     * Holds the ServiceAdapter in mode 0 or the SegmentationCallback in mode 1, and is handed on
     * to the follow-up task that run dispatches.
     */
    public final Object callback;
    public final Object key;
    public final Object target;
    /**
     * 0 runs the face-detection branch of run; 1, or any other value, falls to the default
     * segmentation branch.
     */
    public final int mode;
    /**
     * Caller-supplied value that is boxed and stored in the key's list; it is separate from the
     * SystemClock.elapsedRealtime reading used for the log check.
     */
    public final long timestamp;

    public AggregationTask(SegmentationController segmentationController, MetadataHolder metadataHolder, long l, SegmentationCallback segmentationCallback) {
        this.mode = 1;
        UnknownEventType unknownEventType = UnknownEventType.UNKNOWN_EVENT;
        this.target = segmentationController;
        this.key = metadataHolder;
        this.timestamp = l;
        this.callback = segmentationCallback;
    }

    public AggregationTask(CachedResult cachedResult, FaceKey faceKey, long l, ServiceAdapter serviceAdapter) {
        this.mode = 0;
        this.target = cachedResult;
        this.key = faceKey;
        this.timestamp = l;
        this.callback = serviceAdapter;
    }

    // Records the timestamp under its key and schedules a flush when one is due.
    @Override
    public final void run() {
        int mode = this.mode;
        TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
        Object callback = this.callback;
        long timestamp = this.timestamp;
        Object key = this.key;
        Object target = this.target;
        switch (mode) {
            case 0: {
                CachedResult cachedResult = (CachedResult) target;
                FaceKey faceKey = (FaceKey) key;
                ServiceAdapter serviceAdapter = (ServiceAdapter) callback;
                HashMap aggregates = cachedResult.aggregates;
                FaceDetectionType type = FaceDetectionType.AGGREGATED_ON_DEVICE_FACE_DETECTION;
                // The first task for this type creates the BufferedState with an empty
                // CompactHashMap of capacity 2, so the get below always finds an entry.
                if (!aggregates.containsKey(type)) {
                    CompactHashMap newMap = new CompactHashMap(2);
                    BufferedState newState = new BufferedState();
                    if (!newMap.isEmpty()) {
                        ArgumentChecks.fail();
                        throw null;
                    }
                    newState.transientSession = newMap;
                    aggregates.put(type, newState);
                }
                BufferedState state = (BufferedState) aggregates.get(type);
                Long boxedTimestamp = timestamp;
                CompactHashMap map = state.transientSession;
                Collection collection = (Collection) map.get(faceKey);
                // No list yet for this key: start one with capacity 3 that already holds this
                // timestamp, and count it before storing the list.
                if (collection == null) {
                    ArrayList list = new ArrayList(3);
                    if (!list.add(boxedTimestamp)) {
                        DispatchingAdapter.throwAssertion("New Collection violated the Collection spec");
                        return;
                    }
                    // cachedFlags counts every stored timestamp across all keys in this aggregate.
                    state.cachedFlags++;
                    map.put(faceKey, list);
                } else if (collection.add(boxedTimestamp)) {
                    state.cachedFlags++;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Only when shouldLog accepts this type at the current time is that time written
                // to lastLogTimes and a CleanupCallback with code 21 queued. Otherwise the
                // timestamp just stays buffered.
                if (cachedResult.shouldLog(type, elapsedRealtime)) {
                    cachedResult.lastLogTimes.put(type, elapsedRealtime);
                    taskExecutor.execute(new CleanupCallback(21, cachedResult, serviceAdapter));
                }
                return;
            }
            default: {
                SegmentationController segmentationController = (SegmentationController) target;
                UnknownEventType unknownEventType = UnknownEventType.AGGREGATED_ON_DEVICE_SEGMENTATION;
                MetadataHolder metadataHolder = (MetadataHolder) key;
                SegmentationCallback segmentationCallback = (SegmentationCallback) callback;
                HashMap aggregates = segmentationController.pending;
                // Same lazy setup as mode 0, but with an ArrayHolder of capacity 3 wrapping an
                // empty BackingMap.
                if (!aggregates.containsKey(unknownEventType)) {
                    BackingMap newMap = new BackingMap();
                    ArrayHolder newAggregate = new ArrayHolder(3);
                    if (!newMap.isEmpty()) {
                        ArgumentChecks.fail();
                        throw null;
                    }
                    newAggregate.holder = newMap;
                    aggregates.put(unknownEventType, newAggregate);
                }
                ArrayHolder segmentAggregate = (ArrayHolder) aggregates.get(unknownEventType);
                Long boxedTimestamp = timestamp;
                BackingMap map = segmentAggregate.holder;
                Collection collection = (Collection) map.get(metadataHolder);
                if (collection == null) {
                    ArrayList list = new ArrayList(3);
                    if (!list.add(boxedTimestamp)) {
                        DispatchingAdapter.throwAssertion("New Collection violated the Collection spec");
                        return;
                    }
                    map.put(metadataHolder, list);
                } else {
                    collection.add(boxedTimestamp);
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // When due, the time is stored in lastLogged and a SwitchRunnable carrying the
                // controller and callback is queued.
                if (segmentationController.shouldLog(unknownEventType, elapsedRealtime)) {
                    segmentationController.lastLogged.put(unknownEventType, elapsedRealtime);
                    taskExecutor.execute(new SwitchRunnable(segmentationController, segmentationCallback));
                }
                return;
            }
        }
    }
}
