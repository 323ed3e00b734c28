package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The app's dialogs' base: an AppCompat dialog with the given theme. */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
