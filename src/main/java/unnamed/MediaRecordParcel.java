/*
 * Holds one media record (timestamps, an optional byte payload, a name, an extras bundle, flags
 * and a label) and writes it to a Parcel as a header-framed object. Each field is written under
 * its own numeric id, 1 to 7, in constructor order, and a static CREATOR handles reading the
 * object back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaRecordParcel extends ParcelableBase {
    public static final Parcelable.Creator<MediaRecordParcel> CREATOR = new MediaRecordCreator(13);
    public final long timestamp;
    public byte[] payload;
    public final String name;
    public final Bundle extras;
    public final int flags;
    public final long duration;
    public String label;

    public MediaRecordParcel(long j, byte[] bArr, String str, Bundle bundle, int i, long j2, String str2) {
        this.timestamp = j;
        this.payload = bArr;
        this.name = str;
        this.extras = bundle;
        this.flags = i;
        this.duration = j2;
        this.label = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader must be passed to the endHeader call at the end, which
        // closes the whole object.
        int objectStart = ParcelUtil.beginHeader(parcel, 20293);
        // Fixed-size fields get a compact header with the field id and its byte size: 8 for each
        // long, 4 for the int at field 5.
        ParcelUtil.writeCompactHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        byte[] bArr = this.payload;
        // A null payload writes nothing at all, so field 2 is absent from the parcel, not encoded
        // as null.
        if (bArr != null) {
            int apply = ParcelUtil.beginHeader(parcel, 2);
            parcel.writeByteArray(bArr);
            ParcelUtil.endHeader(parcel, apply);
        }
        ParcelUtil.writeString(parcel, 3, this.name);
        ParcelUtil.writeBundle(parcel, 4, this.extras);
        ParcelUtil.writeCompactHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        ParcelUtil.writeCompactHeader(parcel, 6, 8);
        parcel.writeLong(this.duration);
        ParcelUtil.writeString(parcel, 7, this.label);
        ParcelUtil.endHeader(parcel, objectStart);
    }
}
