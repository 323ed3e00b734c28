package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries a bottom sheet on to the state it is settling to (TaskRunnable2 kind 3): while the
 * sheet's animator still runs the settle is posted again; once it stops, the sheet takes the
 * target state.
 */
public final class SheetSettleTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The BottomSheetBehavior being settled. */
    public final Object sheet;
    /** The sheet's settle animator; null when it has none. */
    public final AnimatorHolder animator;
    public int targetState;
    /** Whether a settle step is posted and not yet run. */
    public boolean pending;

    public SheetSettleTask(Object sheet, AnimatorHolder animator) {
        this.sheet = sheet;
        this.animator = animator;
    }

    /** Aims at state and posts one settle step unless one is already pending. */
    public void settle(int state) {
        this.targetState = state;
        if (!this.pending) {
            this.pending = true;
            MAIN.post(new TaskRunnable2(3, this));
        }
    }
}
