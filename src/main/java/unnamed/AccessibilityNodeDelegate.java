/*
 * Accessibility delegate whose extra-data hook adds nothing to the node info; it only checks that
 * the inherited delegate field is non-null, throwing NullPointerException otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Objects;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateBase {
    public AccessibilityNodeDelegate(DelegateHost v) {
        super(v);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(final int host, final AccessibilityNodeInfo info, final String extraDataKey, final Bundle arguments) {
        Objects.requireNonNull(this.delegate);
    }
}
