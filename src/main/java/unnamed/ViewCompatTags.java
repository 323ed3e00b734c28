package unnamed;

import java.util.WeakHashMap;

/** Per-view values kept outside the views, dropped with their views. */
public final class ViewCompatTags {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewCompatTags() {
    }
}
