package unnamed;

import android.app.Activity;

/**
 * Holds the activity a background job reports its progress to.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
