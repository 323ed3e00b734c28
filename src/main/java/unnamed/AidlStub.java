package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base for AIDL-style binder stubs; subclasses handle the transactions. */
public abstract class AidlStub extends Binder implements IInterface {
    /**
     * Registers this object as the local interface, so queryLocalInterface in the same process
     * returns it directly.
     */
    public AidlStub(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above 0xFFFFFF are system transactions, offered to Binder first
        if (code <= 0xFFFFFF) {
            // Application codes must carry this interface's token; a mismatch makes
            // enforceInterface throw SecurityException.
            data.enforceInterface(this.getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // System codes that Binder itself did not handle also fall through to the subclass.
        return this.handleTransaction(code, data, reply);
    }
}
