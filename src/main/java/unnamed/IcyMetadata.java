/*
 * Carries an ICY metadata block as raw bytes, plus an optional title and url. accept copies the
 * title onto a Packet only when the title is non-null, and otherwise leaves the packet's existing
 * title alone.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements DataHandler {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String str, String str2) {
        this.rawMetadata = rawMetadata;
        this.title = str;
        this.url = str2;
    }

    @Override
    public final void accept(Packet packet) {
        String str = this.title;
        if (str != null) {
            packet.title = str;
        }
    }

    /**
     * Equality and hashCode use only the raw bytes, so two instances with the same bytes but a
     * different title or url are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IcyMetadata.class == obj.getClass()) {
            return Arrays.equals(this.rawMetadata, ((IcyMetadata) obj).rawMetadata);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    public final String toString() {
        return "ICY: title=\"" + this.title + "\", url=\"" + this.url + "\", rawMetadata.length=\"" + this.rawMetadata.length + "\"";
    }
}
