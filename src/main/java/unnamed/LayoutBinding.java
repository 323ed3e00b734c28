package unnamed;

import android.view.View;

/** A screen's views: its root and the main list view (an EventList) events are shown in. */
public final class LayoutBinding {
    public final View root;
    public final Object mainView;

    public LayoutBinding(View root, Object mainView) {
        this.root = root;
        this.mainView = mainView;
    }
}
