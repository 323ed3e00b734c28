package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The timeline's long presses, posted on finger-down. Kind 0 (a clip's body) hands the pressed
 * clip to onClipLongPress; kind 1 (a track header) picks that track up for reordering.
 */
public final class LongPressRunnable implements Runnable {
    public final TimelineView view;
    public final int kind;

    public LongPressRunnable(TimelineView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        TimelineView v = this.view;
        if (v.touchMode != TouchMode.UNDECIDED) {
            return;
        }
        if (kind == 0) {
            Clip clip = v.pressedClip;
            ResultCallback9 listener = v.onClipLongPress;
            if (clip == null || listener == null) {
                return;
            }
            // The release after a long press is no tap and no drag.
            v.touchMode = TouchMode.NONE;
            v.pressedClip = null;
            v.linkedClip = null;
            v.performHapticFeedback(0);
            listener.invoke(clip);
            return;
        }
        Project project = v.project;
        if (project == null || v.history == null) {
            return;
        }
        Track pressed = null;
        ArrayList rows = v.buildLayout(project);
        for (int i = 0; i < rows.size(); i++) {
            ActionResult2 row = (ActionResult2) rows.get(i);
            if (v.touchDownY >= ((Number) row.second).floatValue() && v.touchDownY <= ((Number) row.third).floatValue()) {
                pressed = (Track) row.first;
                break;
            }
        }
        if (pressed == null) {
            return;
        }
        // The section's order at pick-up; the release compares against it to record one undo step.
        Set visualTypes = TrackType.VISUAL_TYPES;
        boolean visual = visualTypes.contains(pressed.type);
        LinkedHashMap orders = new LinkedHashMap<>();
        for (Object item : (Iterable) project.tracks) {
            Track track = (Track) item;
            if (visualTypes.contains(track.type) == visual) {
                orders.put(track.id, track.order);
            }
        }
        v.orderAtDown = orders;
        v.movingTrack = pressed;
        v.touchMode = TouchMode.TRACK_MOVE;
        v.performHapticFeedback(0);
        v.invalidate();
    }
}
