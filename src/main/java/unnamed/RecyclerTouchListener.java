/*
 * RecyclerView touch hook with two behaviours chosen by mode, and it never intercepts, since every
 * path returns false. Mode 0 passes each event to PostCommentTask.handleTouch. Any other mode sets
 * ComposerHost.loadingMore for the length of a gesture.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerTouchHandler {
    public final int mode;
    public final Object target;

    public RecyclerTouchListener(int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int i2 = this.mode;
        Object obj = this.target;
        if (i2 == 0) {
            PostCommentTask task = (PostCommentTask) obj;
            task.handleTouch(motionEvent);
            return false;
        }
        ComposerHost host = (ComposerHost) obj;
        int action = motionEvent.getActionMasked();
        // Masked actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL: down sets the
        // flag, up or cancel clears it, and moves leave it unchanged.
        if (action != 0) {
            if (action == 1 || action == 3) {
                host.loadingMore = false;
            }
            return false;
        }
        host.loadingMore = true;
        return false;
    }
}
