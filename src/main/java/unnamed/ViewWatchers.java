package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Keeps one attach watcher per view, made on first use and dropped with the view. */
public final class ViewWatchers {
    private static final Map<View, ViewAttachWatcher> WATCHERS = new WeakHashMap<>();

    private ViewWatchers() {
    }

    /** The view's watcher; the first call creates it and starts it listening to attach changes. */
    public static ViewAttachWatcher watcherFor(View view) {
        synchronized (WATCHERS) {
            ViewAttachWatcher watcher = WATCHERS.get(view);
            if (watcher == null) {
                watcher = new ViewAttachWatcher(view);
                view.addOnAttachStateChangeListener(watcher);
                WATCHERS.put(view, watcher);
            }
            return watcher;
        }
    }
}
