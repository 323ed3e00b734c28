package unnamed;

import androidx.fragment.app.DialogFragment;

/** Handed to a sheet's content builder: running it dismisses the sheet. */
public final class DialogHandle implements Action2 {
    public final DialogFragment sheet;

    public DialogHandle(DialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        sheet.dismiss();
        return KotlinUnit.INSTANCE;
    }
}
