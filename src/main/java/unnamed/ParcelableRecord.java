/*
 * A Parcelable record of titles, owner, timestamps, a pin flag and three image parcels. It can be
 * built from all its values or copied from another record. writeToParcel writes every field under
 * its own field id, from 2 to 12, inside a header block opened by beginHeader and closed by
 * endHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreators(23);
    public long createdAt;
    public final long sortOrder;
    public final EventParcelData primaryImage;
    public EventParcelData secondaryImage;
    public String title;
    public long updatedAt;
    public UserPropertyParcel owner;
    public boolean isPinned;
    public String subtitle;
    public String label;
    public final EventParcelData thumbnail;

    /**
     * The copy is shallow: owner and the image parcels are the same objects as in the source
     * record.
     */
    public ParcelableRecord(ParcelableRecord record) {
        Preconditions3.checkNotNull(record);
        this.title = record.title;
        this.subtitle = record.subtitle;
        this.owner = record.owner;
        this.createdAt = record.createdAt;
        this.isPinned = record.isPinned;
        this.label = record.label;
        this.primaryImage = record.primaryImage;
        this.updatedAt = record.updatedAt;
        this.secondaryImage = record.secondaryImage;
        this.sortOrder = record.sortOrder;
        this.thumbnail = record.thumbnail;
    }

    public ParcelableRecord(String str, String str2, UserPropertyParcel userPropertyParcel, long j, boolean z, String str3, EventParcelData eventParcelData, long j2, EventParcelData eventParcelData2, long j3, EventParcelData eventParcelData3) {
        this.title = str;
        this.subtitle = str2;
        this.owner = userPropertyParcel;
        this.createdAt = j;
        this.isPinned = z;
        this.label = str3;
        this.primaryImage = eventParcelData;
        this.updatedAt = j2;
        this.secondaryImage = eventParcelData2;
        this.sortOrder = j3;
        this.thumbnail = eventParcelData3;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value beginHeader returns must be passed to endHeader after all fields are written.
        int header = ParcelUtil.beginHeader(dest, 20293);
        ParcelUtil.writeString(dest,2, this.title);
        ParcelUtil.writeString(dest,3, this.subtitle);
        // Nested parcelables receive the caller's flags unchanged.
        ParcelUtil.writeParcelable(dest,4, this.owner, flags);
        long j = this.createdAt;
        // Primitive fields get a compact header with their field id and byte size: 8 for a long,
        // and 4 for the boolean, which is written as the int 1 or 0.
        ParcelUtil.writeCompactHeader(dest, 5, 8);
        dest.writeLong(j);
        boolean z = this.isPinned;
        ParcelUtil.writeCompactHeader(dest, 6, 4);
        dest.writeInt(z ? 1 : 0);
        ParcelUtil.writeString(dest,7, this.label);
        ParcelUtil.writeParcelable(dest,8, this.primaryImage, flags);
        long j2 = this.updatedAt;
        ParcelUtil.writeCompactHeader(dest, 9, 8);
        dest.writeLong(j2);
        ParcelUtil.writeParcelable(dest,10, this.secondaryImage, flags);
        long j3 = this.sortOrder;
        ParcelUtil.writeCompactHeader(dest, 11, 8);
        dest.writeLong(j3);
        ParcelUtil.writeParcelable(dest,12, this.thumbnail, flags);
        ParcelUtil.endHeader(dest, header);
    }
}
