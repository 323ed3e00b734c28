/*
 * Adapts a BaseActivity to the host interfaces it implements, answering each query by reading from
 * the wrapped activity: its session handler, registry, view lookup, window state and navigation
 * owner. The same activity is stored in three fields, and its transition host is read once when
 * the host is built. The no-argument Handler binds to the Looper of the constructing thread, so
 * the host must be created on a thread that has one, such as the main thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityHost extends HostBase implements ComponentOwner, ScopeProvider, HostLifecycle, HostAttachListener {

    public final BaseActivity activity;
    public final BaseActivity activityRef;
    public final BaseActivity owner;
    public final Handler handler = new Handler();
    public final TransitionHost lifecycleHelper;
    /** Hears the result of each activity request (ActivityActionRequest), NONE when there is none. */
    public final ConnectionHandler callbacks = new ConnectionHandler();

    public ActivityHost(BaseActivity activity) {
        this.activity = activity;
        this.activityRef = activity;
        this.owner = activity;
        // Read once here, so this field keeps the transition host the activity returned at
        // construction time.
        this.lifecycleHelper = activity.getTransitionHost();
    }

    @Override
    public void onStart() {
    }

    @Override
    public SessionHandler getSessionHandler() {
        return this.activity.sessionHandler;
    }

    @Override
    public View findView(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public CloseableRegistry getConfig() {
        return this.activity.getRegistry();
    }

    @Override
    public boolean hasView() {
        Window window = this.activity.getWindow();
        // True only once the activity has a window and that window's decor view exists;
        // peekDecorView only reports the decor and does not create it, so this check has no side
        // effect on the window.
        return (window == null || window.peekDecorView() == null) ? false : true;
    }

    @Override
    public StateRegistry getNavigator() {
        return this.activity.navigation.owner;
    }
}
