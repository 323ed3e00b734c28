package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A posted view task; kind picks it: 3 the timeline's edge auto-scroll (one step a frame while a
 * dragged or trimmed clip is held at an edge), 16 starts the "live" label's slow blink, 25 removes
 * the overlay (second) from its parent (first) once it has faded out.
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
            case 3: {
                TimelineView view = (TimelineView) first;
                if (!view.autoScrolling) {
                    return;
                }
                // 8dp a frame toward the edge the finger holds; the playhead is the view's scroll.
                float edge = 48.0F * view.density;
                float x = view.lastTouchX;
                float step = 8.0F * view.density;
                if (x < edge) {
                    step = -step;
                } else if (!(x > view.getWidth() - edge)) {
                    view.autoScrolling = false;
                    return;
                }
                long before = view.playheadUs;
                view.setPlayheadUs(before + Math.round(step / view.pixelsPerSecond * 1E06));
                // The press point moves back by what the view scrolled, so the finger's travel
                // (and the dragged edge) grows with it.
                view.touchDownX -= (float) ((view.playheadUs - before) / 1E06 * view.pixelsPerSecond);
                view.updateDrag(x, view.lastTouchY);
                view.postOnAnimation(this);
                return;
            }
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
