package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * A window's action bar as action modes see it: the context bar a mode is shown in, the overlay
 * layout and its hide-on-scroll setting, the running mode, and a mode whose end waits while
 * destruction is deferred.
 */
public final class ActionBarPresenter {
    public final Context context;
    public final ActionBarOverlayLayout overlay;
    public final ActionBarContextView contextView;
    public boolean hideOnScroll;
    public ActionModeBase activeMode;
    /** While set, an ending mode is kept in deferredMode and deferredCallback instead of being reported. */
    public boolean isDeferred;
    public ActionModeBase deferredMode;
    public ActionModeCallback deferredCallback;

    public ActionBarPresenter(Context context, ActionBarOverlayLayout overlay, ActionBarContextView contextView) {
        this.context = context;
        this.overlay = overlay;
        this.contextView = contextView;
    }

    /** Fades the context bar in (true, a mode starts) or out (false, the mode ends). */
    public void closeMode(boolean toActionMode) {
        contextView.animateToVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
