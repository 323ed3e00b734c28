package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The trim timeline's scroll (kind 0) and zoom (kind 1) callbacks: both bring the zoom pill's
 * label and the playhead row up to date.
 */
public final class ScrollZoomListener implements ResultCallback9 {
    public final TrimTimelineView trim;
    public final LinearLayout row;
    public final View playhead;
    public final TextView zoomFit;
    public final int kind;

    public ScrollZoomListener(TrimTimelineView trim, LinearLayout row, View playhead, TextView zoomFit, int kind) {
        this.trim = trim;
        this.row = row;
        this.playhead = playhead;
        this.zoomFit = zoomFit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        TimelineEditorActivity.updateZoomControls(trim, row, playhead, zoomFit);
        return KotlinUnit.INSTANCE;
    }
}
