package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote side's callback of a batch upload: it is handed the binder to answer through. */
public interface BatchCallback extends IInterface {
    void sendGift(CallbackBinder manager) throws RemoteException;
}
