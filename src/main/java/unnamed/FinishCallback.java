/*
 * A Binder interface with one remote completion call, which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface FinishCallback extends IInterface {

    void notifyFinished() throws RemoteException;
}
