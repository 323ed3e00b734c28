package unnamed;

import android.widget.LinearLayout;

/** The content of the editor panel on screen and what builds it, so the panel can be rebuilt after a change. */
public final class TimelineRefresher {
    public final LinearLayout container;
    public final Runnable builder;

    public TimelineRefresher(LinearLayout container, Runnable builder) {
        this.container = container;
        this.builder = builder;
    }

    /** Clears the panel and builds it again from the current project. */
    public void refresh() {
        container.removeAllViews();
        builder.run();
    }
}
