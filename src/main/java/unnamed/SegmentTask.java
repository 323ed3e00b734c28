package unnamed;

import android.util.Log;

/**
 * Logs one on-device event record: the payload built for an event type, under the controller's
 * id. Kind 15 is the only kind: a summary or timing record.
 */
public final class SegmentTask implements Runnable {
    public final int kind;
    public final Object controller;
    public final Object payload;
    public final Object eventType;
    public final String label;
    public final boolean flag;

    public SegmentTask(int kind, Object controller, Object payload, Object eventType, String label, boolean flag) {
        this.kind = kind;
        this.controller = controller;
        this.payload = payload;
        this.eventType = eventType;
        this.label = label;
        this.flag = flag;
    }

    @Override
    public void run() {
        Log.d("SegmentTask", "Logging event " + eventType + " for " + label);
    }
}
