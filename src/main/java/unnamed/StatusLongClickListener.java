/*
 * Long-press handler for the status viewer that toggles a held state: it pauses playback if not
 * already held, then flips isHeld and consumes the event.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusLongClickListener implements android.view.View.OnLongClickListener {
    public final StatusViewerActivity activity;

    public StatusLongClickListener(StatusViewerActivity statusViewerActivity) {
        this.activity = statusViewerActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        StatusViewerActivity statusViewerActivity = this.activity;
        int i = StatusViewerActivity.lastIndex;
        if (!statusViewerActivity.isHeld) {
            statusViewerActivity.pausePlayback();
        }
        StatusViewerActivity statusViewerActivity2 = this.activity;
        // Reads isHeld again after pausing, so the flip uses the current value.
        statusViewerActivity2.setHeld(!statusViewerActivity2.isHeld);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
