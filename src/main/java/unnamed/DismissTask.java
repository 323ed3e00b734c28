/*
 * Pairs a dialog with the dismiss listener to be told about it; both references are fixed at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;

/** Tells dismissListener that dialog was dismissed. */
public final class DismissTask {
    public final DialogInterface dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public DismissTask(DialogInterface dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
