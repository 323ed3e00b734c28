package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for sheet buttons; kind picks the action on target. Kind 0 closes the target
 * dialog (a sheet's Done/close button).
 */
public final class SheetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SheetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                ((Dialog) target).dismiss();
                return;
        }
    }
}
