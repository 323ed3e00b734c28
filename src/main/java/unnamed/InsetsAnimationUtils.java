package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Below API 30: an insets animation run by the app itself (its fraction is set on each animator
 * tick), and the dispatch of each step's insets to the views' insets-animation callbacks.
 */
public final class InsetsAnimationUtils implements FractionTracker {
    /** The curve insets move along: a quick start that overshoots a little and settles. */
    public static final PathInterpolator INSETS_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    public final int types;
    public final Interpolator interpolator;
    public final long durationMs;
    public float fraction;

    public InsetsAnimationUtils(int types, Interpolator interpolator, long durationMs) {
        this.types = types;
        this.interpolator = interpolator;
        this.durationMs = durationMs;
    }

    @Override
    public int typeMask() {
        return types;
    }

    @Override
    public float getFraction() {
        return fraction;
    }

    @Override
    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public float interpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    /** insets moved in by the given amounts on each side, none below 0. */
    public static Insets insetInsets(Insets insets, int left, int top, int right, int bottom) {
        int l = Math.max(0, insets.left - left);
        int t = Math.max(0, insets.top - top);
        int r = Math.max(0, insets.right - right);
        int b = Math.max(0, insets.bottom - bottom);
        if (l == insets.left && t == insets.top && r == insets.right && b == insets.bottom) {
            return insets;
        }
        return Insets.of(l, t, r, b);
    }

    /**
     * Gives one step of the running animations to the insets-animation callback of view and of every
     * view below it; a callback's answer is what the views below it get.
     */
    public static void apply(View view, WindowInsetsCompat insets, List running) {
        Object callback = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        WindowInsetsCompat passed = insets;
        if (callback instanceof AbstractPlayer) {
            passed = ((AbstractPlayer) callback).onAnimationProgress(new InsetsState(insets), running);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), passed, running);
            }
        }
    }
}
