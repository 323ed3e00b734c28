package unnamed;

import android.os.Parcelable;

/** Base of the app's parcelable records; each writes its own fields in writeToParcel. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
