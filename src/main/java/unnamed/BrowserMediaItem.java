package unnamed;

import android.media.MediaDescription;
import android.os.Parcel;

/** A browsable or playable item: its flags and description, written to a parcel for the platform. */
public final class BrowserMediaItem {
    public final int flags;
    public final MediaDescription description;

    public BrowserMediaItem(int flags, MediaDescription description) {
        this.flags = flags;
        this.description = description;
    }

    public void writeToParcel(Parcel dest, int parcelFlags) {
        dest.writeInt(this.flags);
        this.description.writeToParcel(dest, parcelFlags);
    }
}
