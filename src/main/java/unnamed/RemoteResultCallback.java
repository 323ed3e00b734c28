/*
 * Android binder interface that delivers a RemoteCallbackBinder and an extras Bundle; each call
 * may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {
    void notifyResult(RemoteCallbackBinder callback, Bundle extras) throws RemoteException;
}
