package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * A posted view task; kind picks it: 3 the timeline's edge auto-scroll (one step a frame while a
 * dragged or trimmed clip is held at an edge), 16 starts the "live" label's slow blink.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object first;

    public ViewTask(int kind, Object first) {
        this.kind = kind;
        this.first = first;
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
            default:
                throw new IllegalStateException("ViewTask kind " + kind + " is not written");
        }
    }
}
