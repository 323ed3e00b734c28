package unnamed;

/**
 * A job of the measurement side. A job of the hub (settings) overrides run. A call to the remote
 * service (owner) overrides runRemote; when that call fails, runFallback answers in its place.
 */
public abstract class BaseTask implements Runnable {
    public final AnalyticsSettings settings;
    public final GmpOwner gmpOwner;
    /** Whether a failed remote call is logged. */
    public final boolean logFailure;

    public BaseTask(AnalyticsSettings settings) {
        this.settings = settings;
        this.gmpOwner = null;
        this.logFailure = false;
    }

    public BaseTask(GmpOwner owner, boolean logFailure) {
        this.settings = null;
        this.gmpOwner = owner;
        this.logFailure = logFailure;
    }

    @Override
    public void run() {
        try {
            runRemote();
        } catch (RuntimeException e) {
            if (logFailure) {
                android.util.Log.w(AnalyticsLoggers.TAG, "Remote call failed", e);
            }
            runFallback();
        }
    }

    public void runRemote() {
    }

    public void runFallback() {
    }
}
