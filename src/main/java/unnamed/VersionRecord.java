/*
 * Immutable record of three version numbers, a start and end time, a title, a description, and a
 * width and height, written to a Parcel in a tagged-field format. Each field is preceded by a
 * header carrying its field number and byte size: 4 for ints and 8 for longs. The block is opened
 * with beginHeader and closed with endHeader. CREATOR is the creator Android looks up when it
 * rebuilds this Parcelable type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionRecord extends ParcelableBase {
    public static final Parcelable.Creator<VersionRecord> CREATOR = new ParcelCreator(18);
    public final int height;
    public final int minor;
    public final String description;
    public final long startTime;
    public final int width;
    public final String title;
    public final int patch;
    public final int major;
    public final long endTime;

    public VersionRecord(int major, int minor, int patch, long startTime, long endTime, String title, String description, int width, int height) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.width = width;
        this.height = height;
    }

    @Override // unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed back to endHeader, so the two calls must stay paired
        // around every field write.
        int beginHeader = ParcelUtil.beginHeader(parcel, 20293);
        // Field numbers 1 to 9 and the write order define the written format, so renumbering or
        // reordering a field changes it.
        ParcelUtil.writeCompactHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelUtil.writeCompactHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        ParcelUtil.writeCompactHeader(parcel, 3, 4);
        parcel.writeInt(this.patch);
        ParcelUtil.writeCompactHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        ParcelUtil.writeCompactHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        // The strings go through writeString with their field number instead of a fixed-size
        // header, because their length varies.
        ParcelUtil.writeString(parcel, 6, this.title);
        ParcelUtil.writeString(parcel, 7, this.description);
        ParcelUtil.writeCompactHeader(parcel, 8, 4);
        parcel.writeInt(this.width);
        ParcelUtil.writeCompactHeader(parcel, 9, 4);
        parcel.writeInt(this.height);
        ParcelUtil.endHeader(parcel, beginHeader);
    }
}
