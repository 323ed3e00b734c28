/*
 * Abstract base for a unit of work run against a TaskClient. It carries a feature id, and
 * subclasses decide whether they can run, which ApiFeatures they need, and how to handle failure,
 * exceptions and completion.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallTask {
    public final int apiFeatureId;

    public ApiCallTask(int apiFeatureId) {
        this.apiFeatureId = apiFeatureId;
    }

    public static Status statusFromRemoteException(RemoteException remoteException) {
        // Status code 19 with the simple class name and message, for example "DeadObjectException:
        // null" when the message is null.
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }

    public abstract void onFailure(Status status);

    public abstract void onException(Exception exc);

    public abstract void run(TaskClient client) throws DeadObjectException;

    public abstract ApiFeature[] getRequiredFeatures(TaskClient client);

    public abstract boolean canRun(TaskClient client);

    public abstract void onComplete(JsEvaluator tracker, boolean flag);
}
