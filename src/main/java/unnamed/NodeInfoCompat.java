package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility node info as AccessibilityDelegate subclasses see it. */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /** Adds the action (an AccessibilityNodeInfo.ACTION_* bit) to the node. */
    public void addAction(int action) {
        info.addAction(action);
    }
}
