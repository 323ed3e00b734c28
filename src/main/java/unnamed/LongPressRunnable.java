package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Deferred long-press handler for the timeline. Index 0 handles a press on a clip; any other value
 * handles a press in the track header column. Each branch acts only while touchMode is still
 * UNDECIDED, so a press already resolved into another gesture is ignored.
 */
public final class LongPressRunnable implements Runnable {
    public final int index;
    public final TimelineView target;

    public LongPressRunnable(TimelineView timelineView, int i) {
        this.index = i;
        this.target = timelineView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TouchMode touchMode = TouchMode.NONE;
        TouchMode touchMode2 = TouchMode.UNDECIDED;
        TimelineView timelineView = this.target;
        int i = this.index;
        if (i == 0) {
            if (timelineView.touchMode == touchMode2) {
                if (!timelineView.headerPress && timelineView.pressedZone == GrabZone.BODY) {
                    Clip clip = timelineView.pressedClip;
                    if (clip == null) {
                        return;
                    }
                    // Clears the pending press state before selecting and notifying. Later events
                    // in this gesture then see NONE and do nothing more.
                    timelineView.touchMode = touchMode;
                    timelineView.pressedClip = null;
                    timelineView.linkedClip = null;
                    timelineView.pressedZone = null;
                    timelineView.setSelectedClipId(clip.id);
                    timelineView.performHapticFeedback(0);
                    ResultCallback9 resultCallback9 = timelineView.onClipLongPress;
                    if (resultCallback9 != null) {
                        resultCallback9.invoke(clip);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (timelineView.touchMode != touchMode2 || !timelineView.headerPress) {
            return;
        }
        Project project = timelineView.project;
        if (project == null) {
            return;
        }
        Object obj = null;
        // pick the layout row whose vertical span holds the touch point
        for (Object obj2 : timelineView.buildLayout(project)) {
            Triple actionResult2 = (Triple) obj2;
            if (timelineView.touchDownY >= ((Number) actionResult2.second).floatValue() && timelineView.touchDownY <= ((Number) actionResult2.third).floatValue()) {
                obj = obj2;
                break;
            }
        }
        Triple actionResult22 = (Triple) obj;
        if (actionResult22 == null) {
            return;
        }
        Track timelineRow = (Track) actionResult22.first;
        if (timelineRow == null) {
            return;
        }
        // An empty row with a listener is passed to that listener and ends the gesture instead of
        // starting a move. An empty row without a listener still starts a track move.
        if (timelineRow.clips.isEmpty() && timelineView.onEmptyRowLongPress != null) {
            timelineView.touchMode = touchMode;
            timelineView.headerPress = false;
            timelineView.performHapticFeedback(0);
            ResultCallback9 resultCallback92 = timelineView.onEmptyRowLongPress;
            if (resultCallback92 != null) {
                resultCallback92.invoke(timelineRow);
                return;
            }
            return;
        }
        timelineView.movingTrack = timelineRow;
        Iterable list = (Iterable) project.tracks;
        TrackType trackType = timelineRow.type;
        trackType.getClass();
        Set set = TrackType.VISUAL_TYPES;
        // Whether the pressed track's type is in GROUP. Only tracks on the same side of that split
        // take part in the move.
        boolean contains = set.contains(trackType);
        // keep only the tracks in the same group as the pressed one
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : list) {
            Track timelineRow2 = (Track) obj3;
            TrackType trackType2 = timelineRow2.type;
            trackType2.getClass();
            if (set.contains(trackType2) == contains) {
                arrayList.add(obj3);
            }
        }
        // Sized for the filtered list and never below 16.
        int capacity = MapSizing.capacityFor(ListUtils.sizeHint(arrayList, 10));
        Map trackOrder = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj4 : arrayList) {
            Track timelineRow3 = (Track) obj4;
            trackOrder.put(timelineRow3.id, timelineRow3.order);
        }
        // Snapshot of each eligible track's order at press time, keyed by id, in project order. It
        // is taken before the mode switches to TRACK_MOVE.
        timelineView.orderAtDown = trackOrder;
        timelineView.touchMode = TouchMode.TRACK_MOVE;
        timelineView.performHapticFeedback(0);
        timelineView.invalidate();
    }
}
