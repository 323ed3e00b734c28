/*
 * Accessibility delegate that presents a NestedScrollView to accessibility services as a plain
 * ScrollView. Events and node info report the vertical scroll position and range, and node info
 * offers scroll actions only in the directions that still have room. performAccessibilityAction
 * lets the base delegate try first, then pages by one viewport of visible height, clamped between
 * 0 and getScrollRange().
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        event.setClassName(ScrollView.class.getName());
        // Scrollable only when the content is taller than the view; max X is reported as the
        // current X and max Y as the full range.
        event.setScrollable(nestedScrollView.getScrollRange() > 0);
        event.setScrollX(nestedScrollView.getScrollX());
        event.setScrollY(nestedScrollView.getScrollY());
        event.setMaxScrollX(nestedScrollView.getScrollX());
        event.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.info;
        // originalDelegate fills the raw node first, and the scroll class name and actions are
        // added on top of it.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        info.setClassName("android.widget.ScrollView");
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                nodeInfo.setScrollable(true);
                // With range 500: at scrollY 0 only forward and down are offered, at 500 only
                // backward and up, and in between all four.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        if (super.performAccessibilityAction(view, action, arguments)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (nestedScrollView.isEnabled()) {
            // Page height is the view height, or the height of its visible rectangle when the view
            // is untransformed and partly on screen, so a clipped view pages by what is shown.
            int height = nestedScrollView.getHeight();
            Rect rect = new Rect();
            if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                height = rect.height();
            }
            // 4096 scrolls forward, 8192 scrolls backward.
            if (action != 4096) {
                if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                    int viewportHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    // Example: height 800 with 20 top and 20 bottom padding gives a 760 page; from
                    // scrollY 1000 the target is 240, from 300 it is 0.
                    int targetScrollY = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                    if (targetScrollY != nestedScrollView.getScrollY()) {
                        nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetScrollY - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
                // Scroll-down shares the forward path with 4096; any other action returns false.
                if (action != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            }
            int viewportHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
            // The forward target stops at the range: scrollY 240, page 760 and range 900 give
            // min(1000, 900) = 900.
            int targetScrollY = Math.min(nestedScrollView.getScrollY() + viewportHeight, nestedScrollView.getScrollRange());
            if (targetScrollY != nestedScrollView.getScrollY()) {
                nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetScrollY - nestedScrollView.getScrollY(), true);
                return true;
            }
        }
        return false;
    }
}
