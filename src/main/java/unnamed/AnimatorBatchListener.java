package unnamed;

import android.view.View;

/**
 * The one listener an AnimatorBatch attaches to each of its animators. It tells the batch's
 * listener once when the first animation starts and once when the last of them has ended, then
 * marks the batch as no longer started.
 */
public final class AnimatorBatchListener implements ViewAnimationListener {
    public final AnimatorBatch batch;
    public boolean startSent;
    public int endCount;

    public AnimatorBatchListener(AnimatorBatch batch) {
        this.batch = batch;
    }

    @Override
    public void onAnimationStart(View view) {
        if (!this.startSent) {
            this.startSent = true;
            ViewAnimationListener listener = this.batch.listener;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        int count = this.endCount + 1;
        this.endCount = count;
        if (count == this.batch.animators.size()) {
            ViewAnimationListener listener = this.batch.listener;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            this.endCount = 0;
            this.startSent = false;
            this.batch.started = false;
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
