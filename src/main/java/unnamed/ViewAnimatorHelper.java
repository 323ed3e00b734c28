/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a WeakReference, so the
 * helper does not keep the view alive. Every method reads the reference first and does nothing
 * once the view has been collected.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHelper {
    public final WeakReference viewRef;

    public ViewAnimatorHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Only the target alpha is set; ViewPropertyAnimator starts the animation by itself, so no
     * start call is needed.
     */
    public final void setAlpha(float alpha) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animator = view.animate();
            animator.alpha(alpha);
        }
    }

    public final void cancel2() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animator = view.animate();
            animator.setDuration(duration);
        }
    }

    /**
     * A non-null listener is wrapped in a ListenerBridge along with the view and 3; null clears
     * any listener already set on the animator.
     */
    public final void setListener2(ViewAnimationListener listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                ViewPropertyAnimator animator = view.animate();
                animator.setListener(new ListenerBridge(listener, view, 3));
                return;
            }
            view.animate().setListener(null);
        }
    }

    public final void setTranslationY(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animator = view.animate();
            animator.translationY(value);
        }
    }
}
