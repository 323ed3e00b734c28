package unnamed;

import java.util.WeakHashMap;

/** Per-view values kept outside the views, dropped with their views. */
public final class ViewCompatTags {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewCompatTags() {
    }

    /** Hands payload to view's receive-content listener (or its default handling); returns what was not taken. */
    public static androidx.core.view.ContentInfoCompat performReceiveContent(android.view.View view, androidx.core.view.ContentInfoCompat payload) {
        return androidx.core.view.ViewCompat.performReceiveContent(view, payload);
    }

    /** An animator for view's properties. */
    public static PropertyAnimator animate(android.view.View view) {
        return new PropertyAnimator(view.animate());
    }
}
