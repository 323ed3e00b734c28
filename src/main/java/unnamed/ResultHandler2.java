package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Delivers a sheet row's choice to the sheet's handlers after closing the sheet: kind 0 a
 * mentioned handle (a String), any other kind the comment to reply to.
 */
public final class ResultHandler2 implements ResultCallback9 {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final ExportSession presenter;

    public ResultHandler2(BottomSheetDialog dialog, ExportSession presenter, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ExportSession container = this.presenter;
        BottomSheetDialog shownDialog = this.dialog;
        switch (kind) {
            case 0:
                {
                    String text = (String) value;
                    // A null value throws before the dialog is touched. The dialog is dismissed
                    // before the result is passed on.
                    text.getClass();
                    shownDialog.dismiss();
                    ((ResultCallback9) container.handler).invoke(text);
                    return unit;
                }
            default:
                {
                    Object option = value;
                    option.getClass();
                    shownDialog.dismiss();
                    ((ResultCallback9) container.owner).invoke(option);
                    return unit;
                }
        }
    }
}
