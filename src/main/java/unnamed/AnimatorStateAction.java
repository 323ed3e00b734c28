/*
 * Runs animator start and end callbacks whose behaviour is picked by an integer kind, each acting
 * on a PopupHost reached through the target object. In onEnd, kinds 0 and 1 restore full alpha on
 * modeView, and every kind then detaches the listener from the host's animator and clears that
 * field. The host must therefore still hold a non-null animator when onEnd runs.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimatorStateAction extends AnimatorCallback {
    /**
     * Chooses the branch in both callbacks and also decides how target is cast.
     */
    public final int kind;
    /**
     * Holds a PopupShowRunnable for kind 0 and a PopupHost for kind 1. In onEnd any other kind is
     * treated as a HostHolder, so passing a mismatched object throws ClassCastException.
     */
    public final Object target;

    public AnimatorStateAction(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Makes modeView visible. Kinds other than 0 and 1 do nothing here.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 0: {
                ((PopupShowRunnable) this.target).target.modeView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                PopupHost popupHost = (PopupHost) this.target;
                popupHost.modeView.setVisibility(View.VISIBLE);
                // Insets can only be re-requested when the parent is a View; otherwise only the
                // visibility change applies.
                if (popupHost.modeView.getParent() instanceof View) {
                    View parent = (View) popupHost.modeView.getParent();
                    WeakHashMap tags = ViewCompatTags.tags;
                    parent.requestApplyInsets();
                    return;
                }
                return;
            }
        }

    }

    @Override
    public final void onEnd() {
        switch (this.kind) {
            case 0: {
                PopupHost popupHost = ((PopupShowRunnable) this.target).target;
                popupHost.modeView.setAlpha(1.0f);
                // The listener is removed before the field is cleared, because after the null
                // assignment the host no longer holds the animator.
                popupHost.animator.setListener(null);
                popupHost.animator = null;
                return;
            }
            case 1: {
                PopupHost popupHost = (PopupHost) this.target;
                popupHost.modeView.setAlpha(1.0f);
                popupHost.animator.setListener(null);
                popupHost.animator = null;
                return;
            }
            default: {
                PopupHost popupHost = (PopupHost) ((HostHolder) this.target).host;
                // Hides modeView, then either dismisses the popup or re-requests
                // the parent's insets. In both cases the decor view's insets are requested
                // afterwards.
                popupHost.modeView.setVisibility(View.GONE);
                PopupWindow popup = popupHost.popup;
                if (popup != null) {
                    popup.dismiss();
                } else if (popupHost.modeView.getParent() instanceof View) {
                    View parent = (View) popupHost.modeView.getParent();
                    WeakHashMap tags = ViewCompatTags.tags;
                    parent.requestApplyInsets();
                }

                // killMode runs on both paths, after the popup is dismissed or the parent's insets
                // are requested.
                popupHost.modeView.killMode();
                popupHost.animator.setListener(null);
                popupHost.animator = null;
                View decorView = popupHost.decorView;
                WeakHashMap tags = ViewCompatTags.tags;
                decorView.requestApplyInsets();
                return;
            }
        }
    }
}
