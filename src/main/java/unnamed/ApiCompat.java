/*
 * Static one-line passthroughs to newer platform methods on Context, AccessibilityNodeInfo,
 * VelocityTracker, ViewConfiguration, Bitmap and TextView; each forwards its arguments unchanged
 * and returns the platform's result. None of them checks the running platform version first, so
 * any version gate belongs at the call site.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

/**
 * Abstract with only static members, so it is never instantiated and every call goes through the
 * class name.
 */
public abstract class ApiCompat {
    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
        info.getBoundsInWindow(outBounds);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    /**
     * deviceId, axis and source reach ViewConfiguration in this same order; the minimum-velocity
     * variant below takes the same three.
     */
    public static int getScaledMaxFlingVelocity(ViewConfiguration config, int deviceId, int axis, int source) {
        return config.getScaledMaximumFlingVelocity(deviceId, axis, source);
    }

    public static int getScaledMinFlingVelocity(ViewConfiguration config, int deviceId, int axis, int source) {
        return config.getScaledMinimumFlingVelocity(deviceId, axis, source);
    }

    public static boolean hasGainmap(Bitmap bitmap) {
        return bitmap.hasGainmap();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    /**
     * unit is a TypedValue complex unit, so a height of 20 with the sp unit scales with the user's
     * font size.
     */
    public static void setLineHeight(TextView textView, int unit, float height) {
        textView.setLineHeight(unit, height);
    }
}
