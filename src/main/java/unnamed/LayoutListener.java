package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** A listener for layout passes: a whole view tree's (onGlobalLayout) or one view's (onLayoutChange); both ignored unless overridden. */
public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener, View.OnLayoutChangeListener {
    @Override
    default void onGlobalLayout() {
    }

    @Override
    default void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
