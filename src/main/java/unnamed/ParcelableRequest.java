package unnamed;

import android.os.Parcelable;

/** A request sent to a remote service inside a parcel (written with writeToParcel). */
public interface ParcelableRequest extends Parcelable {
}
