/*
 * Forwards an Animator's start, end and cancel callbacks to a ViewAnimationListener, passing the
 * stored view instead of the animator so the listener is told which view moved.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Passes a view animator's callbacks on to a listener that takes the animated view. Kind 3 is a
 * ViewAnimationListener.
 */
public final class ListenerBridge extends AnimatorListenerAdapter {
    public final Object listener;
    public final View view;
    /**
     * Stored only; all three callbacks cast listener to ViewAnimationListener whatever this value
     * is.
     */
    public final int kind;

    public ListenerBridge(Object listener, View view, int kind) {
        this.listener = listener;
        this.view = view;
        this.kind = kind;
    }

    /**
     * Repeat callbacks reach no listener, since only these three are overridden.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        ((ViewAnimationListener) this.listener).onAnimationStart(this.view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((ViewAnimationListener) this.listener).onAnimationEnd(this.view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ((ViewAnimationListener) this.listener).onAnimationCancel(this.view);
    }
}
