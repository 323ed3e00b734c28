package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One saved entry of a FilterState; it carries no fields of its own. */
public final class FilterItem implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
