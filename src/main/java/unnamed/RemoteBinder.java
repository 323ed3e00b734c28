package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The remote side a {@link RemoteEventListener} is handed: takes one typed packet with a Bundle payload. */
public interface RemoteBinder extends IInterface {
    void send(int id, int type, Bundle payload, boolean flag) throws RemoteException;
}
