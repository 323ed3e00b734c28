package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A posted view task; kind picks it: 16 starts the "live" label's slow blink, 25 removes the
 * overlay (second) from its parent (first) once it has faded out.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewTask(int kind, Object first) {
        this(kind, first, null);
    }

    public ViewTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                ObjectAnimator blink = ObjectAnimator.ofFloat((View) first, View.ALPHA, 1f, 0.35f);
                blink.setDuration(900L);
                blink.setRepeatCount(ValueAnimator.INFINITE);
                blink.setRepeatMode(ValueAnimator.REVERSE);
                blink.start();
                return;
            }
            case 25:
                ((ViewGroup) first).removeView((View) second);
                return;
            default:
                throw new IllegalStateException("ViewTask kind " + kind + " is not written");
        }
    }
}
