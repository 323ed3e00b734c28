package unnamed;

import android.app.Activity;
import android.view.View;

/** A screen's back or close button (kind 0): closes the activity. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
