package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A click on a row of a sheet (kind 25): closes the sheet, target, the row sits in.
 */
public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) this.target).dismiss();
    }
}
