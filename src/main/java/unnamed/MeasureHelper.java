package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out a player control view: which bars show, the compact (collapsed) mode when the view is
 * too small for its header and texts, the fade of the controls and the overflow panel that
 * slides in over the main panel. The views are those of the control layout, any may be null.
 */
public final class MeasureHelper {
    public static final int UX_ALL_VISIBLE = 0;
    public static final int UX_ANIMATING_HIDE = 3;
    public static final int UX_ANIMATING_SHOW = 4;
    /** Controls hide after this long without interaction (ms). */
    public static final long SHOW_TIMEOUT_MS = 5000L;

    public final View root;
    public View header;
    public View title;
    public View subtitle;
    public View footer;
    public View backgroundView;
    public View topView;
    public View bottomView;
    public View compactView;
    public View progressView;
    public View mainPanel;
    public View sidePanel;
    /** The views that fade with the controls. */
    public View primaryView;
    public View secondaryView;
    public View tertiaryView;
    public View quaternaryView;
    /** Set while the view is too small for the full controls. */
    public boolean collapsed;
    public boolean compactMode;
    public int uxState = UX_ALL_VISIBLE;
    public Animator showAnimator;
    public Animator hideAnimator;
    public final Runnable autoHide;

    public MeasureHelper(View root) {
        this.root = root;
        this.autoHide = () -> {
            if (this.primaryView != null) {
                this.primaryView.animate().alpha(0.0f).setDuration(250L).start();
            }
        };
        ValueAnimator show = ValueAnimator.ofFloat(0.0f, 1.0f);
        show.setDuration(250L);
        show.addUpdateListener(animation -> applyProgress((Float) animation.getAnimatedValue()));
        this.showAnimator = show;
        ValueAnimator hide = ValueAnimator.ofFloat(1.0f, 0.0f);
        hide.setDuration(250L);
        hide.addUpdateListener(animation -> applyProgress((Float) animation.getAnimatedValue()));
        this.hideAnimator = hide;
    }

    /** The width a view takes with its horizontal margins; 0 for none. */
    public static int measure(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** The user touched the controls: they stay shown and the hide countdown starts over. */
    public void onInteraction() {
        this.root.removeCallbacks(this.autoHide);
        if (this.primaryView != null) {
            this.primaryView.animate().cancel();
            this.primaryView.setAlpha(1.0f);
        }
        this.root.postDelayed(this.autoHide, SHOW_TIMEOUT_MS);
    }

    /** Sets the controls' state (all visible, animating hide or show...). */
    public void applyVisibility(int uxState) {
        this.uxState = uxState;
    }

    /** Slides the overflow panel in by fraction (0 hidden, 1 shown) and fades the main panel out. */
    public void applyProgress(float fraction) {
        if (this.sidePanel != null) {
            this.sidePanel.setTranslationX(this.sidePanel.getWidth() * (1.0f - fraction));
        }
        if (this.mainPanel != null) {
            this.mainPanel.setAlpha(1.0f - fraction);
        }
    }
}
