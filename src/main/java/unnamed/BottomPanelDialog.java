package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The editor's bottom panel. listener and b are run once the panel closes (for example to stop a
 * preview the panel started).
 */
public final class BottomPanelDialog extends Dialog {
    public Action2 listener;
    public Action2 b;

    public BottomPanelDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Closes the panel. */
    public void dispose() {
        dismiss();
    }

    /** Runs the close callbacks; the panel's dismiss listener calls it. */
    public void fireDismissed() {
        if (listener != null) {
            listener.invoke();
        }
        if (b != null) {
            b.invoke();
        }
    }
}
