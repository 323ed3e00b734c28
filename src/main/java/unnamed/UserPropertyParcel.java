/*
 * Carries one user property and writes it into a Parcel as numbered fields 2 to 5, framed by a
 * header whose returned position closes it; reading back goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A user property as it crosses to the measurement service: name, time set, value and origin. */
public final class UserPropertyParcel extends ParcelableBase {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new ParcelCreators(28);

    public final String name;
    public final long timestamp;
    public final String value;
    public final String origin;

    public UserPropertyParcel(String name, long timestamp, String value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelUtil.beginHeader(dest, 20293);
        ParcelUtil.writeString(dest, 2, this.name);
        // The timestamp's field header is written by hand, so writeLong must follow right after
        // it, before field 4.
        ParcelUtil.writeCompactHeader(dest, 3, 8);
        dest.writeLong(this.timestamp);
        ParcelUtil.writeString(dest, 4, this.value);
        ParcelUtil.writeString(dest, 5, this.origin);
        ParcelUtil.endHeader(dest, header);
    }
}
