package unnamed;

import android.os.Bundle;

/**
 * The analytics hub's screen tracker: the screen now shown and the one about to be shown, each as
 * the screen keys (_sn name, _sc class, _si id) that events carry.
 */
public final class HolderFragment extends BaseFragment implements HostComponent {
    /** The hub this tracker belongs to. */
    public final AnalyticsSettings host;
    /** The screen now shown, or null. */
    public Bundle currentValue;
    /** The screen about to be shown, or null. */
    public Bundle pendingValue;
    /** A delayed job the tracker has posted, cleared once it ran. */
    public Runnable pendingRunnable;

    public HolderFragment(AnalyticsSettings host) {
        super(host);
        this.host = host;
    }

    /** The screen now shown; with orPending, the screen about to be shown when none is. */
    public Bundle currentScreen(boolean orPending) {
        checkInitialized();
        if (currentValue == null && orPending) {
            return pendingValue;
        }
        return currentValue;
    }
}
