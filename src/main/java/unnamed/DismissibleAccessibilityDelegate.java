/*
 * Makes a bottom sheet dialog's accessibility node offer dismissal only while the dialog is
 * cancelable, and turns the matching action 1048576 into a cancel of the dialog.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class DismissibleAccessibilityDelegate extends AccessibilityDelegate {
    public final BottomSheetDialog dialog;

    public DismissibleAccessibilityDelegate(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override // unnamed.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
        // The platform delegate fills in the default node first, and the dismiss settings below
        // are added on top of it.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        if (this.dialog.cancelable) {
            nodeInfoCompat.addAction(1048576);
            accessibilityNodeInfo.setDismissable(true);
        } else {
            accessibilityNodeInfo.setDismissable(false);
        }
    }

    @Override // unnamed.AccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        if (action != 1048576) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // A non-cancelable dialog hands the action to the default handling instead of closing.
        if (!bottomSheetDialog.cancelable) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        bottomSheetDialog.cancel();
        return true;
    }
}
