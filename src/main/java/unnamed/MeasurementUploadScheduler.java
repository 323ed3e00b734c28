/*
 * Schedules a network-bound platform job for the measurement upload service, at most one per
 * package. scheduleUpload first looks for a pending job under a fixed id and stops if one exists.
 * Next it stops unless getUploadEligibility returns 2. Only then does it build and submit the job,
 * logging each outcome. Both methods read the owner settings and call checkState and
 * checkInitialized first.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.PersistableBundle;

public final class MeasurementUploadScheduler extends BaseFragment {

    public JobScheduler jobScheduler;

    @Override
    public final boolean canScheduleJobs() {
        return true;
    }

    public final void scheduleUpload(long bundleEndTimestamp) {
        AnalyticsSettings analyticsSettings = (AnalyticsSettings) owner;
        checkState();
        checkInitialized();
        JobScheduler jobScheduler = this.jobScheduler;
        // The id is the hash of a fixed prefix plus the package name, so every call computes the
        // same id and can find a job scheduled earlier.
        int jobId = "measurement-client".concat(String.valueOf(analyticsSettings.context.getPackageName())).hashCode();
        if (jobScheduler != null && jobScheduler.getPendingJob(jobId) != null) {
            AnalyticsSettings.requireInitialized(analyticsSettings.logger);
            analyticsSettings.logger.debug.log("[sgtm] There's an existing pending job, skip this schedule.");
            return;
        }
        int eligibility = getUploadEligibility();
        if (eligibility != 2) {
            AnalyticsSettings.requireInitialized(analyticsSettings.logger);
            analyticsSettings.logger.debug.log("[sgtm] Not eligible for Scion upload", Registry.statusName(eligibility));
            return;
        }
        AnalyticsSettings.requireInitialized(analyticsSettings.logger);
        Long valueOf = Long.valueOf(bundleEndTimestamp);
        analyticsSettings.logger.debug.log("[sgtm] Scheduling Scion upload, millis", valueOf);
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
        // Network type 1 is NETWORK_TYPE_ANY. The job may run no sooner than the given delay and
        // is forced by twice that delay: 60000 gives a window of 60 to 120 seconds.
        JobInfo build = new JobInfo.Builder(jobId, new ComponentName(analyticsSettings.context, "com.google.android.gms.measurement.AppMeasurementJobService"))
                .setRequiredNetworkType(1).setMinimumLatency(bundleEndTimestamp)
                .setOverrideDeadline(bundleEndTimestamp + bundleEndTimestamp).setExtras(persistableBundle).build();
        JobScheduler jobScheduler2 = this.jobScheduler;
        Preconditions3.checkNotNull(jobScheduler2);
        // schedule returns 1, RESULT_SUCCESS, when the job was accepted; anything else is logged
        // as FAILURE.
        int schedule = jobScheduler2.schedule(build);
        AnalyticsSettings.requireInitialized(analyticsSettings.logger);
        analyticsSettings.logger.debug.log("[sgtm] Scion upload job scheduled with result", schedule == 1 ? "SUCCESS" : "FAILURE");
    }

    /**
     * Checks run in order and the first failure decides the code: 7 no scheduler, 8 flag off or
     * unset, 6 version code below 119000, 3 device check failed, 5 status unavailable; 2 means
     * eligible.
     */
    public final int getUploadEligibility() {
        AnalyticsSettings analyticsSettings = (AnalyticsSettings) owner;
        checkState();
        checkInitialized();
        if (this.jobScheduler == null) {
            return 7;
        }
        Boolean enabled = analyticsSettings.config.getBooleanFlag("google_analytics_sgtm_upload_enabled");
        if (!(enabled == null ? false : enabled.booleanValue())) {
            return 8;
        }
        if (analyticsSettings.appMetadata().versionCode < 119000) {
            return 6;
        }
        if (!DeviceChecks.isSupported(analyticsSettings.context)) {
            return 3;
        }
        if (!analyticsSettings.status().isAvailable()) {
            return 5;
        }
        return 2;
    }

    public MeasurementUploadScheduler(AnalyticsSettings analyticsSettings) {
        super(analyticsSettings);
    }
}
