/*
 * Runs one of two analytics jobs chosen by kind, both driven by the settings object reached
 * through the controller's owner. Kind 0 stores millis as the session timeout and logs it. Any
 * other kind resets collected analytics: it checks the controller's thread and readiness, stops
 * the tracker's timer, clears the local store, rewrites the stored prefs with millis as the reset
 * time, then resets storage through the job queue and enqueues a fresh job. Each verify call runs
 * before the object it checks is first used.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask2 implements Runnable {
    public final int kind;
    public final long millis;
    public final ConsentController controller;

    public AnalyticsTask2(ConsentController controller, long millis, int kind) {
        this.kind = kind;
        this.millis = millis;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsLoggers analyticsLoggers;
        switch (this.kind) {
            case 0: {
                AnalyticsSettings settings = (AnalyticsSettings) this.controller.owner;
                PrefsProvider prefs = settings.prefs;
                AnalyticsSettings.verifyInitialized(prefs);
                prefs.sessionTimeout.saveValue(this.millis);
                analyticsLoggers = settings.logger;
                AnalyticsSettings.verifyLogger(analyticsLoggers);
                analyticsLoggers.verbose.log("Session timeout duration set", this.millis);
                return;
            }
            default: {
                ConsentController consent = this.controller;
                consent.checkThread();
                consent.ensureReady();
                AnalyticsSettings settings = (AnalyticsSettings) consent.owner;
                analyticsLoggers = settings.logger;
                AnalyticsSettings.verifyLogger(analyticsLoggers);
                analyticsLoggers.verbose.log("Resetting analytics data (FE)");
                ChatPlaybackFragment tracker = settings.tracker;
                AnalyticsSettings.verifyActive(tracker);
                tracker.checkThread();
                TimelineRenderer timer = tracker.timer;

                ((Timer) timer.owner).cancel();

                AnalyticsSettings timerSettings = (AnalyticsSettings) ((ChatPlaybackFragment) timer.host).owner;
                // Dereferences the clock, so a null clock fails here before the timer's times are
                // touched.
                timerSettings.clock.getClass();
                // Start and end are set from one elapsedRealtime reading, so the timer's span
                // restarts at zero from the moment of reset.
                timer.endTime = (timer.startTime = SystemClock.elapsedRealtime());

                settings.localStore().clear();
                // Read once, before the prefs are rewritten, and reused both for setDisabled and
                // for consent.disabledAtReset.
                boolean disabled = !settings.isEnabled();

                PrefsProvider prefsProvider = settings.prefs;
                AnalyticsSettings.verifyInitialized(prefsProvider);

                prefsProvider.lastReset.saveValue(this.millis);

                AnalyticsSettings other = (AnalyticsSettings) prefsProvider.owner;
                PrefsProvider otherPrefs = other.prefs;
                AnalyticsSettings.verifyInitialized(otherPrefs);
                // The check reads the stored id through the prefs owner's settings but clears it
                // on prefsProvider; nothing is written when the id is already empty.
                if (!TextUtils.isEmpty(otherPrefs.storedId.get())) {
                    prefsProvider.storedId.set((String) null);
                }
                prefsProvider.engagementTime.saveValue(0L);
                prefsProvider.sessionCount.saveValue(0L);
                // The disabled flag is written only when the config has no override.
                if (!other.config.hasOverride()) {
                    prefsProvider.setDisabled(disabled);
                }
                prefsProvider.pendingEventName.set((String) null);
                prefsProvider.pendingEventTime.saveValue(0L);

                prefsProvider.pendingEventParams.set(null);

                JobQueue jobQueue = settings.getJobQueue();
                jobQueue.checkOnWorkerThread();
                jobQueue.ensureReady();
                // The event is created before pending work is flushed and storage is reset, and is
                // only wrapped in a JobTask and enqueued afterwards.
                MeasurementEvent task = jobQueue.createEvent(false);
                jobQueue.flushPending();
                ((AnalyticsSettings) jobQueue.owner).storage().reset();
                jobQueue.enqueue(new JobTask(jobQueue, task, 0));
                AnalyticsSettings.verifyActive(tracker);
                tracker.scheduler.clear();
                consent.disabledAtReset = disabled;
                // The fetched value lands in a fresh AtomicReference that this method does not
                // keep.
                settings.getJobQueue().fetchInto(new AtomicReference<>());
                return;
            }
        }
    }
}
