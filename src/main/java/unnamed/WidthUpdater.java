/*
 * Sets a poll option's child view width to a percentage of its container's width when expand is
 * true, or to 0 otherwise. Integer maths truncates: an 801-pixel container at 35 gives 28035 / 100
 * = 280.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WidthUpdater implements Runnable {
    public final PollOptionViews target;
    public final boolean expand;
    public final int percent;

    public WidthUpdater(PollOptionViews timelineRefresher, boolean z, int i) {
        this.target = timelineRefresher;
        this.expand = z;
        this.percent = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PollOptionViews timelineRefresher = this.target;
        View view = timelineRefresher.child;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = this.expand ? (timelineRefresher.container.getWidth() * this.percent) / 100 : 0;
        // Setting the layout params again makes the view lay out with the new width.
        view.setLayoutParams(layoutParams);
    }
}
