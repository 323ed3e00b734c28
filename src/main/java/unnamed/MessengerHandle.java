/*
 * Wraps a Messenger built from a binder so it can be sent in a Parcel; equality and hashing both
 * use the underlying binder, which keeps them consistent.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerHandle implements Parcelable {
    public static final Parcelable.Creator<MessengerHandle> CREATOR = new ParcelCreators(26);
    public final Messenger messenger;

    public MessengerHandle(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // A non-MessengerHandle argument fails the cast and the ClassCastException is caught, so
        // equals returns false instead of throwing.
        if (other != null) {
            try {
                Messenger messenger = this.messenger;
                messenger.getClass();
                return messenger.getBinder().equals(((MessengerHandle) other).messenger.getBinder());
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Messenger messenger = this.messenger;
        messenger.getClass();
        return messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // The binder is the only state written to the parcel.
        parcel.writeStrongBinder(messenger.getBinder());
    }
}
