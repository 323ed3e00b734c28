package unnamed;

import android.app.Activity;
import android.view.View;

/** Kind 1: a form's "Done" after it was sent: closes the screen. */
public final class FormAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public FormAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
