package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate that hands node info to subclasses wrapped in a NodeInfoCompat; what a
 * subclass does not add is done by platformDelegate, the platform's default behaviour.
 */
public class AccessibilityDelegate extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        onInitializeAccessibilityNodeInfo(host, new NodeInfoCompat(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        platformDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return platformDelegate.performAccessibilityAction(host, action, args);
    }
}
