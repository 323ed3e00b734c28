/*
 * Adapts the platform's AccessibilityNodeProvider callbacks onto a DelegateHost: node creation,
 * action handling and focus lookup each pass their arguments through unchanged and return whatever
 * the host answers. The class keeps no state beyond the host reference.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/** A platform node provider that hands every request to its delegate. */
public abstract class AccessibilityDelegateBase extends AccessibilityNodeProvider {
    public final DelegateHost delegate;

    /**
     * A subclass supplies the host once, and the three callbacks below all use it.
     */
    protected AccessibilityDelegateBase(DelegateHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return delegate.createNodeInfo(virtualViewId);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return delegate.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return delegate.findFocus(focus);
    }
}
