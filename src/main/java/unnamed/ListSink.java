package unnamed;

import android.os.RemoteException;

import java.util.List;

/** Takes a list: a binder proxy sends it to the remote side. */
public interface ListSink {
    void sendList(List list) throws RemoteException;

    /** Hands the list to sendList; a failed remote call is passed on unchecked. */
    default void accept(List list) {
        try {
            sendList(list);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
