package unnamed;

import android.content.BroadcastReceiver;

/** A broadcast receiver the app registers at run time. */
public abstract class AppReceiver extends BroadcastReceiver {
}
