/*
 * Acts as a contextual action mode bound to one presenter: title, subtitle and custom view calls
 * go straight to the presenter's context bar, and menu events are routed to the supplied callback.
 * The mode registers itself as its own menu's callback. finish and invalidate do nothing unless
 * the presenter's active mode is still this instance, so a stale mode cannot close or refresh a
 * newer one. Once finish has run, the callback is null, so item selections return false and menu
 * mode changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionModeBase implements MenuCallback {
    public ActionModeCallback callback;
    public final Context context;
    public final Item menu;
    public final ActionBarPresenter overlay;
    public WeakReference customViewRef;

    public ContextActionMode(ActionBarPresenter presenter, Context context, ActionModeCallback actionModeCallback) {
        this.overlay = presenter;
        this.context = context;
        this.callback = actionModeCallback;
        Item menu = new Item(context);
        menu.mode = 1;
        this.menu = menu;
        menu.callback = this;
    }

    @Override
    public void finish() {
        ActionBarPresenter actionBarPresenter = this.overlay;
        if (actionBarPresenter.activeMode != this) {
            return;
        }
        // While the presenter is deferring, the destroy callback is not called here; the mode and
        // its callback are stored on the presenter for it to handle later.
        if (actionBarPresenter.isDeferred) {
            actionBarPresenter.deferredMode = this;
            actionBarPresenter.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Clearing the callback makes later item selections return false and later menu mode
        // changes do nothing.
        this.callback = null;
        actionBarPresenter.closeMode(false);
        ActionBarContextView actionBarContextView = actionBarPresenter.contextView;
        actionBarContextView.closeMode();
        // Restores the overlay's hide-on-scroll setting from the flag the presenter keeps.
        actionBarPresenter.overlay.setHideOnContentScrollEnabled(actionBarPresenter.hideOnScroll);
        actionBarPresenter.activeMode = null;
    }

    @Override
    public View getCustomView() {
        // The view is held weakly, so this returns null once it has been collected, as well as
        // before any view was set.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Item getMenu() {
        return this.menu;
    }

    @Override
    public SupportMenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public CharSequence getSubtitle() {
        return this.overlay.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.overlay.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        ActionBarPresenter actionBarPresenter = this.overlay;
        if (actionBarPresenter.activeMode != this) {
            return;
        }
        Item menu = this.menu;
        // Dispatching is paused while the callback edits the menu and resumed in finally, so an
        // exception from the callback cannot leave it paused.
        menu.stopDispatching();
        try {
            this.callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatching();
        }
    }

    @Override
    public boolean isTitleOptional() {
        return this.overlay.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        ActionBarContextView actionBarContextView = this.overlay.contextView;
        actionBarContextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(this.overlay.context.getResources().getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        // The hint is kept on the mode as well as pushed to the bar.
        this.titleOptionalHint = optional;
        this.overlay.contextView.setTitleOptional(optional);
    }

    @Override
    public boolean onMenuItemSelected(Item menu, MenuItem item) {
        ActionModeCallback actionModeCallback = this.callback;
        if (actionModeCallback != null) {
            return actionModeCallback.handler.onItemSelected(this, item);
        }
        return false;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.overlay.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.overlay.context.getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.overlay.contextView.setTitle(title);
    }

    @Override
    public void onMenuModeChange(Item menu) {
        if (this.callback != null) {
            // The menu is prepared again before the overflow menu is shown; invalidate itself does
            // nothing if this mode is no longer active.
            invalidate();
            ActionBarContextView overflowMenuPresenter = this.overlay.contextView;
            if (overflowMenuPresenter != null) {
                overflowMenuPresenter.showOverflowMenu();
            }
        }
    }
}
