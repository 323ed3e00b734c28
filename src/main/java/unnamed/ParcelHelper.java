package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** Writes values into a binder transaction parcel the way the receiving side reads them. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes a presence flag (0 for null, 1 otherwise) followed by the bundle itself. */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
