/*
 * Detaches a pre-draw listener when invoked. It uses the observer captured at construction while
 * that observer is alive, otherwise the view's current observer, because a dead ViewTreeObserver
 * cannot be used. Returns Unit to fit the function-style callback.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawRemover implements ResultCallback9 {
    public final ViewOwner owner;
    public final ViewTreeObserver observer;
    public final PreDrawListener listener;

    public PreDrawRemover(ViewOwner owner, ViewTreeObserver observer, PreDrawListener preDrawListener) {
        this.owner = owner;
        this.observer = observer;
        this.listener = preDrawListener;
    }

    @Override
    public final Object invoke(Object t) {
        ViewTreeObserver currentObserver = this.observer;
        if (currentObserver.isAlive()) {
            currentObserver.removeOnPreDrawListener(listener);
        } else {
            this.owner.view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }

        return KotlinUnit.INSTANCE;
    }
}
