/*
 * Holds five fixed playback values and writes them to a Parcel as one headered block; CREATOR
 * supplies the Parcelable.Creator for the type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackFlagsParcel extends ParcelableBase {
    public static final Parcelable.Creator<PlaybackFlagsParcel> CREATOR = new ParcelCreators(24);
    public final boolean autoPlay;
    public final boolean loop;
    public final int mode;
    public final int offsetX;
    public final int offsetY;

    public PlaybackFlagsParcel(int i, boolean z, boolean z2, int i2, int i3) {
        this.mode = i;
        this.loop = z;
        this.autoPlay = z2;
        this.offsetX = i2;
        this.offsetY = i3;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that endHeader needs to close the block, so every field
        // write must sit between the two calls.
        int beginHeader = ParcelUtil.beginHeader(dest, 20293);
        ParcelUtil.writeCompactHeader(dest, 1, 4);
        // Field ids 1 to 5 follow the constructor's parameter order; each int is written right
        // after its header, and booleans go out as 1 or 0.
        dest.writeInt(this.mode);
        ParcelUtil.writeCompactHeader(dest, 2, 4);
        dest.writeInt(this.loop ? 1 : 0);
        ParcelUtil.writeCompactHeader(dest, 3, 4);
        dest.writeInt(this.autoPlay ? 1 : 0);
        ParcelUtil.writeCompactHeader(dest, 4, 4);
        dest.writeInt(this.offsetX);
        ParcelUtil.writeCompactHeader(dest, 5, 4);
        dest.writeInt(this.offsetY);
        ParcelUtil.endHeader(dest, beginHeader);
    }
}
