package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list's item animator: how long each kind of item animation runs, and who hears that a holder's
 * animation finished.
 */
public abstract class BaseItemAnimator {
    /** Told of each holder whose animation finished (the holder is passed), or null. */
    public ResultCallback9 listener;
    /** Waiting for every running animation to finish. */
    public ArrayList dispatchQueue;
    public long addDuration;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;

    public abstract boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemBounds preInfo, ItemBounds postInfo);

    public abstract void endAnimation(RecyclerView.ViewHolder viewHolder);

    public abstract void endAnimations();

    public abstract boolean isRunning();

    /** The holder's animation finished: the listener hears of it. */
    public final void dispatchAnimationFinished(RecyclerView.ViewHolder viewHolder) {
        if (this.listener != null) {
            this.listener.invoke(viewHolder);
        }
    }

    /** Whether the holder's place in the list is no longer known (its data changed or it was removed). */
    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION;
    }
}
