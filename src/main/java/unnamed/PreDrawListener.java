package unnamed;

import android.view.ViewTreeObserver;

/** A pre-draw listener added while waiting for a view's layout, and removed again when the wait ends. */
public interface PreDrawListener extends ViewTreeObserver.OnPreDrawListener {
}
