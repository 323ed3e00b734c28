package unnamed;

import android.app.Dialog;

/** The shown bottom sheet, handed to the code that fills it; invoking it closes the sheet. */
public final class BottomSheetHost implements Action2 {
    public final Dialog dialog;

    public BottomSheetHost(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        dialog.dismiss();
        return KotlinUnit.INSTANCE;
    }
}
