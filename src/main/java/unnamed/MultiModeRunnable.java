/*
 * A Runnable whose mode chooses one of three jobs: clearing its flag, pulsing a view's scale
 * without end, or applying a new default data-collection setting for a consent controller. In mode
 * 1 the flag holds the pulse phase, and in mode 2 it holds the requested default.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class MultiModeRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public boolean flag;

    public MultiModeRunnable(final ConsentController helper, final boolean enabled) {
        // This constructor fixes mode 2, so target is always a ConsentController here.
        this.mode = 2;
        this.flag = enabled;
        this.target = helper;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final boolean fallback = false;
        switch (mode) {
            case 0: {
                this.flag = false;
                final int frameState = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                return;
            }
            case 1: {
                // Pulses the view by alternating between two scales, restarting itself after each step.
                final boolean grown = this.flag;
                this.flag = !grown;
                final float scale;
                // Example: a false flag gives 0.94 and sets the flag to true, so the next run
                // gives 1.08. Each step lasts 1800 ms, and withEndAction(this) schedules the next
                // one.
                if (!grown) {
                    scale = 0.94F;
                } else {
                    scale = 1.08F;
                }
                ((View) this.target).animate().scaleX(scale).scaleY(scale).setDuration(1800L).withEndAction(this).start();
                return;
            }
            default: {
                final ConsentController helper = (ConsentController) this.target;
                final AnalyticsSettings runtime = (AnalyticsSettings) helper.owner;
                final boolean wasEnabled = runtime.isDataCollectionEnabled();
                // A null previous default counts as false.
                final boolean previousDefault = runtime.defaultDataCollection != null && runtime.defaultDataCollection;
                final boolean newDefault = this.flag;
                runtime.defaultDataCollection = newDefault;
                // Setting the same default again only logs a verbose note, and processing
                // continues.
                if (previousDefault == newDefault) {
                    final AnalyticsLoggers logger = runtime.logger;
                    AnalyticsSettings.checkInitialized(logger);
                    logger.verbose.log("Default data collection state already set to", newDefault);
                }
                // Warns when the enabled state did not change, or when it differs from the default
                // just stored.
                if (runtime.isDataCollectionEnabled() == wasEnabled
                        || runtime.isDataCollectionEnabled() != (runtime.defaultDataCollection != null && runtime.defaultDataCollection.booleanValue() ? true : fallback)) {
                    final AnalyticsLoggers logger = runtime.logger;
                    AnalyticsSettings.checkInitialized(logger);
                    logger.warn.log(newDefault, wasEnabled, "Default data collection is different than actual status");
                }
                // refreshDataCollection runs in every case, after any logging.
                helper.refreshDataCollection();
                return;
            }
        }
    }

    /**
     * Mode must be 0 or 1 here, since mode 2 casts target to ConsentController.
     */
    public MultiModeRunnable(final View view, final int mode) {
        this.mode = mode;
        this.target = view;
    }
}
