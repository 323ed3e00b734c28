/*
 * Routes a view's attach and detach callbacks to one of several cleanup actions, chosen by the int
 * kind given at construction. The target holds the object that action works on and is cast to the
 * type that kind expects, so a wrong pairing fails with ClassCastException on the first callback
 * that uses it. Kind 1 acts only on attach: it unregisters itself and asks the target view to
 * reapply window insets. Kinds 0, 2, 3 and every other value act only on detach, removing a global
 * layout listener or a touch-exploration listener that the target holds.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks. Values 0 to 3 have their own cases, and any other
     * value takes the default detach branch, which expects a LayoutHolder2 target.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                View view2 = (View) this.target;
                // Unregisters from the target view before requesting insets, so later attaches of
                // that view no longer reach this branch.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = ViewCompatTags.TAGS;
                view2.requestApplyInsets();
                break;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LayoutHolder layoutHolder = (LayoutHolder) obj;
                ViewTreeObserver viewTreeObserver = layoutHolder.observer;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // a listener is removed from it. The holder is therefore pointed at the view's
                    // current observer before the removal.
                    if (!viewTreeObserver.isAlive()) {
                        layoutHolder.observer = view.getViewTreeObserver();
                    }
                    layoutHolder.observer.removeGlobalOnLayoutListener(layoutHolder.listener);
                }
                // Detach ends this listener's work, so it unregisters itself. A later re-attach of
                // the view does not run this cleanup again.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                break;
            case 2:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) obj;
                TouchListener touchListener = hideBottomViewOnScrollBehavior.h;
                // The stored listener is removed only when both it and the manager are non-null;
                // otherwise nothing changes.
                if (touchListener != null) {
                    AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.g;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                        // Clearing the field makes a second detach a no-op, because the null check
                        // above then returns at once.
                        hideBottomViewOnScrollBehavior.h = null;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Same steps as kind 2, applied to the other behaviour class and its own fields.
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) obj;
                TouchListener touchListener2 = hideViewOnScrollBehavior.c;
                if (touchListener2 != null) {
                    AccessibilityManager accessibilityManager2 = hideViewOnScrollBehavior.b;
                    if (accessibilityManager2 != null) {
                        accessibilityManager2.removeTouchExplorationStateChangeListener(touchListener2);
                        hideViewOnScrollBehavior.c = null;
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0 to 3, negative values included, lands here and repeats
                // kind 0's cleanup on a LayoutHolder2.
                LayoutHolder2 layoutHolder2 = (LayoutHolder2) obj;
                ViewTreeObserver viewTreeObserver2 = layoutHolder2.observer;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        layoutHolder2.observer = view.getViewTreeObserver();
                    }
                    layoutHolder2.observer.removeGlobalOnLayoutListener(layoutHolder2.listener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }

    private final void onFirstAttach(View view) {
    }

    private final void onLayoutChange(View view) {
    }

    private final void onScrollStart(View view) {
    }

    private final void onScrollEnd(View view) {
    }

    private final void onDetach(View view) {
    }
}
