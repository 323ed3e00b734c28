package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.dranotix.dranotix.MainActivity;

/**
 * Watches the default network for the main screen: when a network comes back while the error view
 * shows, the failed page is loaded again.
 */
public final class ConnectivityWatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final MainActivity activity;

    public ConnectivityWatcher(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        // SplashRunnable's retry action reloads only while the error view is visible.
        this.activity.runOnUiThread(new SplashRunnable(this.activity, 4));
    }
}
