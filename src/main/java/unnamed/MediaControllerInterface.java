package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder interface of a connected media controller, through which its session calls it back.
 * seq is the sequence number of the request a call answers (0 for a call the session starts).
 */
public interface MediaControllerInterface extends IInterface {
    /** Tells the controller it is connected; result holds the accepted connection. */
    void onConnected(int seq, Bundle result) throws RemoteException;

    /** Tells the controller it is disconnected. */
    void call() throws RemoteException;

    void onError(int seq) throws RemoteException;

    void onTransactionUpdate(int seq, int mask, int flags) throws RemoteException;

    void onCapabilities(int seq, Bundle commands) throws RemoteException;

    void onDrawConfig(int seq, Bundle config) throws RemoteException;

    /** Sends a custom command; a one-way call, so it reports no failure. */
    void onEvent(int seq, Bundle command, Bundle args);

    void onMessage(int seq, Bundle result) throws RemoteException;

    void onResult(int seq, Bundle result) throws RemoteException;

    void onSessionParams(int seq, Bundle info, Bundle extras) throws RemoteException;

    void onLegacySessionParams(Bundle info, int seq, boolean includeInitialPlaybackState) throws RemoteException;

    void onText(int seq, String text, int rating, Bundle extras) throws RemoteException;
}
