package unnamed;

import android.os.RemoteException;

/**
 * A call made on a remote callback, with the sequence number of the request.
 */
public interface BinderAction {
    void run(BinderCallback callback, int seq) throws RemoteException;
}
