package unnamed;

/**
 * The trim timeline's press-and-hold actions. Kind 0 (an envelope key held for 500 ms without
 * moving) removes that key through onEnvRemove; kind 1 (a press inside the selection held for
 * 350 ms) picks the selection up so the drag moves it whole.
 */
public final class TimelineRunnable implements Runnable {
    public final TrimTimelineView view;
    public final int kind;

    public TimelineRunnable(TrimTimelineView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        TrimTimelineView v = this.view;
        if (kind == 0) {
            int index = v.dragKeyIndex;
            ResultCallback9 remove = v.onEnvRemove;
            if (index < 0 || remove == null) {
                return;
            }
            // The key is gone, so the rest of this touch drags nothing.
            v.dragKeyIndex = -1;
            v.performHapticFeedback(0);
            remove.invoke(index);
            v.invalidate();
            return;
        }
        if (v.dragMode == DragMode.SELECT && v.selection != null) {
            v.dragMode = DragMode.MOVE_SEL;
            v.performHapticFeedback(0);
            v.invalidate();
        }
    }
}
