package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/** Scroll animations of a text inside a horizontal scroll view. */
public final class ScrollAnimations {
    private ScrollAnimations() {
    }

    /**
     * Shows label in text and, when it is wider than scroll, scrolls it to its end and back for
     * ever; returns that animator (started), or null when the label fits.
     */
    public static ObjectAnimator startMarquee(HorizontalScrollView scroll, TextView text, String label) {
        text.setText(label);
        scroll.scrollTo(0, 0);
        int overflow = (int) text.getPaint().measureText(label == null ? "" : label) - scroll.getWidth();
        if (overflow <= 0) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(scroll, "scrollX", 0, overflow);
        // About 30 px a second, so long titles stay readable.
        animator.setDuration(Math.max(1500L, overflow * 33L));
        animator.setStartDelay(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        return animator;
    }
}
