package unnamed;

import android.view.View;

/**
 * Told by ThumbnailLoader while thumbnails decode and when a load ends; the view showing them is
 * redrawn. Both calls may come from a worker thread.
 */
public class ViewFactory {
    /** The view that shows the thumbnails, or null before one is attached. */
    public View view;

    /** A few more frames decoded. */
    public void onProgress() {
        redraw();
    }

    /** A load finished or failed. */
    public void notifyChanged() {
        redraw();
    }

    private void redraw() {
        View target = this.view;
        if (target != null) {
            target.postInvalidate();
        }
    }
}
