package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Delivers a dialog's choice to the presenter. Kind 0 expects a String and any other kind a
 * ListOption, so a value of the wrong type throws ClassCastException.
 */
public final class ResultHandler2 implements ResultCallback9 {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final DependencyContainer presenter;

    public ResultHandler2(BottomSheetDialog dialog, DependencyContainer presenter, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        DependencyContainer container = this.presenter;
        de shownDialog = this.dialog;
        switch (kind) {
            case 0:
                {
                    String text = (String) value;
                    // A null value throws before the dialog is touched. The dialog is dismissed
                    // before the result is passed on.
                    text.getClass();
                    shownDialog.dismiss();
                    ((ResultCallback) container.textCallback).onResult(text);
                    return unit;
                }
            default:
                {
                    ListOption option = (ListOption) value;
                    option.getClass();
                    shownDialog.dismiss();
                    ((ResultCallback) container.itemCallback).onResult(option);
                    return unit;
                }
        }
    }
}
