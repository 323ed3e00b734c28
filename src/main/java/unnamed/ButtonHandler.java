package unnamed;

import android.os.Message;
import android.view.View;

/**
 * Click listener of a dialog's three buttons (kind 1, target a DialogController): sends the
 * clicked button's message, if it has one, then asks the dialog handler to dismiss the dialog.
 */
public final class ButtonHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        DialogController controller = (DialogController) target;
        Message message = null;
        if (view == controller.positiveButton && controller.positiveButtonMessage != null) {
            message = Message.obtain(controller.positiveButtonMessage);
        } else if (view == controller.negativeButton && controller.negativeButtonMessage != null) {
            message = Message.obtain(controller.negativeButtonMessage);
        } else if (view == controller.neutralButton && controller.neutralButtonMessage != null) {
            message = Message.obtain(controller.neutralButtonMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        controller.dialogHandler.obtainMessage(1, controller.dialogHost).sendToTarget();
    }
}
