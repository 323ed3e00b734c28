package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/** Supplies the virtual accessibility nodes of a view and performs actions on them. */
public interface DelegateHost {
    AccessibilityNodeInfo createNodeInfo(int virtualViewId);

    boolean performAction(int virtualViewId, int action, Bundle arguments);

    AccessibilityNodeInfo findFocus(int focusType);
}
