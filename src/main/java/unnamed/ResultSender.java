package unnamed;

import android.os.RemoteException;

/** Sends the result code of operation seq back to the session identified by token. */
public interface ResultSender {
    void send(Object token, int seq, int resultCode) throws RemoteException;
}
