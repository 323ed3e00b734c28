package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A click that closes a dialog (kind 1: the gift sheet's "Done").
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
