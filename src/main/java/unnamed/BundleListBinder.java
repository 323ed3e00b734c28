package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder that hands out a list of bundles too big for one transaction: each call gets the
 * bundles from the index it asks for, as many as fit, ended by a 0 flag once the list is done.
 */
public final class BundleListBinder extends Binder {
    private static final int MAX_CHUNK_BYTES = 64 * 1024;

    private final List list;

    public BundleListBinder(List list) {
        this.list = list;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply == null) {
            return false;
        }
        int index = data.readInt();
        int size = list.size();
        while (index < size && reply.dataSize() < MAX_CHUNK_BYTES) {
            reply.writeInt(1);
            reply.writeBundle((Bundle) list.get(index));
            index++;
        }
        reply.writeInt(index < size ? 2 : 0);
        return true;
    }
}
