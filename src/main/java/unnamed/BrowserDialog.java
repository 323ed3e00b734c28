package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

/** A dialog that shows web content; links it can't show itself go to another app. */
public class BrowserDialog extends Dialog {

    public BrowserDialog(Context context) {
        super(context);
    }

    /** Starts the intent from the dialog's context (a new task when that is not an activity). */
    public void launchIntent(Intent intent) {
        Context context = getContext();
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the dialog; a dialog that is not showing stays closed. */
    public void dismissDialog(boolean allowStateLoss, boolean fromUser) {
        if (isShowing()) {
            dismiss();
        }
    }
}
