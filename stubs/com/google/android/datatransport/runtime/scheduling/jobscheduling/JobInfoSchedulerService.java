// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling
// .JobInfoSchedulerService (Google data transport), which is not served here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job that uploads queued transport events. This stand-in has no event store, so a job has
 * nothing to upload: it finishes at once and is not rescheduled.
 */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
