/*
 * Carries the result of an account resolution across a Parcel. Equality and hashing use all three
 * fields, with null-tolerant Objects calls for the intent and the message. writeToParcel emits the
 * fields in the order status code, intent, message, and any reader of the parcel must follow that
 * order.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** The outcome of resolving an account: a status code, the intent that resolves a failure, and its message. */
public final class AccountInfo implements Parcelable {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public AccountInfo(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        AccountInfo other = (AccountInfo) obj;
        return statusCode == other.statusCode && Objects.equals(resolution, other.resolution) && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the status code and mixes in all three fields, matching equals so
        // that equal infos hash alike.
        return Objects.hash(statusCode, resolution, message);
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        // The intent is written as a nested Parcelable with the same flags; a null resolution is
        // written as a null marker.
        parcel.writeParcelable(resolution, flags);
        parcel.writeString(message);
    }
}
