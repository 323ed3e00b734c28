package unnamed;

import android.widget.LinearLayout;

/** The content of the editor panel on screen and what builds it, so the panel can be rebuilt after a change. */
public final class TimelineRefresher {
    public final LinearLayout container;
    public final Runnable builder;
    private boolean cancelled;

    public TimelineRefresher(LinearLayout container, Runnable builder) {
        this.container = container;
        this.builder = builder;
    }

    /** Clears the panel and builds it again from the current project, unless it was cancelled. */
    public void refresh() {
        if (cancelled) {
            return;
        }
        container.removeAllViews();
        builder.run();
    }

    /** Stops rebuilding the panel, for example while a render runs and the panel is closing. */
    public void cancel() {
        cancelled = true;
    }
}
