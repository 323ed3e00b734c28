package unnamed;

public final class MediaEntry {

    public final String uri;
    public final long durationUs;

    /**
     * uri must be non-null, because equals and hashCode dereference it.
     */
    public MediaEntry(long durationUs, String uri) {
        this.uri = uri;
        this.durationUs = durationUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaEntry)) {
            return false;
        }
        MediaEntry other = (MediaEntry) o;
        return uri.equals(other.uri) && durationUs == other.durationUs;
    }

    /**
     * Uses the same fields as equals, so equal entries produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + Long.hashCode(durationUs);
        return result;
    }

    @Override
    public String toString() {
        return "Entry(uri=" + uri + ", durationUs=" + durationUs + ")";
    }

    /**
     * The entry as a bundle for a session controller; the local uri is left out when
     * excludeLocal is set, as it means nothing in another process.
     */
    public android.os.Bundle toBundle(boolean excludeLocal) {
        android.os.Bundle bundle = new android.os.Bundle();
        if (!excludeLocal) {
            bundle.putString("uri", uri);
        }
        bundle.putLong("durationUs", durationUs);
        return bundle;
    }
}
