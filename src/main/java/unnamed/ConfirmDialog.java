package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The editor's yes/no dialog: an AlertDialog.Builder whose message can also be set through
 * params.message before show(). A button's action may be a DialogInterface.OnClickListener or
 * any callback the editor runs (TimelineEditorActivity.call), which then gets the dialog.
 */
public final class ConfirmDialog extends AlertDialog.Builder {
    /** Values read when the dialog is shown. */
    public static final class Params {
        public CharSequence message;
    }

    public final Params params = new Params();

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public ConfirmDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ConfirmDialog setView(View view) {
        super.setView(view);
        return this;
    }

    public ConfirmDialog setPositiveButton(CharSequence text, Object action) {
        super.setPositiveButton(text, listener(action));
        return this;
    }

    public ConfirmDialog setNegativeButton(CharSequence text, Object action) {
        super.setNegativeButton(text, listener(action));
        return this;
    }

    @Override
    public AlertDialog show() {
        if (params.message != null) {
            setMessage(params.message);
        }
        return super.show();
    }

    private static DialogInterface.OnClickListener listener(Object action) {
        if (action == null || action instanceof DialogInterface.OnClickListener) {
            return (DialogInterface.OnClickListener) action;
        }
        return (dialog, which) -> TimelineEditorActivity.call(action, dialog);
    }
}
