package unnamed;

/**
 * What a dialog button does after the dialog is dismissed. Kind 4 ("Keep editing") does nothing
 * more: dismissing the dialog is all it asks.
 */
public final class DialogAction implements Action2 {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return KotlinUnit.INSTANCE;
    }
}
