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
        // Code 19 is CommonStatusCodes.REMOTE_EXCEPTION. The message is "<SimpleClassName>:
        // <message>", and a null message appears as "null".
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }

    public abstract void setFailedResult(Status status);

    public abstract void setFailure(Exception exc);

    /**
     * DeadObjectException is the RemoteException raised when the remote process has died.
     */
    public abstract void doExecute(y36 client) throws DeadObjectException;

    public abstract qp1[] getFeatures(y36 client);

    public abstract boolean isEnabled(y36 client);

    public abstract void notifyListener(pe5 tracker, boolean flag);
}
