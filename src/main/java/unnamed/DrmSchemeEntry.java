/*
 * Holds one DRM scheme's data as an immutable value that can travel in a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order: the UUID as two longs, then the licence
 * URL, the MIME type and the init data. equals and hashCode cover all four fields, with the init
 * bytes compared by content, so two entries read from the same parcel data are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * The DRM data of one scheme: the scheme's UUID, an optional licence server URL, the container
 * MIME type and the scheme-specific init data (may be null).
 */
public final class DrmSchemeEntry implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeEntry> CREATOR = new Parcelable.Creator<DrmSchemeEntry>() {
        @Override
        public DrmSchemeEntry createFromParcel(Parcel in) {
            return new DrmSchemeEntry(in);
        }

        @Override
        public DrmSchemeEntry[] newArray(int size) {
            return new DrmSchemeEntry[size];
        }
    };

    public final UUID uuid;
    public final String licenseServerUrl;
    public final String mimeType;
    public final byte[] data;
    private int hash;

    public DrmSchemeEntry(UUID uuid, String licenseServerUrl, String mimeType, byte[] data) {
        // The UUID and the MIME type are required; the licence URL and the init data may be null.
        this.uuid = Objects.requireNonNull(uuid);
        this.licenseServerUrl = licenseServerUrl;
        this.mimeType = Objects.requireNonNull(mimeType);
        this.data = data;
    }

    /** Reads in the order writeToParcel writes. */
    public DrmSchemeEntry(Parcel in) {
        // Most significant bits first, matching writeToParcel; a different order would give a
        // different UUID.
        this.uuid = new UUID(in.readLong(), in.readLong());
        this.licenseServerUrl = in.readString();
        this.mimeType = in.readString();
        this.data = in.createByteArray();
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails this check, so it gives false.
        if (!(obj instanceof DrmSchemeEntry)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeEntry other = (DrmSchemeEntry) obj;
        // Objects.equals lets two null URLs count as equal.
        return Objects.equals(licenseServerUrl, other.licenseServerUrl)
                && Objects.equals(mimeType, other.mimeType)
                && uuid.equals(other.uuid)
                && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        // The hash is computed on the first call and cached; 0 means "not yet", so a result of
        // exactly 0 is recomputed on each call.
        if (hash == 0) {
            int result = uuid.hashCode();
            // A null URL adds 0, like a null data array through Arrays.hashCode.
            result = 31 * result + (licenseServerUrl == null ? 0 : licenseServerUrl.hashCode());
            result = 31 * result + mimeType.hashCode();
            result = 31 * result + Arrays.hashCode(data);
            hash = result;
        }
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uuid.getMostSignificantBits());
        dest.writeLong(uuid.getLeastSignificantBits());
        dest.writeString(licenseServerUrl);
        dest.writeString(mimeType);
        dest.writeByteArray(data);
    }
}
