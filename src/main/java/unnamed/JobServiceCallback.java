/*
 * Contract for handling an Intent, reacting to finished JobParameters, and answering from an int
 * whether a job should stop.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    void handleIntent(Intent intent);

    void onJobFinished(JobParameters jobParameters);

    boolean shouldStopJob(int i);
}
