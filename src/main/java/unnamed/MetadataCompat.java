/*
 * Wraps a Bundle of media metadata and carries it across a Parcel. writeToParcel writes only the
 * bundle and CREATOR reads it back, so platformMetadata does not survive the trip.
 * METADATA_KEYS_TYPE records the value kind (text, long, bitmap or rating) expected for each of
 * the platform keys listed here.
 */
package unnamed;

import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A media session's metadata as a bundle of keyed values, read from the platform's parcel form. */
public final class MetadataCompat implements Parcelable {
    /**
     * Declared before the static block, so the map exists by the time that block fills it.
     */
    public static final KeyTypeMap METADATA_KEYS_TYPE = new KeyTypeMap();

    static {
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_TITLE, KeyTypeMap.TYPE_TEXT);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_ARTIST, KeyTypeMap.TYPE_TEXT);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_ALBUM, KeyTypeMap.TYPE_TEXT);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, KeyTypeMap.TYPE_TEXT);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_MEDIA_ID, KeyTypeMap.TYPE_TEXT);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_DURATION, KeyTypeMap.TYPE_LONG);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_ART, KeyTypeMap.TYPE_BITMAP);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_ALBUM_ART, KeyTypeMap.TYPE_BITMAP);
        METADATA_KEYS_TYPE.put(MediaMetadata.METADATA_KEY_RATING, KeyTypeMap.TYPE_RATING);
    }

    public static final Parcelable.Creator<MetadataCompat> CREATOR = new Parcelable.Creator<MetadataCompat>() {
        @Override
        public MetadataCompat createFromParcel(Parcel in) {
            // Reading with this class's loader lets parcelable values stored in the bundle be
            // rebuilt.
            return new MetadataCompat(in.readBundle(MetadataCompat.class.getClassLoader()));
        }

        @Override
        public MetadataCompat[] newArray(int size) {
            return new MetadataCompat[size];
        }
    };

    public final Bundle bundle;
    /** The platform metadata this was read from, when there is one. */
    public MediaMetadata platformMetadata;

    public MetadataCompat(Bundle bundle) {
        // A null bundle becomes an empty one, so bundle is never null and writeToParcel always has
        // a bundle to write.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
