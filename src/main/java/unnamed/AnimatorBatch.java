/*
 * Groups per-view animation helpers so they can be configured, started and cancelled as one unit.
 * start2 pushes the shared duration, interpolator and listener onto each helper's view animator
 * and then starts it. The started flag makes a second start2 or cancel call do nothing until the
 * opposite call has run.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorBatch {

    /**
     * Helpers the batch drives; start2 and cancel cast each element to ViewAnimatorHelper.
     */
    public final ArrayList animators = new ArrayList();

    public final AnimatorBatchListener updater = new AnimatorBatchListener(this);

    public Interpolator interpolator;

    public ViewAnimationListener listener;

    public boolean started;

    /**
     * Negative means unset: start2 applies the duration only when it is zero or more, so helpers
     * otherwise keep their own.
     */
    public long duration = -1;

    public final void cancel() {
        if (this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ((ViewAnimatorHelper) it.next()).cancel2();
            }
            this.started = false;
        }
    }

    public final void start2() {
        if (!this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ViewAnimatorHelper helper = (ViewAnimatorHelper) it.next();
                long duration = this.duration;
                if (duration >= 0) {
                    helper.setDuration2(duration);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    // The helper reaches its view through viewRef; a view that is no longer there
                    // is skipped rather than failing.
                    View view = (View) helper.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }
                if (this.listener != null) {
                    // Each helper gets the shared updater, not the listener itself, and only when
                    // a listener has been set.
                    helper.setListener2(this.updater);
                }
                View target = (View) helper.viewRef.get();
                if (target != null) {
                    target.animate().start();
                }
            }
            this.started = true;
        }
    }
}
