package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tooltips before API 26: a long click or a hover on the anchor shows its text in a small popup
 * above it. visibleHelper is the tooltip waiting to show (after a hover rests), pendingHelper the
 * one on screen; at most one of each exists.
 */
public class TooltipHelper implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
    /** The tooltip scheduled to show. */
    public static TooltipHelper visibleHelper;
    /** The tooltip showing now. */
    public static TooltipHelper pendingHelper;

    public final View anchor;
    public final CharSequence text;
    private final Runnable showRunnable = () -> show(false);
    private final Runnable hideRunnable = this::hide;
    private PopupWindow popup;

    /** Attaches a tooltip with the text to the anchor. */
    public TooltipHelper(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    /**
     * View.setTooltipText needs API level 26, so callers must check the version first.
     */
    public static void setTooltip(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }

    /** Makes helper the tooltip waiting to show, cancelling the one waiting before. */
    public static void setVisibleHelper(TooltipHelper helper) {
        if (visibleHelper != null) {
            visibleHelper.anchor.removeCallbacks(visibleHelper.showRunnable);
        }
        visibleHelper = helper;
        if (helper != null) {
            helper.anchor.postDelayed(helper.showRunnable, ViewConfiguration.getLongPressTimeout());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        show(true);
        return true;
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_MOVE:
                if (popup == null && view.isEnabled()) {
                    setVisibleHelper(this);
                }
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                hide();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        hide();
    }

    /** Shows the text above the anchor; from a touch it hides again after a few seconds. */
    private void show(boolean fromTouch) {
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        setVisibleHelper(null);
        if (pendingHelper != null) {
            pendingHelper.hide();
        }
        pendingHelper = this;
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        int padding = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        label.setBackground(new ColorDrawable(0xE6616161));
        popup = new PopupWindow(label, -2, -2, false);
        popup.setTouchable(false);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], Math.max(0, location[1] - anchor.getHeight()));
        anchor.addOnAttachStateChangeListener(this);
        anchor.removeCallbacks(hideRunnable);
        anchor.postDelayed(hideRunnable, fromTouch ? 2500L : 15000L);
    }

    /** Hides the tooltip if it is showing. */
    public void hide() {
        if (pendingHelper == this) {
            pendingHelper = null;
            if (popup != null) {
                popup.dismiss();
                popup = null;
            }
            anchor.removeOnAttachStateChangeListener(this);
        }
        if (visibleHelper == this) {
            setVisibleHelper(null);
        }
        anchor.removeCallbacks(hideRunnable);
    }
}
