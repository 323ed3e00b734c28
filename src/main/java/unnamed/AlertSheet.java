package unnamed;

import android.widget.LinearLayout;

/**
 * A bottom-sheet body with a message, a button that closes the sheet and runs action (kind 1:
 * "Set up now"), and a button with dismissLabel that only closes it.
 */
public final class AlertSheet implements ApiCallback {
    public final BaseActivity activity;
    public final String message;
    public final String dismissLabel;
    public final Action2 action;
    public final int kind;

    public AlertSheet(BaseActivity activity, String message, String dismissLabel, Action2 action, int kind) {
        this.activity = activity;
        this.message = message;
        this.dismissLabel = dismissLabel;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object content, Object sheet) {
        LinearLayout column = (LinearLayout) content;
        DialogHandle handle = (DialogHandle) sheet;
        DialogBuilder builder = new DialogBuilder(this.activity);
        column.addView(builder.createMessage(this.message));
        column.addView(builder.createPositiveButton("Set up now", new Action2() {
            @Override
            public Object invoke() {
                handle.invoke();
                return AlertSheet.this.action.invoke();
            }
        }));
        column.addView(builder.createNegativeButton(this.dismissLabel, handle));
        return KotlinUnit.INSTANCE;
    }
}
