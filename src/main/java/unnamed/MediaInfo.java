/*
 * Value holder for a media item's id, name, update time, duration and optional cover file, with
 * field-wise equality, hashing and a text form. id and name are used without null checks and must
 * be non-null; cover may be null.
 */
package unnamed;

import java.io.File;

public final class MediaInfo {
    public final String id;
    public final String name;
    public final long updatedAt;
    public final long durationUs;
    public final File cover;

    public MediaInfo(String id, String name, long updatedAt, long durationUs, File cover) {
        this.id = id;
        this.name = name;
        this.updatedAt = updatedAt;
        this.durationUs = durationUs;
        this.cover = cover;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaInfo) {
            MediaInfo mediaInfo = (MediaInfo) obj;
            // The two long fields compare by value. cover goes through Intrinsics.areEqual, so two
            // null covers match.
            if (this.id.equals(mediaInfo.id) && this.name.equals(mediaInfo.name) && this.updatedAt == mediaInfo.updatedAt && this.durationUs == mediaInfo.durationUs && Intrinsics.areEqual(this.cover, mediaInfo.cover)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, updatedAt and durationUs with multiplier 31, in that order, then adds
        // the cover's hash, or 0 when cover is null.
        int hash = FloatHashHelpers.hashLong(FloatHashHelpers.hashLong(DataClassSupport.hashString(this.id.hashCode() * 31, this.name, 31), 31, this.updatedAt), 31, this.durationUs);
        File file = this.cover;
        return hash + (file == null ? 0 : file.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassSupport.startBuilder("Info(id=", this.id, ", name=", this.name, ", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", durationUs=").append(this.durationUs).append(", cover=");
        builder.append(this.cover);
        builder.append(")");
        return builder.toString();
    }
}
