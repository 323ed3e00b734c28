package unnamed;

import android.os.Parcel;

/**
 * Writes a ServiceRequest into a Parcel: id, kind, flags, then the data bundle.
 */
public final class RequestCreator {
    private RequestCreator() {
    }

    public static void writeToParcel(ServiceRequest request, Parcel dest, int flags) {
        dest.writeInt(request.requestId);
        dest.writeInt(request.what);
        dest.writeInt(request.flags);
        dest.writeBundle(request.data);
    }
}
