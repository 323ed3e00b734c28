/*
 * A callback that receives a RemoteBinder and an int, and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteEventListener {
	void onEvent(RemoteBinder remoteEvent, int eventArg) throws RemoteException ;
}
