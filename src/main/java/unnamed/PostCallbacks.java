package unnamed;

import android.app.Activity;
import android.app.Application;

/** Lifecycle callbacks of one activity (API 29+), with its pre/post events. */
public final class PostCallbacks {
    private PostCallbacks() {
    }

    public static void register(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
