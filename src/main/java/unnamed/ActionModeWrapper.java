/*
 * Implements an action mode whose title, subtitle and custom view live on an ActionBarContextView,
 * while its lifecycle and item clicks go to an ActionModeCallback. Most getters and setters read
 * or write the context view directly, so contextView must be set before they are called. finish
 * runs the destroy callback at most once. invalidate and menu-mode changes both rerun the prepare
 * callback against the same menu.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public Context context;
    public boolean finished;
    public ActionBarContextView contextView;
    public ActionModeCallback actionModePresenter;
    /**
     * Holds the custom view weakly so this mode does not keep it alive; getCustomView returns null
     * once the view is collected or after setCustomView(null).
     */
    public WeakReference customViewRef;
    public Item menu;

    @Override
    public final void finish() {
        // The finished flag turns repeated finish calls into no-ops, so onDestroyActionMode runs
        // only once per mode.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.actionModePresenter.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final Item getMenu() {
        return this.menu;
    }

    @Override
    public final SupportMenuInflater getMenuInflater() {
        // A new inflater is made on each call, using the context view's context rather than the
        // context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.actionModePresenter.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        // Resolves the string through the context field, then goes through the CharSequence
        // overload so both paths end in the same view call.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final boolean onMenuItemSelected(Item menu, MenuItem menuItem) {
        return this.actionModePresenter.handler.onItemSelected(this, menuItem);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean optional) {
        // Keeps the hint in the inherited field as well as passing it to the view.
        this.titleOptionalHint = optional;
        this.contextView.setTitleOptional(optional);
    }

    @Override
    public final void onMenuModeChange(Item menu) {
        invalidate();
        ActionBarContextView presenter = this.contextView;
        // Here the context view is checked for null before use, unlike the other methods.
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }
}
